import sugar.Sys;

class Penezenka {
    /* atributy */
    private double hotovost;
    
    /**
     * inicializace penezenky s nejakym obnosem
     */
    public Penezenka(double hotovost) {
        this.hotovost = hotovost;
    }
    
    
    /**
     * inicializace, kdyz neni v penezence ani korunka
     */
    public Penezenka() {
        this.hotovost = 0;
    }
    
    
    /**
     * getHotovost
     */
    public double getHotovost() {
        return this.hotovost;
    }
    
    
    /**
     * vloz
     * vlozi dany obnos do penezky
     * @param penize kolik korun se ma vlozit
     * @return kolik korun se skutecne vlozilo
     */
    public double vloz(double penize) {
        // A zero or negative amount is refused with a message and 0 is returned, so callers can
        // tell what was actually added.
        if (penize > 0) {
            this.hotovost = this.hotovost + penize;
            return penize;
        }
        else {
            Sys.p("Penezenka: je v podstate nesmysl vkladat 0Kc nebo zaporne penize.\n");
            return 0;
        }
    }
    
    
    /**
     * vyber
     * vybere z penezky dane mnozstvi penez
     * @param penize kolik korun se ma vybrat
     */
    public double vyber(double penize) {
        // Money is taken only when 0 < penize <= hotovost. Otherwise a message is printed, 0 is
        // returned, and the balance stays as it was. These methods never make the balance
        // negative.
        if (penize > 0) {
                if (penize <= this.hotovost) {
                this.hotovost = this.hotovost - penize;
                return penize;
            }
            else {
                Sys.p("Penezenka: tolik penez v penezence neni.\n");
                return 0;
            }
        }
        else {
            Sys.p("Penezenka: je v podstate nesmysl vybirat zaporne penize.\n");
            return 0;
        }        
    }
}
