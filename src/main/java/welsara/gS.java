package welsara;

final class gS
{
    static {
        // Spins forever when the class name no longer matches.
        while (!gS.class.getSimpleName().equals("gS")) {
        }
        // The simple-name check alone would accept any package, so this check also fixes the
        // package.
        while (!gS.class.getName().equals("welsara.gS")) {
        }
    }
}
