package welsara;

final class ConfigHolder2 extends BaseHandler {

    public static final void setLevel(int level) {
        ConfigHolder2.level = level;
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
        if (ConfigHolder2.checkLevel() == 0) {
            ConfigHolder2.setLevel(86);
        }
    }
}
