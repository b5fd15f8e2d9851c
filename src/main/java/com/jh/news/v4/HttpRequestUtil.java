/*
 * Wraps the calls to the news and ad web services: each method takes the web client from
 * ContextDTO, sends JSON built with Gson or GsonUtil, and parses the reply into DTOs. It also
 * keeps a last-modified time for each part id in a cached preferences store. getModifiedDate reads
 * that time, filling it from the part's own news when none is stored, and setModifiedDate writes
 * the latest modifiedOn found in the lists it is given. syncNewsListInfo and getPartDTO call
 * setModifiedDate after each reply, so the next sync asks only for changes after that time.
 */
package com.jh.news.v4;

import com.google.gson.JsonObject;
import com.jh.advertisement.bean.AdvertiseRequest;
import com.jh.advertisement.bean.AdvertiseResponseDTO;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.CachedPreferencesWrapper;
import com.jh.common.login.ILoginService;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.imageandtest.bean.PaperDto;
import com.jh.news.imageandtest.bean.ReturnSildeItemDto;
import com.jh.news.imageandtest.bean.SideiItemDto;
import com.jh.news.news.model.GetModifyDto;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.news.model.ReturnNewsListDTO;
import com.jh.news.v4.ads.ADsLoadReqDTO;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Description: 网络请求的进一步封装
 * 
 */

public class HttpRequestUtil {
	
	/**
	 * Built once at class load from the configured file server address; callers append an image
	 * URL to get its thumbnail.
	 */
	public static String THUM_IMAGE = AddressConfig.getInstance().getAddress("FileServerAddress")+"/Pelmedor.JAP.BaseApp.FileServer.UI/FileManage/GetImageThumbnail?imgURL=";
	
