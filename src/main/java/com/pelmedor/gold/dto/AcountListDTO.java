/*
 * Response wrapper holding a list of withdrawal accounts under data.
 */
package com.pelmedor.gold.dto;

import java.util.List;

public class AcountListDTO {
	private List<WithdrawAccountDTO> data;

	public List<WithdrawAccountDTO> getData() {
		return data;
	}
}
