/*
 * Callback of GetDiscloseInfoTask: success gets the fetched list and fail carries no detail.
 */
package com.jh.news.disclose.controller;

import com.jh.news.disclose.model.DisclosedInfoDTO;

import java.util.List;

/**
 * 拉取爆料的结果
 */
public interface IGetDisclosedInfoResult {
	void success(List<DisclosedInfoDTO> data);

	void fail();
}
