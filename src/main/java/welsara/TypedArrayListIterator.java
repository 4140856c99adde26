package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a TypedArrayList from the first element to the last; remove is not supported.
 */
final class TypedArrayListIterator implements Iterator {
    private final TypedArrayList list;
    private int index;

    TypedArrayListIterator(TypedArrayList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return this.index < TypedArrayList.sizeOf(this.list);
    }

    @Override
    public Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        return TypedArrayList.elementsOf(this.list)[this.index++];
    }
}
