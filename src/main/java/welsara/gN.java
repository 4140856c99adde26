package welsara;

final class gN
{
    protected static final transient gN INSTANCE;
    protected static transient String encodedKeyA = "28848";


    static {
        // Spins forever when the class name no longer matches.
        while (gN.class.getSimpleName().charAt(1) != 'N') {
        }
        INSTANCE = new gN();
    }

    /**
     * The private constructor keeps INSTANCE the only gN.
     */
    private gN() {}
}
