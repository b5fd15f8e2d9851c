/*
 * Client for the gold-coin web service. Each public method builds a JSON body, from a HashMap or
 * by serialising a DTO with GsonUtil.format, sends it through requestWebService to one of the
 * endpoint URLs composed when the instance is created, and parses the reply with GsonUtil into a
 * DTO. Error handling differs by method: some catch UnInitiateException and return null or false,
 * getAcountList rethrows any failure as JHException, and the rest let exceptions reach the caller.
 * Calls that return a ReturnInfoDTO code treat 0 as success.
 */
package com.pelmedor.gold.service;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.util.Md5Util;
import com.jh.common.bean.ContextDTO;
import com.jh.common.bean.ContextDTO.UnInitiateException;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.pelmedor.gold.dto.AcountListDTO;
import com.pelmedor.gold.dto.BalanceAndRate;
import com.pelmedor.gold.dto.BalanceAndRateDataDTO;
import com.pelmedor.gold.dto.BalanceAndRateDto;
import com.pelmedor.gold.dto.ChangePasswordDto;
import com.pelmedor.gold.dto.ChangePasswordRspDto;
import com.pelmedor.gold.dto.GoldAcountDto;
import com.pelmedor.gold.dto.GoldAcountParentDto;
import com.pelmedor.gold.dto.GoldAcountReqDto;
import com.pelmedor.gold.dto.GoldSummaryDTO;
import com.pelmedor.gold.dto.IncomeListDTO;
import com.pelmedor.gold.dto.ReturnInfoDTO;
import com.pelmedor.gold.dto.RotateGoldDto;
import com.pelmedor.gold.dto.RotateGoldParentDto;
import com.pelmedor.gold.dto.RotateTransApplyResDto;
import com.pelmedor.gold.dto.RotateTransDto;
import com.pelmedor.gold.dto.UserIncomeDTO;
import com.pelmedor.gold.dto.WithdrawAccountDTO;
import com.pelmedor.gold.dto.WithdrawDTO;

import java.util.HashMap;
import java.util.List;

public class GoldService implements IGoldRequestServer {

	/**
	 * The base address is read from the "GoldAddress" configuration once per instance; the fields
	 * below build on it and run in textual order, so moving a field above one it concatenates
	 * would make it read null.
	 */
	private String SERVICE_IP = AddressConfig.getInstance().getAddress("GoldAddress")+"Pelmedor.AMP.FSP.SV.";
	private String CENTER_ADD = SERVICE_IP + "GoldCenterSV.svc/";
	private String ACOUNT_ADD = SERVICE_IP + "GoldAccountSV.svc/";
	private String USER_INCOME_URL = CENTER_ADD + "GetIncomeRank";
	private String BANLANCE_RATE_URL = CENTER_ADD + "GetBalanceAndRate";
	private String CHARGE_OPTION_URL = CENTER_ADD + "GetChargeOptions";
	private String USER_INFO_URL = ACOUNT_ADD + "GetSummary";
	private String HAS_PW_URL = ACOUNT_ADD + "HasPassword";
	private String ACOUNTS_URL = ACOUNT_ADD + "GetWithdrawAccounts";
	private String DELETE_ACOUNT_URL = ACOUNT_ADD + "DeleteWithdrawAccount";
	private String ADD_ACOUNT_URL = ACOUNT_ADD + "AddWithdrawAccount";
	private String CHANGE_PW_URL = ACOUNT_ADD + "ChangePassword";
	private String SUBMIT_APPLY_URL = ACOUNT_ADD + "Withdraw";
	private String TRANSFER_URL = ACOUNT_ADD + "Transfer";
	/**
	 * This URL ends with a space; GetGoldAcountList trims it before sending.
	 */
	private String TRADES_URL = ACOUNT_ADD + "GetTrades ";
	/**
	 * The charge endpoint comes from the separate "PayAddress" configuration key.
	 */
	private String CHARGE_URL = AddressConfig.getInstance().getAddress("PayAddress")+"alipay/chargenopay";

