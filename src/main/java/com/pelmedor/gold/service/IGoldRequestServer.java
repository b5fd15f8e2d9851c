/*
 * Contract for the gold server calls. The views call methods of the same names on GoldService
 * inside tasks. Queries return DTOs or lists, and several submits declare Exception, which the
 * views catch and rethrow as JHException.
 */
package com.pelmedor.gold.service;

import com.jh.common.bean.ContextDTO.UnInitiateException;
import com.pelmedor.gold.dto.BalanceAndRate;
import com.pelmedor.gold.dto.BalanceAndRateDto;
import com.pelmedor.gold.dto.ChangePasswordDto;
import com.pelmedor.gold.dto.ChangePasswordRspDto;
import com.pelmedor.gold.dto.GoldAcountDto;
import com.pelmedor.gold.dto.GoldAcountReqDto;
import com.pelmedor.gold.dto.GoldSummaryDTO;
import com.pelmedor.gold.dto.ReturnInfoDTO;
import com.pelmedor.gold.dto.RotateGoldDto;
import com.pelmedor.gold.dto.RotateTransApplyResDto;
import com.pelmedor.gold.dto.RotateTransDto;
import com.pelmedor.gold.dto.UserIncomeDTO;
import com.pelmedor.gold.dto.WithdrawAccountDTO;
import com.pelmedor.gold.dto.WithdrawDTO;

import java.util.List;

/**
 * 金币服务接口
 */
public interface IGoldRequestServer {

	List<UserIncomeDTO> getUserRankInfos(int count, int fromIndex);

	/**
	 * MyGoldView treats a null summary as a failure.
	 */
	GoldSummaryDTO getGoldSummary(String userId);

	/**
	 * GoldTransferView treats a null return as a failure and shows only getBalance from the
	 * result.
	 */
	BalanceAndRate GetBalanceAndRate(BalanceAndRateDto bankName);

	List<WithdrawAccountDTO> getAcountList(String userId);

	ReturnInfoDTO submitAddAcount(String userId, String bankName, String acountNum, String acountName) throws Exception;

	boolean submitDeleteAcount(String userId, String acountNum);

	boolean isHasTransCode(String userId) throws Exception;

	boolean setTransCode(String userId, String newcode) throws Exception;

	ReturnInfoDTO submitTransApply(WithdrawDTO applyDto) throws Exception;

	/**
	 * Returns one page of ledger entries; GoldAcountView appends the page, or replaces its list on
	 * refresh.
	 */
	List<GoldAcountDto> GetGoldAcountList(GoldAcountReqDto reqDto) throws Exception;

	List<RotateGoldDto> GetRotateGoldList(String userid) throws Exception;

	/**
	 * GoldTransferView shows the reply's message and reloads the balance when the code is 0.
	 */
	RotateTransApplyResDto SubmitRotateTransApply(RotateTransDto transDto) throws Exception;

	ChangePasswordDto ChangePassword(ChangePasswordRspDto rspDto) throws Exception;

	String chargeNoPay(String userId, int money) throws UnInitiateException;
}
