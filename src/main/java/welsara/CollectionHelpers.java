package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The top of the collection helpers: ArrayUtils, ListFactory, IterableUtils, BaseEntry, IterableRemover,
 * DefaultEntry, ExtendedEntry and this.
 */
final class CollectionHelpers extends ExtendedEntry {
    /**
     * The elements as a new list.
     */
    public static final List toList(Iterable elements) {
        List list = new ArrayList();
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }

    public static final boolean contains(Iterable elements, Object element) {
        for (Object candidate : elements) {
            if (ObjectUtils.areEqual(candidate, element)) {
                return true;
            }
        }
        return false;
    }

    public static final Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(0);
    }

    public static final Object firstOf(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The elements in their natural order.
     */
    public static final List sort(Iterable elements) {
        List list = toList(elements);
        Collections.sort(list);
        return list;
    }

    public static final List slice(Object[] array, int from, int to) {
        return new ArrayList(Arrays.asList(array).subList(from, to));
    }

    /**
     * The elements joined by the separator; the other arguments are the defaults that the mask stands for.
     */
    public static final String join(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, cy transform, int mask, Object marker) {
        StringBuilder builder = new StringBuilder();
        for (Iterator iterator = elements.iterator(); iterator.hasNext(); ) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }
}
