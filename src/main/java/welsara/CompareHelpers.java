package welsara;

final class CompareHelpers extends BaseHandler {

    public static final void setLevel(int level) {
        CompareHelpers.level = level;
    }

    public static final int getLevel() {
        return level;
    }

    public static final int checkLevel() {
        try {
            if (level == 0) {
                return 125;
            }
        } catch (CodecException e) {
            throw e;
        }
        return 0;
    }
    private static int level;
    protected static String defaultText = "";

    static {
        if (CompareHelpers.checkLevel() == 0) {
            CompareHelpers.setLevel(86);
        }
    }
}
