import sugar.Sys;

class Truhla
{
	/**
	 * There are always nine strings, and the answer uses the digits 1 to 9, one per string.
	 */
	private StringBuffer retezce[] = new StringBuffer[9];
	private String spravna_odpoved;
	
	/**
	* Funkce vrati v opacne rade znaky, nez byly na vstupu
	*/
	private StringBuffer reverse_retezec(String r)
	{
		// For example, "ABC" gives "CBA".
		StringBuffer vystup = new StringBuffer();
		for (int i=0; i<r.length(); i++) {
			vystup.append(r.charAt(r.length()-i-1));
		}
		return vystup;
	}
	
	/**
	* Generuje nahodny znak v abecede [A-Z]
	*/
	private char nahodny_znak()
	{
		char min = 'A', max = 'Z';
		// Math.random() is below 1, so the product stays under 26 and the cast yields 'A' through
		// 'Z'.
		return (char) (min + Math.random() * (max - min + 1));
	}
	
	/**
	* Generuje nahodny retezec, kterym pak potom inicializuje ostatni
	*/
	private StringBuffer generuj_hlavni_retezec()
	{
		// This character is drawn first but appended last, twice, giving 14 characters: 12 random
		// ones, then this one at indexes 12 and 13.
		char prvni_znak = nahodny_znak();
		StringBuffer hlavni = new StringBuffer();
		for (int i=0; i<12; i++) {
			hlavni.append(nahodny_znak());
		}
		hlavni.append(prvni_znak);
		hlavni.append(prvni_znak);
		return hlavni;
	}
	
	/**
	* Generuje retezec, ktery je odvozeny z hlavniho retezce
	*/
	private StringBuffer generuj_odvozeny_retezec(StringBuffer hlavni)
	{
		// delka is 0 to 13, so index 13 is never replaced; reversed, every string starts with the
		// same letter and the order depends on later letters.
		int delka=(int)(Math.random()*14);
		StringBuffer odvozeny = new StringBuffer(hlavni.toString());
		for (int i=0; i<delka; i++) {
			odvozeny.setCharAt(i,nahodny_znak());
		}
		return odvozeny;
	}
	
	/**
	* Vypise na obrazovku vsechny retezce v poradi, v jakem jsou ulozene v poli.
	*/
	private void vypis_retezce()
	{
		for (int i=0; i<9; i++) {
			Sys.pln((i+1)+". "+retezce[i]);
		}
		if (Ladeni.zaple) Sys.pln("spravna odpoved: "+spravna_odpoved);
	}
	
	/**
	* Funkce spocita spravnou odpoved a vrati true, pokud se podari najit jednolita jednoznaca
	* odpoved, jinak vraci false - v tomto pripade je treba generovat nove retezce.
	*/
	private boolean generuj_spravnou_odpoved()
	{
		// This array is swapped together with r, so each position keeps the 1-based number of its
		// string.
		char[] poradi={'1','2','3','4','5','6','7','8','9'};
		StringBuffer r[] = new StringBuffer[9];
		int i,j;
		for (i=0; i<9;i++) {
			r[i] = reverse_retezec(retezce[i].toString());
		}
		for (i=0; i<9;i++) {
			for (j=i+1; j<9;j++) {
				// Two equal strings have no single order, so the caller must generate a new set.
				if (r[i].toString().compareTo(r[j].toString())==0) {
					return false;
				}
				if (r[j].toString().compareTo(r[i].toString())<0) {
					String pom=r[i].toString();
					r[i]=r[j];
					r[j]=new StringBuffer(pom);
					char p=poradi[i];
					poradi[i]=poradi[j];
					poradi[j]=p;
				}
			}
		}
		// For example, if string 5 is the smallest when reversed, the answer starts with '5'.
		spravna_odpoved="";
		for (i=0; i<9; i++) {
			spravna_odpoved+=poradi[i];
		}
		return true;
	}
	
	/**
	* V konstruktoru se vygeneruji vsechny retezce
	*/	
	public Truhla()
	{
		int i;
		for (i=0; i<9;i++) {				// napred vytvor na vsech pozicich prazdne retezce, jinak tam zustanou
			retezce[i]=new StringBuffer();	// hodnoty null a pozdeji to vede na pad programu ...
		}
		// The same main string is reused on every retry.
		StringBuffer hlavni = generuj_hlavni_retezec();
		boolean konec=false;
		while (!konec) {
			for (i=0; i<9;i++) {
				retezce[i] = generuj_odvozeny_retezec(hlavni);
			}
			konec=generuj_spravnou_odpoved();
		}
	}	

	/**
	* Metoda vrati true, pokud hrac uhadne spravnou odpoved. V opacnem pripade vraci false
	*/
	public boolean otevri()
	{
		Sys.p("Kouzelna truhla: Pro otevreni musite splnit nasledujici ukol.\n");
		Sys.p("Musite spravne odpovedet na moji hadanku. Mate techto\n");
		Sys.p("devet retezcu seradit podle abecedy. Ale aby to nebylo\n");
		Sys.p("tak jednoduche, retezce jsou napsany pozpatku (zprava doleva).\n");
		Sys.p("Odpoved zadejte poradovymi cisly od prvniho retezce az po\n");
		Sys.p("posledni. Napr: 518234697\n");
		vypis_retezce();
		Sys.p(" >> ");
		String odpoved = Sys.readLine();
		// The match is exact, so spaces or separators in the input count as wrong.
		if (odpoved.compareTo(spravna_odpoved)==0) {
			Sys.p("Jste opravdu dobry, gratuluji. Oteviram se.\n");
			return true;
		} else {
			Sys.p("Je mi lito, ale hadate spatne. Zustavam zavrena.\n");
			return false;
		}
	}
}
