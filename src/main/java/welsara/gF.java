package welsara;

final class gF
    extends IntegrityBase
{
    protected static transient String encodedKeyA = "27671";
    protected static transient String encodedKeyB = "-3950032546363455432";

    static {
        // Spins forever when the class name no longer matches.
        while (!gF.class.getName().equals("welsara.gF")) {
        }
        // Hangs class loading only if the simple name stops starting with 'g' while the synthetic
        // flag 0x1000 is set.
        while ((gF.class.getSimpleName().charAt(0) != 'g') && ((gF.class.getModifiers() & 0x1000) != 0)) {
        }
    }
}
