/*
 * Runs the main adventure as a loop over a location number: each location prints its scene, reads
 * a choice, and either sends the player back to the sled hub or stays put. Progress is kept in the
 * Veci item flags and in two local flags for the pond and the cage, while the doors, ATMs, account
 * and wallet passed in are changed across visits. The scenes force an order: a lollipop buys the
 * sorcerer's door code, that door leads to the princess, the dragon trades her for living water,
 * and the toy shop sells the car for the water plus 15000 taken from an ATM. Bringing the car home
 * ends the game.
 */
import sugar.Sys;

class DruhaCast {
    
    /**
     * start
     * Hra sama zacne
     */
    public static void start(Bankomat bankomat1, Bankomat bankomat2, 
                             Ucet ucet, Penezenka penezenka, 
                             Dvere dvereDomov, Dvere dvereHrackarstvi,
                             Dvere dvereCernokneznik) {
        // volba is reused by every menu, including the chest prompt nested inside the sorcerer
        // scene.
        int volba;

        // local konstanty
        
        // pozice
        final int uPsa = 0;
        // The location numbers 1 to 8 equal the hub menu choices, so a valid choice is stored
        // straight into pozice; because they are final locals with constant values, they can serve
        // as switch labels.
        final int uDomu = 1;
        final int uBankomatu1 = 2;
        final int uBankomatu2 = 3;
        final int uHrackarstvi = 4;
        final int uProdejnyLizatek = 5; 
        final int uRybnika = 6;
        final int uSluje = 7;
        final int uCernokneznika = 8; 
        
        // inicializovat
        int pozice = 0; // zacina se u pejska se sanemi
        // Holds the item flags that are read and set below (auticko, lizatko, zivaVoda,
        // princezna); one instance lives for the whole game.
        Veci veci = new Veci();
        // Set only once the girl has received a lollipop; after that the pond has nothing more to
        // offer.
        boolean bylURybnika = false;
        // Starts true and is cleared on rescue. It never becomes true again, so once the princess
        // has been traded to the dragon she cannot be freed a second time.
        boolean princeznaVKleci = true;
        
        
        // Each pass handles the current location once; a branch that leaves pozice unchanged makes
        // that location's menu appear again on the next pass.
        while (true) {
            switch (pozice) {
                case uPsa:
                    Sys.p("Stojite u pejska se sanemi a muzete si vybrat, kam se pojede:\n");
                    Sys.p("1. Domu\n");
                    Sys.p("2. K bankomatu v ulici vedle vaseho domu\n"); // tentokrat vedle domu :-)
                    Sys.p("3. K bankomatu u nadrazi\n");
                    Sys.p("4. Do hrackarstvi\n");
                    Sys.p("5. Prodejna lizatek\n");
                    Sys.p("6. Zamrzly rybnik\n");
                    Sys.p("7. Ke sluji\n");
                    Sys.p("8. K cernokneznikovi\n" +
                          " >> ");
                    volba = Sys.readInt();
                    // For example, choice 4 stores 4, which is uHrackarstvi; anything outside 1 to
                    // 8, including 0, keeps the player at the hub.
                    if (volba >= 1 && volba <= 8)
                        pozice = volba;
                    else
                        Sys.p(" spatna volba\n");
                    break;
                // Entering needs the home door code; choice 2 returns the player to the hub.
                case uDomu:
                    Sys.p("Stojite pred vlastnim domem. Pred vami jsou dvere na kod.\n");
                    Sys.p("Mate na vyber:\n");
                    Sys.p("1. Vstoupit\n");
                    Sys.p("2. Jit zpatky k sanim\n" +
                          " >> ");
                    volba = Sys.readInt();
                    switch (volba) {
                        case 1:
                            /* odemkne dvere nebo je otevre */
                            if (dvereDomov.projit()) {
                                // Reached only when projit returned true. projit closes a door
                                // again if it was closed before, so the code must be typed on
                                // every visit.
                                Sys.p("Jdete dovnitr. Na zemi je postavena autodraha. Na zemi se vali auticko,\n" +
                                      "ktere melo byt jiz davno vyhozeno. Trpaslik na necem pracuje u stolu.\n" +
                                      "Pta se: \"Tak co, uz mas to novy auto?\"\n");
                                if (!veci.auticko) {
                                    // PRVNI POKUS
                                    Sys.p("Odpovidate: \"Zatim ne. Jenom se jdu trochu ohrat. Tak zatim!\"\n" +
                                          "A jdete zas ven.\n");
                                    // Without the car the player stays in front of the house, and
                                    // this menu repeats.
                                    pozice = uDomu; // ( = 1 )
                                }
                                else {
                                    // DRUHY POKUS --> KONEC HRY
                                    Sys.p("Odpovidate: \"Jo, uz jsem si ho koupil! Pod ho vyzkouset.\"\n" +
                                          "Trpaslik odklada tuzku a pravitko, usmiva se a jde si s vami zahrat.\n" +
                                          "Vase auticko sedi perfektne, trpaslik je ale hodne dobry ridic.\n" +
                                          "Sveho casu byval neporazitelny...\n" +
                                          "Asi po hodine hrani trpaslik vstava a rika: \"Musim si jit jeste neco\n" +
                                          "do mesta zaridit. Tak se zatim mej.\"\n" +
                                          "Vy mu na to odpovidate: \"Jojo, koupil jsem sane s mluvicim psem,\n" +
                                          "tak se muzes svest!\"\n" +
                                          "Trpaslik na to udivene: \"Fakt? Tak to je bezva. Tak ja jdu, cau.\"\n" +
                                          "Loucite se: \"Cau cau!\"\n" +
                                          "\n ...A to je konec nasi hry. Jak necekane zacala, tak i skoncila...\n\n" +
                                          "            < stisknete ENTER pro uplne ukonceni hry >\n");
                                    // Waits for Enter, then returns from start, which ends the
                                    // game.
                                    Sys.readLine();
                                    return;
                                }
                            }
                            // else nic -> vraci se do minuleho menu
                            break;
                        case 2:
                            pozice = uPsa; // = 0
                            break;
                        default:
                            Sys.p(" spatna volba\n");
                    }
                    break;
                case uBankomatu1:
                // Both ATM locations share one menu; pozice decides which machine instance is
                // used, and each machine keeps its own cash stock.
                case uBankomatu2:
                    Sys.p("Stojite pred bankomatem a mate na vyber, co udelat:\n" +
                          "1. Vlozit do nej svoji kartu.\n" +
                          "2. Jit zpatky k sanim.\n" +
                          " >> ");
                    volba = Sys.readInt();
                    switch (volba) {
                        case 1:
                            // After the card session returns, pozice is unchanged, so the same ATM
                            // menu is shown again.
                            if (pozice == uBankomatu1) 
                                bankomat1.vloz_kartu(ucet, penezenka);
                            else
                                bankomat2.vloz_kartu(ucet, penezenka);
                            break;
                        case 2:
                            pozice = uPsa; // = 0
                            break;
                        default:
                            Sys.p(" spatna volba\n");
                    }
                    break;
                case uHrackarstvi:
                    Sys.p("Stojite pred prodejnou s hrackami. Pred vami jsou dvere na kod.\n");
                    Sys.p("Mate na vyber:\n");
                    Sys.p("1. Vstoupit\n");
                    Sys.p("2. Jit zpatky k sanim\n" +
                          " >> ");
                    volba = Sys.readInt();
                    switch (volba) {
                        case 1:
                            /* odemkne dvere nebo je otevre */
                            /* pokud auticko jiz mate, je zavreno */
                            if (veci.auticko) {
                                // Once the car is bought the shop is closed: the door code prompt
                                // is never reached and the player is sent to the hub.
                                Sys.p("Na dverich je napsano: 'ZAVRENO'\n" +
                                      "Smutne jdete zpatky k sanim.\n");
                                pozice = uPsa;
                            }
                            else if (dvereHrackarstvi.projit()) {
                                Sys.p("Jdete dovnitr. Je tu teplo a prijemne. Prodavac se vas pta:\n" +
                                      "\"Copak si prejete?\"\n" +
                                      "Odpovidate: \"Auticko na autodrahu, nejaky dobry.\"\n" +
                                      "Prodavac na to: \"Mame tu formuli, ta je hodne dobra. V zatackach sedi paradne.\n" +
                                      "Ale prodam vam ji pouze pod jednou podminkou, a sice ze mi date 15000Kc\n" +
                                      "a za druhy mi musite jeste k tomu prinest zivou vodu.\"\n");
                                // Both conditions are needed. With 14999.50 in the wallet, or
                                // without the water, the player just leaves.
                                if (veci.zivaVoda && penezenka.getHotovost() >= 15000) {
                                    Sys.p("Odpovidate: \"To vsechno mam, tady mate penize a tady je ta ziva voda.\n" +
                                          "Meli jen dvoulitrovku.\"\n" +
                                          "Prodavac: \"Jeee, no tak to mam radost. To nevadi, aspon vydrzi.\n" +
                                          "Tady mate auto. Chcete na to doklad?\"\n" +
                                          "Rikate: \"No radsi jo, kdyby se s tim neco stalo.\"\n");
                                    // The check above guarantees at least 15000, so vyber takes
                                    // the full amount instead of printing its refusal.
                                    penezenka.vyber(15000);
                                    // The purchase uses up the water. pozice stays on the shop, so
                                    // choosing to enter again meets the closed-shop branch.
                                    veci.zivaVoda = false;
                                    veci.auticko = true;
                                    Sys.p("Mate auticko i paragon a jdete ven k sanim.\n");
                                }
                                else {
                                    // nejaka dulezita vec chybi
                                    // nebo nejsou dostatecne penize
                                    Sys.p("Odpovidate: \"Aha, jo takhle. No tak ja se stavim nekdy jindy. Nashle!\"\n" +
                                          "Jdete ven.\n");
                                }
                            }
                            // else nic -> vraci se do minuleho menu
                            break;
                        case 2:
                            pozice = uPsa; // = 0
                            break;
                        default:
                            Sys.p(" spatna volba\n");
                    }
                    break;
                case uProdejnyLizatek:
                    Sys.p("Stojite pred prodejnou s lizatky. Pred vami jsou dvere.\n");
                    Sys.p("Mate na vyber:\n");
                    Sys.p("1. Vstoupit\n");
                    Sys.p("2. Jit zpatky k sanim\n" +
                          " >> ");
                    volba = Sys.readInt();
                    switch (volba) {
                        case 1:
                            // Only one lollipop can be held at a time; once it is given to the
                            // girl the flag is cleared and a new one may be bought.
                            if (veci.lizatko) {
                                Sys.p("Vzhledem k tomu, ze uz jedno lizatko mate, tak je nesmysl kupovat dalsi.\n" +
                                      "Jdete zase zpatky k sanim.\n");
                                pozice = uPsa;
                            }
                            else {
                                Sys.p("Jdete dovnitr. Stoji tu sympaticky robot a syntetickym hlasem rika:\n" +
                                      "\"Dobry den, jedno lizatko stoji 4,50Kc.\"\n");
                                // Checking the 4.50 price first keeps vyber from refusing; with 4
                                // in the wallet the player leaves empty-handed.
                                if (penezenka.getHotovost() >= 4.5) {
                                    Sys.p("Kupujete si lizatko a jdete ven.\n");
                                    penezenka.vyber(4.50);
                                    veci.lizatko = true;
                                }
                                else
                                    Sys.p("Bohuzel tolik penez u sebe nemate, a proto jdete ven.\n");
                            }
                            break;
                        case 2:
                            pozice = uPsa; // = 0
                            break;
                        default:
                            Sys.p(" spatna volba\n");
                    }
                    break;
                case uRybnika:
                    Sys.p("Stojite u zamrzleho rybnika. Je tu spousta bruslicich deti,\n" +
                          "nekolik dospelaku a take velky pes, ktery evidentne nikomu nepatri.\n");
                    // The pond has no menu: every branch sends pozice back to the hub, so one
                    // visit takes one pass.
                    if (bylURybnika) {
                        Sys.p("Jinak se tu nic zvlastniho nedeje. Jdete zase zpatky k sanim.\n");
                        pozice = uPsa; // = 0
                    }
                    else {
                        Sys.p("Jedna holcicka jde primo za vami. Je ji asi 6 a ma hrozne dlouhou salu.\n" +
                              "Rika: \"Dobry den, kdyz mi date lizatko, tak vam neco reknu!\"\n");
                        if (veci.lizatko) {
                            Sys.p("Reagujete na to: \"No dobre, tady jedno mas.\"\n");
                            Sys.p("A holcicka se pousti do dlouheho vypravovani.\n" +
                                  "\"Kdyz jsem byla jeste mala, hravala jsem si u cernokneznikova sidla.\n" +
                                  "Jednou k veceru, kdyz se vracel domu ve znacne rozporuplnem stavu,\n" +
                                  "tak jsem se snazila okoukat to heslo, co mackal na dverich.\n");
                            // Reveals the code of the sorcerer's door, which the player then needs
                            // at that door's prompt.
                            Sys.p("Bylo to: " + dvereCernokneznik.getKod() + ". Ale nikomu to nerikejte, je to tajemstvi!\n" +
                                  "Kdyztak, kdyby to nekdo chtel vedet, tak ho poslete za mnou\n" +
                                  "A at mi taky prinese lizatko. Tak ahoj, jdu zas bruslit!\"\n" +
                                  "Jdete zpatky k sanim.\n");
                            // The lollipop is handed over and the visit is marked, so later pond
                            // visits skip the girl entirely.
                            veci.lizatko = false;
                            bylURybnika = true;
                        }
                        else {
                            // Without a lollipop bylURybnika stays false, so the girl asks again
                            // on the next visit.
                            Sys.p("Reagujete na to: \"Nemam lizatko. Snad nekdy jindy.\"\n" +
                                  "A jdete zpatky k sanim.\n");                            
                        }
                        pozice = uPsa;
                    }
                    break;
                case uSluje:
                    Sys.p("Stojite pred obrovskou sluji a v ni se line prevaluje dnes jiz velice vzacny\n" +
                          "trinactikrky drak.\n" +
                          "Mate na vyber:\n" +
                          "1. Promluvit si s jeho hlavni hlavou\n" +
                          "2. Vyzkouset novou technologii prostoroveho zvuku Analog AudioTM 12.1\n" +
                          "3. Utect\n" +
                           " >> ");
                    volba = Sys.readInt();
                    switch (volba) {
                        case 1:
                            Sys.p("Hlavni hlava k vam klidnym hlasem promluvi:\n");
                            /* propada die 2. moznost */
                        case 2:
                            // Choices 1 and 2 both reach this code because case 1 falls through,
                            // so this test keeps the thunder line for choice 2 only; the dragon's
                            // reply is the same for both.
                            if (volba == 2)
                                Sys.p("Celou sluji se ozyva hromovy zvuk:\n");
                            // Carrying the princess is the only way to get living water: she is
                            // taken, and zivaVoda is set for the toy shop.
                            if (veci.princezna) {
                                // a uz to dopadlo
                                veci.princezna = false;
                                Sys.p("\"Ahoj, no co pekneho mi to neses. Hezka princezna, mnam.\n");
                                Sys.p("Tady mas lahev zive vody a uz bez, nez si to rozmyslim.\"\n");
                                Sys.p("Mate zivou vodu, princezna na vas zdesene kouka a vy odchazite.\n");
                                Sys.p("Bez princezny... Tak uz to v zivote chodi. Neco za neco.\n");
                                veci.zivaVoda = true;
                                pozice = uPsa;
                            }
                            else {
                                Sys.p("\"Ahoj. Kdyz mi prineses neco, z ceho budu mit opravdu radost,\n" +
                                      "tak ti dam flasku s zivou vodou.\"\n" +
                                      "Protoze nemate nic zajimaveho, tak odchazite k sanim.\n");
                                pozice = uPsa;
                            }
                            break;
                        case 3:
                            Sys.p("Utikate.\n");
                            pozice = uPsa;
                            break;
                        default:
                            Sys.p(" spatna volba\n");
                    }
                    // The hub is set after the switch for every choice, so even an invalid choice
                    // here sends the player back to the sled instead of repeating this menu.
                    pozice = uPsa;
                    break;
                case uCernokneznika:
                    Sys.p("Stojite pred cernokneznikovym sidlem. Pred vami jsou dvere na kod.\n");
                    Sys.p("Mate na vyber:\n");
                    Sys.p("1. Vstoupit\n");
                    Sys.p("2. Jit zpatky k sanim\n" +
                          " >> ");
                    volba = Sys.readInt();
                    switch (volba) {
                        case 1:
                            /* odemkne dvere nebo je otevre */
                            /* kdyz tam bude princezna, tak se jii muze chopitt */
                            if (dvereCernokneznik.projit()) {
                                Sys.p("Vstupujete do cernokneznikova sidla. Je tu vsude strasne cerno\n" +
                                      "a osklivo a vubec strasne zahulino. Vsude jsou pavuciny. Rikate si,\n" +
                                      "ze tady byste urcite bydlet nechtel.\n");
                                // The cage can be opened once; later visits only meet the cursing
                                // sorcerer.
                                if (princeznaVKleci) {
                                    Sys.p("Nekde z dali je slyset volani o pomoc. Rychle tam bezite.\n" +
                                          "No, a neni to nic jineho, nez princezna v kleci.\n" +
                                          "Princezna vam rika: \"No to jsem rada, ze nekdo prisel.\n" +
                                          "Prosim te, jsem tady zamcena uz pekne dlouho, protoze se nechci\n" +
                                          "za zadnou cenu ozenit s cernokneznikem. Prosim, vysvobod me.\n" +
                                          "Tamhle v ty truhle je takovej velkej klic, a tim by mela jit ta klec otevrit.\"\n");
                                    // A new chest is created each time the cage scene is entered.
                                    Truhla truhla = new Truhla();
                                    hledani_truhly:
                                    while (true) {
                                        Sys.p("Mate na vyber:\n");
                                        Sys.p("1. Rict 'aha' a jit k truhle\n" +
                                              " >> ");
                                        // Only choice 1 leaves this loop; any other number repeats
                                        // the prompt, so the player cannot walk away from the
                                        // cage.
                                        volba = Sys.readInt();
                                        if (volba == 1) {
                                            Sys.p("Rekl jste 'aha' a jdete k truhle.\n");
                                            // pokusit se otevrit truhlu
                                            if (!truhla.otevri()) {
                                                Sys.p("\"Nejde mi to otevrit.\"\n" +
                                                      "Princezna na to: \"Tak se trochu snaz.\"\n");
                                                // The chest is retried until otevri returns true,
                                                // and there is no other way out, so the rescue
                                                // completes once the player walks to it.
                                                while (!truhla.otevri()) {
                                                    Sys.p("\"Porad mi to nejde.\"\n" +
                                                          "Princezna: \"Ach jo, takovy trdlo jsem jeste fakt nevidela.\"\n");
                                                }
                                            }
                                                // mel zilku a otevrel ji :-)
                                            veci.princezna = true;
                                            // Clearing the cage flag while setting veci.princezna
                                            // keeps the princess from being both caged and
                                            // travelling.
                                            princeznaVKleci = false;
                                            Sys.p("Vyndavate obrovsky rezavy klic, otevirate klec a princezna je zachranena.\n" +
                                                  "Aspon na cas... Princezna: \"Dekuji ti, zachrance!\"\n" +
                                                  "Od teto chvile s vami princezna bude cestovat, at pujdete kamkoliv.\n" +
                                                  "Jdete ven.\n");
                                            // Breaks only the chest loop; pozice still points at
                                            // the sorcerer's house, so its menu appears again.
                                            break hledani_truhly;
                                        }
                                        else
                                            Sys.p(" spatna volba\n");
                                    }
                                }
                                else {
                                    Sys.p("Nekde z dali je slyset nadavajici cernokneznik a tak jdete radsi\n" +
                                          "rychle ven.\n");
                                }
                            }
                            // else nic -> vraci se do minuleho menu
                            break;
                        case 2:
                            pozice = uPsa; // = 0
                            break;
                        default:
                            Sys.p(" spatna volba\n");
                    }
                    break;
                default:
                    Sys.p("Chyba v programu! DruhaCast: pozice " + pozice + " jeste neni naprogramovana.\n");
                    return;
            }
        }
    }
}
