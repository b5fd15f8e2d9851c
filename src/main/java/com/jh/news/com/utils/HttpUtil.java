/*
 * Holds, as string constants, the endpoint addresses the news client calls, so no other code has
 * to build a URL itself. Most endpoints join the news server base, read from AddressConfig under
 * the key "NewsAddress", with a fixed service path. A few use other configured bases, and one uses
 * a fixed absolute address. These fields call methods, so they are not compile-time constants.
 * They are computed once, when the interface is first initialized, which happens when any of them
 * is first read. AddressConfig must therefore already give the right addresses by then, and later
 * configuration changes are never picked up.
 */
package com.jh.news.com.utils;

import com.jh.common.app.application.AddressConfig;

/**
 * Only constants are declared here, so every field is implicitly public, static and final. A class
 * that implements the interface can refer to the fields by their simple names. Initializers run in
 * the order they are written, and the compiler rejects a forward reference by simple name.
 * URL_BASE must therefore stay above every constant that concatenates it.
 */
public interface HttpUtil {

    /**
     * 封装基类URL
     */
    public static final String URL_BASE = AddressConfig.getInstance().getAddress("NewsAddress");
    /**
     * Reads its base from a different configuration key, "Advertisement". Unlike URL_BASE, no
     * other constant in this interface builds on URL_BASE_AD, so it is used as it stands.
     */
    public final static String URL_BASE_AD = AddressConfig.getInstance()
            .getAddress("Advertisement");

    public static String FIRSTSUBSCRIPT = URL_BASE
            + "/Pelmedor.AMP.News.SV.STNewsSV.svc/INewsStageTwo/FirstSubscript";

    /**
     * URL_IMAGE_BASE 图片URL
     *
     */
    public static final String URL_IMAGE_BASE = URL_BASE;

    /**
     * URL 获取当前登录用户信息
     *
     */
    public static final String URL_QUERY_APPUSER_INFO = URL_BASE
            + "/Pelmedor.AMP.News.SV.UserQuerySV.svc/IUserQuery/QueryAppUserInfo";

    /**
     * URL_GET_COLLECT_STATE 获取当前登录用户收藏的新闻列表的状态
     */
    public static final String URL_GET_COLLECT_STATE = URL_BASE
            + "/Pelmedor.AMP.News.SV.FavoritesQuerySV.svc/IFavoritesQuery/QueryFavorite";

    /**
     * URL_QUERY_USER_INFO_BY_ID 用户信息(根据id获取)
     */
    public static final String URL_QUERY_USER_INFO_BY_ID = URL_BASE
            + "/Pelmedor.AMP.News.SV.UserQuerySV.svc/IUserQuery/QueryUserById";
    /**
     * URL_QUERY_SINGLENEWS_INFO_BY_ID 新闻信息(根据id获取)
     */
    public static final String URL_QUERY_SINGLENEWS_INFO_BY_ID = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNewsSV.svc/IAppNews/QueryNewsById";
    /**
     * 用户信息更新
     *
     */
    public static final String URL_UPDATE_USER_INFO = URL_BASE
            + "/Pelmedor.AMP.News.SV.UserManagerSV.svc/IUserManager/UpdateUserInfo";
    /**
     * URL_PROVINCE_CITY 查询省/市
     */
    public static final String URL_PROVINCE_CITY = URL_BASE
            + "/Pelmedor.AMP.News.SV.PaperQuerySV.svc/IPaperQuery/QueryDemonstratePapers";

    /**
     * URL_SUBSCRIPTE_PAPER 订阅报纸
     *
     */
    public static final String URL_SUBSCRIPTE_PAPER = URL_BASE
            + "/Pelmedor.AMP.News.SV.PaperManagerSV.svc/IPaperManager/SubscriptionPaper";
    /**
     * URL_MANAGE_PAPER_ORDER 我的订阅刊号管理
     */
    public static final String URL_MANAGE_PAPER_ORDER = URL_BASE
            + "/Pelmedor.AMP.News.SV.PaperManagerSV.svc/IPaperManager/OrderPapers";
    /**
     * URL_QUERY_PAPER_BY_CITY 根据刊/人氏，获取报纸信息
     *
     */
    public static final String URL_QUERY_PAPER_BY_CITY = URL_BASE
            + "/Pelmedor.AMP.News.SV.PaperQuerySV.svc/IPaperQuery/QueryPaperByCity";

    /**
     * URL_QUERY_PAPER_BY_KEY 根据刊号来搜索
     *
     */
    public static final String URL_QUERY_PAPER_BY_KEY = URL_BASE
            + "/Pelmedor.AMP.News.SV.PaperQuerySV.svc/IPaperQuery/SearchPapers";

