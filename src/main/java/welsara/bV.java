/*
 * Holds a table from each Kind constant's ordinal to a case number from 1 to 7, filled once when
 * the class initializes. Ordinals of Kind constants not listed below stay 0.
 */
package welsara;

final class bV {
    // Maps Kind ordinals to the case numbers used by switch statements
    protected static final transient int[] $SwitchMap$welsara$Kind;
    protected static transient String blank = "";
    protected static transient String blank2 = "";
    protected static transient String blank3 = "";
    static {
        // The table is sized by Kind.all().length so that every ordinal is a valid index.
        $SwitchMap$welsara$Kind = new int[Kind.all().length];
        $SwitchMap$welsara$Kind[Kind.BANS.ordinal()] = 1;
        $SwitchMap$welsara$Kind[Kind.MUTES.ordinal()] = 2;
        $SwitchMap$welsara$Kind[Kind.WARNINGS.ordinal()] = 3;
        $SwitchMap$welsara$Kind[Kind.KICKS.ordinal()] = 4;
        $SwitchMap$welsara$Kind[Kind.PLAYERS.ordinal()] = 5;
        $SwitchMap$welsara$Kind[Kind.HISTORY.ordinal()] = 6;
        $SwitchMap$welsara$Kind[Kind.MESSAGES.ordinal()] = 7;
        while (!bV.class.getName().equals("welsara.bV")) {
        }
    }
}
