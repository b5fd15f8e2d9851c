package com.jh.advertisement.bean;

/**
 * Stand-in: the body of the ad request, wrapping the request's details.
 */
public class AdvertiseRequest {

	private Object dto;

	public void setDto(Object dto) {
		this.dto = dto;
	}
}
