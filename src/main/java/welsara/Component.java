package welsara;

final class Component {
}
