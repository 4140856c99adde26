package welsara;

interface NestedPropertyTarget {
    void addNestedProperty(String name, Object value);
}
