package sugar;

import java.awt.BorderLayout;
import java.awt.Font;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The running program's terminal. It takes over System.out, System.err and System.in: what is
 * printed appears in the text area, and a line typed into the field below and ended with Enter is
 * what the program reads next.
 */
class Console extends JPanel {

    private static Console console;

    final JTextArea text=new JTextArea(25,80);
    final JTextField line=new JTextField();
    private final ArrayDeque<Byte> typed=new ArrayDeque<Byte>();

    static Console createConsole(String mainClassName){
        return console=new Console(mainClassName);
    }

    static void clear(){
        console.text.setText("");
    }

    private Console(String title){
        super(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder(title));
        text.setEditable(false);
        text.setFocusable(false);
        text.setFont(new Font(Font.MONOSPACED,Font.PLAIN,12));
        add(new JScrollPane(text),BorderLayout.CENTER);
        add(line,BorderLayout.SOUTH);

        line.addActionListener(e->{
            String s=line.getText()+"\n";
            line.setText("");
            text.append(s);
            synchronized(typed){
                for(byte b:s.getBytes())
                    typed.add(b);
                typed.notify();
            }
        });

        // Output is collected until a flush, then appended on the event thread.
        PrintStream out=new PrintStream(new ByteArrayOutputStream(){
            public synchronized void flush(){
                String s=toString();
                reset();
                SwingUtilities.invokeLater(()->text.append(s));
            }
        },true);
        System.setOut(out);
        System.setErr(out);

        // Reading waits for typed lines. An interrupt does not end the wait: a program that waits
        // here is ended by ApplicationPanel's forced stop, which a monitor's wait lets through.
        System.setIn(new InputStream(){
            public int read(){
                synchronized(typed){
                    while(typed.isEmpty()){
                        try{
                            typed.wait();
                        }catch(InterruptedException e){
                        }
                    }
                    return typed.remove()&0xff;
                }
            }
            public int read(byte[] b,int off,int len){
                synchronized(typed){
                    int n=0;
                    while(n<len&&(n==0||!typed.isEmpty()))
                        b[off+n++]=(byte)read();
                    return n;
                }
            }
        });
    }
}
