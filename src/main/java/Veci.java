// Trida Veci uchovava, ktere predmety hrac ziskal

class Veci
{
	/**
	 * Every item starts as not obtained and is set from outside.
	 */
	public boolean auticko = false;
	public boolean zivaVoda = false;
	public boolean princezna = false;
	public boolean lizatko = false;
}
