package com.jh.news.v4.ads;

/**
 * Told when the carousel ads have loaded, or not.
 */
public interface ITurnADsLoad {

	/**
	 * Called after the ads are stored in ADsArrangementManager.
	 */
	void LoadADsSuccess();

	/**
	 * Called when loading failed. The ads held before are kept.
	 */
	void LoadADsFailed();
}
