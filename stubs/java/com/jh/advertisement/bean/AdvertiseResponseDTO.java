package com.jh.advertisement.bean;

/**
 * Stand-in: one ad of the ad server's answer (the server replacement sends none).
 */
public class AdvertiseResponseDTO {

	private String ADId;

	public String getADId() {
		return ADId;
	}
}
