package welsara;

final class ConfigHolder {
	
    private ConfigHolder() {
    }
	
	public ConfigHolder(Config config) {
		this();
	}
}
