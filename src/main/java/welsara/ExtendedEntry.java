package welsara;

class ExtendedEntry extends BaseEntity {

	protected static transient String tag = "";
}
