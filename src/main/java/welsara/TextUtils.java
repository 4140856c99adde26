package welsara;

import java.util.regex.Pattern;

/**
 * A text pattern; doubleFormat is the form of a floating-point number that Double.parseDouble reads.
 */
final class TextUtils {
    static final TextUtils doubleFormat = new TextUtils("[\\x00-\\x20]*[+-]?(NaN|Infinity|((\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)[fFdD]?)[\\x00-\\x20]*");

    static final TextUtils number = new TextUtils("[0-9.]");
    static final TextUtils nonNumber = new TextUtils("[^0-9.]");

    private final Pattern pattern;

    private TextUtils(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /**
     * The text without the spaces around it.
     */
    public static final String clean(String text) {
        return text.trim();
    }

    public final Pattern toPattern() {
        return this.pattern;
    }

    public final boolean matches(CharSequence text) {
        return this.pattern.matcher(text).matches();
    }
}
