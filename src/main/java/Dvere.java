import sugar.Sys;

/**
 * A door locked by a code. kod is generated once in the constructor and never changes, so codes
 * handed out earlier stay valid.
 */
class Dvere {
    /* atributy */
    private boolean otevrene;
    private int kod;
    private String jmeno;
    
    
    
    /**
     * inicializace dveri
     */
    public Dvere(String jmeno) {
        this.jmeno = jmeno;
        this.otevrene = false;
        this.kod = Gen_pin.gen_pin();
    }
    
    
    /**
     * getKod
     */
    public int getKod() {
        return this.kod;
    }
    
    
    /**
     * otevrit
     * otevre dvere nebo je odemkne zadanym kodem
     */
    public boolean otevrit() {
        if (this.otevrene) {
            Sys.p(" Dvere jsou otevrene, muzete jit dal.\n");
            return true;
        }
        else {
            // When the static debug flag is set, the code is printed before the prompt.
            if (Ladeni.zaple)
                Sys.pln(this.kod);
            // else musi hadat 
            
            Sys.p("Zadejte kod pro vstup:\n >> ");
            int kod = Sys.readInt();
            // One attempt per call. A wrong code returns false and leaves the door closed.
            if (kod == this.kod) {
                Sys.p("V poradku, muzete vstoupit.\n");
                this.otevrene = true;
                return true;
            }
            else {
                Sys.p("Spatny kod!\n");
                return false;
            }
        } 
    }
    
    
    /**
     * zavrit
     * zavre dvere
     */
    public void zavrit() {
        this.otevrene = false;
    }
    
    
    /**
     * projit
     * pokud se danite projit, ale dvere jsou zavrene, tak nejdriv je otevre a nechte projit
     */
    boolean projit() {
        Sys.pln("Na dverich je napsano " + this.jmeno + ".");
        // projdeme je, pripadne se nejdriv odemknou
        boolean byly_otevrene = this.otevrene;
        boolean stav = this.otevrit();
        if (byly_otevrene == false)
            this.zavrit();
        return stav;
    }
}
