/*
 * Tests play the console game by swapping System.in and System.out. hraj feeds a fixed script and
 * returns what was printed, while Hrac is an input stream that picks each answer from what the
 * game printed since its last answer, so Hlavni.main can run to its end with no one typing. Sys
 * rebuilds its reader whenever System.in has changed, so every setIn here takes effect. Only
 * System.out is put back after each run.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import sugar.Sys;

@Timeout(60)
class HraTest {

    /** Runs r with the given lines typed in and returns what it printed. */
    static String hraj(String vstup, Runnable r) {
        ByteArrayOutputStream vystup = new ByteArrayOutputStream();
        PrintStream puvodni = System.out;
        // The script must hold every line the code reads, because at the end of input Sys.readLine
        // calls System.exit(0).
        System.setIn(new ByteArrayInputStream(vstup.getBytes()));
        System.setOut(new PrintStream(vystup, true));
        try {
            r.run();
        } finally {
            // This is done in a finally so that the runner's output stream comes back even when an
            // assertion inside r throws.
            System.setOut(puvodni);
        }
        return vystup.toString();
    }

    static int cislo(String text, String pred) {
        // Pattern.quote makes pred match literally, and the first number after it is taken: pred
        // "Je to " in "Je to 4821." gives 4821.
        Matcher m = Pattern.compile(Pattern.quote(pred) + "(\\d+)").matcher(text);
        assertTrue(m.find(), pred);
        return Integer.parseInt(m.group(1));
    }

    /** The chest's answer, read from its nine printed strings as a player would. */
    static String odpovedTruhle(String text) {
        String[][] retezce = new String[9][];
        // With (?m), ^ and $ match at each line, so only lines made of a digit, a dot, a space and
        // exactly 14 capital letters count, and the first nine are used.
        Matcher m = Pattern.compile("(?m)^([1-9])\\. ([A-Z]{14})$").matcher(text);
        for (int i = 0; i < 9; i++) {
            assertTrue(m.find());
            retezce[i] = new String[] { m.group(1), new StringBuilder(m.group(2)).reverse().toString() };
        }
        Arrays.sort(retezce, (a, b) -> a[1].compareTo(b[1]));
        StringBuilder odpoved = new StringBuilder();
        for (String[] r : retezce)
            odpoved.append(r[0]);
        return odpoved.toString();
    }

    /** A player who answers each prompt from what the game printed since the last answer. */
    static class Hrac extends InputStream {
        final ByteArrayOutputStream vystup = new ByteArrayOutputStream();
        /**
         * precteno is how much output has already been answered. od and po bound the PIN search,
         * tip is the last guess, and pin is the guess the game accepted.
         */
        int precteno, odpovedi, kodDomov, kodHrackarstvi, kodCernokneznik, od = 1000, po = 9999, tip, pin;
        double hotovost;
        boolean sane, lizatko, princezna, voda, auto, konec;
        byte[] radek = {};
        int pozice;

        /**
         * It first updates what the player knows from the text, then answers the first prompt that
         * matches, so the order of the checks decides which answer wins when one text holds
         * several prompts.
         */
        String odpovez(String t) {
            // This caps a run at 299 answers, so a game that keeps asking fails instead of waiting
            // for the timeout.
            assertTrue(++odpovedi < 300, "the game does not end");
            // This is a binary search over 1000 to 9999: the first guess is 5499, and a "vetsi,
            // nez" reply moves od to 5500, so the next guess is 7749.
            if (t.contains("vetsi, nez")) od = tip + 1;
            if (t.contains("trochu mensi")) po = tip - 1;
            if (t.contains("Spravne, gratuluji")) pin = tip;
            // The greedy (?s).* makes this take the last amount printed in the text.
            if (t.contains("V penezence je ")) hotovost = Double.parseDouble(t.replaceAll("(?s).* V penezence je ([0-9.]+)Kc.*", "$1"));
            if (t.contains("Prodavac odesel")) { sane = true; hotovost -= 30000; }
            if (t.contains("Kupujete si lizatko")) { lizatko = true; hotovost -= 4.5; }
            if (t.contains("Bylo to: ")) kodCernokneznik = cislo(t, "Bylo to: ");
            if (t.contains("princezna je zachranena")) princezna = true;
            if (t.contains("Mate zivou vodu")) voda = true;
            if (t.contains("Mate auticko")) auto = true;

            // It answers 9 unless the text since the last answer holds "spatna volba", and then 3;
            // celaHraAzDoKonce checks that the wrong choice was reported.
            if (t.contains("3. Zahrat si")) return t.contains("spatna volba") ? "3" : "9";
            if (t.contains("2. Jit ven do te zimy")) {
                kodHrackarstvi = cislo(t, "Je to ");
                kodDomov = cislo(t, "hlavni dvere tady je ");
                return "2";
            }
            if (t.contains("Stojite pred prodavacem")) return t.contains("sane teda vezmu") ? "2" : "3";
            if (t.contains("2. Jit k prodavaci.")) return hotovost >= 30000 ? "2" : "1";
            if (t.contains("2. Hadat PIN")) return pin > 0 ? "1" : "2";
            if (t.contains("(a/n)")) return "a";
            if (t.contains("Zadejte tip")) return "" + (tip = (od + po) / 2);
            if (t.contains("Zadejte PIN")) return "" + pin;
            if (t.contains("1. Zjistit aktualni zustatek")) return hotovost < (sane ? 15004.5 : 30000) ? "2" : "3";
            if (t.contains("kolik chcete vybrat")) return sane ? "20000" : "30000";
            // This picks the next place in a fixed order as the player's state fills in, and
            // answers 3 while cash is below 15004.5.
            if (t.contains("8. K cernokneznikovi"))
                return hotovost < 15004.5 ? "3" : kodCernokneznik == 0 ? (lizatko ? "6" : "5")
                        : !princezna ? "8" : !voda ? "7" : !auto ? "4" : "1";
            if (t.contains("2. Jit zpatky k sanim.")) return hotovost < 15004.5 ? "1" : "2";
            if (t.contains("Stojite pred prodejnou s lizatky")) return lizatko ? "2" : "1";
            if (t.contains("Stojite pred cernokneznikovym")) return princezna ? "2" : "1";
            if (t.contains("Stojite pred prodejnou s hrackami")) return auto ? "2" : "1";
            if (t.contains("Stojite pred vlastnim domem")) return "1";
            if (t.contains("Zadejte kod pro vstup"))
                return "" + (t.contains("'Domov'") ? kodDomov : t.contains("'Hrackarstvi'") ? kodHrackarstvi : kodCernokneznik);
            if (t.contains("1. Rict 'aha'") || t.contains("3. Utect")) return "1";
            if (t.contains("Kouzelna truhla")) return odpovedTruhle(t);
            if (t.contains("stisknete ENTER")) { konec = true; return ""; }
            // fail throws, so an unknown prompt stops the game and shows the prompt's text.
            return fail("no answer to: " + t);
        }

        /**
         * When the current answer is used up, the output after precteno is answered and precteno
         * moves to its end. Each call hands over at most the rest of one answer and never returns
         * -1, so the stream never ends and a new answer is built only on a later call.
         */
        public int read(byte[] b, int off, int len) {
            if (pozice == radek.length) {
                String vse = vystup.toString();
                radek = (odpovez(vse.substring(precteno)) + "\n").getBytes();
                precteno = vse.length();
                pozice = 0;
            }
            int n = Math.min(len, radek.length - pozice);
            System.arraycopy(radek, pozice, b, off, n);
            pozice += n;
            return n;
        }

        public int read() {
            byte[] b = new byte[1];
            read(b, 0, 1);
            return b[0];
        }
    }

    @Test
    void celaHraAzDoKonce() {
        Hrac hrac = new Hrac();
        PrintStream puvodni = System.out;
        System.setIn(hrac);
        // Autoflush makes each println reach hrac.vystup before the game reads again.
        System.setOut(new PrintStream(hrac.vystup, true));
        try {
            Hlavni.main(new String[0]);
        } finally {
            System.setOut(puvodni);
        }
        String text = hrac.vystup.toString();
        assertTrue(hrac.konec);
        assertTrue(text.contains("spatna volba"));
        assertTrue(text.endsWith("< stisknete ENTER pro uplne ukonceni hry >\n"), text);
    }

    @Test
    void bankomatHlidaPinCastkuAZustatky() {
        Ucet ucet = new Ucet(20000, 1234);
        Bankomat bankomat = new Bankomat(25000);
        Penezenka penezenka = new Penezenka();
        String text = hraj("1\n1111\n1\n1234\n2\n0\n2\n30000\n2\n22000\n2\n15000\n3\n",
                () -> bankomat.vloz_kartu(ucet, penezenka));
        assertTrue(text.contains(" Spatne PIN."));
        assertTrue(text.contains(" spatne zadana castka"));
        assertTrue(text.contains("bankomat v soucasne dobe tolik penez nema"));
        assertTrue(text.contains("Bohuzel tolik penez na svem uctu nemate"));
        // The test expects the 15000 withdrawal to leave 20000 - 15000 = 5000 on the account, and
        // vloz_penize(0) to report 25000 - 15000 = 10000 in the machine.
        assertEquals(15000, penezenka.getHotovost());
        assertEquals(5000, ucet.aktualni_zustatek(1234));
        assertEquals(10000, bankomat.vloz_penize(0));
    }

    @Test
    void hadaniPinu() {
        Ucet ucet = new Ucet(0, 5000);
        assertTrue(hraj("x\nn\n", ucet::hadat_pin).contains(" ... na to se Vas neptam ...\nJste opravdu majitel"));
        String text = hraj("a\n4000\n6000\n5000\n", ucet::hadat_pin);
        assertTrue(text.contains("Vas PIN je vetsi") && text.contains("Vas PIN je trochu mensi") && text.contains("Spravne"));
        // Six guesses of 1 are expected to bring both the remark about slowness and the ending for
        // guessing too long.
        text = hraj("a\n1\n1\n1\n1\n1\n1\n", ucet::hadat_pin);
        assertTrue(text.contains("Teda Vam to ale trva") && text.contains("hadate prilis dlouho"));
        text = hraj("a\n0\n", ucet::hadat_pin);
        assertTrue(text.endsWith("Zadejte tip na Vas PIN, nebo 0 pro konec:\n >> Dekujeme Vam za pouziti teto sluzby a reknete o ni i svym znamym!\n\n"));
    }

    @Test
    void dvereSeOteviraJenSpravnymKodemAZaseZavrou() {
        Dvere dvere = new Dvere("'Test'");
        String kod = dvere.getKod() + "\n";
        assertTrue(hraj("1\n", () -> assertFalse(dvere.projit())).contains("Spatny kod!"));
        assertTrue(hraj(kod, () -> assertTrue(dvere.projit())).contains("V poradku, muzete vstoupit."));
        // A third pass with the same code must prompt again, so the door is expected to ask for
        // the code every time.
        assertTrue(hraj(kod, () -> assertTrue(dvere.projit())).contains("Zadejte kod pro vstup"));
    }

    @Test
    void truhlaSeOteviraJenSpravnouOdpovedi() {
        Truhla truhla = new Truhla();
        String text = hraj("0\n", () -> assertFalse(truhla.otevri()));
        // The answer is worked out from the strings printed during the first, failed try.
        hraj(odpovedTruhle(text) + "\n", () -> assertTrue(truhla.otevri()));
    }

    @Test
    void sysCteCisloZnovuPoRadkuBezCisla() {
        // "abc" and the empty line are rejected and " 42" is trimmed to 42; then "x" is rejected
        // before 4.5 is read.
        hraj("abc\n\n 42\nx\n4.5\n", () -> {
            assertEquals(42, Sys.readInt());
            assertEquals(4.5, Sys.readDouble());
        });
    }
}
