package welsara;

class GuardSubclass {
}
