/*
 * The interface constant started is set by calling begin() when the interface initializes. begin()
 * loops on checks of class-name characters and modifiers, then returns true.
 */
package welsara;

interface Startable2 {
    boolean started = begin();

        static boolean begin() {
            byte expected = 103;

            while(Startable2.class.getSimpleName().charAt(0) != expected && (Startable2.class.getModifiers() & 8) != 0) {
                ;
            }

            expected = 97;

            while(Startable2.class.getName().charAt(5) != expected && (Startable2.class.getModifiers() & 8) != 0) {
                ;
            }

            return true;
        }
}
