public class Hlavni {
    public static void main(String[] args) {
        // cheat
        // false keeps door codes hidden. true would print each code at every door prompt.
        Ladeni.zaple = false;
            
        /* deklarace objektu */
        Ucet ucet = new Ucet(50000, Gen_pin.gen_pin());
        Penezenka penezenka = new Penezenka();
        Bankomat bankomat1 = new Bankomat(40000);
        Bankomat bankomat2 = new Bankomat(40000);
        Dvere dvereDomov = new Dvere("'Domov'");
        Dvere dvereHrackarstvi = new Dvere("'Hrackarstvi'");
        Dvere dvereCernokneznik = new Dvere("'Cernokneznik'");
        
        
        /* spusteni hry v jeji hlavnim routinu */
        Uvod.start(dvereDomov.getKod(), dvereHrackarstvi.getKod());
        // The parts run in order and share the same objects, so money, account state and door
        // codes carry over between them.
        PrvniCast.start(bankomat1, ucet, penezenka);
        DruhaCast.start(bankomat1, bankomat2, ucet, penezenka, dvereDomov, dvereHrackarstvi, dvereCernokneznik);
    }
}
