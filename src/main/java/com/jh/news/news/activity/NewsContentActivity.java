/*
 * Shows a swipeable pager of news articles. Each page renders server HTML in a WebView, with a
 * first-comment preview and a delayed ad block, under shared bars for favorite, praise, font size,
 * sharing and commenting. Callers fill static fields (list, index, column name, origin tag and
 * current news) through startNewsContentActivity or getIntent before the activity starts, and
 * onCreate builds the pager from them. For each page the adapter builds, showContent caches the
 * page's child views as tags, configures its WebView and requests the HTML; loadResultDeal loads
 * that HTML and starts loading comments. currentIndex, kept by the page listener, decides which
 * late callbacks may still touch the shared bars.
 */
package com.jh.news.news.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.advertisement.bean.AdvertiseResponseDTO;
import com.jh.advertisement.manager.AdsContentPageCallBackManager;
import com.jh.advertisement.manager.IAdsContentPageCallBack;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.view.AdsViewForIndieApp;
import com.jh.advertisement.view.AdvertisementView;
import com.jh.common.application.PublicApplication;
import com.jh.common.cache.FileCache;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.common.image.ImageLoader;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.share.Control.ShareAppContentController;
import com.jh.common.share.ShareView;
import com.jh.net.NetStatus;
import com.jh.net.NetworkUtils;
import com.jh.news.R;
import com.jh.news.author.controller.GetWriterInfoTask;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.model.SmileyParser;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.com.view.ProgressDialog;
import com.jh.news.favor.controller.AddFavoriteTask;
import com.jh.news.favor.controller.GetCollectTask;
import com.jh.news.favor.controller.IAddResult;
import com.jh.news.favor.controller.InitFavoriteTask;
import com.jh.news.favor.controller.RemoveFavoriteTask;
import com.jh.news.imageandtest.activity.BaseFragment;
import com.jh.news.imageandtest.activity.SlidiTemType_ListFragment;
import com.jh.news.news.adapter.ContentViewPagerAdapter;
import com.jh.news.news.model.PostCommentDTO;
import com.jh.news.news.model.ReturnCommentDTO;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.news.view.ChildViewPager;
import com.jh.news.praise.controller.AddPraiseTask;
import com.jh.news.praise.controller.GetWebviewContentTask;
import com.jh.news.praise.controller.IQueryCallback;
import com.jh.news.praise.controller.QueryPraiseTask;
import com.jh.news.praise.controller.RemovePraiseTask;
import com.jh.news.usercenter.model.User;
import com.jh.news.usercenter.model.UserSettingHelper;
import com.jh.news.v4.PartListDBHelper;
import com.pelmedor.gold.hey.HeyDialog;
import com.pelmedor.gold.hey.IClickHeyDialogCallBack;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 新闻详情装载容器Activity
 */
public class NewsContentActivity extends BaseActivity implements View.OnClickListener , ContentViewPagerAdapter.IShowContent {

	/**
	 * 当前右上角点击登陆后从本页跳转到登陆界面时点击标记loginFromNewsContent=1
	 */
	public static int loginFromNewsContent = 0;
	// 左上角标题TextView
	private TextView titleView;
	// 收藏按钮
	private ImageButton saveBtn;
	// 赞按钮
	private ImageButton goodBtn;
	// 左上角返回按钮
	private Button backButton;
	// 右上角设置按钮
	private ImageButton menuSetting;
	// 字体设置布局
	private View layoutSetting;
	// 字体设置浮动popWindow
	private PopupWindow popSetting;
	// 底部分享按钮
	private ImageButton shareButton;
	// 设置大字体按钮
	private Button sizeBigButton;
	// 中等字体按钮
	private Button sizeNormalButton;
	// 小字体按钮
	private Button sizeSmallButton;
	public static final String NEWS = "news"; // 标识intent传递 新闻对象
	public static final String MENU = "menu";
	public static final String STATE_COLLECT = "collectState"; // 标识intent传递
	public static final String STATE_GOOD = "goodState"; // 标识intent传递
	/**
	 * Put into the result bundle with value 1 when the deleted-article dialog closes, next to the
	 * newsID and newsPosition extras, so the caller can drop that item from its own list.
	 */
	public static final String STATE_DELETED = "deletedState";
	/**
	 * 增加一个标识FROM_NOTE,表示传递到该Activity的新闻是由信纸点击新闻启动的
	 */
	public static final String FROM_NOTE = "fromNote";

	/**
	 * Only FROM_FAV changes loading: loadResultDeal checks for the deleted-article placeholder
	 * only when the page was opened from this origin.
	 */
	public static final String FROM_FAV = "from_fav";
	public static final String FROM_HOME_HOT = "from_home_hot";
	public static final String FROM_HOME_LIST = "from_home_list";
	//代表从新闻作者阅读界面进入阅读该新闻
	public static final String FROM_NEWSWRITER = "from_newswriter";
	
	/**
	 * Static origin tag written by both launchers before the activity starts. initData reads it to
	 * choose between fetching by id (FROM_NOTE) and showing the given list, and
	 * GetWebviewContentTask receives it with every content request.
	 */
	public static String fromWhere;

	/**
	 * Request code that onActivityResult matches against the comment screen's RESULT_SENT and
	 * RESULT_BACK codes.
	 */
	private static final int FROMCONTENT = 2;

	public static final int HTTP_RESULT_OK = 200;
	public static final int SLEEP_TIME = 500;
	/**
	 * Milliseconds that each comment-filling runnable sleeps before it looks up its views; it runs
	 * through runOnUiThread, so the sleep happens on the UI thread.
	 */
	public static final int SLEEP_TIME_SHORT = 50;
	
	// 底部评论按钮layout
	private LinearLayout sendcommentView;
	// 评论EditText
	private EditText menuComment;
	// 新闻内容Activity中的评论
	private TextView commentName;
	private TextView commentContent;
	private TextView commentTime;
	private TextView commentCount;
	private TextView news_comment_tv_location;
	private LinearLayout news_comment_ll;
	private ImageView commentPhoto;
	// 分享控件
	private ShareView shareView;
	//分享进度对话框
	protected ProgressDialog shareDialog;
	private Context mContext;
	//是否从评论页返回
	private boolean commnetback;
	// 从数据库，或者从网络获取新闻的html代码
	private String htmlContent;
	/**
	 * News shown on the current page. It is static so that the launchers can set it before the
	 * activity exists; onPageSelected replaces it on every swipe, and the favorite, praise and
	 * share actions all act on it.
	 */
	public static ReturnNewsDTO newsContentObj = null;
	/**
	 * Title text for the bar. A launcher sets it, and initData or getNewsById shows it only when
	 * it is non-empty or non-null.
	 */
	private static String columnName = null;
	private String curAudioUrl;
	/**
	 * Created at the end of onCreate, after initData. Only the delayed ad work in showAdvertise
	 * posts to it, and that work starts after a page finishes loading.
	 */
	private Handler handler;
	private boolean voiceEnable = false;
	private boolean deviceVoiceEnable = true;
	/**
	 * Gate for favorite requests. onClick flips it to false before starting an add or remove task,
	 * and each success or fail callback flips it back, so a second tap while a request is pending
	 * changes only the button state.
	 */
	private boolean isClick = true;
	/**
	 * 转载的partList
	 */
	private static List<ReturnNewsDTO> sourceNewsList = null;
	/**
	 * 当前view pager的index
	 */
	private static int currentIndex = -1;
	
	/**
	 * ViewPager绑定适配器类
	 */
	private ContentViewPagerAdapter viewpagerAdapter;
	
	/**
	 * 容器ViewPager类
	 */
	private ChildViewPager newsContentViewPager;

	private ViewpagerListener viewpagerListener;
	
	/**
	 * 每个内容项中的webview
	 */
	private int webviewTag = R.id.activity_news_content_webview;
	
	/**
	 * 每个内容项中的加载框布局
	 */
	private int webviewLoadTag = R.id.news_content_loading;
	
	/**
	 * 每个内容项中的内容布局
	 */
	private int newsContent_contentTag = R.id.news_content_content;
	
	/**
	 * 每个内容项中的加载失败布局
	 */
	private int webviewLoadFailTag = R.id.news_content_loading_faild;
	
	/**
	 * 每个内容项刷新评论布局，当切换到当前页面时，按照currentIndex获取当前页面下的view，判断当前页评论是否加载成功
	 * 如果加载不成功，则显示刷新操作，否则不显示即可，当刷新成功后，执行去所有评论，
	 */
	private int refreshCommentTag = R.id.refreshallcomment_ll;
	
	/**
	 * 每个内容项中去评论TextView，如果评论加载不成功，则无法点击,默认隐藏
	 */
	private int toAllCommentTag = R.id.next_to_comment;
	
	/**
	 * 每个广告布局
	 */
	private int advertismentTag = R.id.adsview;
	
	/**
	 * True until the first share tap. Only that tap creates and shows shareDialog, and
	 * dissmissShareDialog later closes it once the share data is ready.
	 */
	private boolean firstLoadShare = true;
	
