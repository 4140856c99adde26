/*
 * Appends src to dst by trying, in order, the converter, a CharSequence cast, a Character and
 * finally String.valueOf, returning after the first branch that writes while the items array is
 * non-null. Each step is wrapped so that a CodecException is reported and then thrown again
 * unchanged through rethrow.
 */
package welsara;

import java.io.IOException;

class gP
    extends CheckHolder
{
    protected static transient String encodedKeyA = "97189";
    protected static transient String encodedKeyB = "138406";

    static {
        // Spins forever when the class name no longer matches.
        while (!gP.class.getName().equals("welsara.gP")) {
        }
    }

    // Appends src to dst, converted by converter when one is given.
    public static final void append(Appendable dst, Object src, cy converter)
        throws IOException
    {
        // The array's contents are never read here; only its nullness gates the converter branch
        // and the early returns.
        BaseSerializableValue[] values = StringHelpers.items();
        Object toStr;
        try
        {
            toStr = converter;
        }
        catch (CodecException e6)
        {
            try
            {
                ErrorReporter.report();
                throw rethrow(e6);
            }
            catch (CodecException e5)
            {
                ErrorReporter.report();
                ErrorReporter.report();
                throw rethrow(e5);
            }
        }
        try
        {
            if (values != null)
            {
                // toStr still holds converter at this point, so any non-null converter takes this
                // branch, and its result must be a CharSequence or the cast throws
                // ClassCastException.
                if ((toStr != null))
                {
                    dst.append((CharSequence)converter.convert(src));
                    if (values != null) {
                        return;
                    }
                }
                // With no converter, the type test below runs on src itself.
                toStr = src;
            }
        }
        catch (CodecException e4)
        {
            try
            {
                ErrorReporter.report();
                throw rethrow(e4);
            }
            catch (CodecException e3)
            {
                ErrorReporter.report();
                throw rethrow(e3);
            }
        }
        boolean isText;
        try
        {
            // A null src counts as text, and Appendable.append with a null CharSequence writes the
            // four characters null.
            isText = toStr != null ? toStr instanceof CharSequence : true;
        }
        catch (CodecException e2)
        {
            ErrorReporter.report();
            throw rethrow(e2);
        }
        try
        {
            if (isText)
            {
                dst.append((CharSequence)src);
                if (values != null) {
                    return;
                }
            }
        }
        catch (CodecException e1)
        {
            try
            {
                ErrorReporter.report();
                throw rethrow(e1);
            }
            catch (CodecException e)
            {
                ErrorReporter.report();
                ErrorReporter.report();
                ErrorReporter.report();
                throw rethrow(e); }
        }
        try
        {
            // A Character src, for example 'x', is written as that single char rather than through
            // String.valueOf.
            if ((src instanceof Character)) {
                dst.append(((Character)src).charValue());
                if (values != null) {
                    return;
                }
            }
        }
        catch (CodecException e3)
        {
            try
            {
                ErrorReporter.report();
                throw rethrow(e3);
            }
            catch (CodecException e)
            {
                ErrorReporter.report();
                throw rethrow(e);
            }
        }
        try
        {
            // Any other object, for example an Integer 42, is written as the string 42.
            dst.append(String.valueOf(src));
        }
        catch (CodecException e)
        {
            ErrorReporter.report();
            throw rethrow(e);
        }
    }

    /**
     * Returns its argument unchanged, so callers throw the original exception with its original
     * stack trace.
     */
    private static final CodecException rethrow(CodecException actual)
    {
        return actual;
    }
}
