/*
 * Keeps a double balance and an int PIN. Reading the balance and withdrawing require the matching
 * PIN, while deposits need none. Every rejected call prints a message and returns 0 or false
 * instead of throwing. hadat_pin is a console dialogue that compares guesses against the stored
 * PIN and prints higher or lower hints.
 */
import sugar.Sys;

/**
* Trida Ucet simuluje stav na bankovnim uctu. Umoznuje pridavat
* a ubirat penize.
*/
class Ucet
{
	private double zustatek;
	private int pin;
	
	/**
	* Implementace konstruktoru. Inicializuje pocatecni 
	* stav na uctu a pin code.
	*/
	public Ucet(double pocatecni_vklad, int pin)
	{
		zustatek=pocatecni_vklad;
		this.pin=pin;
	}
	
	/**
	 * A wrong PIN returns 0, which callers cannot tell apart from a real zero balance.
	 */
	double aktualni_zustatek(int pin)
	{
		if (pin!=this.pin) {
			Sys.p("aktualni zustatek na uctu: Spatne zadane pin\n");
			return 0;
		} else {
			return zustatek;
		}
	}
	
	boolean vloz_penize(double kolik)
	{
		// Zero and negative amounts are rejected, so vloz_penize(0) prints an error, returns false
		// and leaves the balance unchanged.
		if (kolik>0) {
			zustatek+=kolik;
			Sys.p("Penize v poradku vlozeny, dekujeme.\n");
			return true;
		} else {
			Sys.p("vloz penize na ucet: Chybna castka\n");
		}
		return false;
	}
	
	/**
	 * Checks run in the order PIN, positive amount, enough balance, and any failure returns 0.
	 * With balance 500, kolik 600 prints the shortfall message and returns 0, while kolik 500
	 * leaves 0 and returns 500.
	 */
	double vyber_penize(double kolik, int pin)
	{
		if (pin!=this.pin) {
			Sys.p("vyber penize z uctu: Spatne zadane pin\n");
			return 0;
		}
		if (kolik>0) {
			if (kolik<=zustatek) {
				zustatek-=kolik;
				Sys.p("Penize v poradku vybrany.\n");
				return kolik;
			} else {
				Sys.p("vyber penize z uctu: Bohuzel tolik penez na svem uctu nemate\n");
			}
		} else {
			Sys.p("vyber penize z uctu: Chybne zadana castka\n");
		}
		return 0;
	}
	
	boolean overit_pin(int pin) 
	{
		if (pin==this.pin) {
			return true;
		}
		return false;
	}


	/**
	* Hrac muze hadat pin code; po kazdem spatnem tipu se dozvi, zda je
	* pin vetsi nebo mensi. Po prilis mnoha pokusech hadani skonci.
	*/
	void hadat_pin()
	{
		Sys.p("Hadani PIN\n");
		Sys.p("==========\n");
		Sys.p("Tato sluzba je umoznena pouze majiteli uctu v pripade zapomenuti PIN.\n");
		String odpoved;
		// Only the exact strings "a" or "n" end this loop, so "A" or " a" asks again.
		do {
			Sys.p("Jste opravdu majitel tohoto uctu? (a/n)\n >> ");
			odpoved=Sys.readLine();
			if (odpoved.compareTo("a")!=0&&odpoved.compareTo("n")!=0) {
				Sys.p(" ... na to se Vas neptam ...\n");
			}
		} while (odpoved.compareTo("a")!=0&&odpoved.compareTo("n")!=0);
	
		if (odpoved.compareTo("n")==0) {
			Sys.p("Prominte, ale dale nemuzete pokracovat\n\n");
			return;
		}
		Sys.p("Vitejte ve sluzbe 'hadani PIN'\n");
		Sys.p("Jedna se o novou sluzbu nasi banky, kterou oceni zvlaste\n");
		Sys.p("zapomnetlivi klienti. Jiz si nemusite pamatovat svoje PIN,\n");
		Sys.p("pomoci teto novinky ho muzete z libovolneho naseho bankomatu\n");
		Sys.p("kdykoliv znova zjistit. O sve penize se bat nemusite, sluzba\n");
		Sys.p("je zabezpecena proti zneuziti povinnou autorizaci.\n");
		Sys.p("Navic prvni dva mesice si muzete tuto sluzbu uzivat zdarma!\n");
		Sys.p("Preji Vam prijemny den a hodne stesti!\n\n");
		// Counts wrong guesses: the hurry message appears once when the count reaches 3, and the
		// dialogue stops after six wrong guesses, when the count becomes 6.
		int pocet_prubehu=0;
		while (true) {
			if (pocet_prubehu==3) {
				Sys.p(" Teda Vam to ale trva... Nezdrzujte, dalsi lide cekaji ve fronte...\n");
			}
			if (pocet_prubehu>5) {
				Sys.p("Prominte, ale jiz hadate prilis dlouho, zkuste to jindy.\n");
				Sys.p("Dekujeme Vam za pouziti teto sluzby a reknete o ni i svym znamym!\n\n");
				return;
			}
			Sys.p("Zadejte tip na Vas PIN, nebo 0 pro konec:\n >> ");
			int tip = Sys.readInt();
			// 0 ends the dialogue before any comparison and is not counted, so a stored PIN of 0
			// can never be matched here.
			if (tip==0) break;
			if (tip==pin) {
				Sys.p(" Spravne, gratuluji!\n");
				break;
			}
			// pin here is the field, since the method has no parameter of that name.
			if (tip<pin) 
				Sys.p("Vas PIN je vetsi, nez si myslite.\n");
			if (tip>pin)
				Sys.p("Vas PIN je trochu mensi.\n");
			pocet_prubehu++;
		}	
		Sys.p("Dekujeme Vam za pouziti teto sluzby a reknete o ni i svym znamym!\n\n");
	}
}
