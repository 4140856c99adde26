package welsara;

interface cy extends ChannelSink {
    Object convert(Object in);

    boolean begun = computeBegun();


    // Spins until the interface carries its expected name.
    static boolean computeBegun() {
        String symmetry = cy.class.getSimpleName();
        while (symmetry.charAt(0) != 'c') {}
        return true;
    }
}
