/*
 * Plays the opening scene as two menu loops run one after the other, each read with Sys.readInt.
 * The first loop repeats until choice 3, which prints both codes passed in and sets konec. The
 * second loop reuses konec and repeats until choice 2. The codes are only printed, never stored or
 * returned.
 */
import sugar.Sys;

/**
* Implementuje uvodni cast hry.
*/
class Uvod
{
	/*
	* Hrac se seznami s kouzelnym trpaslikem, ktery mu po spolecne hre
	* prozradi kody od dveri.
	*/
	public static void start(int kod_domov, int kod_hrackarstvi)
	{
		Sys.p("Zimni hra - textova adventura\n\n");
		Sys.p("Stojite v mistnosti. Na zemi je postavena obrovska autodraha.\n");
		Sys.p("U jednoho z ovladacu stoji kouzelny trpaslik. Ma srandovne velikou\n");
		Sys.p("cepici a prosi vas: \"Pojd si se mnou zahrat!\" Z toho, ze vam tyka,\n");
		Sys.p("coz si ani ja nedovolim, je zrejme, ze jste budto stari znami, nebo\n");
		Sys.p("ze si mysli, ze kdyz je kouzelny trpaslik, tak si muze tykat komu chce.\n\n");
		// konec is checked at the top of each pass, so the loop ends right after the pass whose
		// switch set it.
		boolean konec=false;
		while (true) {
			if (konec) break;
			Sys.p("Mate na vyber:\n");
			Sys.p("1. Stat a koukat\n");
			Sys.p("2. Prozkoumat kouzelneho trpaslika\n");
			Sys.p("3. Zahrat si s kouzelnym trpaslikem\n");
			Sys.p(" >> ");
			int volba=Sys.readInt();
			// Choices 1, 2 and any other number only print text and keep the loop running.
			switch(volba) {
				case 1:
					Sys.p("Stojite a koukate. Kouzelny trpaslik take stoji a kouka. Kouka smutne...\n");
					break;
				case 2:
					Sys.p("Je to uplne normalni trpaslik, ktery si chce strasne moc hrat a rozhodne\n");
					Sys.p("si nepreje, aby ho kdokoliv prozkoumaval.\n");
					break;
				case 3:
					Sys.p("Uchopil jste ovladac, trpaslikovi zazarila ocicka a pravil mocnym hlasem:\n");
					Sys.p("\"Pripravit, ke startu, pozor, ted!\" a uz zavodite. Nejak si nemuzete\n");
					Sys.p("zvyknout na ovladani, trpaslik vede. Je videt, ze nehraje poprve.\n");
					Sys.p("Chcete ho dohnat, a tak na to trochu dupnete, trpaslika dohanite,\n");
					Sys.p("blizite se oba do zatacky, kdyz v tom se z vaseho auticka zakouri\n");
					Sys.p("a v zapeti exploduje. Trpaslik vytresti oci, vy take, ale jedno je jiste,\n");
					Sys.p("trpaslik vyhral a vase auto potrebuje dukladnou opravu.\n");
					Sys.p("Vzhledem k tomu, ze se jedna o textovou hru, mel bych vam ted dat opet\n");
					Sys.p("na vyber, co chcete dal delat. Ale aby to melo trochu spad, rozhodl jsem\n");
					Sys.p("za vas.\n");
					Sys.p("\"Ach jo,\" rikate, \"neumis to opravit?\" Kouzelny trpaslik zavrti hlavou:\n");
					Sys.p("\"To teda ne. Vzdyt to cely shorelo. To uz muzes uplne vyhodit. Si skoc do\n");
					Sys.p("hrackarstvi pro novy auto. Jo, a ze sis se mnou zahral, tak ti reknu kod\n");
					// Both codes are joined into the text as decimal ints, so kod_hrackarstvi 1234
					// shows as "Je to 1234.".
					Sys.p("na dvere do hrackarstvi. Je to "+kod_hrackarstvi+". Mej se,\n");
					Sys.p("penize, co mas na uctu, by ti mely snad stacit. Cau. Jooo, a jestli to\n");
					Sys.p("nevis, tak kod na hlavni dvere tady je "+kod_domov+". Tak se mej!\"\n\n");
					konec=true;
					break;
				default:
					Sys.p("spatna volba\n"); 
					break;
			}
		} // while (true)
		// The first loop can only end with konec true, so this block always runs, and konec is
		// cleared so the second loop does not stop at once.
		if (konec) {
			konec=false;
			while (true) {
				if (konec) break;
				Sys.p("Mate na vyber:\n");
				Sys.p("1. Stat a koukat\n");
				Sys.p("2. Jit ven do te zimy\n");
				Sys.p(" >> ");
				int volba=Sys.readInt();
				switch(volba) {
					case 1:
						Sys.p("Stojite a koukate. Kouzelny trpaslik sedi a kouka. Trochu smutne, do zeme...\n");
						break;
					// Choice 2 is the only way out of the second loop, after which the method
					// returns.
					case 2:
						Sys.p("Venku je opravdu zima, kolem cesty jsou dvoumetrove snehove zaveje.\n");
						Sys.p("Nastesti jste teple obleceni a mate obrovske snehule s protiskluzovou\n");
						Sys.p("podrazkou. Dostal jste je od trpaslika k Vanocum. V tomto meste bydlite\n");
						Sys.p("teprve dva tydny a popravde receno, jedine misto, kam trefite, je bankomat\n");
						Sys.p("ve vedlejsi ulici vedle nadrazi.\n\n");
						konec=true;
						break;
					default:
						Sys.p("spatna volba\n");
						break;
				}
			} // while(true)
		}
	}
}
