package welsara;

final class bV {
    // Maps Kind ordinals to the case numbers used by switch statements
    protected static final transient int[] $SwitchMap$welsara$Kind;
    protected static transient String blank = "";
    protected static transient String blank2 = "";
    protected static transient String blank3 = "";
    static {
        $SwitchMap$welsara$Kind = new int[Kind.all().length];
        $SwitchMap$welsara$Kind[Kind.FIRST.ordinal()] = 1;
        $SwitchMap$welsara$Kind[Kind.SECOND.ordinal()] = 2;
        $SwitchMap$welsara$Kind[Kind.THIRD.ordinal()] = 3;
        $SwitchMap$welsara$Kind[Kind.FOURTH.ordinal()] = 4;
        $SwitchMap$welsara$Kind[Kind.FIFTH.ordinal()] = 5;
        $SwitchMap$welsara$Kind[Kind.SIXTH.ordinal()] = 6;
        $SwitchMap$welsara$Kind[Kind.SEVENTH.ordinal()] = 7;
        while (!bV.class.getName().equals("welsara.bV")) {
        }
    }
}