	/**
	 * Created once by the first ad run and registered with AdsContentPageCallBackManager.
	 * loadAdsSuccess uses the position it is given to find the matching page's ad view, so one
	 * callback serves every page.
	 */
	private IAdsContentPageCallBack callBack = null;
	/**
	 * 点击收藏后获取到的结果
	 */
	private IAddResult addFavorResult = new IAddResult() {
		@Override
		public void success(Object object) {
			// The selection follows the result flag of the returned DTO, so a false flag from the
			// server unselects the button that onClick selected in advance.
			saveBtn.setSelected(((ReturnNewsDTO) object).isResult());
			// Re-enables favorite taps, which onClick disabled before starting the task.
			isClick = !isClick;
		}

		@Override
		public void fail(Object object) {
			isClick = !isClick;
			saveBtn.setSelected(((ReturnNewsDTO) object).isResult());
		}
	};
	/**
	 * 点击取消收藏后获取到的结果
	 */
	private IAddResult removeFavorResult = new IAddResult() {
		@Override
		public void success(Object object) {
			isClick = !isClick;
		}

		@Override
		public void fail(Object object) {
			// onClick already unselected the button in advance, so a failed removal selects it
			// again to show the favorite is still stored.
			saveBtn.setSelected(true);
			isClick = !isClick;
		}
	};
	private QueryPraiseTask queryTask;  // 查询是否赞
	/**
	 * Mirrors the server's praise flag onto goodBtn for the page whose query initPraiseState
	 * started.
	 */
	private IQueryCallback queryResult = new IQueryCallback() {
		@Override
		public void success(int position, boolean hasPraise) {
			if (hasPraise)
				goodBtn.setSelected(true);
			else
				goodBtn.setSelected(false);
		}
		
	};
	private IAddResult addResult = new IAddResult() {
		@Override
		public void success(Object obj) {
			// Praise add and remove results set goodBtn to the state the server now holds:
			// selected after a successful add or a failed remove, unselected otherwise.
			goodBtn.setSelected(true);
		}
		@Override
		public void fail(Object obj) {
			goodBtn.setSelected(false);
		}
	};
	private IAddResult removeResult = new IAddResult() {
		@Override
		public void success(Object object) {
			goodBtn.setSelected(false);
		}
		@Override
		public void fail(Object object) {
			goodBtn.setSelected(true);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: initTitle must create titleView, format and loadAnimation before
		// initData, because initData sets the title and builds the adapter, and the adapter's
		// pages use the date format and the loading animation.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_content);
		mContext = this;
		initTitle();
		initData();
		handler = new Handler();
	}
	
	/**
	 * 
	* 方法说明：添加标题栏响应事件
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.activity_news_content_title);
		goodBtn = (ImageButton) findViewById(R.id.activity_news_content_good);
		saveBtn = (ImageButton) findViewById(R.id.activity_news_content_save);
		backButton = (Button) findViewById(R.id.activity_news_content_return);
		backButton.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		// Minute-precision pattern that initCommentData and initCommentDataElse use for the
		// preview comment's time.
		format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// One shared animation, started on every page's loading image in initWebview.
		loadAnimation = AnimationUtils.loadAnimation(mContext,R.anim.loading_anim);
	}
	
	/**
	 * 初始化数据
	 * 需要通过newsContantObj获取新闻内容
	 * 如果是从外部返回到该界面，则需要重新装载界面
	 * 初始化查询收藏状态的任务
	 */
	private void initData() {
		// A FROM_NOTE launch carries only a news id, so the pager is rebuilt around a one-item
		// list that holds a stub with that id.
		if (fromWhere != null && fromWhere.equals(FROM_NOTE)) { // 从信纸上推送的消息点击进来的,需要根据传进来的newsID从网络上获取新闻对象
			if (newsContentObj != null)
				getNewsById(newsContentObj.getNewsId());
		} else { // 正常的新闻对象，如果传进来的newsContantObj对象不为空，则直接展示，否则直接finish
			if (newsContentObj != null) {
				if(!TextUtils.isEmpty(columnName)){
					titleView.setText(columnName);
				}
				initViewPagerAdapter();
			} else {
				// Without a news object there is nothing to show, so the activity finishes at once
				// with RESULT_OK.
				setResult(RESULT_OK);
				cancelWindows();
			}
		}
	}
	
	private void getNewsById(String newId) {
		// The stub holds only the id, plus the column name as paper name when one is set. The page
		// content comes from GetWebviewContentTask, which receives this stub when the single page
		// at index 0 is shown.
		ReturnNewsDTO returnNews = new ReturnNewsDTO();
		returnNews.setNewsId(newId);
		if(columnName != null){
			titleView.setText(columnName);
			returnNews.setPaperName(columnName);
		}
		if (sourceNewsList != null) {
			sourceNewsList.clear();
			sourceNewsList.add(returnNews);
		} else {
			sourceNewsList = new ArrayList<ReturnNewsDTO>();
			sourceNewsList.add(returnNews);
		}
		currentIndex = 0;
		initViewPagerAdapter();
	}

	/**
	 * 
	 * 方法说明：初始化ViewPager信息
	 */
	private void initViewPagerAdapter() {
		// The adapter and the page listener both get the same static list instance, so removals
		// and status changes made here show up in both. setShowContent(this) makes the adapter
		// call showContent as it builds each page.
		viewpagerAdapter = new ContentViewPagerAdapter(this,sourceNewsList);
		viewpagerAdapter.setShowContent(this);
		newsContentViewPager = (ChildViewPager) findViewById(R.id.newsContentViewPager);
		newsContentViewPager.setAdapter(viewpagerAdapter);
		viewpagerListener = new ViewpagerListener(this, sourceNewsList);
		newsContentViewPager.setOnPageChangeListener(viewpagerListener);
		// When currentIndex is 0, selecting the page that is already current raises no
		// page-selected event, which is why showContent also calls initState for the current page.
		newsContentViewPager.setCurrentItem(currentIndex);
	}
	
	/**
	 * 添加或取消当前新闻的收藏
	 * 
	 * @param bool
	 *            true 添加收藏，false 取消收藏
	 */
	private void refreshIntentCollectState(boolean bool) {
		if (bool) {
			// Both tasks act on newsContentObj, the current page's news, and report back through
			// the callbacks that re-enable isClick.
			excuteTask(new AddFavoriteTask(this, newsContentObj, addFavorResult));
		} else {
			excuteTask(new RemoveFavoriteTask(this, newsContentObj,
					removeFavorResult));
		}
	}
	
	/**
	* 方法说明：显示字体大小弹出框
	 */
	public void showFontSetting() {
		// The popup is raised by the height of the bottom comment bar so that it sits above the
		// bar. On the first call, if no popup exists yet, it is only built and not shown.
		if (popSetting != null) {
			int height = sendcommentView.getHeight();
			popSetting.showAtLocation(layoutSetting, Gravity.BOTTOM, 0, height);
			popSetting.showAsDropDown(layoutSetting);
		} else {
			initFontSetting();
		}
	}
	
	/**
	 * 
	* 方法说明：初始化字体设置对话框
	 */
	private void initFontSetting() {
		// Built once. The stored font value picks which button gets the highlighted background and
		// white text: 1 small, 2 normal, 3 big; any other value highlights none. The popup is not
		// focusable, so the back key still reaches the activity, which closes the popup itself.
		if (popSetting == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			layoutSetting = inflater.inflate(
					R.layout.activity_news_content_menu_setting, null);
			sizeBigButton = (Button) layoutSetting
					.findViewById(R.id.activity_news_content_menu_setting_size_big);
			sizeNormalButton = (Button) layoutSetting
					.findViewById(R.id.activity_news_content_menu_setting_size_normal);
			sizeSmallButton = (Button) layoutSetting
					.findViewById(R.id.activity_news_content_menu_setting_size_small);
			if (UserSettingHelper.getFont(this) == 2) {
				sizeBigButton.setBackgroundResource(R.drawable.text_default);
				sizeNormalButton.setBackgroundResource(R.drawable.text_click);
				sizeSmallButton.setBackgroundResource(R.drawable.text_default);
				sizeBigButton
						.setTextColor(getResources().getColor(R.color.black));
				sizeNormalButton.setTextColor(getResources().getColor(
						R.color.white));
				sizeSmallButton
						.setTextColor(getResources().getColor(R.color.black));
			} else if (UserSettingHelper.getFont(this) == 3) {
				sizeBigButton.setBackgroundResource(R.drawable.text_click);
				sizeNormalButton.setBackgroundResource(R.drawable.text_default);
				sizeSmallButton.setBackgroundResource(R.drawable.text_default);
				sizeNormalButton.setTextColor(getResources().getColor(
						R.color.black));
				sizeBigButton.setTextColor(getResources()
						.getColor(R.color.white));
				sizeSmallButton
						.setTextColor(getResources().getColor(R.color.black));
			} else if (UserSettingHelper.getFont(this) == 1) {
				sizeBigButton.setBackgroundResource(R.drawable.text_default);
				sizeNormalButton.setBackgroundResource(R.drawable.text_default);
				sizeSmallButton.setBackgroundResource(R.drawable.text_click);
				sizeBigButton
						.setTextColor(getResources().getColor(R.color.black));
				sizeSmallButton.setTextColor(getResources().getColor(
						R.color.white));
				sizeNormalButton.setTextColor(getResources().getColor(
						R.color.black));
			}
			getWindowManager().getDefaultDisplay();
			popSetting = new PopupWindow(layoutSetting, ViewGroup.LayoutParams.MATCH_PARENT ,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			popSetting.setFocusable(false);
			sizeBigButton.setOnClickListener(this);
			sizeNormalButton.setOnClickListener(this);
			sizeSmallButton.setOnClickListener(this);
		}
	}
	
	/**
	 * 
	 * 方法说明：设置字体大小为大字体
	 * 
	 * @param sizeBigButton
	 *            大字体设置按钮
	 * @param sizeNormalButton
	 *            中等字体按钮
	 * @param sizeSmallButton
	 *            小字体设置按钮
	 */
	private void changeToBig(Button sizeBigButton, Button sizeNormalButton,
			Button sizeSmallButton) {
		// Stores 3 and restyles the three buttons. Only the current page's WebView is resized
		// here; other pages read the stored value when initWebview runs for them.
		UserSettingHelper.setFont(this, 3);
		sizeBigButton.setBackgroundResource(R.drawable.text_click);
		sizeNormalButton.setBackgroundResource(R.drawable.text_default);
		sizeSmallButton.setBackgroundResource(R.drawable.text_default);
		sizeNormalButton.setTextColor(getResources().getColor(R.color.black));
		sizeBigButton.setTextColor(getResources().getColor(R.color.white));
		sizeSmallButton.setTextColor(getResources().getColor(R.color.black));
		// 更新WebView字体大小
		setWebViewTextSize(currentIndex);
	}

	/**
	 * 
	 * 方法说明：设置字体大小为正常字体
	 * 
	 * @param sizeBigButton
	 *            大字体设置按钮
	 * @param sizeNormalButton
	 *            中等字体按钮
	 * @param sizeSmallButton
	 *            小字体设置按钮
	 */
	private void changeToNormal(Button sizeBigButton, Button sizeNormalButton,
			Button sizeSmallButton) {
		// Stores 2 (normal) and resizes only the current page, the same way changeToBig does.
		UserSettingHelper.setFont(this, 2);
		sizeBigButton.setBackgroundResource(R.drawable.text_default);
		sizeNormalButton.setBackgroundResource(R.drawable.text_click);
		sizeSmallButton.setBackgroundResource(R.drawable.text_default);
		sizeBigButton.setTextColor(getResources().getColor(R.color.black));
		sizeNormalButton.setTextColor(getResources().getColor(R.color.white));
		sizeSmallButton.setTextColor(getResources().getColor(R.color.black));
		setWebViewTextSize(currentIndex);
	}

	/**
	 * 
	 * 方法说明：设置字体大小为小字体
	 * 
	 * @param sizeBigButton
	 *            大字体设置按钮
	 * @param sizeNormalButton
	 *            中等字体按钮
	 * @param sizeSmallButton
	 *            小字体设置按钮
	 */
	private void changeToSmall(Button sizeBigButton, Button sizeNormalButton,
			Button sizeSmallButton) {
		// Stores 1 (small) and resizes only the current page, the same way changeToBig does.
		UserSettingHelper.setFont(this, 1);
		sizeBigButton.setBackgroundResource(R.drawable.text_default);
		sizeNormalButton.setBackgroundResource(R.drawable.text_default);
		sizeSmallButton.setBackgroundResource(R.drawable.text_click);
		sizeBigButton.setTextColor(getResources().getColor(R.color.black));
		sizeSmallButton.setTextColor(getResources().getColor(R.color.white));
		sizeNormalButton.setTextColor(getResources().getColor(R.color.black));
		setWebViewTextSize(currentIndex);
	}
	
	/**
	 * 处理登陆及评论页面返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The 1005/2000 request and result pair sets loginFromNewsContent to 1 and queries the
		// favorite and praise state of the current page again.
		if (requestCode == 1005 && resultCode == 2000) {
			loginFromNewsContent = 1;
			initState(currentIndex);
		}else if(requestCode == FROMCONTENT && resultCode == NewsCommentActivity.RESULT_SENT){
			try {
				// When the comment screen reports a sent comment, a null data intent throws inside
				// this try and is only printed. Otherwise the returned comment is put at the head
				// of the current page's preview.
				ReturnCommentDTO currentReturnCommentDTO = (ReturnCommentDTO) data.getSerializableExtra("currentReturnCommentDTO");
				if(currentReturnCommentDTO != null){
					initCurrentReturnCommentData(currentIndex,currentReturnCommentDTO);
				}
				sendcommentView.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(requestCode == FROMCONTENT && resultCode == NewsCommentActivity.RESULT_BACK){
			// When the comment screen comes back without sending, the draft text is restored, with
			// smileys converted, and commnetback is set so that onKeyUp later passes the back key
			// on to super.
			commnetback = true;
			String content = data.getStringExtra("commentContent");
			if (menuComment != null) {
				if(!TextUtils.isEmpty(content)){
					menuComment.setText(SmileyParser.getInstance().replace(content));	
				}else{
					menuComment.setText("");
				}
				sendcommentView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 初始化收藏与赞的状态
	 * @param position
	 */
	private void initState(final int position){
		// The size check uses currentIndex, not position, and keeps initFavState and
		// initPraiseState from reading an empty list.
		if(sourceNewsList != null && sourceNewsList.size() > currentIndex){
			initFavState();
			initPraiseState(position);
		}
		// 判断用户登陆
		if(ILoginService.getIntance().isUserLogin()){
		    // 查询是否收藏
			excuteTask(new GetCollectTask(this,newsContentObj, new IAddResult() {
				@Override
				public void success(Object object) {
					// The collect query answers late. Its result is applied only if the user is
					// still on the page it was started for: a query started on page 2 whose answer
					// arrives after a swipe to page 3 is dropped.
					if (currentIndex == position) { 
						saveBtn.setSelected(true);
					}
				}
				@Override
				public void fail(Object object) {
					if (currentIndex == position) { 
						saveBtn.setSelected(false);
					}
				}
			}));
		}
	}
	
	private void initPraiseState(final int position){
		if(queryTask != null){
			// Cancels the query of the page that was current before, so one query is outstanding
			// at a time.
			queryTask.cancelTask();
		}
		queryTask = new QueryPraiseTask(currentIndex, queryResult, newsContentObj.getNewsId());
		excuteTask(queryTask);
		// onClick reads this tag as the index into sourceNewsList when the praise button is
		// tapped.
		goodBtn.setTag(position);
		goodBtn.setOnClickListener(this);
	}
	
	private void initFavState(){
		// Only a positive answer changes the button; a failure leaves whatever state the collect
		// query set.
		excuteTask(new InitFavoriteTask(this, newsContentObj,
				new IAddResult() {

					@Override
					public void success(Object object) {
						// 请求是否收藏，并更改状态
						saveBtn.setSelected(true);
					}

					@Override
					public void fail(Object object) {

					}

				}));
	}
	
	/**
	 * 分享所需的图片和短链接都准备好后关闭进度框
	 * @param progressDialog
	 */
	public void dissmissShareDialog(ProgressDialog progressDialog){
		if(!TextUtils.isEmpty(shareImageUrl) && shareImageUrl.startsWith("http://")){
			if(loadImgStatus == 1 && loadShortUrlStatus == 1 && progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();				
				loadImgStatus = 0;
				loadShortUrlStatus = 0;
			}
		}else{
			if(loadShortUrlStatus == 1 && progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();				
				loadImgStatus = 0;
				loadShortUrlStatus = 0;
			}
		}
	}
	
	/**
	 * 
	 * 方法说明：初始化底部菜单响应事件
	 */
	public void initMenu() {
		// Runs each time showNewsContent renders a page, so the listeners are set again each time.
		// initFontSetting builds the popup on the first call only.
		sendcommentView = (LinearLayout) findViewById(R.id.sendcommentView);
		sendcommentView.setVisibility(View.VISIBLE);
		menuComment = (EditText) findViewById(R.id.activity_news_content_menu_comment);
		shareButton = (ImageButton) findViewById(R.id.activity_news_content_menu_publish);
		menuSetting = (ImageButton) findViewById(R.id.activity_news_content_menu_setting);
	
		menuComment.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		menuSetting.setOnClickListener(this);
		// The bar stays unclickable until loadResultDeal has loaded a page's content.
		sendcommentView.setClickable(false);
		initFontSetting();
	}
	
	private void showMenu(){
		// Shows the bottom bar and closes the two overlays that cover it. hideShareLayout calls
		// back into here, but by then the share panel is already GONE, so the calls do not repeat.
		if(sendcommentView!=null){
			sendcommentView.setVisibility(View.VISIBLE);
		}
		if(shareView!=null&&shareView.getVisibility()==View.VISIBLE){
			hideShareLayout();
		}
		if (popSetting != null && popSetting.isShowing()) {
			popSetting.dismiss();
		}
	}
	
	/**
	 * 
	 * 方法摘要：返回键处理，先关闭字体设置框和分享框，否则退出页面。
	 */
	@Override
	public void onBackPressed() {
		// The back key closes the innermost layer first (the font popup, then the share panel) and
		// leaves the page only when neither is open.
		if (popSetting != null && popSetting.isShowing()) {
			popSetting.dismiss();
			menuSetting.setSelected(false);
		}else if(shareView!=null&&shareView.getVisibility()==View.VISIBLE){
			hideShareLayout();
		}else{
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			cancelWindows();
			super.onBackPressed();
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		// The menu key is consumed (true is returned). For back, the same layers close first;
		// before any comment-screen return the activity finishes directly, and afterwards
		// super.onKeyUp takes over.
		boolean b = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			if (popSetting != null && popSetting.isShowing()) {
				popSetting.dismiss();
				menuSetting.setSelected(false);
			} else if (shareView != null
					&& shareView.getVisibility() == View.VISIBLE) {
				hideShareLayout();
			} else if(!commnetback){
				setResult(RESULT_OK);
				cancelWindows();
			} else {
				b = super.onKeyUp(keyCode, msg);
			}
			break;
		default:
			b = super.onKeyUp(keyCode, msg);
			break;
		}
		return b;
	}
	
	/**
	 * 销毁业务
	 */
	public void cancelWindows() {
		// Notifies the application object before finish so that it can track the closing activity.
		PublicApplication pa = ((PublicApplication) getApplication());
		pa.notifyActivityCancel();
		finish();
	}

	/**
	 * 
	 * 方法摘要：处理音量键和菜单键
	 * 
	 * @param event
	 *            系统键盘event
	 * @return true/false
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Volume and menu keys are not passed to super, so views and onKeyUp never receive them,
		// and false is returned for both.
		boolean result = false;
		int keyCode = event.getKeyCode();
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			// 音量键不做处理
			break;
		case KeyEvent.KEYCODE_MENU:
			// On key release the menu key toggles the bottom bar: a hidden bar is shown, and a
			// shown bar is hidden together with the font popup and the share panel.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				if(sendcommentView!=null&&!sendcommentView.isShown()){
					showMenu();
				}else{
					// 如果字体设置的popWindow不为空并show,则dismiss
					if (popSetting != null && popSetting.isShowing()) {
						popSetting.dismiss();
					}
					if (shareView != null && shareView.getVisibility() == View.VISIBLE) {
						hideShareLayout();
					}
					if(sendcommentView!=null){
						sendcommentView.setVisibility(View.GONE);
					}
				}	
			}
			break;
		default:
			result = super.dispatchKeyEvent(event);
			break;
		}
		return result;
	}
	
	/**
	 * 进入内容页面的入口
	 * 
	 * @param contextObj
	 *            Activity或BaseFragment
	 * @param newList
	 *            新闻列表
	 * @param position
	 *            当前新闻在列表中的位置
	 * @param columnName
	 *            栏目名称
	 * @param fromWhere
	 *            来源标识
	 * @param from
	 *            requestCode，为空时不需要返回结果
	 */
	public static void startNewsContentActivity(Object contextObj,
			List<ReturnNewsDTO> newList,int position,String columnName,String fromWhere,Integer from) {
		Intent intent = new Intent();
		// The static fields must be set before the activity starts, since onCreate reads them
		// rather than intent extras. The list container is a fresh copy, but its ReturnNewsDTO
		// items are the caller's objects, so status and comment changes made here show up in the
		// caller's items.
		newsContentObj = newList.get(position);
		currentIndex = position;
		
		if (NewsContentActivity.sourceNewsList == null) {
			NewsContentActivity.sourceNewsList = new ArrayList<ReturnNewsDTO>();
		}
		NewsContentActivity.sourceNewsList.clear();
		NewsContentActivity.sourceNewsList.addAll(newList);
		NewsContentActivity.columnName = columnName;
		NewsContentActivity.fromWhere = fromWhere;

		// A null from means a plain start, and any other value becomes the request code. A
		// contextObj that is neither an Activity-based Context nor a BaseFragment starts nothing.
		if (contextObj instanceof Context) {
			intent.setClass((Activity) contextObj, NewsContentActivity.class);
			if (from == null){
				((Activity) contextObj).startActivity(intent);
			}else{
				((Activity) contextObj).startActivityForResult(intent, from);
			}
		}else if(contextObj instanceof BaseFragment){
			intent.setClass(((BaseFragment)contextObj).getActivity(), NewsContentActivity.class);
			if (from == null){
				((BaseFragment)contextObj).startActivity(intent);
			}else{
				((BaseFragment)contextObj).startActivityForResult(intent, from);
			}
		}
		
	}
	
	
	@Override
	protected void onRestart() {
		// Closes a popup left open when the activity returns to the foreground.
		if (popSetting.isShowing())
				popSetting.dismiss();
		super.onRestart();
	}
	
	@Override
	protected void onStop() {
		try {
			// The try also covers the case where no page has built the popup yet.
			popSetting.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}
	
	private SimpleDateFormat format ;

	private void showShareLayout() {
		shareView = (ShareView) findViewById(R.id.news_content_share);
		// The share panel is looked up and its cancel callback set on every call, before the show
		// or hide toggle.
		shareView.setGridView(3, 10);
		shareView.setCancleButton(new ShareView.cancleButton() {
			@Override
			public void click() {
				hideShareLayout();
			}
		});
		// Toggles the share panel. Showing it hides the bottom bar and the font popup, then slides
		// the panel up from its own height over 500 ms.
		if (shareView.getVisibility() == View.INVISIBLE
				|| shareView.getVisibility() == View.GONE) {
			if(sendcommentView.isShown()){
				sendcommentView.setVisibility(View.GONE);
			}
			if (popSetting != null && popSetting.isShowing()) {
				popSetting.dismiss();
			}
			
			shareView.setVisibility(View.VISIBLE);
			TranslateAnimation animation = new TranslateAnimation(0, 0,
					shareView.getHeight(), 0);
			animation.setDuration(500);
			shareView.startAnimation(animation);
		} else {
			shareView.setVisibility(View.GONE);
		}
	}

	private void hideShareLayout() {
		// Slides the panel down over 500 ms, then brings the bottom bar back through showMenu.
		if (shareView.getVisibility() == View.VISIBLE) {
			shareView.setVisibility(View.GONE);
			TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
					shareView.getHeight());
			animation.setDuration(500);
			shareView.startAnimation(animation);
			showMenu();
		}
	}
	
	private Animation loadAnimation;
	
	private void showNewsContent(View currentPageView,final ReturnNewsDTO returnNewsDTO,int position,boolean isShowLoadAnimation){
		if(currentPageView != null){
			// Each child view is looked up once and stored as a tag on the page view under its own
			// id. loadResultDeal, onPageFinished, onReceivedError and showAdvertise read these
			// tags, so this method must run for a page before they do.
			WebView mWebView = (WebView) currentPageView.getTag(webviewTag);
			if(mWebView == null){
				mWebView = (WebView) currentPageView.findViewById(webviewTag);
				currentPageView.setTag(webviewTag, mWebView);
			}
			RelativeLayout viewGroup = (RelativeLayout) currentPageView.getTag(newsContent_contentTag);
			if(viewGroup == null){
				viewGroup = (RelativeLayout) currentPageView.findViewById(newsContent_contentTag);
				currentPageView.setTag(newsContent_contentTag, viewGroup);
			}
			LinearLayout viewLoad = (LinearLayout) currentPageView.getTag(webviewLoadTag);
			if(viewLoad == null){
				viewLoad = (LinearLayout) currentPageView.findViewById(webviewLoadTag);
				currentPageView.setTag(webviewLoadTag,viewLoad);
			}
			LinearLayout viewLoadFaild = (LinearLayout) currentPageView.getTag(webviewLoadFailTag);
			if(viewLoadFaild == null){
				viewLoadFaild = (LinearLayout) currentPageView.findViewById(webviewLoadFailTag);
				currentPageView.setTag(webviewLoadFailTag,viewLoadFaild);
			}
			View toAllComment = (View) currentPageView.getTag(toAllCommentTag);
			if(toAllComment == null){
				toAllComment = currentPageView.findViewById(toAllCommentTag);
				currentPageView.setTag(toAllCommentTag,toAllComment);
			}
			
			LinearLayout refreshComment = (LinearLayout) currentPageView.getTag(refreshCommentTag);
			if(refreshComment == null){
				refreshComment = (LinearLayout) currentPageView.findViewById(refreshCommentTag);
				currentPageView.setTag(refreshCommentTag,refreshComment);
			}
			AdsViewForIndieApp adsViewForIndieApp = (AdsViewForIndieApp) currentPageView.getTag(advertismentTag);
			if(adsViewForIndieApp == null){
				adsViewForIndieApp = (AdsViewForIndieApp) currentPageView.findViewById(advertismentTag);
				currentPageView.setTag(advertismentTag,adsViewForIndieApp);
			}
			
			// Resets the failure view and the two comment controls, because a page can be shown
			// again after an earlier load or failure.
			viewLoadFaild.setVisibility(View.GONE);
			toAllComment.setVisibility(View.GONE);
			refreshComment.setVisibility(View.GONE);
			
			final TextView read_original_paper = (TextView) currentPageView.findViewById(R.id.read_original_paper) ;
			read_original_paper.setVisibility(View.GONE) ;
			
			TextView report = (TextView) currentPageView.findViewById(R.id.report);
			report.setOnClickListener(this);
			
			final Button toNextBtn = (Button) currentPageView.findViewById(R.id.lookallcomment) ;
			// Two tags per button: the keyed tag holds the button itself, so onClick can tell
			// which page's button was pressed, and the plain tag holds the news object that the
			// click acts on.
			toNextBtn.setTag(R.id.lookallcomment,toNextBtn);
			toNextBtn.setTag(returnNewsDTO);
			toNextBtn.setOnClickListener(this);
			
			String newsUrlWithAdd = returnNewsDTO.getNewsUrlNew();
			// The plain tag holds the page index, which onClick uses to find the news to report;
			// the keyed tag lets onClick recognise the view.
			report.setTag(position);
			report.setTag(R.id.report,report);
			
			// The original-article link appears only for a non-empty URL that is not the literal
			// text "null", in any letter case.
			if(!TextUtils.isEmpty(newsUrlWithAdd) && !newsUrlWithAdd.toLowerCase().equals("null") && read_original_paper!=null){
				read_original_paper.setVisibility(View.VISIBLE) ;
			}else{
				read_original_paper.setVisibility(View.GONE) ;
			}
			
			read_original_paper.setOnClickListener(this);
			read_original_paper.setTag(R.id.read_original_paper,read_original_paper);
			read_original_paper.setTag(returnNewsDTO);
			
			initWebview(currentPageView, position, returnNewsDTO, isShowLoadAnimation);
			initMenu();
		}
	}
	
	private void initWebview(final View currentPageView,final int position,final ReturnNewsDTO newsDTO,boolean isShowLoadAnimation){
		// The failure view keeps its page index, so a tap on it reruns showNewsContent for the
		// same page with the loading view shown.
		View loadFaild = (View) currentPageView.getTag(webviewLoadFailTag);
		loadFaild.setTag(position);
		loadFaild.setOnClickListener(new View.OnClickListener() {
 				@Override
			public void onClick(View v) {
				showNewsContent(currentPageView, newsDTO, (Integer) v.getTag(), true);
			}
		});
		ImageView imageview = (ImageView) currentPageView.findViewById(R.id.news_content_loading_image);
		imageview.startAnimation(loadAnimation);
		/**
		 * 首先显示加载动画，然后联网，加载webview, 
		 * 当页面加载完成后，则隐藏加载动画，
		 * 并显示评论等操作(特殊情况，如果该文章的状态为删除状态，则不显示评论等操作,判断分位置操作),
		 */
		if(isShowLoadAnimation){
			View viewLoad = (View) currentPageView.getTag(webviewLoadTag); 
			viewLoad.setVisibility(View.VISIBLE);
		}
		// Three tags take part: the page view's webviewTag holds this WebView, the WebView's
		// webviewTag holds its page index for onPageFinished, and loadResultDeal puts the loaded
		// HTML in the WebView's plain tag.
		WebView mWebView = (WebView) currentPageView.getTag(webviewTag);
		// 背景色透明
		mWebView.setBackgroundColor(0);
		// 增加webview的tag
		mWebView.setTag(webviewTag, position);
		// 获取WebView设置对象
		WebSettings webSettings = mWebView.getSettings();
		// 设置WebView字体大小
		// 根据设置设为不同大小字体
		setWebViewTextSize(position);
		// 设置可（自适应屏幕）
		webSettings.setLoadWithOverviewMode(true);
		// 设置localStorage可用
		webSettings.setDomStorageEnabled(true);
		// 关闭file协议访问（文章由服务器地址装载，页面不读本地文件）
		webSettings.setAllowFileAccess(false);
		// 启动Apps缓存
		webSettings.setAppCacheEnabled(true);
		// Status 1 uses the default cache rules. Status 4 and every other value read from the
		// cache first and go to the network only on a miss.
		int status = newsDTO.getStatus();
		// status 4:阅读过的新闻，cache缓存，1：volley缓存缺省缓存，默认缓存
		if(status == 4){
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}else if(status == 1){
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		}else{
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		
		// 启动JavaScript解析
		webSettings.setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
			}
		});
		WebViewClient wvc = new WebViewClient() {
			// 重写WebViewClient监听URL的方法，参数url即为链接 地址
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link tap goes to an external VIEW intent, and true is returned, so the
				// WebView never leaves the article. When no app can open the link, the exception
				// is only printed.
				view.getSettings().setJavaScriptEnabled(true);
				// 交给外部应用打开链接
				Intent intent = new Intent("android.intent.action.VIEW",
						Uri.parse(url));
				try {
					NewsContentActivity.this.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				view.getSettings().setJavaScriptEnabled(true);
				super.onPageFinished(view, url);
				// The position comes from the WebView's own tag, not from the enclosing method, so
				// the callback follows whichever page this WebView belongs to. The page's
				// collected image list is cleared before the script fills it again.
				final int position = (Integer) view.getTag(webviewTag);
				//首先清空orginalurl集合
				viewpagerAdapter.clearList(position);
				// 收集页面中所有图片地址，并为图片添加点击查看事件
				String mainUrl = "javascript:(function(){"
						+ "var objs = document.getElementsByTagName(\"img\"); "
						+ "for(var i=0;i<objs.length;i++) "
						+ " "
						+ "{" 
						+ "    window.imagelistener.collImageSrc("
						+ position
						+ ",objs[i].src,objs[i].alt);"
						+ "    objs[i].onclick=function() "
						+ "     { " 
						+ "         window.imagelistener.openImage(" + position + ",this.src,this.alt);"
						+ "      }" 
						+ "  "
						+ "}" 
						+ "})()";
				// The injected script passes every img src and alt to collImageSrc, then makes
				// tapping an image call openImage with the same page index.
				view.loadUrl(mainUrl);
				
				// loadResultDeal sets the WebView's plain tag right after starting the load, so
				// here it holds the HTML. Ads are shown only for non-empty content that is not the
				// fixed deleted-article document.
				View currentview = viewpagerAdapter.getView(position);
				if(currentview != null){
					View viewLoad = (View) currentview.getTag(webviewLoadTag);
					viewLoad.setVisibility(View.GONE);
					WebView webView = (WebView) currentview.getTag(webviewTag);
					String htmlcontent = (String) webView.getTag();
					// 文章内容有效且未被删除时显示广告
					if (htmlcontent!=null && !htmlcontent.equals("") && 
							!htmlcontent.equalsIgnoreCase("<html>\n <head></head>\n <body>\n  文章已删除 \n </body>\n</html>")) {
						showAdvertise(currentview, position);
					}
				}
				
				// Consuming the long press stops the WebView's default long-press handling.
				view.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						return true;
					}
				});
			}
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Any load error swaps the loading view for the failure view, whose tap handler
				// set in initWebview retries the load.
				View viewLoad = (View) currentPageView.getTag(webviewLoadTag);
				viewLoad.setVisibility(View.GONE);
				View viewLoadFaild = (View) currentPageView.getTag(webviewLoadFailTag);
				viewLoadFaild.setVisibility(View.VISIBLE);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		};

		// 增加到页面（4.2以下不限于@JavascriptInterface方法，页面脚本可调用任意Java方法，故不增加）
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// On older versions no object is registered, so the injected script's
			// window.imagelistener calls have no target, and image collecting and tapping do
			// nothing.
			mWebView.addJavascriptInterface(new JavascriptInterface(mContext),"imagelistener");
		}
		// 设置WebView监听
		mWebView.setWebViewClient(wvc);
		// Content is requested only after both clients are set, so onPageFinished and
		// onReceivedError see this load.
		getWebviewContent(position,newsDTO);
	}
	
	private void getWebviewContent(final int position,final ReturnNewsDTO newsDTO){
		excuteTask(new GetWebviewContentTask(this,newsDTO,fromWhere,new IAddResult() {

			@Override
			public void success(Object object) {
				// htmlContent holds whichever page's HTML arrived last, while each page keeps its
				// own copy in its WebView's tag.
				htmlContent = (String) object;
				loadResultDeal(position,newsDTO,htmlContent);
			}

			@Override
			public void fail(Object object) {
				
			}
			
		}));
	}
	
	private void loadResultDeal(int position,ReturnNewsDTO newsDTO,String content){
		// Returns quietly if the adapter no longer holds a view for this page.
		View currentView = viewpagerAdapter.getView(position);
		if(currentView != null){
			WebView webView = (WebView) currentView.getTag(webviewTag);
			View viewGroup = (View) currentView.getTag(newsContent_contentTag);
			View viewLoadFaild = (View) currentView.getTag(webviewLoadFailTag);
			View viewLoad = (View) currentView.getTag(webviewLoadTag);
			if(content!=null && !"".equals(content)){
				Document doc = Jsoup.parse(content);
				// The parsed document's printed form is compared with the fixed deleted-article
				// document, but only for FROM_FAV launches. A deleted article on the current page
				// opens the dialog that closes the activity; on a neighbouring page, a short
				// notice is loaded instead.
				String allcontent = doc.toString();
				String url = newsDTO.getNewsUrlWithAdd();
				if(FROM_FAV.equalsIgnoreCase(fromWhere) && allcontent != null &&
						allcontent.equalsIgnoreCase("<html>\n <head></head>\n <body>\n  文章已删除 \n </body>\n</html>")){
					if(currentIndex == position){
						showDeletedDialog(newsDTO,position);
					}else{
						try {
							// loadData expects URL-encoded text when the data is not base64, hence
							// the encoding.
							webView.loadData(URLEncoder.encode("文章已删除","utf-8"), "text/html; charset=UTF-8", "utf-8");
							viewGroup.setVisibility(View.VISIBLE);
							viewLoad.setVisibility(View.GONE);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else{
					viewGroup.setVisibility(View.VISIBLE);
					// The raw content, not the parsed document, is loaded, with HttpUtil.URL_BASE
					// as base URL and the news link as history URL. Comments for the page are then
					// requested, and the bottom bar becomes clickable.
					webView.loadDataWithBaseURL(HttpUtil.URL_BASE, content, "text/html", "utf-8", url);
					getComments(newsDTO,position);
					sendcommentView.setVisibility(View.VISIBLE);
					sendcommentView.setClickable(true);
					if(position == currentIndex){  //如果切换到当前页面，则设置当前文章状态为已读，并刷新数据库
						// Only the page the user is looking at is marked read (status 4) in memory
						// and in the local database; neighbouring pages are marked when
						// onPageSelected reaches them.
						newsDTO.setStatus(4);
						PartListDBHelper.getInstance().updateNewsStatusType(newsDTO.getNewsId());
					}
				}
			}else{
				viewGroup.setVisibility(View.GONE);
				viewLoadFaild.setVisibility(View.VISIBLE);
				sendcommentView.setVisibility(View.GONE);
				viewLoad.setVisibility(View.GONE);
			}
			// The content is stored even when null or empty. onPageSelected treats those values as
			// "not loaded" and renders the page again.
			webView.setTag(content);
		}
	}
	
	/**
	 * @Description: 举报新闻
	 */
	public void reportNews(ReturnNewsDTO returnNewsDTO){
		// Reporting needs a login. A logged-in user goes to the report screen with the news id and
		// title; anyone else goes to the login screen.
		if(checkNewWork(true)){
			boolean isLogin = ILoginService.getIntance().isUserLogin();
			Intent intent;
			if(isLogin){
				intent = new Intent(this,NewsReportActivity.class);
				intent.putExtra("NewsID", returnNewsDTO.getNewsId());
				intent.putExtra("NewsTitle", returnNewsDTO.getTitle());
			
				startActivity(intent);
			}else{
				intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
		}
		
	}
	 
	private void setWebViewTextSize(int position) {
		// Reads the stored font: 2 maps to NORMAL, 1 to SMALLER, and 3 or any other value to
		// LARGER.
		View view = viewpagerAdapter.getView(position);
		WebView mWebView = (WebView) view.findViewById(R.id.activity_news_content_webview);
		if (UserSettingHelper.getFont((Activity) mContext) == 2) {
			mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		} else if (UserSettingHelper.getFont((Activity) mContext) == 1) {
			mWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
		} else {
			mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
		}
	}
	
	/**
	 * 异步加载评论数据
	 */
	private void getComments(final ReturnNewsDTO returnNewsDTO,final int position) {
		returnNewsDTO.queryRefreshNewsCommentList(this,1, new Runnable() {
			@Override
			public void run() {
				// The callback arrives after the network request, so it returns early if the pager
				// has been torn down or the page view has been dropped by the adapter.
				if(viewpagerAdapter == null || sourceNewsList == null){
					return; 
				}
				View currentView = viewpagerAdapter.getView(position);
				if(currentView == null){
					return;
				}
				LinearLayout refreshComments = (LinearLayout) currentView.findViewById(R.id.refreshallcomment_ll);
				refreshComments.setVisibility(View.GONE);
				// When the comment result succeeds, the preview is filled only if the pager exists
				// and the index is still inside the adapter. Otherwise a refresh button appears,
				// which retries getComments after a network check.
				if(sourceNewsList != null && returnNewsDTO.getReturnCommentsDTO().isResult()){
					refreshComments.setVisibility(View.GONE);
					if(newsContentViewPager == null){
						return;
					}
					if(viewpagerAdapter == null){
						return;
					}
					if(position >= viewpagerAdapter.getCount()){
						return;
					}
					initCommentData(position);
				}else{
					refreshComments.setVisibility(View.VISIBLE);
					Button refreshComment = (Button) currentView.findViewById(R.id.refreshallcomment);
					refreshComment.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(!NetworkUtils.isNetworkAvailable(NewsContentActivity.this)){
								showToastShort("网络连接失败，请检查网络");
							}else{
								getComments(returnNewsDTO,position);
							}
						}
					});	
				}				
			}
		});
	}
	
	public void initCurrentReturnCommentData(final int position,final ReturnCommentDTO returnCommentDTO){
		// The newly sent comment goes to index 0 of the page's comment list, so the preview shows
		// it, and the total is taken from the returned comment.
		final ReturnNewsDTO returnNewsDTO = sourceNewsList.get(position);
		returnNewsDTO.getReturnCommentsDTO().getNewsInfoDTOs().add(0,returnCommentDTO);
		returnNewsDTO.getReturnCommentsDTO().setCommentCount(returnCommentDTO.getCommentCount());
		initCommentDataElse(position);
	}
	
	/**
	 * 初始化评论模块，去所有评论，第一次获取当前View
	 * 参数 int position 页面索引
	 */
	public void initCommentData(final int position) {
		final ReturnNewsDTO returnNewsDTO = sourceNewsList.get(position);
		final View view = viewpagerAdapter.getView(position);
		if(view !=null){
			final View toNextActivity = view.findViewById(R.id.next_to_comment);
			// Returning here on an empty comment list keeps every get(0) below safe.
			if(returnNewsDTO.getReturnCommentsDTO().getNewsInfoDTOs().size() != 0){
				toNextActivity.setVisibility(View.VISIBLE);
			}else{
				toNextActivity.setVisibility(View.GONE);
				return;
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The views are looked up again on each call because they belong to the page
					// passed in, not to a fixed page.
					SystemClock.sleep(SLEEP_TIME_SHORT);
					commentCount = (TextView) view.findViewById(R.id.activity_news_content_item_number);
					commentName = (TextView) view.findViewById(R.id.activity_news_content_comment_name);
					commentTime = (TextView) view.findViewById(R.id.activity_news_content_comment_time);
					commentContent = (TextView) view.findViewById(R.id.activity_news_content_comment_content);
					commentPhoto = (ImageView) view.findViewById(R.id.activity_news_content_comment_photo_image);
					news_comment_ll = (LinearLayout) toNextActivity.findViewById(R.id.news_comment_ll);
					news_comment_tv_location = (TextView) toNextActivity.findViewById(R.id.news_comment_tv_location);
					String userName = returnNewsDTO.getReturnCommentsDTO().getNewsInfoDTOs()
							.get(0).getUserName();
					if(TextUtils.isEmpty(userName)){
						setCommentName(position);
					}else{
						commentName.setText(userName);
					}
					commentTime
							.setText(format.format(returnNewsDTO.getReturnCommentsDTO()
									.getNewsInfoDTOs().get(0).getCommentTime()));
					String locationInfo = returnNewsDTO.getReturnCommentsDTO().getNewsInfoDTOs()
							.get(0).getGeographicInformation();
					if(locationInfo != null && !"".equals(locationInfo)) {
						news_comment_ll.setVisibility(View.VISIBLE);
						news_comment_tv_location.setText(locationInfo);
					}else{
						news_comment_ll.setVisibility(View.GONE);
					}
					commentContent.setText(SmileyParser.getInstance().replace(
							returnNewsDTO.getReturnCommentsDTO()
									.getNewsInfoDTOs().get(0).getContent()));
					// The count text is the comment_total string, the number and the
					// comment_amount string joined without separators.
					commentCount.setText(mContext.getString(R.string.comment_total)
							+ (returnNewsDTO.getReturnCommentsDTO().getCommentCount() )
							+ mContext.getString(R.string.comment_amount));
					String userPhoto = returnNewsDTO.getReturnCommentsDTO()
							.getNewsInfoDTOs().get(0).getUserPhoto();
					// A null photo URL shows the default avatar; any other value goes to
					// ImageLoader, with the same avatar as placeholder.
					if (userPhoto == null) {
						commentPhoto.setImageResource(R.drawable.new_user_center);
					}else{
						ImageLoader.load(mContext, commentPhoto,
								returnNewsDTO.getReturnCommentsDTO()
										.getNewsInfoDTOs().get(0).getUserPhoto(),
								R.drawable.new_user_center);
					}
				}
			});
		}
	}
	
	/**
	 * 初始化评论模块，去所有评论，非第一次获取当前View
	 * 参数 int position 页面索引
	 */
	public void initCommentDataElse(int position) {
		// Used after the user sends a comment. The name and photo come from the logged-in user
		// rather than from the comment, while the time, location and text come from the comment
		// that initCurrentReturnCommentData put first.
		final View view_else = viewpagerAdapter.getView(position);
		if(view_else !=null){
			final View toNextActivity = view_else.findViewById(R.id.next_to_comment);
			toNextActivity.setVisibility(View.VISIBLE);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SystemClock.sleep(SLEEP_TIME_SHORT);
					commentCount = (TextView) view_else
							.findViewById(R.id.activity_news_content_item_number);
					commentName = (TextView) view_else
							.findViewById(R.id.activity_news_content_comment_name);
					commentTime = (TextView) view_else
							.findViewById(R.id.activity_news_content_comment_time);
					commentContent = (TextView) view_else
							.findViewById(R.id.activity_news_content_comment_content);
					commentPhoto = (ImageView) view_else
							.findViewById(R.id.activity_news_content_comment_photo_image);
					news_comment_ll = (LinearLayout) toNextActivity.findViewById(R.id.news_comment_ll);
					news_comment_tv_location = (TextView) toNextActivity.findViewById(R.id.news_comment_tv_location);
					// 已登陆且用户名不为空时显示用户名，否则显示匿名
					if (User.isLogined() && !TextUtils.isEmpty(NewsApplication.getUser_2().getReturnUserDTO().getUserName())){
						commentName.setText(NewsApplication.getUser_2()
								.getReturnUserDTO().getUserName());		
					} else {
						setCommentName(position);
					}
					ReturnNewsDTO returnNewsDTO = sourceNewsList.get(position);
					commentTime
					.setText(format.format(sourceNewsList.get(position).getReturnCommentsDTO()
									.getNewsInfoDTOs().get(0).getCommentTime()));
					
					String locationInfo =  returnNewsDTO.getReturnCommentsDTO().getNewsInfoDTOs()
							.get(0).getGeographicInformation();
					if(locationInfo != null && !"".equals(locationInfo)) {
						news_comment_ll.setVisibility(View.VISIBLE);
						news_comment_tv_location.setText(locationInfo);
					}else{
						news_comment_ll.setVisibility(View.GONE);
					}
					
					commentContent.setText(SmileyParser.getInstance().replace(
							returnNewsDTO.getReturnCommentsDTO()
							.getNewsInfoDTOs().get(0).getContent()));
					commentCount.setText(mContext.getString(R.string.comment_total)
							+ (returnNewsDTO.getReturnCommentsDTO()
									.getCommentCount() )
							+ mContext.getString(R.string.comment_amount));
					if(User.isLogined()){
						ImageLoader.load(mContext, commentPhoto,
								NewsApplication.getUser_2().getReturnUserDTO()
								.getPhoto(), R.drawable.new_user_center);
					}else {
						commentPhoto.setImageResource(R.drawable.new_user_center);
					}
				}
			});
		}
	}
		
	/**
	 * 
	 * 方法说明：以评论所在地加匿名称呼设置评论者名称
	 * 
	 * @param index
	 *            新闻在列表中的位置
	 */
	private void setCommentName(int index) {
	    // The name is the first comment's location followed by the anonymous label; a null
	    // location gives the label alone.
	    String location =  sourceNewsList.get(index).getReturnCommentsDTO().getNewsInfoDTOs().get(0).getLocation();
	    if (location == null)
	        location = "";
		commentName.setText(location + mContext.getString(R.string.none_name_person));
	}
	
	/**
	 * @Description: 设置分享内容
	 */
	protected void setShareContentImgUrl(String content){
		
		if (content != null) {
			Document doc = Jsoup.parse(content);
			// The text of elements with class "content" becomes the share message, and the src of
			// the first img becomes the share image.
			String contentStr = doc.getElementsByClass("content").text();
			if (!TextUtils.isEmpty(contentStr))
				shareMessage = contentStr;
			
			Elements els = doc.getElementsByTag("img");
			if (els != null && els.size() != 0) {
				shareImageUrl = els.get(0).attr("src");
			}
		}
		
	}
	
	/**
	 * Waits five seconds after the page finishes, then shows the content area and wires the ad
	 * view's show, click and in-screen callbacks for this page. Because of the delay, the page may
	 * no longer be current when the runnable runs.
	 */
	synchronized private void showAdvertise(final View currentview,final int position){
		if(currentview != null){
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					final AdsViewForIndieApp advertiseView = (AdsViewForIndieApp) currentview.getTag(advertismentTag);
					((View) currentview.getTag(newsContent_contentTag)).setVisibility(View.VISIBLE);
					advertiseView.setAdvertiseShow(new AdvertisementView.AdvertiseShow() {
						
						@Override
						public void advertiseShowing(AdvertisementView adview,final int pose) {
							try {
								// The ad show callback can arrive after the activity finishes, so
								// it exits first in that case.
								if(isFinishing())
								{
									return;
								}
								View currView = viewpagerAdapter.getView(pose);
								View viewGroup = (View) currView.getTag(newsContent_contentTag);
								viewGroup.setVisibility(View.VISIBLE);
								adview.setVisibility(View.VISIBLE);
								adview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
								// 如果没有登录，显示hey界面
								if(!ILoginService.getIntance().isUserLogin() && position == currentIndex && !SlidiTemType_ListFragment.hasShowHeyDialog)
								{
									SlidiTemType_ListFragment.hasShowHeyDialog = true;
									try {
										handler.postDelayed(new Runnable() {
											
											@Override
											public void run() {
												try {
													showHeyDialog();
												} catch (Exception e) {
													e.printStackTrace();
												}
												
											}
										}, 4 * 1000);
									} catch (Exception e) {
										e.printStackTrace();
									}
									
								}
								// 判断广告在屏幕上是否在显示,在显示时调用金币接口
								listenAdsInscreenForShowGold(adview, pose);
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							
						}
					},position);
					
					advertiseView.setAdvertiseClick(new AdvertisementView.AdvertiseClick() {
						
						@Override
						public void advertiseOnClick(AdvertiseResponseDTO responseDTO,int adstype) {
							// A click looks up the author of newsContentObj, the current page's
							// news, before the ad view handles the click.
							getAuthorIdInfoToClick(newsContentObj.getNewsId(), advertiseView, responseDTO, adstype);
						}
					});
					
					if(callBack == null){
						callBack = new IAdsContentPageCallBack() {
							
							@Override
							public void loadAdsSuccess(List<AdvertiseResponseDTO> advertisementInfos,int pos) {
								View currtview = viewpagerAdapter.getView(pos);
								if(currtview != null){
									AdsViewForIndieApp advertiseView = (AdsViewForIndieApp) currtview.getTag(advertismentTag);
									advertiseView.FillDataByContentPage(advertisementInfos);
								}
							}
							
							@Override
							public void loadAdsFailed(String errMsg) {
								
							}
						};
						AdsContentPageCallBackManager.getInstance().setCurrentActivity(callBack);
					}
					
					// Starts the ad view's own on-screen tracking for this page index.
					advertiseView.listenAdsInscreen(position);
				}
			}, 5 * 1000);
		}
	}
	/***
	 * 判断广告在屏幕上是否在显示,在显示时调用金币接口
	 * @adView 广告控件
	 */
	public void  listenAdsInscreenForShowGold(final View adView, final int position)
	{
		try {
			// 判断是否在屏幕内
			if(AdvertisementUtils.isViewInScreen(adView, menuComment.getHeight()))
			{
				getAuthorIdInfoToBrowse(position, (AdsViewForIndieApp) adView);
			}
			else
			{
			final ViewTreeObserver observer = adView.getViewTreeObserver();
			observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				
				@Override
				public boolean onPreDraw() {
					// 判断是否在屏幕内
					int [] location = new int[2];
					adView.getLocationOnScreen(location);
					int x = location[0];//控件在屏幕中的X坐标  
                    int y = location[1];//控件在屏幕中的Y坐标  
                    
                    int Swidth = AdvertisementUtils.getScreenWidth(adView.getContext());//获取屏幕的宽度  
                    int Sheight  = AdvertisementUtils.getScreenHeight(adView.getContext());//获取屏幕的高度  
                      
                    // Counts as visible when x is within 0 to the screen width and y is no lower
                    // than the screen height minus the comment bar height; for example, with a
                    // 1920 px screen and a 100 px bar, y must be at most 1820. The listener is
                    // removed after the first hit, so the browse is recorded once.
                    if(x>=0&&x<=Swidth&&y<=Sheight-menuComment.getHeight()){//显示在屏幕中  
                    	// 调用访问广告的金币接口
                       getAuthorIdInfoToBrowse(position, (AdsViewForIndieApp) adView);
                       observer.removeOnPreDrawListener(this);
                    }  
					return true;
				}
			});
		}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	public void getAuthorIdInfoToClick(String newsId, final AdsViewForIndieApp advertiseView, final AdvertiseResponseDTO responseDTO,final int adstype){
		// Without a network the click goes through without an author id. Otherwise the author is
		// fetched first, and the click goes through on both success and failure.
		if(!NetStatus.hasNet(this)){
			advertiseView.clickAdvertise(responseDTO, adstype);		
		}else{
			excuteTask(new GetWriterInfoTask(this,newsId,null){
				@Override
				public void fail(String errorMessage) {
					super.fail(errorMessage);
					advertiseView.clickAdvertise(responseDTO ,adstype);
				}
				@Override
				public void success() {
					super.success();
					if(super.getAuthorId()!=null){
						advertiseView.setAuthorId(super.getAuthorId());
					}
					advertiseView.clickAdvertise(responseDTO ,adstype);
				}
			});
		}
	}
	
	private void getAuthorIdInfoToBrowse(final int position,final AdsViewForIndieApp advertiseView){
		// Without a network the browse is recorded without an author id. Otherwise it is recorded
		// after the author lookup for the page's own news id.
		if(!NetStatus.hasNet(this)){
			Log.e("NewsContentActivity", getResources().getString(R.string.web_error));
			showAdvertiseDetails(position, advertiseView, null);
		}else{
			excuteTask(new GetWriterInfoTask(this,sourceNewsList.get(position).getNewsId(),null){
				@Override
				public void fail(String errorMessage) {
					super.fail(errorMessage);
					showAdvertiseDetails(position, advertiseView, null);
				}
				@Override
				public void success() {
					super.success();
					if(super.getAuthorId()!=null){
						showAdvertiseDetails(position, advertiseView, super.getAuthorId());
					}
				}
			});
		}
	}
	
	private void showAdvertiseDetails(final int position,final AdsViewForIndieApp advertiseView,String AuthorId){
		// Browses for a page that is no longer current are dropped.
		if(position == currentIndex){
			if(AuthorId!=null){
				advertiseView.setAuthorId(AuthorId);
			}
			advertiseView.browseAdvertise(2);
		}
	}
	
	private String getFileNameByFileUrl(String fileUrl){	
		return !TextUtils.isEmpty(fileUrl) &&  fileUrl.indexOf("_")>-1?
				fileUrl.substring(fileUrl.indexOf("_")+1) : null;
	}
	
	/**
	 * 
	 * 方法摘要：onClick事件。
	 * 
	 * @param v
	 *            点击的view
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Per-page buttons (report, all comments, read original) are not fields, so each is
		// identified by the view it stores under its own id; for any other view these lookups
		// return null.
		TextView report = (TextView) v.getTag(R.id.report);
		Button toComment = (Button) v.getTag(R.id.lookallcomment);
		TextView readOrignal = (TextView) v.getTag(R.id.read_original_paper);
		if (v == backButton) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			cancelWindows();
		} 
		else if (v == saveBtn) {
			// 如果没有网
			if(!NetworkUtils.isNetworkAvailable(this)){
				showToastShort("网络连接失败，请检查网络");
				return;
			}
			// 如果收藏按钮没有被选中
			if (!saveBtn.isSelected()) {
				// 验证用户是否登陆
				NewsApplication.getUser_2();
				if(User.isLogined()){
					saveBtn.setSelected(true);
					if(isClick)
					{
						isClick = !isClick;
						refreshIntentCollectState(true);							
					}
				}else{
					showToastShort(getString(R.string.please_login_first));
					User.login(this);
				}
			} else {
				// 验证用户是否登陆
				NewsApplication.getUser_2();
				if(User.isLogined()){
					saveBtn.setSelected(false);
					if(isClick)
					{
						isClick = !isClick;
						refreshIntentCollectState(false);							
					}
				}else{
					showToastShort(getString(R.string.please_login_first));
					User.login(this);
				}
			}
		}else if(v == goodBtn){
			// 如果没有网
			if(!NetworkUtils.isNetworkAvailable(this)){
				showToastShort("网络连接失败，请检查网络");
				return;
			}
			// The index comes from the tag that initPraiseState put on goodBtn, and the task is
			// chosen by the button's current state.
			int i = (Integer) v.getTag();
			if(goodBtn.isSelected()){
				excuteTask(new RemovePraiseTask(sourceNewsList.get(i),removeResult));
			}else{
				excuteTask(new AddPraiseTask(sourceNewsList.get(i),addResult));
			}
		}
		else if (v == menuSetting) { // 设置大小按钮响应事件
			if (popSetting != null && popSetting.isShowing()) {
				popSetting.dismiss();
				menuSetting.setSelected(false);
			} else {
				showFontSetting();
				menuSetting.setSelected(true);
			}
		} else if (v == shareButton) { // 分享按钮响应
			// Share flow: open the panel, read the current page's HTML from its WebView tag, pick
			// the share text and image, then wait for both the image and the short link before
			// closing the progress dialog.
			showShareLayout();
			String txt = "";
			View currView_share = viewpagerAdapter.getView(currentIndex);
			if(currView_share != null){
				WebView webView = (WebView) currView_share.getTag(webviewTag);
				if(webView != null){
					txt = (String) webView.getTag();			
				}
			}
			setShareContentImgUrl(txt);
			if (shareView.checkSupportShare()) {
				try {
					String url_base = HttpUtil.URL_BASE;
		
					if (firstLoadShare) {
						shareDialog = new ProgressDialog(NewsContentActivity.this, true);
						shareDialog.show();
						firstLoadShare = false;
					}
					if(!TextUtils.isEmpty(shareImageUrl) && shareImageUrl.startsWith("http://")){
						// The image is cached under the file name FileCache gives the URL. A
						// non-empty cached file counts as ready; otherwise it is downloaded, and
						// the listener marks it ready when the download ends.
						String webViewImgName = FileCache.getInstance(NewsContentActivity.this).getLocalFileAbsoluteName(shareImageUrl, FileCache.FileEnum.IMAGE);
						File imagefile = new File(webViewImgName);
						if(imagefile != null && imagefile.exists() && imagefile.length() > 0){
							loadImgStatus = 1;
							dissmissShareDialog(shareDialog);
						}else{
							DownloadService.getInstance().executeDownloadTask(shareImageUrl, webViewImgName,
									webviewPicDownLoadListener);
						}	
					}
					
					// Share link for the current news: HttpUtil.URL_BASE followed by the path and
					// id, for example "/view/Index?id=" plus the id. queryShareURL runs
					// queryNewsRunnable when it is done.
					shareUrl = url_base + "/view/Index?id=" + newsContentObj.getNewsId();
					newsContentObj.queryShareURL(this, queryNewsRunnable, shareUrl);
					
					if (popSetting != null && popSetting.isShowing()) {
						popSetting.dismiss();
						menuSetting.setSelected(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			} else {
				showToastShort(getString(R.string.no_share_app));
			}	
		} else if (v == menuComment) { // 评论按钮响应
			// Sends the draft text to the comment screen, then clears the field and hides the bar;
			// onActivityResult brings the bar back.
			if (checkNewWork(false)) {
				// 如果字体设置的popWindow不为空并show,则dismiss
				if (popSetting != null && popSetting.isShowing()) {
					popSetting.dismiss();
					menuSetting.setSelected(false);
				}
				PostCommentDTO th = new PostCommentDTO();
				th.setNewId(sourceNewsList.get(currentIndex).getNewsId());
				NewsCommentActivity.startActivityWithNameFromContent(this,
						th, menuComment.getText().toString());
				menuComment.setText("");
				sendcommentView.setVisibility(View.GONE);
			} else {
				showToast("网络连接失败，请检查网络");
			}
		} else if (v == sizeBigButton) {
			changeToBig(sizeBigButton, sizeNormalButton, sizeSmallButton);
		} else if (v == sizeNormalButton) {
			changeToNormal(sizeBigButton, sizeNormalButton, sizeSmallButton);
		} else if (v == sizeSmallButton) {
			changeToSmall(sizeBigButton, sizeNormalButton, sizeSmallButton);
		} else if (v == report) { // 报错
			reportNews(sourceNewsList.get((Integer)report.getTag()));
		} else if (v == toComment) { // 查看所有评论
			NewsCommentListActivity.startActivityWithName(mContext, (ReturnNewsDTO)toComment.getTag());
		} else if (v == readOrignal) { // 查看原文
			ReturnNewsDTO returnNewsDTO = (ReturnNewsDTO)readOrignal.getTag();
			
			// Only http and https links are opened, through a chooser, and only when some activity
			// can handle the VIEW intent; otherwise an invalid-address message is shown.
			if(!TextUtils.isEmpty(returnNewsDTO.getNewsUrlNew()) &&  ( returnNewsDTO.getNewsUrlNew().startsWith("http://") || returnNewsDTO.getNewsUrlNew().startsWith("https://")))
			{
				Intent intent = new Intent(); 
				intent.setAction("android.intent.action.VIEW"); 
				Uri currentUri = Uri.parse(returnNewsDTO.getNewsUrlNew()); 
				intent.setData(currentUri); 
				if(mContext.getPackageManager().resolveActivity(intent, 0x10000)!=null){
					Intent chooser = Intent.createChooser(intent, ""); //启动新页面
					mContext.startActivity(chooser); //启动新页面
					 } else{
						 showToastLong(getString(R.string.invalidate_address));
					 }
			}else{
				showToastLong(getString(R.string.invalidate_address));
			}
		}
	}
	
	DownloadListener webviewPicDownLoadListener = new DownloadListener() {
		@Override
		public void success(String saveName, String location) {
			loadImgStatus = 1;
			dissmissShareDialog(shareDialog);
		}

		@Override
		public void setDownloadedSize(float fileSize) {

		}

		@Override
		public void setDownAllSize(float fileSize) {

		}

		// A failed download also marks the image as done, so the share dialog does not wait on it;
		// the share then goes out with the image URL alone.
		@Override
		public void failed(String saveName, Exception e) {
			loadImgStatus = 1;
			dissmissShareDialog(shareDialog);
		}
	};
	
	Runnable queryNewsRunnable = new Runnable() {
		@Override
		public void run() {
			// Marks the short link as ready, then builds the share content. The title falls back
			// to the platform string, the content to the title, and the image type is left null
			// when there is no image.
			loadShortUrlStatus = 1;
			String title = newsContentObj.getTitle();
			if(TextUtils.isEmpty(title) || title.equals("")){
				title = getString(R.string.platform);	
			}
			String defaultContent = title;
			String content = defaultContent;
			if(!TextUtils.isEmpty(shareMessage))
				content = shareMessage;
			String type = null;
			if(!TextUtils.isEmpty(shareImageUrl))
				type = shareImageUrl;
			String paperTitle = getString(R.string.platform);
			String shareUrlTemp = null;
			// Link choice: the server's short URL when the result holds one, else the built share
			// URL when NewsApplication.existDefaultNewsId holds, else the news link.
			if(newsContentObj.isResult() && !TextUtils.isEmpty(newsContentObj.getShortUrl())){
				shareUrlTemp = newsContentObj.getShortUrl();
			}else{
				if (NewsApplication.existDefaultNewsId()) {
					shareUrlTemp = shareUrl;
				}else{
					shareUrlTemp = newsContentObj.getNewsUrlWithAdd();
				}			
			}		
			HashMap<Integer, String> shareContentMap = ShareAppContentController.getShareContentForNews(shareUrlTemp ,title,defaultContent, content, paperTitle);
			shareView.setShareContentMap(shareUrlTemp ,title,shareContentMap,type, content, paperTitle);
			dissmissShareDialog(shareDialog);
		}
	};
	
	/**
	 * 根据新闻id构造打开详情页的Intent
	 * @param context
	 * @param bizId
	 * @param partName
	 * @param fromWhere
	 * @param title
	 */
	public static Intent getIntent(Context context, String bizId,
			String partName, String fromWhere,String title) {
		Intent intent = new Intent();
		
		// Builds a one-page list around a stub with the given id, part name and title, and sets
		// the static fields at this point, not when the intent is started.
		newsContentObj = new ReturnNewsDTO();
		newsContentObj.setNewsId(bizId);
		newsContentObj.setPartName(partName);
		newsContentObj.setTitle(title);
		if(sourceNewsList == null){
			sourceNewsList = new ArrayList<ReturnNewsDTO>();
			sourceNewsList.add(newsContentObj);
		}else{
			sourceNewsList.clear();
			sourceNewsList.add(newsContentObj);
		}
		NewsContentActivity.fromWhere = fromWhere;
		columnName = partName;
		// FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task and clears the activities
		// above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(context, NewsContentActivity.class);
		return intent;
	}

	
	@Override
	protected void onDestroy() {
		// Loads an empty document into each WebView the adapter still holds, so page content stops
		// before the activity is destroyed.
		if(viewpagerAdapter!=null){
			for (int i = 0; i < viewpagerAdapter.getCount(); i++) {
				View view = viewpagerAdapter.getView(i);
				if(view!=null){
					WebView mWebView = (WebView) view.findViewById(R.id.activity_news_content_webview);
					if(mWebView!=null)
						mWebView.loadData("<html><head></head><body></body></html>","text/html","utf-8");
				}
			}	
		}
		super.onDestroy();
	}
	
	/**
	 * Reads the activity's fields directly; its constructor keeps nothing.
	 */
	class ViewpagerListener implements ViewPager.OnPageChangeListener{

		public ViewpagerListener(
				NewsContentActivity newsContentActivity, List<ReturnNewsDTO> sourceNewsList) {
			
		}
		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int  positionOffsetPixels) {
			// 如果分享按钮区域弹出框shareView不为空，并isShown
			if(shareView!=null&&shareView.isShown()){
				shareView.setVisibility(View.GONE);
			}
			// 如果字体设置的popWindow不为空并show,则dismiss
			if (popSetting != null && popSetting.isShowing() ) {
				popSetting.dismiss();
			}
		}

		/**
		 * The index and current news are updated first, because initState, the bars and the tasks
		 * all read them.
		 */
		@Override
		public void onPageSelected(int position) {
			//获取当前页index
			currentIndex = position;
			//查找当前新闻对象
			newsContentObj = sourceNewsList.get(currentIndex);
			if(menuComment != null){
				menuComment.setText("");
			}
			//获取加载View的Map
			HashMap<Integer, View> tmpViews = viewpagerAdapter.getTmpViews();
			tmpViews.entrySet().iterator();
			//如果当前已加载Map中存在该页面则进行内容加载
			if(tmpViews.get(currentIndex) != null){
				
				String content = (String) ((WebView)tmpViews.get(currentIndex).getTag(webviewTag)).getTag();
				// A page already in the adapter is rendered again only when its WebView tag holds
				// no HTML. Either way its favorite and praise state is queried again and it is
				// marked read.
				if(content == null || (content != null && content.equals("")) ){
					showNewsContent(tmpViews.get(currentIndex), newsContentObj, currentIndex,true);
				}
				//获取初始化收藏状态
				initState(currentIndex);
				newsContentObj.setStatus(4);
				PartListDBHelper.getInstance().updateNewsStatusType(newsContentObj.getNewsId());
			}
			
			
			// The neighbouring pages, if built, get a call to a page-defined Pause function, so
			// their content can stop when it goes off screen.
			View view1 = tmpViews.get(currentIndex - 1);
			if (view1 != null) {

				WebView nWebView;
				nWebView = (WebView) view1.getTag(webviewTag);
				if(nWebView!= null)
					nWebView.loadUrl("javascript:Pause()");
			}
			View view2 = tmpViews.get(currentIndex + 1);
			if (view2 != null) {

				WebView nWebView;
				nWebView = (WebView) view2.getTag(webviewTag);
				if(nWebView!= null)
				nWebView.loadUrl("javascript:Pause()");
			}
		}
	}

	/**
	 * Object registered as window.imagelistener. Its annotated methods are the only ones page
	 * scripts can call on it.
	 */
	public class JavascriptInterface {
		private Context context;
		
		public JavascriptInterface(Context context){
			this.context = context;
		}
		
		/**
		 * 加载html过程中，遇到img标签，收集该标签的src
		 * @param src
		 */
		@android.webkit.JavascriptInterface
		public void collImageSrc(int position, String src,String imageClass){
			// Empty sources and images whose alt is "Video" or "Audio" are skipped. The rest join
			// the page's list that openImage passes as "paths".
			if(src != null && !"".equals(src)
					&& (TextUtils.isEmpty(imageClass)  ||
							(!("Video".equals(imageClass)) && !("Audio").equals(imageClass)))){
				viewpagerAdapter.addItem(position, src);
			}
		}
		/*
		 *调用打开原文作者信息页面 
		 */
		@android.webkit.JavascriptInterface
		public void getWriterInfo(String writerID,String OrgID){
			// 请求网络
			if (checkNewWork(true)) {
				// Opens the writer screen when the network check passes, adding the writer and
				// organisation ids only when they are non-empty.
				Intent intent = new Intent(context, NewsWriterActivity.class);
				if(!TextUtils.isEmpty(writerID)){
					intent.putExtra("NewsWriterID", writerID);					
				}
				if(!TextUtils.isEmpty(OrgID)){
					intent.putExtra("NewsOrgID", OrgID);					
				}
				startActivity(intent);
			}
		}
		
		@android.webkit.JavascriptInterface
		public void openImage(int position, String img,String imgClass) {
			String openTriggerClass = "Video";
			String audioTriggerClass = "Audio";
			// Video and Audio images open nothing; any other tapped image opens the image viewer
			// on that image with the page's collected list.
			if(TextUtils.isEmpty(imgClass) || 
					(!(openTriggerClass.equals(imgClass)) && !(audioTriggerClass.equals(imgClass)))){
				Intent intent = new Intent();
				intent.putExtra("image", img);
				intent.putStringArrayListExtra("paths", viewpagerAdapter.getViewList(position));
				intent.setClass(context, ImageShowActivity.class);
				context.startActivity(intent);
			}
		}
	}
	
	/**
	 * Share readiness flags, 0 until done and 1 after, read and reset by dissmissShareDialog.
	 */
	private int loadImgStatus = 0;
	private int loadShortUrlStatus = 0;
	protected String shareUrl;
	private String shareMessage;
	private String shareImageUrl;
	
	private ArrayList<String> imageUrls = new ArrayList<String>();
	
	/**
	 * Called by the adapter when it builds a page view. The favorite and praise state is queried
	 * only when that page is the current one, but every built page is rendered.
	 */
	@Override
	public void showContent(int position, View view) {
		if(currentIndex == position){
			initState(position);
		}
		ReturnNewsDTO returnNewsDTO = sourceNewsList.get(position);
		showNewsContent(view, returnNewsDTO, position, true);
	}
	
	private ProgressDialog progressDialog;
	/**
	 * The dialog is shown only when the first running task's top activity is this class, and a
	 * timer closes it after 1.5 s. On dismiss, the result carries STATE_DELETED, the id and the
	 * position, the news is removed from the local database and from the list, and the activity
	 * finishes.
	 */
	private void showDeletedDialog(final ReturnNewsDTO newsDTO,final int position) {
		progressDialog = new ProgressDialog(this, true);
		progressDialog.setProgressBarVisible(View.GONE);
		progressDialog.setProgressDialogLLPadding(40, 10, 55, 10);
		progressDialog.setMessage(getString(R.string.news_has_deleted));
	    progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				Bundle mBundle = new Bundle();
				mBundle.putInt(STATE_DELETED, 1);
				Intent intent = new Intent();
				intent.putExtras(mBundle);
				intent.putExtra("newsID", newsDTO.getNewsId());
				intent.putExtra("newsPosition", position);
				PartListDBHelper.getInstance().deleteNewsById(newsContentObj.getNewsId());
				if(sourceNewsList != null && sourceNewsList.size() > currentIndex){
					sourceNewsList.remove(currentIndex);
				}
				setResult(RESULT_OK, intent);
				cancelWindows();
			}
		});
		ActivityManager  activityManager= (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
	  //获取正在运行的activity列表
	  List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(10);
	  //获取正在运行的activity名字
		try {
			if(runningTasks.get(0).topActivity.getClassName().equals("com.jh.news.news.activity.NewsContentActivity")){
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(progressDialog != null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
			}
		}, 1500);
	}
	
	private  int clearCacheFolder(File dir, long numDays) {
		 int deletedFiles = 0;
		 if (dir!= null && dir.isDirectory()) {
		 try {
		 for (File child:dir.listFiles()) {
		 if (child.isDirectory()) {
		  deletedFiles += clearCacheFolder(child, numDays);
		 }
		 if (child.lastModified() < numDays) {
		  if (child.delete()) {
		   deletedFiles++;
		  }
		 }
		 }
		 } catch(Exception e) {
		 e.printStackTrace();
		 }
		 }
		 return deletedFiles;
	}
	
	/**
	 * 当新闻广告出现的时候，如果没有登录则显示提示，提示使用Hey实现登陆
	 */
	private void showHeyDialog(){
		// Choosing login in the dialog opens LoginActivity on top of this page.
		HeyDialog heyDialog = new HeyDialog(this);
		// 设置点击回调
		heyDialog.setCallBack(new IClickHeyDialogCallBack() {
			
			@Override
			public void gotoLoginTask() {
				Intent intent = new Intent(NewsContentActivity.this,LoginActivity.class);
				startActivity(intent);
			}
		});
		heyDialog.showHeyDialog();
	}
}
