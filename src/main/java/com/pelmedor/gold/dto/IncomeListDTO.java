/*
 * Response wrapper holding the income ranking entries under data.
 */
package com.pelmedor.gold.dto;

import java.util.List;

/**
 * 收益排行列表
 */
public class IncomeListDTO {
	private List<UserIncomeDTO> data;

	public List<UserIncomeDTO> getData() {
		return data;
	}
}