	/**
	 * 获取用户收益信息
	 * 
	 * @param count
	 *            记录数
	 * @param fromIndex
	 *            分页的索引
	 * 
	 * @return
	 */
	@Override
	public List<UserIncomeDTO> getUserRankInfos(int count, int fromIndex) {
		// The list stays null when UnInitiateException is caught; other exceptions reach the
		// caller.
		List<UserIncomeDTO> list = null;
		try {

			HashMap<String, Object> map = new HashMap<String, Object>();
			// count and fromIndex are sent unchanged as the page size and start index.
			map.put("count", count);
			map.put("fromIndex", fromIndex);
			String result = requestWebService(USER_INCOME_URL, GsonUtil.toJson(map));
			list = GsonUtil.parseMessage(result, IncomeListDTO.class)
					.getData();
		} catch (UnInitiateException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取用户的金币信息
	 * 
	 * @param userId
	 * @return
	 */
	@Override
	public GoldSummaryDTO getGoldSummary(String userId) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ownerId", userId);
			String result = requestWebService(USER_INFO_URL, GsonUtil.toJson(map));
			// The parsed summary is returned as a whole; null is returned only after
			// UnInitiateException.
			return GsonUtil.parseMessage(result, GoldSummaryDTO.class);
		} catch (UnInitiateException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取余额、单价
	 * 
	 * @param bankName
	 * @return
	 */
	@Override
	public BalanceAndRate GetBalanceAndRate(BalanceAndRateDto bankName) {
		try {
			// The DTO itself is serialised as the request body.
			String json = GsonUtil.format(bankName);
			String result = requestWebService(BANLANCE_RATE_URL, json);
			BalanceAndRateDataDTO ss = GsonUtil.parseMessage(result,
					BalanceAndRateDataDTO.class);
			// Only the data part of the wrapper is returned.
			return ss.getData();
		} catch (UnInitiateException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取用户提现帐号
	 * 
	 * @param userId
	 * @return
	 */
	@Override
	public List<WithdrawAccountDTO> getAcountList(String userId) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ownerId", userId);
			map.put("fromIndex", 0);
			// Integer.MAX_VALUE as the count, with index 0, asks for all withdraw accounts in one
			// page.
			map.put("count", Integer.MAX_VALUE);
			String result = requestWebService(ACOUNTS_URL, GsonUtil.toJson(map));
			return GsonUtil.parseMessage(result, AcountListDTO.class).getData();
		} catch (Exception e) {
			e.printStackTrace();
			throw new JHException();
		}
	}

	/**
	 * 提交添加提现账户
	 * 
	 * @param userId
	 * @param bankName
	 * @param acountNum
	 * @param acountName
	 * @return
	 * @throws Exception
	 */
	@Override
	public ReturnInfoDTO submitAddAcount(String userId, String bankName, String acountNum, String acountName) throws Exception {
		// Nothing is caught here; network and parse exceptions propagate as declared.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("ownerId", userId);
		map.put("bank", bankName);
		map.put("acntNumber", acountNum);
		map.put("acntName", acountName);
		String result = requestWebService(ADD_ACOUNT_URL, GsonUtil.toJson(map));
		return GsonUtil.parseMessage(result, ReturnInfoDTO.class);
	}

	/**
	 * 提交删除提现账户
	 * 
	 * @param userId
	 * @param acountNum
	 * @return
	 */
	@Override
	public boolean submitDeleteAcount(String userId, String acountNum) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ownerId", userId);
			map.put("acntNumber", acountNum);
			String result = requestWebService(DELETE_ACOUNT_URL, GsonUtil.toJson(map));
			int code = GsonUtil.parseMessage(result, ReturnInfoDTO.class).getCode();
			// True only for code 0; any other code, or UnInitiateException, gives false.
			return code == 0 ? true : false;
		} catch (UnInitiateException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * is had trans code 查询是否设置了交易密码
	 * 
	 * @throws Exception
	 */
	@Override
	public boolean isHasTransCode(String userId) throws Exception {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("ownerId", userId);
		String result = requestWebService(HAS_PW_URL, GsonUtil.toJson(map));
		ReturnInfoDTO code = GsonUtil.parseMessage(result,	ReturnInfoDTO.class);
		// The server message is logged before the code is checked.
		LogUtil.println(code.getMessage());
		return code.getCode() == 0 ? true : false;
	}

	/**
	 * 设置交易密码
	 * 
	 * @param userId
	 * @param newcode
	 * @throws Exception
	 */
	@Override
	public boolean setTransCode(String userId, String newcode) throws Exception {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Only the Md5Util hash of the new password is sent, under the key newPwd.
		String newpwd = Md5Util.toMD5(newcode);
		map.put("ownerId", userId);
		map.put("newPwd", newpwd);
		// This shares CHANGE_PW_URL with ChangePassword but sends only ownerId and newPwd.
		String result = requestWebService(CHANGE_PW_URL, GsonUtil.toJson(map));
		ReturnInfoDTO code = GsonUtil.parseMessage(result, ReturnInfoDTO.class);
		return code.getCode() == 0 ? true : false;
	}

	/**
	 * 提交提现申请
	 * 
	 * @param applyDto
	 * @return
	 * @throws Exception
	 */
	@Override
	public ReturnInfoDTO submitTransApply(WithdrawDTO applyDto) throws Exception {
		// The whole WithdrawDTO is serialised as the body, and the raw ReturnInfoDTO is returned
		// for the caller to check.
		String result = requestWebService(SUBMIT_APPLY_URL, GsonUtil.format(applyDto));
		return GsonUtil.parseMessage(result, ReturnInfoDTO.class);
	}

	/**
	 * 得到金币账目列表
	 */
	@Override
	public List<GoldAcountDto> GetGoldAcountList(GoldAcountReqDto reqDto) throws Exception {
		List<GoldAcountDto> acountDtos = null;
		String json = GsonUtil.format(reqDto);
		String request = requestWebService(TRADES_URL.trim(), json);
		GoldAcountParentDto acountParentDto = GsonUtil.parseMessage(request, GoldAcountParentDto.class);
		// A null parse result yields a null list rather than an empty one.
		if (acountParentDto != null)
			acountDtos = acountParentDto.getData();
		return acountDtos;
	}

	@Override
	public List<RotateGoldDto> GetRotateGoldList(String userid)
			throws Exception {
		List<RotateGoldDto> goldDtos = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		// This endpoint is keyed by "userId", while the account endpoints use "ownerId".
		map.put("userId", userid);
		String json = GsonUtil.toJson(map);

		String request = requestWebService(CHARGE_OPTION_URL.trim(), json);

		RotateGoldParentDto goldParentDto = GsonUtil.parseMessage(request, RotateGoldParentDto.class);
		// A null parse result yields a null list.
		if (goldParentDto != null)
			goldDtos = goldParentDto.getData();

		return goldDtos;
	}

	/**
	 * 提交转赠申请
	 */
	@Override
	public RotateTransApplyResDto SubmitRotateTransApply(
			RotateTransDto transDto) throws Exception {

		String json = GsonUtil.format(transDto);

		// The reply DTO is returned as parsed, without checking any code.
		String request = requestWebService(TRANSFER_URL.trim(), json);

		RotateTransApplyResDto dto = GsonUtil.parseMessage(request, RotateTransApplyResDto.class);

		return dto;
	}

	/**
	 * 提现修改密码
	 */
	@Override
	public ChangePasswordDto ChangePassword(ChangePasswordRspDto rspDto)
			throws Exception {
		String json = GsonUtil.format(rspDto);
		// The full request DTO is sent to the same endpoint as setTransCode, and the reply is
		// returned as parsed.
		String request = requestWebService(CHANGE_PW_URL.trim(), json);
		ChangePasswordDto dto = GsonUtil.parseMessage(request, ChangePasswordDto.class);
		return dto;
	}
	
	/**
	 * 请求数据
	 * @param url
	 * @param data
	 * @return
	 * @throws UnInitiateException
	 */
	private String requestWebService(String url,String data) throws UnInitiateException {
		JHHttpClient client = ContextDTO.getWebClient();
		// A 30-second connect timeout and one retry are set on the client before every request.
		client.setConnectTimeout(30000);
		client.setRetryTimes(1);
		return client.request(url, data);
	}
	
	/**
	 * 充值接口
	 */
	@Override
	public String chargeNoPay(String userId,int money) throws UnInitiateException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userId", userId);
		map.put("money",money);
		// The response is returned as a raw string without parsing; money is sent as the int
		// given.
		String result = requestWebService(CHARGE_URL, GsonUtil.toJson(map));
		return result;
	}
}