    /**
     * URL_SEARCH_NEWS 根据刊/标题搜索新闻（关键字
     */
    public static final String URL_SEARCH_NEWS = URL_BASE
            + "/Pelmedor.AMP.News.SV.NewsQuerySV.svc/INewsQuery/SearchNewsInfos";

    /**
     * URL_SEARCH_NEWS_SPECIL 根据刊/标题搜索新闻（关键字
     */
    public static final String URL_SEARCH_NEWS_SPECIL = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNewsSV.svc/IAppNews/SearchNewsInfos";
    /**
     * URL_QUERY_NEWS 查询新闻（主界面）
     *
     */
    public static final String URL_QUERY_NEWS = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNewsSV.svc/IAppNews/AppParts";

    /**
     * WebService path for querying the news that has been modified
     * WebService地址,用于获取新闻更新的内容
     */
    public static final String URL_QUERYMODIFY_NEWS = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNewsSV.svc/IAppNews/GetSyncData";
    /**
     * webService 地址，用于获取所有新闻的概要
     */
    public static final String URL_SYNC_NEWS = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNews2SV.svc/GetSyncData";

    /**
     * URL_QUERY_HOT_SPOT_NEWS 查询焦点新闻
     *
     */
    public static final String URL_QUERY_HOT_SPOT_NEWS = URL_BASE
            + "/Pelmedor.AMP.News.SV.NewsQuerySV.svc/INewsQuery/GetHotspotNews";

    /**
     * URL_MANAGE_ADD_TO_FAVOURITE 收藏新闻（增加到...
     *
     */
    public static final String URL_MANAGE_ADD_TO_FAVOURITE = URL_BASE
            + "/Pelmedor.AMP.News.SV.FavoritesManagerSV.svc/IFavoritesManager/AddAppFavorite";
    /**
     * URL_MANAGE_PRAISE 点赞新闻
     *
     */
    public static final String URL_MANAGE_PRAISE = URL_BASE
            + "/Pelmedor.AMP.News.SV.NewsManagerSV.svc/INewsManager/UpdateNewsPraises";

    /**
     * URL_QUERY_MY_FAVOURITES 收藏新闻（返回收藏的新闻列表）
     *
     */
    public static final String URL_QUERY_MY_FAVOURITES = URL_BASE
            + "/Pelmedor.AMP.News.SV.FavoritesQuerySV.svc/IFavoritesQuery/GetAppFavorites";
    /**
     * URL_MANAGE_REMOVE_FAVOURITE 删除单则收藏新闻
     *
     */
    public static final String URL_MANAGE_REMOVE_FAVOURITE = URL_BASE
            + "/Pelmedor.AMP.News.SV.FavoritesManagerSV.svc/IFavoritesManager/RemoveAppFavorite";
    /**
     * URL_QUERY_NEWS_COMMENTS 查询评论列表(查询指定页数的指定用户指定新闻ID)
     *
     */
    public static final String URL_QUERY_NEWS_COMMENTS = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentQuerySV.svc/ICommentQuery/QueryNewsComments";
    /**
     * URL_QUERY_NEWS_COMMENTS_NEW 查询评论列表(查询指定页数的指定用户指定新闻ID)
     *
     */
    public static final String URL_QUERY_NEWS_COMMENTS_NEW = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentQuerySV.svc/ICommentQuery/QueryAppNewsComments";
    /**
     * URL_QUERY_NEWS_REPLY 查询评论列表的回复列表(查询指定用户指定评论ID)
     *
     */
    public static final String URL_QUERY_NEWS_REPLY = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentQuerySV.svc/ICommentQuery/QueryAppNewsReplyComments";
    /**
     * URL_QUERY_MYCOMMENTS 返回用户评论列表(查询指定页数的指定用户提交的评论)
     *
     */
    public static final String URL_QUERY_MYCOMMENTS = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentQuerySV.svc/ICommentQuery/QueryAppUserCommentsExReplay";
    /**
     * webService 地址，用于获取所有我的评论的概要
     */
    public static final String URL_SYNC_MYCOMMENTS = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNews2SV.svc/GetCommentSyncData";

    /**
     * URL_QUERY_MY_COMMENTS 查询当前登录用户的评论列表（返回评论列表）
     *
     */
    public static final String URL_QUERY_MY_COMMENTS = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentQuerySV.svc/ICommentQuery/QueryUserComments";

