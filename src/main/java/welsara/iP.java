package welsara;

final class iP {
	private static final String interfacePrefix;

	protected static transient String marker = "";

	public iP() {
	}

	public final Adapter createAdapter(final Class type) {
		return new ClassAdapter(type);
	}

	@ApiVersion(value = "1.1")
	public final String getInterfaceName(final BaseSerializableValue value) {
		return getInterfaceName((Marker) value);
	}

	@ApiVersion(value = "1.3")
	public final String getInterfaceName(final Marker value) {
		final BaseSerializableValue[] items = ItemRegistry.getItems();
		final String interfaceName = value.getClass().getGenericInterfaces()[0].toString();
		if (items != null) {
			if (!interfaceName.startsWith(interfacePrefix)) {
				return interfaceName;
			}
		}
		return interfaceName.substring(interfacePrefix.length());
	}

	public final ValueSource unwrap(final AbstractQueryBase query) {
		return query;
	}

	static {
		final char[] charArray = "".toCharArray();

		// decodes the prefix in place
		int index = 0;
		while (charArray.length > index) {
			final char[] target = charArray;
			final int position = index;

			int keyPart = 0;
			switch (index % 7) {
			case 0:
				keyPart = 80;
				break;
			case 1:
				keyPart = 56;
				break;
			case 2:
				keyPart = 118;
				break;
			case 3:
				keyPart = 95;
				break;
			case 4:
				keyPart = 102;
				break;
			case 5:
				keyPart = 17;
				break;
			case 6:
				keyPart = 2;
			}

			final int key = keyPart;

			final char c = charArray[index];

			int mask = 127;

			target[position] = ((char) (mask ^ key ^ c));

			++index;
		}
		interfacePrefix = new String(charArray);
	}
}
