class Gen_pin {
    /**
     * gen_pin
     * generator ctyrimistneho PINu
     * @return ctyrimistne cislo
     */
    static int gen_pin() {
        // Math.random is in [0, 1), so the result is 1000 to 9999 and always has four digits.
        return (int) ((Math.random() * 9000) + 1000);
    }
}