	/**
	 * The request carries the app id, user id, product type 1, an anonymous flag that is true when
	 * no user is logged in, and the number of ads wanted.
	 */
	public static List<AdvertiseResponseDTO> getTurnADs(int ADNum) throws ContextDTO.UnInitiateException
	{
		AdvertiseRequest dto = new AdvertiseRequest();
		ADsLoadReqDTO req = new ADsLoadReqDTO();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ContextDTO.getUserId());
		req.setProductType(1);
		req.setIsAnon(!ILoginService.getIntance().isUserLogin());
		req.setADNum(ADNum);
		dto.setDto(req);
		JHHttpClient client = ContextDTO.getWebClient();
		// Unlike the news calls, this one uses the plain request rather than requestGzip.
		String colomns = client.request(HttpUtil.URL_BASE_AD+"/Pelmedor.AMP.ADM.SV.AdComponentSV.svc/GetBiddingAD", GsonUtil.format(dto));
		List<AdvertiseResponseDTO> response = GsonUtil.parseList(colomns,AdvertiseResponseDTO.class);
		return response;
	}
    
    /**
     * Keys are part ids and values are millisecond timestamps; 0 means nothing is stored for that
     * part.
     */
    private static CachedPreferencesWrapper sharedPreferences = new CachedPreferencesWrapper("modifydate",AppSystem.getInstance().getContext());
    /**
     * 首次加载杂志面板
     * Description: getPartListDTO
     */
	public static PartListDTO getPartListDTO(String defaultPaperId) throws ContextDTO.UnInitiateException {
		// Sends the paper id as "parentId" and parses the first-page part list.
		JHHttpClient client = ContextDTO.getWebClient(); 
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("parentId", defaultPaperId);
		String colomns = client.requestGzip(HttpUtil.URL_BASE+"/Pelmedor.AMP.News.SV.AppNews3SV.svc/QueryFirstPage",jsonObject.toString());
		PartListDTO partList = GsonUtil.parseMessage(colomns, PartListDTO.class);
		return partList;
	}

    /**
     * 刷新模板的最新DTO
     * Description: getLastPartNewsInfo
     */
	public static PartListDTO getLastPartNewsInfo(PartDTO currentPart) {
		// No request is made: the result always holds two parts built in memory, with ids "0" and
		// "100". Each call gives its news items new random ids and the current time.
		PartDTO part = new PartDTO();
		List<ReturnNewsDTO> defaultNews = new ArrayList<ReturnNewsDTO>();
		
		ReturnNewsDTO news = new ReturnNewsDTO();
		news.setCreatedDate(new Date());
		news.setFavoriteDate(new Date());
		news.setNewsId(UUID.randomUUID().toString());
		news.setNewsUrl("www.baidu.com");
		news.setTitle("新闻标题" + " + ：刷新");
		defaultNews.add(news);
		
		part.setPartId("0");
		part.setDefaultNews(defaultNews);
		part.setModifyTime(0);
		
		PartListDTO list = new PartListDTO();
		list.getPartList().add(part);
		
		PartDTO part1 = new PartDTO();
		List<ReturnNewsDTO> defaultNews1 = new ArrayList<ReturnNewsDTO>();
		
		ReturnNewsDTO news1 = new ReturnNewsDTO();
		news1.setCreatedDate(new Date());
		news1.setFavoriteDate(new Date());
		news1.setNewsId(UUID.randomUUID().toString());
		news1.setNewsUrl("www.baidu.com");
		news1.setTitle("新闻标题 222" + "+ ：刷新");
		news1.setPartName("栏目" + " ：刷新");
		defaultNews1.add(news1);
		
		
		part1.setPartId("100");
		part1.setPartName("栏目" + " ：刷新");
		part1.setDefaultNews(defaultNews1);
		part1.setModifyTime(1);
		list.getPartList().add(part1);
		return list;
	}

    /**
     * 刷新模板的更新DTO
     * Description: getMorePartNewsInfo
     */
	public static PartDTO getMorePartNewsInfo(PartDTO currentPart) {
		return null;
	}
	
    /**
     * 同步新闻，但本地已经进行更新了
     * Description: syncNewsListInfo
     */
	public static SyncNewsDTO syncNewsListInfo(PartDTO part) throws ContextDTO.UnInitiateException {
		// A null part or one with no news returns null and sends no request.
		if (part == null||part.getDefaultNews() == null||part.getDefaultNews().size()==0)
			return null;
		// The request asks for up to 20 items, using the newest created date and the stored or
		// derived modified time of the part's news.
		Date createdate = getNewestCreateTime(part.getDefaultNews());
		GetModifyDto reqModify = new GetModifyDto();
		reqModify.setPartId(part.getPartId());
		reqModify.setCreateTime(createdate);
		reqModify.setModifyTime(getModifiedDate(part.getPartId(), part.getDefaultNews()));
		reqModify.setFetchCount(20);
		
		JHHttpClient client = ContextDTO.getWebClient();
		String modifyResult = client.requestGzip(HttpUtil.URL_SYNC_NEWS, GsonUtil.format(reqModify));
		SyncNewsDTO modifyNewsList = GsonUtil.parseMessage(modifyResult, SyncNewsDTO.class);
		
		// Saves the latest modifiedOn across the current and returned news; if the reply is null,
		// the current list alone is used.
		setModifiedDate(part.getPartId(), part.getDefaultNews(), modifyNewsList, null);
		
		return modifyNewsList;
	}

	/**
	 * Returns the latest non-null createdDate, e.g. times 100, null and 250 give 250. It returns
	 * null for a null list or when every date is null.
	 */
	private static Date getNewestCreateTime(List<ReturnNewsDTO> newsDTOs){
		Date createDate = null;
		if(newsDTOs!=null){
			for(ReturnNewsDTO dto:newsDTOs){
				if(dto.getCreatedDate()==null)
					continue;
				if(createDate==null){
					createDate = dto.getCreatedDate();
				}else if(dto.getCreatedDate().after(createDate)){
					createDate = dto.getCreatedDate();
				}
			}
		}
		return createDate;
	}
	
	/**
	 * 获取当前DTO的最大最后编辑时间
	 */
	private static Date getModifiedDate(String partId,List<ReturnNewsDTO> newsDTOs){
		// A stored value is returned as it is. Only when none is stored does it take the maximum
		// modifiedOn from the list and save it if positive. With no usable dates the result is new
		// Date(0).
		long modifiedDate = sharedPreferences.getLong(partId, 0);
		if(modifiedDate==0){
			if(newsDTOs!=null){
				for(ReturnNewsDTO dto:newsDTOs){
					if(dto.getModifiedOn()!=null && dto.getModifiedOn().getTime()>modifiedDate){
						modifiedDate = dto.getModifiedOn().getTime();
					}
				}
			}
			if(modifiedDate>0)
				sharedPreferences.saveLong(partId, modifiedDate);
		}
		return new Date(modifiedDate);
	}
	
	/**
	 * 存储最新的修改时间
	 */
	public static void setModifiedDate(String partId,List<ReturnNewsDTO> currentList,SyncNewsDTO modifiedList,ReturnNewsListDTO newList){
		// The value is saved whether or not it is earlier than the one already stored.
		Date lastModified = null;
		if(currentList!=null){
			for(ReturnNewsDTO dto:currentList){
				// As in getModifiedDate, null modifiedOn values are skipped. The running maximum
				// spans all three lists, and nothing is stored if they are all empty.
				if(dto.getModifiedOn()!=null && (lastModified==null||dto.getModifiedOn().after(lastModified))){
					lastModified = dto.getModifiedOn();
				}
			}
		}
		if(modifiedList!=null && modifiedList.getData()!=null){
			for(ReturnNewsDTO dto:modifiedList.getData()){
				if(dto.getModifiedOn()!=null && (lastModified==null||dto.getModifiedOn().after(lastModified))){
					lastModified = dto.getModifiedOn();
				}
			}
		}
		if(newList!=null && newList.getNewsInfoDTOs()!=null){
			for(ReturnNewsDTO dto:newList.getNewsInfoDTOs()){
				if(dto.getModifiedOn()!=null && (lastModified==null||dto.getModifiedOn().after(lastModified))){
					lastModified = dto.getModifiedOn();
				}
			}
		}
		if(lastModified!=null)
			sharedPreferences.saveLong(partId, lastModified.getTime());
	}

    /**
     * 进行数据加载
     * Description: getPartDTO
     *
     * @param queryPart
     * @param part 当前DTO
     * @throws JHException
     */
	public static QueryPartReturnDTO getPartDTO(QueryPart queryPart,PartDTO part) throws JHException, ContextDTO.UnInitiateException
	{
		// This empty object is replaced by the parsed reply.
		QueryPartReturnDTO queryPartDTO = new QueryPartReturnDTO();
		
		JHHttpClient client = ContextDTO.getWebClient();
		String colomns = client.requestGzip(HttpUtil.URL_BASE+"/Pelmedor.AMP.News.SV.AppNews3SV.svc/QueryParts", GsonUtil.format(queryPart));
		queryPartDTO = GsonUtil.parseMessage(colomns,QueryPartReturnDTO.class);
		
		SyncNewsDTO syncNews = new SyncNewsDTO();
		// part must not be null. Its current news is passed as the second list, so the saved time
		// is the latest across fetched and existing news.
		syncNews.setData(part.getDefaultNews());
		setModifiedDate(queryPart.getPartId(), queryPartDTO.getNewsInfoDTOs(), syncNews, null);
		return queryPartDTO;
	}
	
	
    /**
     * 获得一级栏目的DTO
     * Description: GetOneLevelPartDto
     *
     * @param paperDto
     * @return
     * @throws Exception
     */
    public static List<SideiItemDto> GetOneLevelPartDto(PaperDto paperDto) throws Exception
    {
    	String QueryPartsTwoUrl = HttpUtil.URL_BASE + "/Pelmedor.AMP.News.SV.AppNews3SV.svc/QueryFirstParts";
		JHHttpClient client = ContextDTO.getWebClient();
		String colomns = client.requestGzip(QueryPartsTwoUrl, GsonUtil.format(paperDto));
		ReturnSildeItemDto itemDto = GsonUtil.parseMessage(colomns, ReturnSildeItemDto.class);
		// A reply with no data gives null, not an empty list.
		if (itemDto.getData() == null || itemDto.getData().isEmpty())
			return null;
		return itemDto.getData();
    }

	/**
	 * Returns the raw response body without parsing it.
	 */
	public static String getParentId(String partid) throws Exception {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("partId", partid);
		JHHttpClient client = ContextDTO.getWebClient();
		String colomns = client.requestGzip(HttpUtil.URL_BASE+"/Pelmedor.AMP.News.SV.AppNews3SV.svc/QueryFirstPartId",jsonObject.toString());
		return colomns;
	}
}
