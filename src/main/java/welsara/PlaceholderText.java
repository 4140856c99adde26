package welsara;

public final class PlaceholderText implements CharSequence {
    private final transient String text;
    private static final transient String fallback;
    protected static transient String blank = "";
    protected static transient String blank2 = "";
    static {
        // endsWith("") always holds, so this loop falls through.
        while (!PlaceholderText.class.getSimpleName().endsWith("")) {
        }
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // XOR-decodes one character per pass; input of length 1 is decoded before the length check
        boolean decode = length == 1;
        while (true) {
            if (decode) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 68;
                        break;
                    case 1:
                        mask = 114;
                        break;
                    case 2:
                        mask = 92;
                        break;
                    case 3:
                        mask = 120;
                        break;
                    case 4:
                        mask = 89;
                        break;
                    case 5:
                        mask = 9;
                        break;
                    default:
                        mask = 38;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (75 ^ mask));
                index++;
                decode = false;
                continue;
            }
            if (length <= index) {
                fallback = new String(chars);
                break;
            }
            decode = true;
        }
    }

    public PlaceholderText(final String text) {
        this.text = text;
    }

    public final PlaceholderText replaceKey(final String key, final Object value) {
        return this.replace('$' + key, value);
    }

    public final int size() {
        return this.text.length();
    }

    @Override
    public final int length() {
        return this.size();
    }

    public final char at(final int index) {
        return this.text.charAt(index);
    }

    @Override
    public final char charAt(final int index) {
        return this.at(index);
    }

    @Override
    public final boolean equals(final Object other) {
        final int mode = Messages.mode();
        if (mode == 0) {
            return other instanceof String;
        }
        if (other instanceof String) {
            try {
                return ObjectUtils.areEqual(this.text, other);
            } catch (FlowException e) {
                Diagnostics.trace();
                throw rethrow(e);
            }
        }
        boolean result = other instanceof PlaceholderText;

        try {
            if (result) {
                result = ObjectUtils.areEqual(((PlaceholderText) other).text, this.text);
            }
        } catch (FlowException e) {
            Diagnostics.trace();
            throw rethrow(e);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    public final PlaceholderText replace(final CharSequence search, final Object replacement) {
        final String key = search.toString();
        final String value = replacement != null ? replacement.toString() : null;
        return new PlaceholderText(StringUtils.replace(this.text, key, value != null ? value : fallback));
    }

    @Override
    public final CharSequence subSequence(final int start, final int end) {
        return this.text.subSequence(start, end);
    }

    @Override
    public final String toString() {
        return this.text;
    }

    private static final FlowException rethrow(final FlowException e) {
        return e;
    }
}
