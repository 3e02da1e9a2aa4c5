/*
 * Runs a two-position loop in which the player moves between the seller (pozice 1) and the ATM
 * (pozice 2). Each pass reads a menu choice with Sys.readInt and acts on it. Three local variables
 * carry the state: pozice picks the branch, prodavac_poprve makes the first seller visit print
 * only the pitch, and prodavac_zarval changes the ATM's menu text once set. The method returns
 * after a purchase, which needs penezenka.getHotovost() of at least 30000, or on an unknown
 * pozice.
 */
import sugar.Sys;

/**
* Trida obsahuje metodu start(), ktera implementuje pruchod
* hrace mesto. Technicky se jedna o jednoduchy konecny automat.
*/
class PrvniCast
{
	/**
	* Procedura by mela hrace privest k nakupu sani s mluvicim psem
	* od podomniho prodavace.
	*/
	public static void start(Bankomat bankomat, Ucet ucet, Penezenka penezenka)
	{
		// The first pass starts at the seller. The positions are final locals with constant
		// initialisers, which lets them serve as case labels.
		int pozice=1;
		final int uProdavace=1;
		final int uBankomatu=2;
		boolean prodavac_poprve=true;
		boolean prodavac_zarval=false;
		while(true) {
			switch(pozice) {
				
				case uProdavace:
					// The first visit prints the pitch without reading input, and the loop comes
					// back to this branch to show the menu.
					if (prodavac_poprve) {
						prodavac_poprve=false;
						Sys.pln("Pred domem stoji podomni prodavac. Vola na vas: \"Dobry den, prodavam nove");
						Sys.pln("sane s mluvicim psem. Je to sikovna vec, zvlast v takovemhle pocasi.");
						Sys.pln("Normalne stoji 100 000 Kc, ale ted jsou v akci, takze jsou jenom za 30 000 Kc.");
						Sys.pln("A k tomu vam dam jeste sikovnou uterku, kterou utrete uplne vse a jeste");
						Sys.pln("navic perfektni sadu nozu, se kterymi je priprava zeleninoveho salatu zabavou.\"\n");
					} else {
						Sys.p("Stojite pred prodavacem a mate na vyber, co udelat:\n");
						Sys.p("1. Rici: \"O ty sane nemam zajem, dekuji.\"\n");
						// The label for option 2 depends on cash when the menu is shown, and case
						// 2 repeats the same check before buying.
						if (penezenka.getHotovost()>=30000) {
							Sys.p("2. Rici: \"Jo, tak ja si ty sane teda vezmu.\"\n");
						} else {
							Sys.p("2. Rici: \"Nemam penize.\"\n");
						}
						Sys.p("3. Jit k bankomatu do vedlejsi ulice\n");
						Sys.p(" >> ");
						int volba = Sys.readInt();
						switch(volba) {
							case 1:
								Sys.p("Prodavac se nahle zmenil v ucitelku cestiny, ktera zakricela:\n");
								Sys.p("\"Nevadi, ja mam casu dost! Ja tu muzu byt klidne az do vecera!\"\n");
								Sys.p("Vy jste se jen skodolibe usmal. A ucitelka zarvala: \"Cemu se smejes?\"\n"); 
								Sys.p("A pak se zas zmenila zpatky na prodavace.\n");
								// Nothing resets this flag, so the ATM labels the seller
								// differently for the rest of the method.
								prodavac_zarval=true;
								break;
							case 2:
								if (penezenka.getHotovost()>=30000) {			
									Sys.p("Prodavac se usmal a rekl:\n");
									Sys.p("\"Tak tady to teda mate, je na to dva roky zaruka na vsechno.\"\n\n");
									penezenka.vyber(30000);
									Sys.p("Prodavac odesel a pes promluvil: \"Cau, kdyz se ke mne budes chovat pekne,\n");
									Sys.p("tak ti budu pomahat, jak jen budu umet. Nasedni. Dovezu te, kam budes chtit.\"\n\n");
									// A successful purchase is the only normal exit from the loop
									// and the method.
									return;
								} else {
									Sys.p("Prodavac vam rekl: \"Aha, no nic, no.\"\n");
								}
								break;
							case 3:
								pozice=uBankomatu;
								break;
							// An unknown number leaves pozice unchanged, so the same menu repeats.
							default: Sys.p(" spatna volba\n"); break;
						}
					}
					break;
					
				case uBankomatu:
					Sys.p("Stojite pred bankomatem a mate na vyber, co udelat:\n");
					Sys.p("1. Vlozit do nej svoji kartu.\n");
					if (prodavac_zarval) {
						Sys.p("2. Jit ke strasidelnemu prodavaci.\n");
					} else {
						Sys.p("2. Jit k prodavaci.\n");
					}
					Sys.p(" >> ");
					int volba = Sys.readInt();
					switch(volba) {
						case 1:
							// pozice stays at the ATM, so the card can be used repeatedly before
							// returning to the seller, where cash is checked again.
							bankomat.vloz_kartu(ucet,penezenka);
							break;
						case 2:
							pozice=uProdavace;
							break;
						default: Sys.p(" spatna volba\n"); break;
					}
					
					break;
				default:
					// pozice is only ever set to the two constants, so this branch is reached only
					// if that changes.
					Sys.pln("!chyba v programu: PrvniCast.start() neznama pozice "+pozice);
					return; // ukonci vykonavani metody
			}
		}
	}
}