    /**
     * URL_QUERY_REPLYMY_COMMENTS 查询当前登录用户回复的评论列表
     *
     */
    public static final String URL_QUERY_REPLYMY_COMMENTS = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentQuerySV.svc/ICommentQuery/QueryAppReplyUserComments";

    /**
     * 查询当前应用的应用评论列表
     */
    public static final String URL_QUERY_MYAPP_COMMENTS = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentQuerySV.svc/ICommentQuery/QueryAppUserComments";

    /**
     * URL_MANAGE_POST_COMMENTS 发表评论
     */
    public static final String URL_MANAGE_POST_COMMENTS = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentManagerSV.svc/ICommentManager/SendComment";

    /**
     * URL_MANAGE_POST_USER_PHOTO 发表头像
     *
     */
    public static final String URL_MANAGE_POST_USER_PHOTO = URL_BASE
            + "/Pelmedor.AMP.News.SV.UserManagerSV.svc/IUserManager/SetUserPhotoBase64";
    /**
     * URL_MANAGE_DELETE_COMMENTS 删除评论(管理员删除评论)
     */
    public static final String URL_MANAGE_DELETE_COMMENTS = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentManagerSV.svc/ICommentManager/DeleteComment";

    /**
     * URL_MANAGE_CLEAR_COMMENTS 清空评论(删除评论（管理员删除当前应用下所有评论）)
     *
     */
    public static final String URL_MANAGE_CLEAR_COMMENTS = URL_BASE
            + "/Pelmedor.AMP.News.SV.CommentManagerSV.svc/ICommentManager/DeleteAllComments";

    /**
     * 新闻用浏览器打开地址
     */
    public static final String URL_NEWS_BROWSER = URL_BASE
            + "/Newsbrowse/GetNews?id=";

    /**
     * URL_NEWS_APPLY_COMPANY_INFO 申请信息参数
     */
    public static final String URL_NEWS_APPLY_COMPANY_INFO = URL_BASE
            + "/Pelmedor.AMP.News.SV.EnterpriseManagerSV.svc/Enterprise/ApplyPapaer";

    /**
     * 版权声明--应用分享图片
     */
    public static final String GetAppPackFaceStartImg = AddressConfig
            .getInstance().getAPPAddress()
            + "Pelmedor.AMP.App.BP.AppManagerBP.svc/GetAppPackFaceStartImg";

    /**
     * 实时访客数
     */
    public static final String QUERY_ONLINE_NUMBER = AddressConfig
            .getInstance().getAddress("DSSAddress")
            + "pelmedor.amp.dss.sv.dsssv.svc/getonlinenumber";
    /**
     * 实时互动相关接口定义
     */
    public static final String SEND_REVELATIONS = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNews2SV.svc/SendRevelations";
    /**
     * Deletes a single revelation entry. It uses the same service path prefix as SEND_REVELATIONS,
     * so if that service moves, all five AppNews2SV constants in this group must be changed
     * together.
     */
    public static final String DELETE_REVELATIONS = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNews2SV.svc/DeleteRevelations";
    /**
     * Clears all revelation entries in one call, as opposed to the single-entry removal above. It
     * uses the same service prefix.
     */
    public static final String DELETE_ALL_REVELATIONS = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNews2SV.svc/DeleteAllRevelations";
    /**
     * Fetches revelation entries, completing the send, delete-one, delete-all and query set for
     * this feature.
     */
    public static final String QUERY_REVELATIONS = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNews2SV.svc/QueryRevelations";

    /**
     * Fetches automatic content by app id, on the same AppNews2SV service as the revelation
     * endpoints. The id itself is not part of this string, so the caller must supply it
     * separately.
     */
    public static final String GET_AUTO_CONTENT_BY_APPID = URL_BASE
            + "/Pelmedor.AMP.News.SV.AppNews2SV.svc/GetAutoContentByAppId";

    /**
     * A constant expression equal to 30000. Because it is a compile-time constant, the compiler
     * copies its value into each class that uses it. Any class that reads it must be recompiled
     * after the value changes. Reading it also does not trigger initialization of the interface,
     * so it never causes AddressConfig to be consulted.
     */
    public static final int POST_PHOTO_READ_TIME = 30 * 1000;

    /**
     * A plain string literal, so unlike the endpoints above it is a compile-time constant. It does
     * not depend on AddressConfig, and it stays the same whatever server the other constants point
     * to. Like POST_PHOTO_READ_TIME, its value is copied into callers at compile time. Reading it
     * alone does not initialize the interface.
     */
    public static final String URL_NEWS_SHARE = "http://url.shortlink.example/Pelmedor.JAP.ShortUrl.SV.ShortUrlManageSV.svc/GenShortUrl";

}
