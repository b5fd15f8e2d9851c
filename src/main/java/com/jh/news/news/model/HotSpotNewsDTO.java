/*
 * Plain data holder that setters fill field by field and the carousel code reads back. The news
 * photo lives in hotSpotPhoto and is read through getNewsImageUrl. imageUrl and URL keep their own
 * separate getter and setter pairs. ADId and advertiseDTO are only stored and returned here, and
 * nothing in this class ties them to the news fields.
 */
package com.jh.news.news.model;

import com.jh.advertisement.bean.AdvertiseResponseDTO;

/**
 * One item of a part's hot-news carousel: a news item, or an ad (newsId all zero, ADId set).
 */
public class HotSpotNewsDTO {

	private String newsId;
	private String newsTitle;
	private String newsUrl;
	private String hotSpotPhoto;
	private String content;
	private String imageUrl;
	private String URL;
	private String ADId;
	private AdvertiseResponseDTO advertiseDTO;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getNewsUrl() {
		return newsUrl;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	/**
	 * Returns hotSpotPhoto, the value given to setHotSpotPhoto, not imageUrl, which has its own
	 * getter further down.
	 */
	public String getNewsImageUrl() {
		return hotSpotPhoto;
	}

	public void setHotSpotPhoto(String hotSpotPhoto) {
		this.hotSpotPhoto = hotSpotPhoto;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public String getADId() {
		return ADId;
	}

	public void setADId(String ADId) {
		this.ADId = ADId;
	}

	public AdvertiseResponseDTO getAdvertiseDTO() {
		return advertiseDTO;
	}

	public void setAdvertiseDTO(AdvertiseResponseDTO advertiseDTO) {
		this.advertiseDTO = advertiseDTO;
	}
}
