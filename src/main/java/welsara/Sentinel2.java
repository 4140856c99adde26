/*
 * Declares an empty interface with no methods, usable as a type marker.
 */
package welsara;

interface Sentinel2 {
}
