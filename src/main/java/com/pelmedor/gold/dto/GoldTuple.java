/*
 * Response wrapper holding earn-gold methods under data, parsed by GetEarnItemsTask.
 */
package com.pelmedor.gold.dto;

import java.util.List;

/**
 * 赚金币方法列表
 */
public class GoldTuple {
	private List<GoldTupleDTO> data;

	public List<GoldTupleDTO> getData() {
		return data;
	}
}
