package welsara;

interface ScriptBase {
}
