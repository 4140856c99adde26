package welsara;

import java.util.regex.Pattern;

/**
 * A text pattern; doubleFormat is the form of a floating-point number that Double.parseDouble reads.
 */
final class TextUtils {
    static final TextUtils doubleFormat = new TextUtils("[\\x00-\\x20]*[+-]?(NaN|Infinity|((\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)[fFdD]?)[\\x00-\\x20]*");

    private final Pattern pattern;

    private TextUtils(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public final boolean matches(CharSequence text) {
        return this.pattern.matcher(text).matches();
    }
}
