package welsara;

class HolderBase {
}
