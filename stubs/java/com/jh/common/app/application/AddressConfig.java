package com.jh.common.app.application;

/**
 * Replacement: the server addresses, read from assets/ipfile.xml.
 */
public class AddressConfig {

	private static final AddressConfig instance = new AddressConfig();

	public static AddressConfig getInstance() {
		return instance;
	}

	public String getAddress(String key) {
		return AppSystem.getInstance().readXMLFromAssets("ipfile.xml", key);
	}

	public String getAPPAddress() {
		return getAddress("AppAddress");
	}
}
