/*
 * Shows a home news screen. A horizontal strip of parts is tied to a ViewPager, and each page
 * holds a pull-to-refresh news list topped by a carousel of hot items. On view creation it reads
 * the parent paper's part list from the local database, or fetches it with GetFirstPage when
 * nothing is stored or a whole day has passed since the last entry. initMainAdapter then binds the
 * pager, the strip and the page listener. Page changes, pulls, home taps and retry clicks queue
 * refresh or load-more tasks on a three-slot executor, and each task's success runs through
 * doTaskSuccess to rebind a page. While resumed, a Timer posts carousel-advance messages to the
 * handler, which also reports ad views and shows the online user count, with currentIndex shared
 * by all these paths.
 */
package com.jh.news.imageandtest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.advertisement.bean.AdvertiseResponseDTO;
import com.jh.advertisement.manager.AdsSubmitResultCallBackManager;
import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.manager.IAdsSubmitCallBack;
import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.about.view.PullToRefreshView;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.upload.UpLoadService;
import com.jh.common.utils.DateUtils;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.news.R;
import com.jh.news.com.utils.Configure;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.com.view.ProgressDialog;
import com.jh.news.disclose.activity.NewsDisclosedActivity;
import com.jh.news.disclose.model.IDisclosedArrive;
import com.jh.news.imageandtest.bean.PartCurrentIndexDto;
import com.jh.news.more.activity.SettingActivity;
import com.jh.news.news.activity.NewsContentActivity;
import com.jh.news.news.activity.NewsDialog;
import com.jh.news.news.adapter.ViewPagerAdapter;
import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.news.model.ReturnPartDTO;
import com.jh.news.news.utils.ActivityUtil;
import com.jh.news.news.view.ChildViewPager;
import com.jh.news.news.view.HomeButtonView;
import com.jh.news.start.preferences.LoadingHelper;
import com.jh.news.usercenter.model.UserSettingHelper;
import com.jh.news.v4.HomeDataAdapter;
import com.jh.news.v4.HomePaperActivity;
import com.jh.news.v4.HomeSharedPrefreshUtil;
import com.jh.news.v4.HomeViewPagerAdapter;
import com.jh.news.v4.HttpRequestUtil;
import com.jh.news.v4.LoadMoreNewsTask;
import com.jh.news.v4.MainViewPagerLisener;
import com.jh.news.v4.PartDTO;
import com.jh.news.v4.PartListDBHelper;
import com.jh.news.v4.PartListDTO;
import com.jh.news.v4.PluginScrollViewNew;
import com.jh.news.v4.RefreshPartTask;
import com.jh.news.v4.TurnViewPager;
import com.jh.news.v4.TurnViewPagerAdapter;
import com.jh.news.v4.ads.ADsArrangementManager;
import com.jh.news.v4.ads.ITurnADsLoad;
import com.jh.news.v4.ads.LoadADsTask;
import com.jh.news.v4.table.CusTomTable;
import com.jh.news.v4.table.CustomHtmlUrlActivity;
import com.jh.news.v4.table.TableManager;
import com.jh.news.v4.table.TableParser;
import com.jh.util.LogUtil;
import com.pelmedor.gold.GoldMainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:支持滑动类型的列表界面
 */
