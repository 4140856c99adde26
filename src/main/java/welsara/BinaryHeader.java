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

	BinaryHeader(final byte[] data, final Codec codec) throws CharacterCodingException {
		this.createdMillis = ByteReader.readInt(data, 4) * 1000L;
		this.expiresMillis = ByteReader.readInt(data, 8) * 1000L;
		this.type = ByteReader.readInt(data, 12);
		this.name = ByteReader.readString(codec, data, 676, 16).trim();
		this.count = ByteReader.readInt(data, 692);
		this.address = ByteReader.readString(codec, data, 696, 64).trim();
		this.groupName = ByteReader.readString(codec, data, 760, 64).trim();
		this.serverName = ByteReader.readString(codec, data, 824, 64).trim();
		this.flags = ByteReader.readInt(data, 888);
		this.priority = ByteReader.readInt(data, 892);
		this.revision = ByteReader.readInt(data, 896);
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
