/*
 * Response wrapper holding a page of ledger entries under data.
 */
package com.pelmedor.gold.dto;

import java.util.List;

public class GoldAcountParentDto {
	private List<GoldAcountDto> data;

	public List<GoldAcountDto> getData() {
		return data;
	}
}
