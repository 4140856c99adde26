package welsara;

final class ConfigHolder {
	
    private ConfigHolder() {
    }
	
	public ConfigHolder(ConstructorMarker config) {
		this();
	}
}
