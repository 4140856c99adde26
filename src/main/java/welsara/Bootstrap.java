package welsara;

interface Bootstrap extends Invokable {
	boolean started = begin();

	static boolean begin() {
		while (Bootstrap.class.getName().length() + 574 != 585) {
		}

		while (Bootstrap.class.getSimpleName().length() + 418 != 420) {
		}

		return true;
	}
}
