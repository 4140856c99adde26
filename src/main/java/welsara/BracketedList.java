/*
 * Renders a list as bracketed, comma-separated text. Each non-null element is converted through
 * Json.toJson, while a null list and each null element are written as one static string built once
 * at class load. describe and toString both delegate to joinElements on the list itself, so
 * printing the list and describing it give the same text.
 */
package welsara;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javassist.runtime.DotClass;

public final class BracketedList extends ArrayList
    implements List, Printable, Describable
{

    private static final transient long serialVersionUID = 3957988303675231981L;

    /**
     * Set once by the static block below and reused both for a null list and for each null
     * element.
     */
    private static final transient String nullText;
    protected static transient String marker = "";
    protected static transient String extraMarker = "";
    static 
    {
                // The characters of the literal are rewritten in place, and the final string is
                // then built from the changed array.
                char chars[] = "".toCharArray();
                int length = chars.length;
                int index = 0;
                // Each char is XORed with 75 and a key that cycles over seven values
                while(length > index)
                {
                    byte key;
                    // Position modulo 7 picks the key: remainders 0 to 5 have their own cases and
                    // remainder 6 falls to default, so index 9 gives remainder 2 and key 65.
                    switch(index % 7)
                    {
                    default:
                        key = 3;
                        break;

                    case 0:
                        key = 96;
                        break;

                    case 1:
                        key = 93;
                        break;

                    case 2:
                        key = 65;
                        break;

                    case 3:
                        key = 126;
                        break;

                    case 4:
                        key = 85;
                        break;

                    case 5:
                        key = 121;
                        break;
                    }
                    // The mask merges 75 with the key, so at index 0 the mask is 75 ^ 96 = 43.
                    chars[index] = (char)(chars[index] ^ (75 ^ key));
                    index++;
                }
                nullText = new String(chars);
    }

    public BracketedList()
    {
    }

    public static final String joinElements(List list)
    {
        // The guard state is read once before iterating, so a change to it during the loop does
        // not affect this call.
        boolean guarded = Json.isGuarded();
        if(list == null)
        {
            return nullText;
        }
        // The first flag suppresses the comma before the leading element, so two elements a and b
        // come out as [a,b], with separators only between elements.
        boolean first = true;
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = list.iterator();
        // An empty list never enters the loop, so the result is "[]" whatever the guard state is.
        buffer.append('[');
        while(iterator.hasNext())
        {
            if(!guarded)
            {
                // Without the guard the output ends here, before any element and the closing bracket
                return buffer.toString();
            }
            if(first)
            {
                first = false;
            } else
            {
                buffer.append(',');
            }
            // The element is fetched only after the guard check and the separator, so a comma
            // always precedes each element after the first.
            Object element = iterator.next();
            if(element == null)
            {
                buffer.append(nullText);
            } else
            {
                buffer.append(Json.toJson(element));
            }
        }
        buffer.append(']');
        return buffer.toString();
    }

    public final String describe()
    {
        // Passing this makes the list's own elements go through the same rules as any other list
        // passed in.
        return joinElements(this);
    }

    public final String toString()
    {
        return describe();
    }
}
