/*
 * Tests ApplicationPanel with real Swing components. naSwingu runs a step on the event thread and
 * waits for it, and cekej polls a condition from the test thread every 50 ms, up to 200 times,
 * before asserting it.
 */
package sugar;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(60)
class ApplicationPanelTest {

    static void cekej(BooleanSupplier podminka) throws InterruptedException {
        for (int i = 0; i < 200 && !podminka.getAsBoolean(); i++)
            Thread.sleep(50);
        assertTrue(podminka.getAsBoolean());
    }

    static void naSwingu(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @Test
    void panelSpustiHruPredaRadkyZastaviJiAVymaze() throws Exception {
        ApplicationPanel panel = new ApplicationPanel("Hlavni");
        Console console = panel.console;
        naSwingu(() -> panel.startButton.doClick());
        cekej(() -> console.text.getText().endsWith("3. Zahrat si s kouzelnym trpaslikem\n >> "));
        naSwingu(() -> {
            console.line.setText("9");
            // postActionEvent runs Console's listener, which echoes the line into the text area
            // and queues its bytes for the game's System.in.
            console.line.postActionEvent();
        });
        cekej(() -> console.text.getText().contains(" >> 9\nspatna volba\n"));

        naSwingu(() -> panel.stopButton.doClick());
        cekej(() -> panel.startButton.isEnabled());
        assertTrue(ApplicationPanel.isApplicationCanceled());

        naSwingu(() -> new ApplicationPanel.ClearAction(panel).actionPerformed(null));
        assertEquals("", console.text.getText());
    }

    @Test
    void displayKresliAPoBehuVPaneluZmizi() throws Exception {
        Display display = Display.getDisplay(50);
        Display.Canvas canvas = (Display.Canvas) display.getContentPane().getComponent(0);
        display.fillRect(10, 10, 20, 20, Color.red);
        // fillRect is expected to draw straight into the canvas image, which is read back at a
        // pixel inside the rectangle.
        assertEquals(Color.red.getRGB(), canvas.bi.getRGB(15, 15));
        Display.free();

        ApplicationPanel panel = new ApplicationPanel("sugar.Display");
        naSwingu(() -> panel.startButton.doClick());
        cekej(() -> panel.startButton.isEnabled());
        // A program run from the panel is expected to leave Display.self null once it ends.
        assertNull(Display.self);
    }
}
