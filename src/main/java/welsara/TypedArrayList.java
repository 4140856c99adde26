/*
 * A list stores objects in a backing array whose element type is fixed at construction, so storing
 * an object of another type fails with ArrayStoreException. The methods add, get, set, both
 * removes, clear, size, isEmpty and iterator work on the shared elements array and size counter.
 * Each of the other overridden List methods here throws UnsupportedOperationException. The
 * mutating methods and isEmpty first read Guard.flags(), and whether it is null picks their
 * branch. All instance fields are transient, so default serialization writes none of them.
 */
package welsara;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public final class TypedArrayList implements List, RandomAccess, Serializable {
    private static final transient long serialVersion = -4598088075242913858L;
    /**
     * Kept so that a grown array in add is created with the same element type, which keeps the
     * ArrayStoreException check after growth.
     */
    private final transient Class componentType;
    /**
     * Slots 0 to size-1 hold the elements. remove and clear write null into slots they vacate, so
     * the array drops those references while keeping its length as capacity.
     */
    private transient Object[] elements;
    /**
     * Count of live elements. It is always at most elements.length, and it is the next free slot
     * for add.
     */
    private transient int size;

    protected static transient String encodedTag = "-3288556549680022179";

    /**
     * The array is created with Array.newInstance, so storing an object of another type throws
     * ArrayStoreException. clazz must be a reference type, or the cast to Object[] fails. capacity is the
     * starting capacity, not the size; a negative capacity throws NegativeArraySizeException.
     */
    public TypedArrayList(Class clazz, int capacity) {
        this.elements = (Object[]) Array.newInstance(clazz, capacity);
        this.componentType = clazz;
    }

    /**
     * Appends at index size and always returns true, growing the array first when it is full. The
     * labeled blocks route control: reaching the end of the block labeled grow doubles the array,
     * and the fast path stores in place and returns.
     */
    @Override
    public final boolean add(Object object) {
        String[] flags = Guard.flags();
        int count;
        grow: {
            UnsupportedOperationException failure;
            full: {
                UnsupportedOperationException pending;
                failed: {
                    try {
                        count = this.size;
                        // When Guard.flags() returns null, control jumps to the doubling step with
                        // count holding size rather than the array length.
                        if (flags == null) {
                            break grow;
                        }
                        // The array is full once size reaches its length, so there is no free slot
                        // and the path must grow.
                        if (count >= this.elements.length) {
                            break full;
                        }
                    } catch (UnsupportedOperationException caught) {
                        Diagnostics.trace();
                        try {
                            throw relay(caught);
                        } catch (UnsupportedOperationException rethrown) {
                            pending = rethrown;
                            break failed;
                        }
                    }
                    try {
                        try {
                            // Fast path: the slot at size is free, so the object is stored there
                            // and size moves past it.
                            this.elements[this.size++] = object;
                            if (flags == null) {
                                break full;
                            }
                            return true;
                        } catch (UnsupportedOperationException caught) {
                            pending = caught;
                        }
                    } catch (UnsupportedOperationException caught) {
                        failure = caught;
                        Diagnostics.trace();
                        throw relay(failure);
                    }
                }
                Diagnostics.trace();
                try {
                    throw relay(pending);
                } catch (UnsupportedOperationException caught) {
                    failure = caught;
                    Diagnostics.trace();
                    throw relay(failure);
                }
            }
            try {
                // Here count becomes the current capacity, so the new array below is twice the old
                // capacity.
                count = this.elements.length;
                break grow;
            } catch (UnsupportedOperationException caught) {
                failure = caught;
            }
            Diagnostics.trace();
            throw relay(failure);
        }
        // Allocate a backing array twice as long and append the element
        int length = count;
        // Example: capacity 3 and size 3 give length 3 and a new array of 6. Three elements are
        // copied, the object goes to slot 3, and size becomes 4.
        Object[] grown = (Object[]) Array.newInstance(this.componentType, length << 1);
        System.arraycopy(this.elements, 0, grown, 0, length);
        grown[this.size++] = object;
        this.elements = grown;
        return true;
    }

    @Override
    public final Object get(int index) {
        return this.elements[index];
    }

    /**
     * Scans from the last element toward the first and compares with ==, not equals. So only the
     * last occurrence of that exact reference is removed, and an equal but distinct object is not
     * found.
     */
    @Override
    public final boolean remove(Object object) {
        String[] flags = Guard.flags();
        int index = this.size - 1;
        String[] guardFlags = flags;
        // Searches from the end, comparing by identity
        while (index >= 0) {
            if (object == this.elements[index]) {
                // Example: size 3 and a match at index 0 give tail 2, so slots 1 and 2 move left
                // by one.
                int tail = this.size - index - 1;
                int result;
                shift: {
                    UnsupportedOperationException failure;
                    try {
                        result = tail;
                        if (guardFlags == null) {
                            return (result & 1) != 0;
                        }
                        if (result <= 0) {
                            break shift;
                        }
                    } catch (UnsupportedOperationException caught) {
                        try {
                            throw relay(caught);
                        } catch (UnsupportedOperationException rethrown) {
                            failure = rethrown;
                            throw relay(failure);
                        }
                    }
                    try {
                        // System.arraycopy copies as if through a temporary array, so this
                        // overlapping left shift within one array is correct.
                        System.arraycopy(this.elements, index + 1, this.elements, index, tail);
                        break shift;
                    } catch (UnsupportedOperationException caught) {
                        failure = caught;
                    }
                    throw relay(failure);
                }
                // The old last slot now repeats the element before it or held the removed one, so
                // it is nulled as size shrinks.
                this.elements[--this.size] = null;
                result = 1;
                return (result & 1) != 0;
            }
            index--;
            if (guardFlags == null) {
                break;
            }
        }
        return false;
    }

    /**
     * Writes null into every live slot so the array holds no references, then resets size. The
     * array keeps its length as capacity.
     */
    @Override
    public final void clear() {
        String[] flags = Guard.flags();
        int index = 0;
        String[] guardFlags = flags;
        while (index < this.size) {
            try {
                this.elements[index] = null;
                index++;
                if (guardFlags == null) {
                    return;
                }
                if (guardFlags != null) {
                    continue;
                }
            } catch (UnsupportedOperationException caught) {
                throw relay(caught);
            }
            break;
        }
        // Capacity is unchanged, so later adds reuse the existing array until it fills.
        this.size = 0;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * With non-null flags, size 0 maps to 1 and any other size to 0, and the low bit of that value
     * is the answer.
     */
    @Override
    public final boolean isEmpty() {
        String[] flags = Guard.flags();
        try {
            int value = this.size;
            if (flags != null) {
                value = value == 0 ? 1 : 0;
            }
            return (value & 1) != 0;
        } catch (UnsupportedOperationException caught) {
            throw relay(caught);
        }
    }

    /**
     * This and the bulk, search, view, clone and functional methods below all throw
     * UnsupportedOperationException. Callers are left with get, set, add, the removes and the
     * iterator.
     */
    @Override
    public final Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object... objects) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes straight into the backing array and returns the old value. A value of the wrong type
     * throws ArrayStoreException, and the array read and write throw
     * ArrayIndexOutOfBoundsException for an index outside the array.
     */
    @Override
    public final Object set(int index, Object object) {
        Object previous = this.elements[index];
        this.elements[index] = object;
        return previous;
    }

    @Override
    public final boolean contains(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Each call returns a new TypedArrayListIterator built over this list.
     */
    @Override
    public final Iterator iterator() {
        return new TypedArrayListIterator(this);
    }

    /**
     * Removes the element at index and shifts the later elements left. With non-null flags, an
     * empty list returns null here instead of throwing.
     */
    @Override
    public final Object remove(int index) {
        String[] flags = Guard.flags();
        Object current;
        load: {
            empty: {
                UnsupportedOperationException failure;
                try {
                    current = this;
                    if (flags == null) {
                        break load;
                    }
                    // A non-empty list leaves the empty block and loads the element to be
                    // returned.
                    if (((TypedArrayList) current).size != 0) {
                        break empty;
                    }
                } catch (UnsupportedOperationException caught) {
                    Diagnostics.trace();
                    try {
                        throw relay(caught);
                    } catch (UnsupportedOperationException rethrown) {
                        failure = rethrown;
                        Diagnostics.trace();
                        throw relay(failure);
                    }
                }
                try {
                    return null;
                } catch (UnsupportedOperationException caught) {
                    failure = caught;
                }
                Diagnostics.trace();
                throw relay(failure);
            }
            current = this.elements[index];
        }
        Object removed = current;
        // Number of elements after index. Example: size 4 and index 1 gives tail 2; when index is the last
        // index, tail is 0 and nothing is copied.
        int tail = this.size - index - 1;
        shift: {
            UnsupportedOperationException failure;
            try {
                if (flags == null) {
                    return removed;
                }
                if (tail <= 0) {
                    break shift;
                }
            } catch (UnsupportedOperationException caught) {
                Diagnostics.trace();
                try {
                    throw relay(caught);
                } catch (UnsupportedOperationException rethrown) {
                    failure = rethrown;
                    Diagnostics.trace();
                    throw relay(failure);
                }
            }
            try {
                // Moves the tail one slot left over the removed element, closing the gap.
                System.arraycopy(this.elements, index + 1, this.elements, index, tail);
                break shift;
            } catch (UnsupportedOperationException caught) {
                failure = caught;
            }
            Diagnostics.trace();
            throw relay(failure);
        }
        // After the shift the old last slot is a duplicate, so it is cleared while size drops by
        // one.
        this.elements[--this.size] = null;
        return removed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int indexOf(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int lastIndexOf(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator listIterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator listIterator(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object clone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void forEach(Consumer consumer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void replaceAll(UnaryOperator unaryOperator) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void sort(Comparator comparator) {
        throw new UnsupportedOperationException();
    }

    /**
     * Gives code in the same package the element count without calling a method on the List
     * interface.
     */
    static final int sizeOf(TypedArrayList list) {
        return list.size;
    }

    /**
     * Returns the live backing array itself, not a copy, so writes through it change the list.
     * Only indices below sizeOf(list) are elements, and the array length is the capacity.
     */
    static final Object[] elementsOf(TypedArrayList list) {
        return list.elements;
    }

    /**
     * Returns its argument unchanged, so call sites can write throw relay(e) and rethrow the same
     * exception.
     */
    private static final UnsupportedOperationException relay(UnsupportedOperationException exception) {
        return exception;
    }
}
