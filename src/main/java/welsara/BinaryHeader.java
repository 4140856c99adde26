package welsara;

import java.nio.charset.CharacterCodingException;

final class BinaryHeader {
	private long createdMillis;
	private long expiresMillis;
	private int type;
	private String name;
	private int count;
	private String address;
	private String groupName;
	private String serverName;
	private int flags;
	private int priority;
	private int revision;

	protected static transient String marker = "5713";

	static {
		String stringValue = null;
	}

	BinaryHeader(final byte[] aHeaderBytes, final Codec aCodec) throws CharacterCodingException {
		this.createdMillis = ByteReader.readInt(aHeaderBytes, 4) * 1000L;
		this.expiresMillis = ByteReader.readInt(aHeaderBytes, 8) * 1000L;
		this.type = ByteReader.readInt(aHeaderBytes, 12);
		this.name = ByteReader.readString(aCodec, aHeaderBytes, 676, 16).trim();
		this.count = ByteReader.readInt(aHeaderBytes, 692);
		this.address = ByteReader.readString(aCodec, aHeaderBytes, 696, 64).trim();
		this.groupName = ByteReader.readString(aCodec, aHeaderBytes, 760, 64).trim();
		this.serverName = ByteReader.readString(aCodec, aHeaderBytes, 824, 64).trim();
		this.flags = ByteReader.readInt(aHeaderBytes, 888);
		this.priority = ByteReader.readInt(aHeaderBytes, 892);
		this.revision = ByteReader.readInt(aHeaderBytes, 896);
	}

	public String getGroupName() {
		return this.groupName;
	}

	public String getServerName() {
		return this.serverName;
	}

	public int getRevision() {
		return this.revision;
	}

	public boolean isActive() {
		return ((this.flags & 0x80) == 0x80) & true;
	}

	@Override
	public int hashCode() {
		int hash = 17;
		if (this.name != null) {
			hash = this.name.hashCode();
		}
		hash = (int) (hash + 31L * this.createdMillis);
		if (this.serverName != null) {
			hash = 31 * this.serverName.hashCode() + 17;
		}
		if (this.groupName != null) {
			hash = 31 * this.groupName.hashCode() + 17;
		}
		return hash;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!obj.getClass().equals(getClass())) {
			return false;
		}
		final BinaryHeader other = (BinaryHeader) obj;
		if (this.createdMillis != other.createdMillis) {
			return false;
		}
		if (this.getServerName() == null) {
			return false;
		}
		if (!this.getServerName().equals(other.getServerName())) {
			return false;
		}
		if (this.getGroupName() == null) {
			return false;
		}
		if (!this.getGroupName().equals(other.getGroupName())) {
			return false;
		}
		return true;
	}
}
