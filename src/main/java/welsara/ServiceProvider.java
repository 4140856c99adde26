package welsara;

import java.util.Iterator;

/**
 * A source of named charsets.
 */
interface ServiceProvider {
    Iterator entries();
}
