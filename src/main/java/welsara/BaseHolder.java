package welsara;

import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;

class BaseHolder {
    public static final boolean containsValue(Object[] array, Object element) {
        for (Object item : array) {
            if (ObjectUtils.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    public static final Object first(Object[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException();
        }
        return array[0];
    }

    public static final Object firstOrNull(Object[] array) {
        return array.length == 0 ? null : array[0];
    }

    public static final Object getOrNull(Object[] array, int index) {
        return index >= 0 && index < array.length ? array[index] : null;
    }

    public static final String join(Object[] array, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < array.length; index++) {
            builder.append(index == 0 ? "" : separator).append(array[index]);
        }
        return builder.toString();
    }

    public static final Set copyOf(Object[] array) {
        Set set = new LinkedHashSet(array.length);
        for (Object item : array) {
            set.add(item);
        }
        return set;
    }
}
