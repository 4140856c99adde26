package welsara;

interface ReadyExtension extends Invokable {
}
