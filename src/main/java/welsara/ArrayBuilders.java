package welsara;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

final class ArrayBuilders {
    /**
     * Copies the collection into the target array, or into a new array of its type when it is too
     * small; a larger target gets a null after the last element.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] target) {
        int size = collection.size();
        Object[] result = target.length >= size ? target : (Object[]) Array.newInstance(target.getClass().getComponentType(), size);
        Iterator iterator = collection.iterator();
        for (int index = 0; index < size; index++) {
            result[index] = iterator.next();
        }
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }
}
