/*
 * Declares one accessor that returns a raw Class, extending Marker2.
 */
package welsara;

interface ClassProvider extends Marker2 {
    Class getImplementation();
}
