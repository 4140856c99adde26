package welsara;

class IntegrityBase {
}
