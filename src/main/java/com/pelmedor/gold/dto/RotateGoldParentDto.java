/*
 * Response wrapper holding the top-up choices under data.
 */
package com.pelmedor.gold.dto;

import java.util.List;

public class RotateGoldParentDto {
	private List<RotateGoldDto> data;

	public List<RotateGoldDto> getData() {
		return data;
	}
}
