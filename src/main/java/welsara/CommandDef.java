package welsara;

interface CommandDef {
    String getName();

    void dispatch(CommandSource source, String... args);
}