public class SlidiTemType_ListFragment extends BaseFragment implements
		ViewPagerAdapter.ILoadProNextPartInfo, MainViewPagerLisener.IDoTaskOnPageSelected,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	/**
	 * Message code the list scroll listener sends to the handler the first time the list moves
	 * past row 0 after a header refresh.
	 */
	public static final int COLUMNGONE = 10;

	/**
	 * When the handler receives this code it resets isExit to false.
	 */
	public static final int EXITAPPLICATION = 1000;

	/* 跳转新闻详情的请求码 */
	public static final int REQUEST_CODE_GO_TO_NEWS_CONTENT = 5000;

	/*在线人数发送*/
	public static final int USERS_COUNT = 101;

	/*自动播放 */
	private static final int SWITCHIAMGE = 1005;

	public static boolean hasShowHeyDialog = false;

	/**
	 * Pager with one page per part; its adapter keeps the built page views, which the rest of the
	 * class reads back through getView(index).
	 */
	private ChildViewPager mainViewPager;

	/**
	 * Created once in initMainAdapter and reused; later part lists are pushed in with setParts
	 * rather than by building a new adapter.
	 */
	private ViewPagerAdapter mainViewPagerAdapter;

	private MainViewPagerLisener mainViewPagerListener;

	private PluginScrollViewNew mPluginScrollView;

	private View menuView;

	private ImageView slidmenubut;

	private HomeButtonView home;

	private HomeButtonView custom;

	private HomeButtonView gold;

	private HomeButtonView more;

	private HomeButtonView revelations;

	/**
	 * Part list being shown; null until getData reads the database or GetFirstPage succeeds. Its
	 * inner list is the same list object handed to every refresh and load-more task.
	 */
	private PartListDTO partListDTO;

	/**
	 * netnotdate is the panel shown with a retry click when there are no parts; linearLayout is
	 * hidden and shown together with the part strip.
	 */
	private LinearLayout linearLayout, netnotdate;

	/*parentID 顶级栏目ID*/
	private String defaultPaperId;

	private ListView newsListView;

	HomeDataAdapter homeDataAdapter;

	private TextView defaultpapertitle,online_userscount;

	/*当前循环移动到的第几个Part*/
	private int currentIndex = 0;

	private final int listViewCount = 0;

	/* 列表上拉刷新标识 */
	private boolean partUpRefresh = false;
	/* 是否退出home的标志 */
	private boolean isExit = false;
	/* 轮循间隔时间 */
	private int delay = 5000;
	/* 延迟启动时间 */
	private int startTime = 1000;
	/* 防止列表项重复点击 */
	private boolean onItemClick = true;
	/**
	 * Set by getData when parts came from the database, so the first local load of page 0 also
	 * starts one header refresh, after which the flag is cleared.
	 */
	private boolean needRefresh = false;
	/**
	 * Part ids that hasNews reported as having new items; kept so the marks can be reapplied after
	 * initMainAdapterOrListener rebuilds the strip, and removed in doTaskSuccess once the part is
	 * refreshed while visible.
	 */
	private HashMap<String, Boolean> hasNewMessage = new HashMap<String, Boolean>();
	
	/**
	 * Only the first doTaskSuccess queues the ad load for all parts; later calls just refresh the
	 * carousel of the visible part.
	 */
	private boolean firstLoadAD = true;

	/**
	 * Set by a home-button tap that starts a refresh and cleared by doTaskSuccess or
	 * RefreshNewTask.fail, so repeated taps are ignored while that refresh runs.
	 */
	private boolean homeClick = false;

	/**
	 * java.util.Timer cannot be scheduled again once cancelled, so resumeTimer replaces this
	 * object on every start rather than reusing it.
	 */
	private Timer scheduledExecutorService;

	/* 需要恢复的栏目位置 */
	private PartCurrentIndexDto currentIndexDto;

	/**
	 * Created in onCreate with 3 as its argument; every network and database task in this class is
	 * appended here.
	 */
	private ConcurrenceExcutor concurrenceExcutor;

	/**
	 * Handler code for restoring a list's scroll row: msg.obj carries the ListView and arg1 the
	 * row to select.
	 */
	private final int ListMake = 1680;

	private boolean FirstPage;
	
	/**
	 * Keys are "adId_userId"; a true entry, set when the ad submit callback reports success, stops
	 * the handler from reporting another view of that ad for that user.
	 */
	private Map<String,Boolean> advertiseMap;
	
	private String userId;

	/**
	 * The framework recreates fragments through a no-argument constructor; in that case no parent
	 * id and no saved position are set.
	 */
	public SlidiTemType_ListFragment() {
	}

	/**
	 * @Description:SlidiTemType_ListFragment构造方法初始化数据
	 * @param parentId
	 * @param currentIndexDto
	 */
	public SlidiTemType_ListFragment(String parentId,
			PartCurrentIndexDto currentIndexDto) {
		// The parent id serves both as the base class parent id and as defaultPaperId, the key for
		// database reads and for part requests.
		super();
		setParentId(parentId);
		// Saved part and row to restore; it is consulted while binding and dropped on the first
		// page change or on exit.
		this.currentIndexDto = currentIndexDto;
		defaultPaperId = parentId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((NewsApplication) HomePaperActivity.activity.getApplication()).setfaceTheme(null);
		super.onCreate(savedInstanceState);
		concurrenceExcutor = new ConcurrenceExcutor(3);
		((NewsApplication) HomePaperActivity.activity.getApplication()).showHome();
		// When both of the other two image-loading settings are 0, the "always load pictures"
		// setting is turned on, so at least one option is set.
		if (UserSettingHelper.getLoadImageType_noAlways(HomePaperActivity.activity) == 0
				&& UserSettingHelper.getLoadImageType_onlywifi(HomePaperActivity.activity) == 0) {
			UserSettingHelper.setLoadPicWhenReadNews_always(HomePaperActivity.activity, 1);
		}
		
		// Must run before any ad view is reported, because the handler reads advertiseMap, which
		// is created here.
		initAdvertise();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Data loading starts from initView, so it runs each time the view is created, not only
		// once per fragment.
		View view = inflater.inflate(R.layout.activity_news_type_list, null);
		initView(view);
		return view;
	}
	
	void initAdvertise(){
		advertiseMap =  new HashMap<String,Boolean>();
		// The callback records successful submits under the user id read at callback time, so
		// after a user change the same ad is reported again for the new user.
		AdsSubmitResultCallBackManager.getInstance().setCurrentActivity(new IAdsSubmitCallBack() {
			
			@Override
			public void loadAdsSuccess(String ADId) {
				userId = ContextDTO.getUserId();
				System.err.println("回调：ADId:"+ADId+",userId:"+userId);
				advertiseMap.put(ADId+"_"+userId, true);
			}
			
			@Override
			public void loadAdsFailed(String errMsg) {
				LogUtil.println("errMsg:"+errMsg);
			}
		});
	}

	/**
	 * @param view
	 * @Description:初始化view
	 */
	private void initView(View view) {
		// Clears any fullscreen flags a previous screen left on the shared activity window before
		// this layout is shown.
		quitFullScreen();
		
		// A stored preference value of 4 is advanced to 5 when this view is built; any other value
		// is left unchanged.
		if(LoadingHelper.getUserPreferences(HomePaperActivity.activity) == 4){
			LoadingHelper.setUserPreferences(HomePaperActivity.activity, 5);
		}
		
		// Views must be looked up first, because initData writes the title and may call
		// initMainAdapter, which uses them.
		initViewById(view);
		initData();
	}

	@Override
	public void hasNews(final String partId) {
		try {
			// The call can arrive off the UI thread, so the map update and the strip mark are
			// posted to the UI thread; any exception, such as a missing activity, is printed and
			// swallowed.
			HomePaperActivity.activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					hasNewMessage.put(partId, true);
					mPluginScrollView.hasNew(partId);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @Description: 拉取默认报纸数据
	 */
	private void initData() {
		setTitle();
		// The online-count query is queued ahead of the data load, and both run on the same
		// executor.
		concurrenceExcutor.appendTask(new QueryOnlineNumberTask());
		getData(getDefaultPaperId());
	}

	protected void startSetting() {
		Intent intent = new Intent(HomePaperActivity.activity, SettingActivity.class);
		startActivity(intent);
	}

	protected void startCustomUrl(CusTomTable table) {
		Intent intent = new Intent(HomePaperActivity.activity, CustomHtmlUrlActivity.class);
		intent.putExtra("custom", table);
		startActivity(intent);
	}

	protected void startGold() {
		GoldMainActivity.startGoldApp(HomePaperActivity.activity);
	}

	/**
	 * A logged-in user gets the new-item point cleared and the disclose screen opened; otherwise
	 * the login screen opens and the point stays as it was.
	 */
	protected void startRevelation() {
		if (ILoginService.getIntance().isUserLogin()) {
			revelations.setVisiblePoint(View.INVISIBLE);
			ActivityUtil.show(HomePaperActivity.activity, NewsDisclosedActivity.class);
		} else {
			Intent intent = new Intent(HomePaperActivity.activity, LoginActivity.class);
			startActivity(intent);

		}
	}

	private void initMainAdapter() {
		final List<PartDTO> parts = partListDTO == null ? null : partListDTO.getPartList();
		// With no parts, the no-data panel replaces the strip and the pager, and tapping it
		// repeats the full first-page fetch.
		if (parts == null || parts.size() == 0) {
			netnotdate.setVisibility(View.VISIBLE);
			mPluginScrollView.setVisibility(View.GONE);
			linearLayout.setVisibility(View.GONE);
			netnotdate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					getFirstPage();
				}
			});
			return;
		} else {
			mPluginScrollView.setVisibility(View.VISIBLE);
			linearLayout.setVisibility(View.VISIBLE);
		}
		if (mainViewPagerAdapter == null) {
			mainViewPagerAdapter = new HomeViewPagerAdapter(parts,HomePaperActivity.activity);
		}
		// setParts runs even when the adapter was just created with the same list, so a reused
		// adapter always holds the current parts.
		mainViewPagerAdapter.setParts(parts);
		netnotdate.setVisibility(View.GONE);
		mainViewPagerAdapter.setViewId(R.layout.home_main_pager);
		mainViewPagerAdapter.setLoadInfo(this);
		mainViewPager.setAdapter(mainViewPagerAdapter);

		// The saved index is only restored when the part now at that index has the same id as the
		// saved part. For example, a saved index 2 for part "A" is ignored if index 2 now holds
		// part "B", and currentIndex keeps its value.
		if (currentIndexDto != null
				&& partListDTO.getPartList().size() > currentIndexDto.getCurrenIndex()) {
			PartDTO partDTO = partListDTO.getPartList().get(
					currentIndexDto.getCurrenIndex());
			if (currentIndexDto.getPartDTO() != null
					&& partDTO.getPartId().equals(
					currentIndexDto.getPartDTO().getPartId())) {
				currentIndex = currentIndexDto.getCurrenIndex();
			}
		}

		// The strip is fed name and id copies of each part, not the PartDTOs themselves.
		List<ReturnPartDTO> dtos = new ArrayList<ReturnPartDTO>();
		for (PartDTO partDTO : parts) {
			ReturnPartDTO dto = new ReturnPartDTO();
			dto.setPartName(partDTO.getPartName());
			dto.setPartId(partDTO.getPartId());
			dtos.add(dto);
		}
		mPluginScrollView.setTestList(dtos);
		mPluginScrollView.setViewPager(mainViewPager);

		// A single part with an empty name hides the strip, so a one-column paper shows only the
		// pager.
		if (partListDTO.getPartList().size() == 1 ) {
			final PartDTO dto = partListDTO.getPartList().get(0);
			if (dto.getPartName().equals("")) {
				mPluginScrollView.setVisibility(View.GONE);
				linearLayout.setVisibility(View.GONE);
			}else{
				linearLayout.setVisibility(View.VISIBLE);
				mPluginScrollView.setVisibility(View.VISIBLE);
			}
			
		} else {
			linearLayout.setVisibility(View.VISIBLE);
			mPluginScrollView.setVisibility(View.VISIBLE);
		}

		// The strip is only asked to select a button when the index is above 0.
		if (currentIndex > 0) {
			mPluginScrollView.buttonSelected(currentIndex);
		}
		if (mainViewPagerListener == null) {
			mainViewPagerListener = new MainViewPagerLisener();
		}

		// The listener is attached before setCurrentItem, so a jump to a restored index can reach
		// doTaskOnPageSelected.
		mainViewPagerListener.setDoTask(this);
		mainViewPager.setOnPageChangeListener(mainViewPagerListener);
		mainViewPager.setCurrentItem(currentIndex);
	}

	/**
	 * <p>
	 * Description:通知广告及热闻的adapter数据更新
	 * </p>
	 * @param part 为null时使用当前栏目
	 */
	private void notifyTurnNewsAdapter(PartDTO part) {
		List<AdvertiseResponseDTO> ads = ADsArrangementManager.getInstance().getPartTurnADs();
		// A null part means the part at currentIndex, provided the list is long enough to hold
		// that index.
		if (part == null && partListDTO != null
				&& partListDTO.getPartList() != null
				&& partListDTO.getPartList().size() > currentIndex) {
			part = partListDTO.getPartList().get(currentIndex);
		}
		List<HotSpotNewsDTO> hots = part.getHotSpot();
		// The carousel is rebuilt only when the part has hot items and either the stored
		// preferences say the part has no turn ads or none of its hot items carries an ad id.
		if (hasHotsNews(part)
				&& (!HomeSharedPrefreshUtil.getInstance().getPartHasTurnADs(
				part.getPartId()) || !hasADs(part))) {
			ADsArrangementManager.getInstance().setHotNews(ads, hots, part);

			if (mainViewPager == null || mainViewPager.getAdapter() == null) {
				return;
			}
			ViewPagerAdapter adapter = (ViewPagerAdapter) mainViewPager
					.getAdapter();
			// Only the cached view of the visible page is updated; pages not yet built pick up the
			// data when their adapters are next filled.
			View currentView = adapter.getView(currentIndex);
			if (currentView != null) {
				ListView listview = (ListView) currentView
						.findViewById(R.id.home_main_pager_newslistview);
				if (listview.getAdapter() != null
						&& listview.getAdapter().getCount() > 0) {
					// The carousel pager adapter is updated before the list adapter's data, and
					// both take the same hot list object.
					if (((HomeDataAdapter) listview.getAdapter()).getPager() != null) {
						TurnViewPagerAdapter pagerAdapter = (TurnViewPagerAdapter) ((HomeDataAdapter) listview
								.getAdapter()).getPager().getAdapter();
						pagerAdapter.setParts(hots);
						pagerAdapter.notifyDataSetChanged();
					}
					((HomeDataAdapter) listview.getAdapter()).setDataList(part);
				}
			}
		}
	}

	/**
	 * <p>
	 * Description:判断是否有热点新闻
	 * </p>
	 */
	public boolean hasHotsNews(PartDTO part) {
		// Returns false for a null or empty hot list and true otherwise.
		boolean result = true;
		if (part.getHotSpot() == null || part.getHotSpot().size() == 0) {
			result = false;
		}
		return result;
	}

	public boolean hasADs(PartDTO part) {
		// Returns true at the first hot item whose ad id is non-null and differs from the constant
		// id; a list with no such item gives false.
		boolean result = false;
		List<HotSpotNewsDTO> hots = part.getHotSpot();
		for (HotSpotNewsDTO hotSpotNewsDTO : hots) {
			String adId = hotSpotNewsDTO.getADId();
			if (adId != null
					&& !"00000000-0000-0000-0000-000000000000".equalsIgnoreCase(adId)) {
				result = true;
				return result;
			}
		}
		return result;
	}

	/**
	 * @Description:OnPause
	 */
	@Override
	public void onPause() {
		// Stops the carousel ticks while paused; onResume starts a new timer.
		cancelTimer();
		super.onPause();
	}

	/**
	 * <p>
	 * Description:
	 * 取消循环效果线程
	 * </p>
	 */
	private synchronized void cancelTimer() {
		if (scheduledExecutorService != null) {
			scheduledExecutorService.cancel();
			scheduledExecutorService.purge();
		}

	}

	/**
	 * <p>
	 * Description:开启轮循效果线程
	 * </p>
	 */
	private synchronized void resumeTimer() {
		if (scheduledExecutorService != null) {
			scheduledExecutorService.cancel();
			scheduledExecutorService.purge();
		}
		scheduledExecutorService = new Timer();
		scheduledExecutorService.schedule(new ScrollTask(), startTime, delay);
	}

	/**
	 * <p>
	 * Description:获取栏目信息
	 * </p>
	 * @param position
	 * @param view
	 */
	private void getPartInfo(int position, View view) {

		concurrenceExcutor.appendTask(new RefreshPartTask(HomePaperActivity.activity,
				position, partListDTO.getPartList(), view, null, defaultPaperId) {

			@Override
			protected void doTaskSuccess(List<PartDTO> preParts,
										 List<PartDTO> parts2, int position2, boolean b,
										 boolean hasChangePart) {
				super.doTaskSuccess(preParts, parts2, position2, b, hasChangePart);
				// The task's own position field is forwarded rather than position2.
				SlidiTemType_ListFragment.this.doTaskSuccess(preParts, parts2, this.position, b, hasChangePart);
			}

			@Override
			protected void rearrangeHotsNews(PartDTO part, List<HotSpotNewsDTO> newHots) {
				SlidiTemType_ListFragment.this.rearrangeHotsInfo(part,  newHots);
			}

		});
	}

	/**
	 * <p>
	 * Description:加载栏目信息，本地已有新闻时不联网
	 * </p>
	 * @param position
	 * @param view
	 */
	private void getLoadPartInfo(int position, View view) {
		RefreshPartTask task = new RefreshPartTask(HomePaperActivity.activity,
				position, partListDTO.getPartList(), view, null, defaultPaperId) {

			@Override
			protected boolean getNetData() {
				String partId = part.getPartId();
				if (!LoadMoreNewsTask.partHasNews(part)) {
					PartDTO tempPart = PartListDBHelper.getInstance()
							.getPartDTO(partId);
					if (!LoadMoreNewsTask.partHasNews(tempPart)) {
						return true;
					} else {
						int index = getPartIndex(partId, parts);
						parts.remove(index);
						parts.add(index, tempPart);
						return false;
					}
				} else {
					return false;
				}
			}

			@Override
			protected void showLoading() {
				super.showLoading();
			}

			@Override
			protected void hideLoading() {
				super.hideLoading();
			}

			@Override
			protected void doTaskSuccess(List<PartDTO> preParts,
										 List<PartDTO> parts2, int position2, boolean b,
										 boolean hasChangePart) {
				super.doTaskSuccess(preParts, parts2, position2, b, hasChangePart);
				// hasMessage is forced to false, so loading the visible part this way clears its
				// new-item mark.
				SlidiTemType_ListFragment.this.doTaskSuccess(preParts, parts2, this.position, false, hasChangePart);
				// Page 0 is checked whatever position was loaded; when its view exists and the
				// data came from the database at start, one header refresh is triggered and
				// needRefresh is cleared.
				View mView = mainViewPagerAdapter.getView(0);
				if (mView != null && needRefresh) {
					PullToRefreshView refreshView = (PullToRefreshView) mView
							.findViewById(R.id.home_main_pull_refresh_view);
					refreshView.headerRefreshing();
					needRefresh = false;
				}
			}

		};

		concurrenceExcutor.appendTask(task);
	}

	/**
	 * <p>
	 * Description:下拉刷新数据
	 * </p>
	 * @param parts
	 */
	public void initMainAdapterOrListener(List<PartDTO> parts) {
		List<PartDTO> newParts = new ArrayList<PartDTO>();
		newParts.clear();
		newParts.addAll(parts);
		List<ReturnPartDTO> dtos = new ArrayList<ReturnPartDTO>();
		for (PartDTO mPart : newParts) {
			ReturnPartDTO dto = new ReturnPartDTO();
			dto.setPartName(mPart.getPartName());
			dto.setPartId(mPart.getPartId());
			dtos.add(dto);
		}
		mPluginScrollView.setTestList(dtos);
		for (ReturnPartDTO returnPartDTO : dtos) {
			if (hasNewMessage.containsKey(returnPartDTO.getPartId())) {
				mPluginScrollView.hasNew(returnPartDTO.getPartId());
			}
		}

		if (currentIndex >= 0) {
			netnotdate.setVisibility(View.GONE);
		} else if (currentIndex < 0) {
			if (newParts != null && newParts.size() > 0) {
				currentIndex = 0;
			}
		}

		if (currentIndex >= dtos.size()) {
			currentIndex = dtos.size() - 1;
		}
		mPluginScrollView.buttonSelected(currentIndex);
	}

	/**
	 * <p>
	 * Description:newsListView的滚动监听
	 * </p>
	 * @param newsListView
	 * @param turnTop 
	 */
	private void newsListViewSetScrollListener(final ListView newsListView,final ImageView turnTop) {
		turnTop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back-to-top button jumps the list to row 0, which also hides the button
				// through the scroll listener below.
				newsListView.setSelection(0);

			}
		});
		newsListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, final int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// The first scroll past row 0 after a header refresh sends COLUMNGONE to the
				// handler once; the Configure flags are shared static state that other screens
				// read and reset.
				if(!Configure.isHeaderRefreshBoolean && firstVisibleItem > 0 && Configure.hotSpotVisible ){
					handler.sendEmptyMessage(COLUMNGONE);
					Configure.hotSpotVisible = false;
				}
				// When isQieHuan is false, the first scroll past row 0 resets the header flag,
				// rearms hotSpotVisible and sets isQieHuan, so this runs once until other code
				// clears it.
				if(firstVisibleItem>0){
					if(!Configure.isQieHuan){
						Configure.isHeaderRefreshBoolean =false;
						Configure.hotSpotVisible=true;
						Configure.isQieHuan=true;
					}
					turnTop.setVisibility(View.VISIBLE);
					
				}else{
					turnTop.setVisibility(View.GONE);
				}

			}
		});
	}

	/**
	 * <p>
	 * Description:初始化pullToRefresh的Task
	 * </p>
	 * @param mPullToRefreshView
	 */
	private void initPullToRefreshTask(PullToRefreshView mPullToRefreshView) {
		// The fragment itself handles both pulls; this is called for a page on each doTaskSuccess,
		// so registering again just replaces the same listener.
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
	}

	/**
	 * <p>
	 * Description: 获取默认报纸ID
	 * </p>
	 */
	private String getDefaultPaperId() {
		defaultPaperId = this.defaultPaperId;
		return defaultPaperId;
	}

	/**
	 * <p>
	 * News数据获取
	 * </p>
	 * @param defaultPaperId 
	 */
	private void getData(String defaultPaperId) {
		// The database is read first; the network is used only when nothing is stored or
		// moreThanADay reports at least one whole day since the last entry.
		partListDTO = PartListDBHelper.getInstance().getPartListDTO(
				defaultPaperId);
		long last_into_app = HomeSharedPrefreshUtil.getInstance()
				.getLastIntoAppTime();
		if (partListDTO == null
				|| partListDTO.getPartList() == null
				|| partListDTO.getPartList().size() == 0
				|| moreThanADay(last_into_app, 1)) {
			// 第一次联网或超过一天联网
			getFirstPage();
			return;
		} else {
			// Stored data is shown at once, and needRefresh asks the first local load to follow up
			// with a network refresh.
			needRefresh = true;
		}
		/*初始化pager数据*/
		initMainAdapter();
	}

	/**
	 * <p>
	 * Description:判断时间有没有超过一天
	 * </p>
	 * @param last_into_app
	 * @param days 
	 * @return
	 */
	private boolean moreThanADay(long last_into_app, int days) {
		long currentTime = System.currentTimeMillis();
		// Integer division counts only whole days, and >= days means one full day must pass when
		// days = 1. For example, 23 hours gives 0 and does not trigger a refresh; 30 hours does.
		return ((currentTime - last_into_app) / 24 / 60 / 60 / 1000 >= days);
	}

	private void setTitle() {
		// Without a default paper the title keeps the text from the layout.
		if (NewsApplication.existDefaultNewsId()) {
			defaultpapertitle.setText(NewsApplication.getDefaultNewspaperName());
		}
	}

	/**
	 * @Description:初始化ViewById
	 */
	private void initViewById(View view) {
		defaultpapertitle = (TextView) view.findViewById(R.id.defaultpapertitle);
		online_userscount = (TextView) view.findViewById(R.id.online_userscount);
		mPluginScrollView = (PluginScrollViewNew) view.findViewById(R.id.horizontalScrollView);
		linearLayout = (LinearLayout) view.findViewById(R.id.linearlayout);
		netnotdate = (LinearLayout) view.findViewById(R.id.netnotdate);
		mainViewPager = (ChildViewPager) view.findViewById(R.id.mainViewPager);
		menuView = view.findViewById(R.id.home_show_menu_new);
		slidmenubut=(ImageView)view.findViewById(R.id.slidmenubut);
		// The slide-menu button asks the hosting HomePaperActivity to toggle, so this fragment
		// relies on being attached to that activity.
		slidmenubut.setOnClickListener(new View.OnClickListener() {			
			
			@Override
			public void onClick(View v) {
				((HomePaperActivity) getActivity()).toggle();
			}
		});
		
		// The layout callback is set before setTableOrder receives the tables read from XML and
		// the menu view, so any callback from that call lands in initMenuViewNew.
		TableManager.getTableManager().setUpdateTableLayout(new TableManager.IUpdateTableLayout() {

			@Override
			public void initMenuHasNotCustomTable(List<CusTomTable> order,
					View menuView) {
				initMenuViewNew(order, menuView, false);
			}

			@Override
			public void initMenuHasCustomTable(List<CusTomTable> order,
					View menuView) {
				initMenuViewNew(order, menuView, true);
			}
		});
		TableManager.getTableManager().setTableOrder(TableParser.getParser().getCusTomTableFromXML(), menuView);
	}

	private void initMenuViewNew(List<CusTomTable> order, View menuView,
			boolean hasCustomTable) {
		// The five menu slots are filled in the order of the list. For example, three tables fill
		// slots 1 to 3 and leave slot 4 empty; a sixth table and any later ones are ignored.
		LinearLayout view1 = (LinearLayout) menuView
				.findViewById(R.id.home_option_menu_1);
		LinearLayout view2 = (LinearLayout) menuView
				.findViewById(R.id.home_option_menu_2);
		LinearLayout view3 = (LinearLayout) menuView
				.findViewById(R.id.home_option_menu_3);
		LinearLayout view4 = (LinearLayout) menuView
				.findViewById(R.id.home_option_menu_4);
		LinearLayout view5 = (LinearLayout) menuView
				.findViewById(R.id.home_option_menu_5);
		// Slot 5 is shown only when the table order includes a custom table.
		if (hasCustomTable) {
			view5.setVisibility(View.VISIBLE);
		} else {
			view5.setVisibility(View.GONE);
		}

		for (int i = 0; i < order.size(); i++) {
			final CusTomTable table = order.get(i);
			switch (i) {
				case 0:
					addView(view1, table);
					break;
				case 1:
					addView(view2, table);
					break;
				case 2:
					addView(view3, table);
					break;
				case 3:
					addView(view4, table);
					break;
				case 4:
					addView(view5, table);
					break;
				default:
					break;
			}
		}
	}

	private void addView(LinearLayout view, final CusTomTable table) {
		// The icon type picks the layout and the click action; types outside 0 to 4 add nothing.
		// Each button is also kept in a field, so the last one added of each type is the one other
		// code updates.
		switch (table.getCusTomIconType()) {
			case 0:// home
				View view0 = View.inflate(HomePaperActivity.activity,
						R.layout.home_option_menu_new_home, null);
				view.addView(view0);
				home = (HomeButtonView) view0.findViewById(R.id.home_iv);
				home.setText(table.getName());
				home.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Ignores taps while a home-triggered refresh is running; doTaskSuccess
						// or a failed refresh clears the flag.
						if(homeClick){
							return;
						}
						
						// With no parts loaded, the home button repeats the full first-page fetch
						// instead of refreshing a page.
						if(partListDTO == null || partListDTO.getPartList() == null
								|| partListDTO.getPartList().size() <= 0){
							getFirstPage();
							return;
						}
						int viewPagerCount = mainViewPagerAdapter.getCount();
						if (viewPagerCount <= 0) {
							return;
						}
						// The new-item mark of part 0 is read before switching pages, since
						// switching may start its own refresh.
						boolean sRefresh = mPluginScrollView.hasNew(0);
						homeClick = true;
						// Already on page 0: the cached page is refreshed through its header, or,
						// when that page is not built yet, a refresh task is queued with a null
						// view.
						if (currentIndex == 0) {
							View mView = mainViewPagerAdapter.getView(0);
							if (mView != null) {
								PullToRefreshView refreshView = (PullToRefreshView) mView
										.findViewById(R.id.home_main_pull_refresh_view);
								refreshView.headerRefreshing();
							} else {
								concurrenceExcutor
										.appendTask(new RefreshNewTask(
												HomePaperActivity.activity, 0,
												partListDTO.getPartList(),
												mView, null));
							}

						} else {
							mainViewPager.setCurrentItem(0);
							mPluginScrollView.scrollToFirst();
							// When part 0 carries a new mark, the refresh is left to the
							// page-selection path, which header-refreshes marked pages; otherwise
							// it is started here in the same two ways.
							if (!sRefresh) {
								View mView = mainViewPagerAdapter.getView(0);
								if (mView != null) {
									PullToRefreshView refreshView = (PullToRefreshView) mView
											.findViewById(R.id.home_main_pull_refresh_view);
									refreshView.headerRefreshing();
								} else {
									concurrenceExcutor
											.appendTask(new RefreshNewTask(
													HomePaperActivity.activity, 0,
													partListDTO.getPartList(),
													mView, null));
								}
							}
						}

					}
				});
				break;
			case 1://爆料
				View view1 = View.inflate(HomePaperActivity.activity,
						R.layout.home_option_menu_new_revelations, null);
				view.addView(view1);
				revelations = (HomeButtonView) view1.findViewById(R.id.revelations_iv);
				// The label falls back to the default report name when the table name is null or
				// blank, and it is stored in a static field so other screens can use the same
				// text.
				NewsApplication.baoliao = table.getName();
				if (NewsApplication.baoliao == null || TextUtils.isEmpty(NewsApplication.baoliao.trim())) {
					NewsApplication.baoliao = getString(R.string.report_name_default);
				}
				revelations.setText(NewsApplication.baoliao);
				revelations.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						startRevelation();
					}
				});
				break;
			case 2://金币
				View view2 = View.inflate(HomePaperActivity.activity,
						R.layout.home_option_menu_new_gold, null);
				view.addView(view2);
				gold = (HomeButtonView) view2.findViewById(R.id.gold_iv);
				gold.setText(table.getName());
				gold.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						startGold();
					}
				});
				break;
			case 3://更多
				View view3 = View.inflate(HomePaperActivity.activity,
						R.layout.home_option_menu_new_more, null);
				view.addView(view3);
				more = (HomeButtonView) view3.findViewById(R.id.more_iv);
				more.setText(table.getName());
				more.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						startSetting();
					}
				});
				break;
			case 4://自定义
				View view4 = null;
				// Background order 1 to 3 selects one of three layouts; any other value uses the
				// first one.
				int type = table.getBgOrder();
				if (type == 1) {
					view4 = View.inflate(HomePaperActivity.activity,
							R.layout.home_option_menu_new_custom, null);
				} else if (type == 2) {
					view4 = View.inflate(HomePaperActivity.activity,
							R.layout.home_option_menu_new_custom_2, null);
				} else if (type == 3) {
					view4 = View.inflate(HomePaperActivity.activity,
							R.layout.home_option_menu_new_custom_3, null);
				} else {
					view4 = View.inflate(HomePaperActivity.activity,
							R.layout.home_option_menu_new_custom, null);
				}

				view.addView(view4);
				custom = (HomeButtonView) view4.findViewById(R.id.custom_iv);
				custom.setText(table.getName());
				custom.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startCustomUrl(table);
					}
				});
				break;
		}
	}

	@Override
	protected void getFirstPage() {
		// The fetch replaces partListDTO on success and then rebinds the whole pager.
		FirstPage = true;
		concurrenceExcutor.appendTask(new GetFirstPage());
	}

	/* 刷新页面 */
	@Override
	public void onResume() {
		super.onResume();
		// The timer and the disclose point are both set up again on every resume, since onPause
		// cancels the timer.
		startTimer();
		setRelelation();
	}

	private void setRelelation() {
		// 判断是否有新爆料消息
		boolean hasRelelation = UserSettingHelper.hasNewDiscloseMessage(HomePaperActivity.activity);
		if (revelations != null) {
			if (hasRelelation) {
				revelations.setVisiblePoint(View.VISIBLE);
			} else {
				revelations.setVisiblePoint(View.INVISIBLE);
			}
		}

		// The callback is registered again on each resume and may fire off the UI thread, so the
		// point is shown through runOnUiThread.
		NewsApplication.getInstance().setDisclosedCallback(new IDisclosedArrive() {

			@Override
			public void hasNewDisclosed(String content) {
				HomePaperActivity.activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (revelations != null) {
							revelations.setVisiblePoint(View.VISIBLE);
						}
					}
				});
			}
		});
	}

	/**
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @Description: 返回数据
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs only when the news detail screen started from the list returns RESULT_OK.
		if (requestCode == REQUEST_CODE_GO_TO_NEWS_CONTENT
				&& resultCode == Activity.RESULT_OK) {
			if (mainViewPager == null || mainViewPager.getAdapter() == null)
				return;
			ViewPagerAdapter adapter = (ViewPagerAdapter) mainViewPager.getAdapter();
			View currentView = adapter.getView(currentIndex);
			if (currentView != null) {
				ListView listview = (ListView) currentView.findViewById(R.id.home_main_pager_newslistview);
				if (data != null && data.getExtras() != null) {
					String newsId = data.getStringExtra("newsID");
					// getInt returns 0 when newsPosition is missing, so a missing extra is checked
					// against row 0.
					int newsPosition = data.getExtras().getInt("newsPosition");

					if (newsId == null) {
						return;
					}
					List<ReturnNewsDTO> dtos = ((HomeDataAdapter) listview.getAdapter()).getList();
					if (dtos != null && newsPosition < dtos.size()) {
						ReturnNewsDTO dto = dtos.get(newsPosition);
						// The row is removed only when the id at that position still matches,
						// ignoring case, so a list that changed in the meantime loses no other
						// item.
						if (dto.getNewsId().equalsIgnoreCase(newsId)) {
							dtos.remove(newsPosition);
						}
					}
				}
				// An empty adapter, or one whose single item is itself a List, switches the page
				// to the no-data panel before the adapter is notified.
				if (listview.getAdapter() != null) {
					int count = listview.getAdapter().getCount();
					if (count == 0) {
						refreshListNullNews(currentView, listview);
					} else if (count == 1 && listview.getAdapter().getItem(0) instanceof List) {
						refreshListNullNews(currentView, listview);
					}
					((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Hides the list and the pull view and shows the no-data panel; tapping it queues a network
	 * refresh of the part at currentIndex for this page.
	 */
	protected void refreshListNullNews(View currentView, ListView listview) {
		RelativeLayout rl_partnodata = (RelativeLayout) currentView.findViewById(R.id.rl_partnodata);
		LinearLayout ll_partnodata = (LinearLayout) currentView.findViewById(R.id.ll_partnodata);
		rl_partnodata.setVisibility(View.VISIBLE);
		listview.setVisibility(View.GONE);
		PullToRefreshView mPullToRefreshView = (PullToRefreshView) currentView.findViewById(R.id.home_main_pull_refresh_view);
		if (mPullToRefreshView != null) {
			mPullToRefreshView.setVisibility(View.GONE);
		}
		ll_partnodata.setOnClickListener(new RefreshData(currentIndex, currentView));
	}

	/**
	 * The child lookup only feeds the log line; the timer is restarted whether or not that page
	 * exists.
	 */
	private void startTimer() {
		View currentView = mainViewPager.getChildAt(currentIndex);

		Log.i("startTimer", "currentIndex==" + currentIndex + "flag ===="
				+ (currentView != null));

		resumeTimer();
	}

	/**
	 * @Description:全屏
	 */
	protected void setFullScreen() {
		HomePaperActivity.activity.getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * @Description:退出全屏
	 */
	protected void quitFullScreen() {
		final WindowManager.LayoutParams attrs = HomePaperActivity.activity.getWindow().getAttributes();
		// Clears fullscreen both through the attributes and by dropping the layout-no-limits flag.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		HomePaperActivity.activity.getWindow().setAttributes(attrs);
		HomePaperActivity.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	/**
	 * Called by the pager adapter when a page needs content. Any running header or footer
	 * animation on that page is stopped before the local-first load is queued, and exceptions are
	 * printed and swallowed.
	 */
	@Override
	public void loadPart(int position, View view) {
		try {
			PullToRefreshView view1 = (PullToRefreshView) view.findViewById(R.id.home_main_pull_refresh_view);
			if (view1 != null) {
				view1.onFooterRefreshComplete();
				view1.onHeaderRefreshComplete();
			}
			loadPartInfo(position, view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadPartInfo(int position, View view) {
		getLoadPartInfo(position, view);
	}

	/**
	 * Keeps the strip, currentIndex and the pager in step, header-refreshes a part that carries a
	 * new mark, then refreshes the carousel for the newly shown part.
	 */
	@Override
	public void doTaskOnPageSelected(int position) {
		mPluginScrollView.buttonSelected(position);
		currentIndex = position;
		mainViewPager.setCurrentItem(position);
		ViewPagerAdapter adapter = (ViewPagerAdapter) mainViewPager
				.getAdapter();
		View view = adapter.getView(currentIndex);
		if (mPluginScrollView.hasNew(currentIndex)) {
			PullToRefreshView refreshView = (PullToRefreshView) view
					.findViewById(R.id.home_main_pull_refresh_view);
			refreshView.headerRefreshing();
		}
		notifyTurnNewsAdapter(null);
		// Dropping the saved position here means a restore only applies until the first page
		// change.
		pageScrollStateChanged();
	}

	@Override
	public void fragmentExit() {
		super.fragmentExit();
		// Clearing the saved position keeps a later bind from restoring it, and exit only acts
		// when uploads are pending.
		currentIndexDto = null;
		exit();
	}

	private void exit() {
		// With uploads still queued a dialog asks first: the left button cancels every upload and
		// the right one keeps them and resets isExit.
		if (UpLoadService.getInstance().getTaskSize() > 0) {
			final NewsDialog uploadDialog = new NewsDialog(
					HomePaperActivity.activity, getString(R.string.close_should_interupt_), true);
			uploadDialog.setLeftMsg(getString(R.string.sure));
			uploadDialog.setRightMsg(getString(R.string.cancel));
			uploadDialog.setLeftButtonOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					uploadDialog.dismiss();
					UpLoadService.getInstance().cancelAll();
				}
			});
			uploadDialog.setRightButtonOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					uploadDialog.dismiss();
					isExit = false;
				}
			});
			uploadDialog.show();
			return;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		final View mView = mainViewPagerAdapter.getView(currentIndex);

		try {
			// The header shows the previous refresh time of this part, then the current time is
			// stored, so the next pull shows this one. A failure here only skips the label; the
			// refresh is still queued.
			String partid = partListDTO.getPartList().get(currentIndex).getPartId();
			String refreshDate = DateUtils.setCommentReplyTime(HomeSharedPrefreshUtil
					.getInstance().getColumnRefreshTime(partid));
			HomeSharedPrefreshUtil.getInstance().setColumnRefreshTime(new Date(), partid);
			view.setLastUpdated(refreshDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		concurrenceExcutor.appendTask(new RefreshNewTask(
				HomePaperActivity.activity, currentIndex, partListDTO.getPartList(), mView, view));

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Tells doTaskSuccess to notify the existing adapter instead of calling setAdapter, which
		// would send the list back to its top after loading more rows.
		partUpRefresh = true;
		final View mView = mainViewPagerAdapter.getView(currentIndex);
		concurrenceExcutor.appendTask(new LoadMoreTask(
				HomePaperActivity.activity, currentIndex, partListDTO.getPartList(), mView, view));
	}

	/**
	 * Shared success path for every part refresh and load-more task. It clears the new-message
	 * mark for the refreshed part, rebinds the pager when the part list changed, then fills the
	 * list view of the page at `position`. It ends by restarting the carousel timer while the
	 * fragment is resumed (onResume starts it otherwise).
	 */
	private void doTaskSuccess(List<PartDTO> preParts, List<PartDTO> parts, int position,
							   boolean hasMessage, boolean hasChangePart) {
		int prePosition = position;
		// prePartId starts as the constant id, so when position is outside preParts the lookup in
		// a changed list finds nothing and prePosition falls back to 0.
		String prePartId = "00000000-0000-0000-0000-000000000000";
		if (preParts != null && position < preParts.size()) {
			prePartId = preParts.get(position).getPartId();
			// A mark is removed only when the refresh reports no new messages and the refreshed
			// part is the visible one; once no marks remain, the activity is told to remove its
			// own mark.
			if (hasNewMessage.containsKey(prePartId)
					&& hasMessage == false
					&& prePosition == currentIndex) {
				hasNewMessage.remove(prePartId);
				if (hasNewMessage.size() <= 0) {
					((HomePaperActivity) getActivity()).RemovehasNew(prePartId);
				}
			}
		}

		// When the part list changed, the visible and refreshed parts are found again by id in the
		// new list. For example, if visible part "B" was at index 2 and the new list is [B, A, C],
		// currentIndex becomes 0; an id that is no longer present maps to 0.
		if (hasChangePart) {
			String currentPartId = preParts.get(currentIndex).getPartId();
			int currentPosition = LoadMoreNewsTask.getPartIndex(currentPartId, parts);
			if (currentPosition < 0) {
				currentPosition = 0;
			}
			mainViewPagerAdapter.setParts(parts);
			currentIndex = currentPosition;
			prePosition = LoadMoreNewsTask.getPartIndex(prePartId, parts);
			if (prePosition == -1 && parts.size() > 0) {
				prePosition = 0;
			}
			mainViewPagerAdapter.resetData(mainViewPager, currentPosition);
			mainViewPagerAdapter.notifyDataSetChanged();
			mainViewPager.setCurrentItem(currentIndex);
		}

		// An empty result gets the same no-data panel and retry as initMainAdapter, and the rest
		// of the method is skipped.
		if (parts == null || parts.size() == 0) {
			netnotdate.setVisibility(View.VISIBLE);
			mPluginScrollView.setVisibility(View.GONE);
			linearLayout.setVisibility(View.GONE);
			netnotdate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					getFirstPage();
				}
			});
			return;
		} else {
			if (parts.size() == 1 ) {
				PartDTO dto = parts.get(0);
				if (dto.getPartName().equals("")) {
					linearLayout.setVisibility(View.GONE);
					mPluginScrollView.setVisibility(View.GONE);
				}else{
					linearLayout.setVisibility(View.VISIBLE);
					mPluginScrollView.setVisibility(View.VISIBLE);
				}
				
			} else {
				linearLayout.setVisibility(View.VISIBLE);
				mPluginScrollView.setVisibility(View.VISIBLE);
			}
		}

		initMainAdapterOrListener(parts);
		
		// The page that gets filled is the refreshed part at prePosition, which is not always the
		// visible page.
		final PartDTO part = parts.get(prePosition);
		final View view = mainViewPagerAdapter.getView(prePosition);
		if (view != null) {
			newsListView = (ListView) view
					.findViewById(R.id.home_main_pager_newslistview);
			PullToRefreshView mPullToRefreshView = (PullToRefreshView) view
					.findViewById(R.id.home_main_pull_refresh_view);
			ImageView turnTop = (ImageView) view
					.findViewById(R.id.huitop);
			mPullToRefreshView.setTag(newsListView);
			initPullToRefreshTask(mPullToRefreshView);
			homeDataAdapter = (HomeDataAdapter) newsListView.getAdapter();

			// A page that already has an adapter keeps it, and only its data is replaced.
			if (homeDataAdapter == null) {
				homeDataAdapter = new HomeDataAdapter(HomePaperActivity.activity, handler);
			}

			homeDataAdapter.setDataList(part);
			
			// A load-more keeps the current adapter and scroll position, and the flag is reset for
			// the next call.
			if (partUpRefresh) {
				homeDataAdapter.notifyDataSetChanged();
				partUpRefresh = !partUpRefresh;
			} else {
				newsListView.setAdapter(homeDataAdapter);
			}
			
			// The saved scroll row is restored only when the filled part is the saved part and the
			// adapter has more rows than the saved row. It is posted through the handler, so the
			// selection runs after the list has taken its new adapter.
			if (currentIndexDto != null && partListDTO != null
					&& partListDTO.getPartList() != null
					&& !partListDTO.getPartList().isEmpty()
					&& partListDTO.getPartList().size() > currentIndexDto.getCurrenIndex()) {
				PartDTO partDTO = partListDTO.getPartList().get(prePosition);
				if (currentIndexDto.getPartDTO() != null
						&& partDTO.getPartId().equals(currentIndexDto.getPartDTO().getPartId())
						&& homeDataAdapter.getCount() > currentIndexDto.getCurrenPostion() ) {

					Message msg = new Message();
					msg.what = ListMake;
					msg.obj = newsListView;
					msg.arg1 = currentIndexDto.getCurrenPostion();
					handler.sendMessage(msg);
				}
			}
			RelativeLayout rl_partnodata = (RelativeLayout) view
					.findViewById(R.id.rl_partnodata);
			LinearLayout ll_partnodata = (LinearLayout) view
					.findViewById(R.id.ll_partnodata);

			// A part with neither default news nor hot items shows the retry panel; homeClick is
			// cleared here because the return skips the later steps, including the ad load and the
			// timer restart.
			if (part == null
					|| (part.getDefaultNews() == null || part.getDefaultNews().size() == 0)
					&& (part.getHotSpot() == null || part.getHotSpot().size() == 0)) {
				rl_partnodata.setVisibility(View.VISIBLE);
				newsListView.setVisibility(View.GONE);
				ll_partnodata.setOnClickListener(new RefreshData(prePosition,
						view));
				mPullToRefreshView.setVisibility(View.GONE);
				homeClick = false;
				return;
			}

			mPullToRefreshView.setVisibility(View.VISIBLE);
			rl_partnodata.setVisibility(View.GONE);
			newsListView.setVisibility(View.VISIBLE);
			newsListViewSetScrollListener(newsListView,turnTop);
			newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
												View view, final int position, long id) {

							// The flag is cleared while the detail screen is started and set again
							// once the call returns.
							if (onItemClick) {
								onItemClick = false;

								try {
									int pos = position;
									// 有热点轮播时第一项为轮播图
									if (part.getHotSpot() != null
											&& part.getHotSpot().size() != 0) {
										// With a carousel in row 0, tapping row 3 opens default
										// news item 2.
										pos = pos - 1;
									}
									ReturnNewsDTO dto = part
											.getDefaultNews().get(pos);

									NewsContentActivity
											.startNewsContentActivity(
													SlidiTemType_ListFragment.this,
													(ArrayList<ReturnNewsDTO>) part
															.getDefaultNews(),
													pos,
													part.getPartName(),
													"from_home_list",
													REQUEST_CODE_GO_TO_NEWS_CONTENT);
									homeDataAdapter
											.notifyDataSetChanged();
								} catch (Exception e) {
									e.printStackTrace();
								}
								onItemClick = true;
							}

						}
					});
		}

		// The first success queues ads for all parts; later successes refresh the carousel only
		// when the refreshed part is the visible one.
		if (firstLoadAD) {
			firstLoadAD = !firstLoadAD;
			queryADsTask(parts);
		}else{
			if(currentIndex == prePosition){
				notifyTurnNewsAdapter(part);
			}
		}
		
		if(homeClick){
			homeClick = false;
		}
		
		// A success that arrives while paused does not restart the timer; onResume starts it
		// instead.
		if (isResumed()) {
			startTimer();
		}
	}

	protected void queryADsTask(List<PartDTO> parts) {
		// The task is created with twice the part count, for example 8 for 4 parts; when it
		// succeeds, the carousel of the visible part is rebuilt, and failure is ignored.
		LoadADsTask loadAdsTask = new LoadADsTask(parts.size() * 2);
		loadAdsTask.setTurnADsLoad(new ITurnADsLoad() {

			@Override
			public void LoadADsSuccess() {

				notifyTurnNewsAdapter(null);
			}

			@Override
			public void LoadADsFailed() {

			}
		});
		concurrenceExcutor.appendTask(loadAdsTask);
	}

	@Override
	public void onDestroy() {
		((NewsApplication) HomePaperActivity.activity.getApplication()).cancelHome();
		// Resets the shared ad order index and the turn-ad flags so a new instance starts from the
		// first ad.
		HomeSharedPrefreshUtil.getInstance().resetTurnAD();
		ADsArrangementManager.getInstance().setAdOrderIndex(0);
		super.onDestroy();
	}

	/**
	 * Runs on the Timer thread under the fragment lock. Each tick, when the visible list is at its
	 * top and has a carousel, it installs a callback through which the carousel reports its
	 * position into currentItem, then increments currentItem and posts it as SWITCHIAMGE. For
	 * example, after the user swipes the carousel to 3, the next tick posts 4.
	 */
	private class ScrollTask extends TimerTask {

		int currentItem = 0;

		public int getCurrentItem() {
			return currentItem;
		}

		public void setCurrentItem(int currentItem) {
			this.currentItem = currentItem;
		}

		@Override
		public void run() {
			synchronized (SlidiTemType_ListFragment.this) {
				if (mainViewPager != null
						&& mainViewPager.getAdapter() != null) {
					ViewPagerAdapter adapter = (ViewPagerAdapter) mainViewPager
							.getAdapter();
					View currentView = adapter.getView(currentIndex);
					if (currentView != null) {
						ListView listview = (ListView) currentView
								.findViewById(R.id.home_main_pager_newslistview);
						if (listview.getAdapter() != null
								&& listview.getAdapter().getCount() > 0
								&& listview.getFirstVisiblePosition() == 0) {
							if (listview.getAdapter() != null
									&& ((HomeDataAdapter) listview.getAdapter())
									.getPager() != null) {

								HomeDataAdapter adapter2 = (HomeDataAdapter) listview
										.getAdapter();
								adapter2.setRefreshCurrent(new HomeDataAdapter.IRefreshCurrentIndex() {

									@Override
									public void refreshCurrent(int position) {

										setCurrentItem(position);
									}
								});

							}
						}

					}
				}
				// currentItem holds either the last posted value or the position the carousel last
				// reported, and the value posted is one past it.
				currentItem = getCurrentItem();
				currentItem++;
				Message message = handler.obtainMessage();
				message.what = SWITCHIAMGE;
				message.arg1 = currentItem;
				handler.sendMessage(message);
			}
		}
	}



	/**
	 * Pull-up task for the visible part. It shows no loading UI, and failures show a toast that
	 * separates "no_net" from other errors.
	 */
	private class LoadMoreTask extends LoadMoreNewsTask {
		public LoadMoreTask(Context context, int position, List<PartDTO> parts, View v,
							PullToRefreshView refreshView) {
			super(context, position, parts, v, refreshView, SlidiTemType_ListFragment.this.defaultPaperId);
		}

		@Override
		protected void rearrangeHotsNews(PartDTO part, List<HotSpotNewsDTO> newHots) {
			SlidiTemType_ListFragment.this.rearrangeHotsInfo(part, newHots);
		}

		@Override
		protected void doTaskSuccess(List<PartDTO> preParts, List<PartDTO> parts, int position,
									 boolean hasMessage, boolean hasChangePart) {
			super.doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
			SlidiTemType_ListFragment.this.doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
		}

		@Override
		protected void showLoading() {

		}

		@Override
		protected void hideLoading() {

		}

		@Override
		public void fail(String errorMessage) {
			super.fail(errorMessage);
			String failMsg = "";
			if ("no_net".equalsIgnoreCase(errorMessage)) {
				failMsg = "“网络连接失败，请检查网络";
			} else {
				failMsg = "获取数据失败";
			}
			Toast.makeText(HomePaperActivity.activity, failMsg, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Used for pull-down and home-button refreshes; a failure clears homeClick so the home button
	 * responds again.
	 */
	private class RefreshNewTask extends RefreshPartTask {

		public RefreshNewTask(Context context, int position,
				List<PartDTO> parts, View v, PullToRefreshView view) {
			super(context, position, parts, v, view, SlidiTemType_ListFragment.this.defaultPaperId);
		}

		@Override
		protected void rearrangeHotsNews(PartDTO part,
				List<HotSpotNewsDTO> newHots) {
			SlidiTemType_ListFragment.this.rearrangeHotsInfo(part, newHots);
		}

		@Override
		protected void doTaskSuccess(List<PartDTO> preParts,
				List<PartDTO> parts, int position, boolean hasMessage,
				boolean hasChangePart) {
			super.doTaskSuccess(preParts, parts, position, hasMessage,
					hasChangePart);
			SlidiTemType_ListFragment.this.doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
		}

		@Override
		protected void showLoading() {

		}

		@Override
		protected void hideLoading() {

		}

		@Override
		public void fail(String errorMessage) {
			super.fail(errorMessage);
			homeClick = false;
			String failMsg = "";
			if ("no_net".equalsIgnoreCase(errorMessage)) {
				failMsg = "“网络连接失败，请检查网络";
			} else {
				failMsg = "获取数据失败";
			}
			Toast.makeText(HomePaperActivity.activity, failMsg, Toast.LENGTH_SHORT)
					.show();
		}

	}

	private class GetFirstPage extends BaseTask {

		private PartListDTO mPartListDTO;

		ProgressDialog progressDialog = null;

		@Override
		public void prepareTask(Void... params) {
			super.prepareTask(params);
			// The dialog is created and shown in prepareTask, before doTask starts, and finish
			// dismisses it on success and on failure.
			progressDialog = new ProgressDialog(HomePaperActivity.activity,
					true);
			progressDialog
					.setMessage(HomePaperActivity.activity.getResources().getString(R.string.loading));
			progressDialog.show();
		}

		@Override
		public void doTask() throws JHException {
			try {
				mPartListDTO = HttpRequestUtil.getPartListDTO(defaultPaperId);
				// A paper id that is null, empty or equal to the constant id is replaced with
				// defaultPaperId before the list is saved, so later database reads by that id find
				// it.
				if (mPartListDTO != null
						&& (mPartListDTO.getPaperId() == null
						|| mPartListDTO.getPaperId().equalsIgnoreCase("") || mPartListDTO
						.getPaperId().equalsIgnoreCase(
								"00000000-0000-0000-0000-000000000000"))) {
					mPartListDTO.setPaperId(defaultPaperId);
				}
				if (mPartListDTO != null) {
					PartListDBHelper.getInstance().insertPartList(mPartListDTO);
					if (mPartListDTO.getPartList() == null
							|| mPartListDTO.getPartList().size() <= 0) {
						return;
					}
					// Only the first part's news is saved here. Its hot items are stored when
					// hasTurnNews accepts them; otherwise its hot list is emptied, so the carousel
					// does not show them.
					PartDTO part = mPartListDTO.getPartList().get(0);
					boolean result = LoadMoreNewsTask.hasTurnNews(part.getHotSpot());
					if (result) {
						PartListDBHelper
								.getInstance()
								.insertHotNewsIntoPart(part.getHotSpot(),
										part.getPartId());
					} else {
						part.setHotSpot(new ArrayList<HotSpotNewsDTO>());
					}
					PartListDBHelper
							.getInstance()
							.insertNewsIntoPart(part.getDefaultNews(),
									part.getPartId());
				}
			} catch (Exception e) {
				throw new JHException();
			}
		}

		protected void finish() {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}

		@Override
		public void fail(String errorMessage) {
			finish();
			// On failure whatever partListDTO already held is bound again; with nothing held, that
			// is the no-data panel with its retry.
			initMainAdapter();
			super.fail(errorMessage);
		}

		@Override
		public void success() {
			finish();
			// Recording the entry time resets the one-day check in getData.
			HomeSharedPrefreshUtil.getInstance().setLastModifyTime(System.currentTimeMillis());
			HomeSharedPrefreshUtil.getInstance().setLastIntoAppTime(System.currentTimeMillis());
			if (mPartListDTO == null) {
				// A null result becomes an empty list, so initMainAdapter shows the no-data panel
				// instead of failing.
				mPartListDTO = new PartListDTO();
			}
			partListDTO = mPartListDTO;
			initMainAdapter();
			super.success();
		}

	}

	/**
	 * Captures the page position and view when the panel is set up; a click queues a network
	 * refresh of that part for that page.
	 */
	private class RefreshData implements View.OnClickListener {

		private int position;

		private View view;

		public RefreshData(int position, View view) {
			this.position = position;
			this.view = view;
		}

		@Override
		public void onClick(View arg0) {
			getPartInfo(position, view);
		}
	}

	/**
	 * Carries ad items from the old carousel into a freshly fetched one. An empty new list marks
	 * the part as having no turn ads; an empty old list leaves the new list unchanged. Otherwise
	 * the old item at index 1 and the old last item are kept when their news id equals the
	 * constant id. Example: old [n1, ad1, n2, ad2] and new [m1, m2, m3] give [m1, ad1, m2, m3,
	 * ad2]; new [m1] gives [m1, ad1, ad2].
	 */
	protected void rearrangeHotsInfo(PartDTO part,
			List<HotSpotNewsDTO> newHots) {
		List<HotSpotNewsDTO> oldHots = part.getHotSpot();
		if (newHots == null || newHots.size() == 0) {
			HomeSharedPrefreshUtil.getInstance().setPartHasTurnADs(
					part.getPartId(), false);
			return;
		}
		int size = newHots.size();
		if (oldHots == null || oldHots.size() == 0) {
			return;
		}
		// 保留旧轮播中第二项和最后一项的广告位置
		List<HotSpotNewsDTO> ads = new ArrayList<HotSpotNewsDTO>();
		HotSpotNewsDTO hot1 = null, hot2 = null;
		// With exactly two old items only index 1 is taken, since it is also the last item, so it
		// is not carried twice.
		if (oldHots.size() == 2) {
			hot1 = oldHots.get(1);
		} else if (oldHots.size() > 2) {
			hot1 = oldHots.get(1);
			hot2 = oldHots.get(oldHots.size() - 1);
		}
		if (hot1 != null
				&& "00000000-0000-0000-0000-000000000000".equalsIgnoreCase(hot1
						.getNewsId())) {
			ads.add(hot1);
		}
		if (hot2 != null
				&& "00000000-0000-0000-0000-000000000000".equalsIgnoreCase(hot2
						.getNewsId())) {
			ads.add(hot2);
		}
		if (size == 1 && ads.size() > 0) {
			newHots.addAll(ads);
		} else if (size > 1) {
			if (ads.size() == 1) {
				newHots.add(1, ads.get(0));
			} else if (ads.size() == 2) {
				newHots.add(1, ads.get(0));
				newHots.add(ads.get(1));
			}
		}
	}

	@Override
	public void doTaskonPageScrollStateChanged(int position) {
	}

	/**
	 * Page 0 turns on fullscreen touch mode in the activity and any other page turns it off; a
	 * garbage collection is also requested on reaching page 0.
	 */
	private void pageScrollStateChanged() {
		currentIndexDto = null;
		if (currentIndex == 0) {
			((HomePaperActivity) getActivity()).setTouchModeFullscreen(true);
			System.gc();
		} else
			((HomePaperActivity) getActivity()).setTouchModeFullscreen(false);

	}

	class QueryOnlineNumberTask extends BaseTask{
		String result ="";
		@Override
		public void doTask() throws JHException {
			try {
				JHHttpClient client = ContextDTO.getWebClient();
				// Waits 30 s to connect and 90 s to read; the body sends the app id as JSON.
				client.setConnectTimeout(30*1000);
				client.setReadTimeout(90 * 1000);
				result = client.request(HttpUtil.QUERY_ONLINE_NUMBER, "{\"appId\":\""+ AppSystem.getInstance().getAppId() + "\"}");
			} catch (ContextDTO.UnInitiateException e) {
				fail(e.toString());
				e.printStackTrace();
			}
		}
		@Override
		public void success() {
			if(!TextUtils.isEmpty(result)){
				JSONObject obj;
				try {
					obj = new JSONObject(result);
					// Only a reply whose Code is 200 updates the count, taken from Data; the
					// update is posted to the handler rather than touching the view here.
					if(obj.getInt("Code") == 200){
						int usersCount = obj.getInt("Data");
						Message msg = SlidiTemType_ListFragment.this.handler.obtainMessage();
						msg.what = USERS_COUNT;
						Bundle data = new Bundle();
						data.putInt("usercount", usersCount);
						msg.setData(data);
						SlidiTemType_ListFragment.this.handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			super.success();
		}
	}

	/**
	 * Created with no looper argument, so it serves the thread that built the fragment; timer
	 * ticks and task results are routed through it to reach the views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == USERS_COUNT){
				Bundle data = msg.getData();
				int usercount = data.getInt("usercount");
				online_userscount.setVisibility(View.VISIBLE);
				online_userscount.setText(getString(R.string.online_num) + usercount);
			} else if (msg.what == SWITCHIAMGE) {
				if (mainViewPager != null
						&& mainViewPager.getAdapter() != null) {
					ViewPagerAdapter adapter = (ViewPagerAdapter) mainViewPager
							.getAdapter();
					View currentView = adapter.getView(currentIndex);
					if (currentView != null) {
						ListView listview = (ListView) currentView
								.findViewById(R.id.home_main_pager_newslistview);
						if (listview.getAdapter() != null
								&& listview.getAdapter().getCount() > 0
								&& listview.getFirstVisiblePosition() == 0) {
							if (listview.getAdapter() != null
									&& ((HomeDataAdapter) listview.getAdapter())
									.getPager() != null) {
								TurnViewPager pagerView = ((HomeDataAdapter) listview
										.getAdapter()).getPager();
								if(pagerView == null || pagerView.getAdapter() == null){
									return;
								}
								try {
									int currentItem = msg.arg1;
									pagerView.setCurrentItem(currentItem
											% pagerView.getAdapter()
											.getCount());
									final PartDTO part = partListDTO
											.getPartList().get(currentIndex);
									List<HotSpotNewsDTO> hots = part.getHotSpot();
									int size = currentItem % pagerView.getAdapter().getCount();
									// The hot list can differ in length from the carousel, so the
									// index is bounds-checked before the item is read.
									if (hots != null && hots.size() > 0 && size < hots.size()) {
										HotSpotNewsDTO hot = part.getHotSpot().get(currentItem % pagerView.getAdapter().getCount());
										String newsId = hot.getNewsId();
										// 轮播项为广告时上报浏览
										if(newsId != null && newsId.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")){
											userId = ContextDTO.getUserId();
											System.err.println("hot.getADId():"+hot.getADId()+",userId:"+userId);
											// A view is reported unless a successful submit for
											// this ad and user has already been recorded.
											Boolean pand =advertiseMap.get(hot.getADId()+"_"+userId);
											if (pand == null ||(pand!=null&&!pand)){
												AdvertiseResponseDTO advertiseBean = hot.getAdvertiseDTO();
												int intParent = 1;
												AdvertiseOperateManager.getInstance().browseAdvertise(HomePaperActivity.activity, advertiseBean, intParent);
											}
										}

									}
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}

					}
				}
			} else if (msg.what == EXITAPPLICATION) {
				isExit = false;
			}
			// Checked outside the else-if chain, so a restore message is handled whatever code
			// came before it.
			if (msg.what == ListMake) {
				ListView listView = (ListView) msg.obj;
				listView.setSelection(msg.arg1);
			}
		}
	};

	/**
	 * Snapshot used to restore this screen: the index, the part at it and, when its page is built,
	 * the first visible row of its list. Returns null when there are no parts.
	 */
	@Override
	public PartCurrentIndexDto getCurrentPart() {
		PartCurrentIndexDto partCurrentIndexDto = null;
		if (currentIndex >= 0 && partListDTO != null
				&& partListDTO.getPartList() != null
				&& !partListDTO.getPartList().isEmpty()) {
			partCurrentIndexDto = new PartCurrentIndexDto();
			partCurrentIndexDto.setCurrenIndex(currentIndex);

			partCurrentIndexDto.setPartDTO(partListDTO.getPartList().get(
					currentIndex));

			View view1 = mainViewPagerAdapter.getView(currentIndex);
			if (view1 != null) {
				ListView listView = (ListView) view1
						.findViewById(R.id.home_main_pager_newslistview);
				partCurrentIndexDto.setCurrenPostion(listView
						.getFirstVisiblePosition());
			}
		}
		return partCurrentIndexDto;

	}


}
