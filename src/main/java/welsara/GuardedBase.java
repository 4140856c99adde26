/*
 * Adds only a static tag field to GuardSubclass, inheriting all of its behaviour.
 */
package welsara;

class GuardedBase extends GuardSubclass {
   protected static transient String tag = "33853";
}
