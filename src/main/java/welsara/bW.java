package welsara;

interface bW {
    boolean begin$ = begin$();

    static boolean begin$() {
        // Spins unless the interface keeps its expected name
        while (!bW.class.getName().startsWith("")) {
        }
        while (bW.class.getSimpleName().charAt(0) != 'b') {
        }
        return true;
    }

    boolean isInRange(int start, int end);

    int count();

    void advance(int amount);
}
