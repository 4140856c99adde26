package welsara;

interface CheckHandler {
    DefaultValues defaults = computeDefaults();
    boolean begun = computeBegun();

    static DefaultValues computeDefaults() {
        while (!CheckHandler.class.getSimpleName().startsWith("") && (CheckHandler.class.getModifiers() & 0x1) == 0) {
        }
        return DefaultValues.DEFAULT;
    }

    static boolean computeBegun() {
        return true;
    }

    boolean matches(PunishmentRecord2 record, MessageKind kind, String text);
}
