/*
 * Simulates a cash machine that keeps its own cash stock and runs a console session for one card
 * insertion. vloz_kartu drives a two-level menu: the outer level offers entering or guessing the
 * PIN, and only a PIN accepted by the account opens the inner level with balance and withdrawal. A
 * withdrawal moves money from the account, through the machine, into the wallet, and lowers the
 * machine's stock by what the account released. The session returns to the caller only when the
 * user picks the card-removal option.
 */
import sugar.Sys;

class Bankomat {
    /**
     * Cash left in the machine; a withdrawal larger than this is refused before the account is
     * asked.
     */
    private double hotovost;
    
    
    /**
     * inicializace bankomatu
     */
    public Bankomat(double hotovost) {
        this.hotovost = hotovost;
    }
    
    
    /**
     * vloz_penize
     * Do bankomatu se vlozi danne mnozstvi penez
     * @param penize penize, co se chce vlozit
     * @return kolik penez tam zbylo
     */
    public double vloz_penize(double penize) {
        // Zero or negative amounts are ignored, so the stock never drops here; the current stock
        // is returned either way.
        if (penize > 0)
            this.hotovost = this.hotovost + penize;
        return this.hotovost;
    }
    
    
    /**
     * vloz_kartu
     * Postara se o spravne vlozeni karty
     */
    void vloz_kartu(Ucet ucet, Penezenka penezenka) {
        int volba, pin;
        double castka, zustatek, vybrano_penez;
        
        Sys.p("Vitejte v uzivatelskem rozhrani bankomatu nasi bezvadne banky!\n");
        Sys.p("V pripade poruchy napiste e-mail na adresu servis@banka.example. Dekujeme.\n");
        
        main_menu:    
        while (true) {
            Sys.p("MENU\n" +
                  "1. Zadat PIN\n" +
                  "2. Hadat PIN\n" +
                  "3. Vytahnout kartu\n >> ");
            // Numbers other than 1, 2 or 3 match no branch and simply redisplay this menu without
            // a message.
            volba = Sys.readInt();
            if (volba == 3) {
                Sys.p("Nashledanou.\n");
                return;
            }
            else if (volba == 2) {
                ucet.hadat_pin();
                continue;
            }
            else if (volba == 1) {
                Sys.p("Zadejte PIN:\n >> ");
                pin = Sys.readInt();
                // A wrong PIN leads back to the outer menu, so the user may retry or guess as
                // often as they like.
                if (ucet.overit_pin(pin) == false) {
                    Sys.p(" Spatne PIN.\n");
                    continue main_menu;
                }
                else {
                    Sys.p(" V poradku, muzete pokracovat.\n");
                    
                    while (true) {
                        Sys.p("MENU\n" +
                              "1. Zjistit aktualni zustatek na uctu\n" +
                              "2. Vybrat penize\n" +
                              "3. Vytahnout kartu\n" +
                              " >> ");
                        volba = Sys.readInt();
                        if (volba == 3) {
                            Sys.p(" Na shledanou.\n");
                            return;
                        }
                        else if (volba == 1) {
                            // The PIN read at the outer menu stays in pin and is passed to every
                            // account call in this inner loop.
                            zustatek = ucet.aktualni_zustatek(pin);
                            Sys.pln(" Zustatek: " + zustatek + "Kc.");
                        }
                        else if (volba == 2) {
                            Sys.p(" Zadejte, kolik chcete vybrat:\n" +
                                  " >> ");
                            castka = Sys.readDouble();
                            if (castka > 0) {
                                if (castka <= this.hotovost) {
                                    // zvladne to vyplatit
                                    vybrano_penez = ucet.vyber_penize(castka, pin);
                                    // The stock drops by the amount the account actually released,
                                    // not by the amount requested: with 40000 in the machine, a
                                    // request of 500 paid in full leaves 39500, and if the account
                                    // releases 0 nothing changes.
                                    this.hotovost = this.hotovost - vybrano_penez;
                                    // The guard skips the wallet when nothing was released,
                                    // because Penezenka.vloz prints a complaint for 0.
                                    if (vybrano_penez > 0) 
                                        penezenka.vloz(vybrano_penez);
                                    Sys.p(" V penezence je " + penezenka.getHotovost() + "Kc.\n");
                                }
                                else {
                                    // nema dostatek penez
                                    Sys.p("Prominte, ale bankomat v soucasne dobe tolik penez nema.\n" +
                                          "Pouzijte prosim jiny bankomat. Dekujeme za pochopeni.\n");
                                }
                            }
                            else {
                                Sys.p(" spatne zadana castka\n");
                            }
                        }
                        else {
                            Sys.p(" spatna volba\n");
                        }
                    }
                }
            }
        }
    }    
}
