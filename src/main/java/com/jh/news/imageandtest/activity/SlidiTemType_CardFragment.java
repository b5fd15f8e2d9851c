/*
 * Shows one newspaper's parts as a tab strip above a swipe pager, where each page is a
 * pull-to-refresh news list with a hot-spot carousel, and builds the bottom menu from a parsed
 * table order. onCreate restores the paper id, and the view chain initView → initData → getData
 * either binds the part list cached in the database or queues GetFirstPage to fetch it. Pages ask
 * for data through loadPart, and header refresh, footer load-more and retry taps queue tasks on
 * one shared executor. Every success path ends in doTaskSuccess, which rebinds the tab strip, the
 * page's list adapter and listeners, then loads or rearranges carousel ads. State shared across
 * these callbacks includes partListDTO, currentIndex, hasNewMessage and the flags homeClick,
 * partUpRefresh and needRefresh.
 */
package com.jh.news.imageandtest.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.advertisement.bean.AdvertiseResponseDTO;
import com.jh.advertisement.manager.AdsSubmitResultCallBackManager;
import com.jh.advertisement.manager.IAdsSubmitCallBack;
import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.about.view.PullToRefreshView;
import com.jh.common.about.view.PullToRefreshView.OnFooterRefreshListener;
import com.jh.common.about.view.PullToRefreshView.OnHeaderRefreshListener;
import com.jh.common.application.IUserInfo;
import com.jh.common.application.PublicApplication;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.upload.UpLoadService;
import com.jh.common.utils.DateUtils;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.utils.Configure;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.com.view.ProgressDialog;
import com.jh.news.disclose.activity.NewsDisclosedActivity;
import com.jh.news.disclose.model.IDisclosedArrive;
import com.jh.news.imageandtest.bean.PartCurrentIndexDto;
import com.jh.news.more.activity.SettingActivity;
import com.jh.news.news.activity.NewsContentActivity;
import com.jh.news.news.activity.NewsDialog;
import com.jh.news.news.adapter.ViewPagerAdapter;
import com.jh.news.news.adapter.ViewPagerAdapter.ILoadProNextPartInfo;
import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.news.model.ReturnPartDTO;
import com.jh.news.news.utils.ActivityUtil;
import com.jh.news.news.view.ChildViewPager;
import com.jh.news.news.view.HomeButtonView;
import com.jh.news.start.preferences.LoadingHelper;
import com.jh.news.usercenter.model.UserSettingHelper;
import com.jh.news.v4.HomeCardDataAdapter;
import com.jh.news.v4.HomePaperActivity;
import com.jh.news.v4.HomeSharedPrefreshUtil;
import com.jh.news.v4.HomeViewPagerAdapter;
import com.jh.news.v4.HttpRequestUtil;
import com.jh.news.v4.LoadMoreNewsTask;
import com.jh.news.v4.MainViewPagerLisener;
import com.jh.news.v4.MainViewPagerLisener.IDoTaskOnPageSelected;
import com.jh.news.v4.PartDTO;
import com.jh.news.v4.PartListDBHelper;
import com.jh.news.v4.PartListDTO;
import com.jh.news.v4.PluginScrollViewNew;
import com.jh.news.v4.RefreshPartTask;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the pager adapter's callbacks (loadPart, hasNews), the page-change callbacks and both
 * pull-to-refresh listeners, so the page views and their refresh views report back into this one
 * fragment.
 */
public class SlidiTemType_CardFragment extends BaseFragment implements ILoadProNextPartInfo, IDoTaskOnPageSelected, OnHeaderRefreshListener, OnFooterRefreshListener {

	/**
	 * Request code passed to NewsContentActivity; onActivityResult acts only on results carrying
	 * this code together with RESULT_OK.
	 */
	public static final int REQUEST_CODE_GO_TO_NEWS_CONTENT = 5000;
	/**
	 * Message code sent to handler when a news list first scrolls past its top row while the hot
	 * spot is flagged visible; handler takes no action on any message.
	 */
	public static final int COLUMNGONE = 10;
	/**
	 * Saved index and part from an earlier fragment; initMainAdapter uses it only when the part at
	 * that index still has the same id, and fragmentExit clears it.
	 */
	private PartCurrentIndexDto currentIndexDto;
	private LinearLayout netnotdate;
	private ViewPagerAdapter mainViewPagerAdapter;
	private PluginScrollViewNew mPluginScrollView;
	private ChildViewPager mainViewPager;
	private MainViewPagerLisener mainViewPagerListener;
	private LinearLayout linearlayout;
	private ListView newsListView;
	private ConcurrenceExcutor concurrenceExcutor;
	private PartListDTO partListDTO;
	private View menuView;
	private ImageView slidmenubut;
	private HomeButtonView home;
	private TextView defaultpapertitle;
	private HomeButtonView revelations;
	private HomeButtonView gold;
	private HomeButtonView more;
	private HomeButtonView custom;
	private Button quanzi;
	/**
	 * Index of the selected part, shared by the pager, the tab strip and every refresh callback;
	 * doTaskSuccess remaps it when the part list changes shape.
	 */
	private int currentIndex = 0;
	private String defaultPaperId;
	private final int listViewCount = 0;
	/**
	 * Set on each header refresh; nothing in this class reads it back.
	 */
	private boolean partDownRefresh = false;
	/**
	 * Set by onFooterRefresh and consumed by doTaskSuccess, which then only notifies the existing
	 * list adapter instead of setting it again.
	 */
	private boolean partUpRefresh = false;
	/**
	 * Guards the news-item click handler so a click arriving while one is being handled is
	 * ignored.
	 */
	private boolean onItemClick = true;
	// 是否需要刷新今日头条界面
	private boolean needRefresh = false;
	/**
	 * Part ids reported through hasNews; the marks are applied to the tab strip again whenever it
	 * gets a fresh list, and an entry is removed once its part refreshes with no message.
	 */
	private HashMap<String, Boolean> hasNewMessage = new HashMap<String, Boolean>();
	private String userId;
	/**
	 * True until the first doTaskSuccess that has parts; that run queues the ad query, and later
	 * runs only rearrange carousel ads.
	 */
	private boolean firstLoadAD = true;
	/**
	 * Set when a home tap starts a refresh; cleared by doTaskSuccess, by its no-data branch, or by
	 * RefreshNewTask.fail.
	 */
	private boolean homeClick = false;
	/**
	 * 全局适配器
	 */
	HomeCardDataAdapter homeDataAdapter;
	/**
	 * Records loaded ads under keys of the form ad id + "_" + user id, e.g. "A7_u3".
	 */
	private Map<String, Boolean> advertiseMap;
	/**
	 * Handed to HomeCardDataAdapter and to the scroll listener; every message it receives is
	 * dropped.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};
	public SlidiTemType_CardFragment() {
	}

	/**
	 * The paper id goes into the arguments bundle as well as the fields, because a fragment
	 * recreated by the system uses the empty constructor and onCreate reads the id back from the
	 * arguments.
	 */
	public SlidiTemType_CardFragment(String paperid,PartCurrentIndexDto currentIndexDto) {
		super();
		Bundle args = new Bundle();
		args.putString("paperid", paperid);
		setArguments(args);
		this.setParentId(paperid);
		this.currentIndexDto = currentIndexDto;
		this.defaultPaperId = paperid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		((NewsApplication) HomePaperActivity.activity.getApplication()).setfaceTheme(null);
		super.onCreate(savedInstanceState);
		// 系统重建时由空构造方法创建，栏目ID从参数恢复
		this.defaultPaperId = getArguments().getString("paperid");
		this.setParentId(defaultPaperId);
		// The one executor used for every task this fragment queues: first page, part refresh,
		// load-more and ad loading.
		concurrenceExcutor = new ConcurrenceExcutor(3);
		((NewsApplication) HomePaperActivity.activity.getApplication()).showHome();

		// 未设置图片加载方式时，默认总是加载图片
		if (UserSettingHelper.getLoadImageType_noAlways(HomePaperActivity.activity) == 0 && UserSettingHelper.getLoadImageType_onlywifi(HomePaperActivity.activity) == 0) {
			UserSettingHelper.setLoadPicWhenReadNews_always(HomePaperActivity.activity, 1);
		}
		// Registers the ad callback before any view exists, so results that arrive while the first
		// page loads are still recorded.
		initAdvertise();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_news_type_list, null);
		initView(view);
		return view;
	}

	/**
	 * Replaces the ad manager's current callback with one that records each successful ad id
	 * paired with the user id read at that moment. Failures are only logged.
	 */
	void initAdvertise() {
		advertiseMap = new HashMap<String, Boolean>();
		AdsSubmitResultCallBackManager.getInstance().setCurrentActivity(new IAdsSubmitCallBack() {

			@Override
			public void loadAdsSuccess(String ADId) {
				userId = ContextDTO.getUserId();
				advertiseMap.put(ADId + "_" + userId, true);
			}

			@Override
			public void loadAdsFailed(String errMsg) {
				LogUtil.println("errMsg:" + errMsg);
			}
		});
	}
	private void initView(View view) {
		quitFullScreen();
		if (LoadingHelper.getUserPreferences(HomePaperActivity.activity) == 4) {
			LoadingHelper.setUserPreferences(HomePaperActivity.activity, 5);
		}
		// Views must be looked up before initData, since setTitle and the binding done by getData
		// write into them.
		initViewById(view);
		initData();

	}

	@Override
	public void hasNews(final String partId) {
		try {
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

	private void initData() {
		setTitle();
		// Uses the id restored in onCreate, so a recreated fragment loads the same paper.
		getData(getDefaultPaperId());
	}

	protected void startSetting() {
		Intent intent = new Intent(HomePaperActivity.activity, SettingActivity.class);
		startActivity(intent);
	}

	protected void startCustomUrl(CusTomTable cusTomTable) {
		Intent intent = new Intent(HomePaperActivity.activity, CustomHtmlUrlActivity.class);
		intent.putExtra("custom", cusTomTable);
		startActivity(intent);
	}
	protected void startGold() {
		((PublicApplication) HomePaperActivity.activity.getApplicationContext()).getUserInfo(new IUserInfo() {
			public void userInfo(String autoId, String userName, String headImgUrl) {
				GoldMainActivity.startGoldApp(HomePaperActivity.activity);
			}
		});
	}

	protected void startRevelation() {
		// A logged-in user has the red point cleared and goes straight to the disclosure screen.
		// Otherwise the login screen opens and the point is left as it was.
		boolean isLogin = ILoginService.getIntance().isUserLogin();
		if (isLogin) {
			revelations.setVisiblePoint(View.INVISIBLE);
			ActivityUtil.show(HomePaperActivity.activity, NewsDisclosedActivity.class);
		} else {
			Intent intent = new Intent(HomePaperActivity.activity, LoginActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Binds partListDTO to the pager. An empty or missing part list shows the no-data panel, and
	 * tapping it queues GetFirstPage again.
	 */
	private void initMainAdapter() {
		List<PartDTO> parts = partListDTO.getPartList();
		if (null == parts || parts.size() == 0) {
			netnotdate.setVisibility(View.VISIBLE);
			mPluginScrollView.setVisibility(View.GONE);
			netnotdate.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
                    getFirstPage();
				}
				});
		} else {
			mPluginScrollView.setVisibility(View.VISIBLE);
			// The adapter is created once and reused; later calls only hand it the new parts.
			if (mainViewPagerAdapter == null) {
				mainViewPagerAdapter = new HomeViewPagerAdapter(parts, HomePaperActivity.activity);
			}
			mainViewPagerAdapter.setParts(parts);
			netnotdate.setVisibility(View.GONE);
			mainViewPagerAdapter.setViewId(R.layout.home_main_pager);
			mainViewPagerAdapter.setLoadInfo(this);
			mainViewPager.setAdapter(mainViewPagerAdapter);
			// Restores the saved position only if the part now at that index has the saved id. For
			// example, a saved index 2 for part X is ignored when index 2 now holds part Y, and
			// currentIndex stays as it was.
			if (currentIndexDto != null) {
				if (partListDTO != null && partListDTO.getPartList() != null && partListDTO.getPartList().size() > currentIndexDto.getCurrenIndex()) {
					PartDTO partDTO = partListDTO.getPartList().get(currentIndexDto.getCurrenIndex());
					if (currentIndexDto.getPartDTO() != null &&
							TextUtils.equals(partDTO.getPartId(), currentIndexDto.getPartDTO().getPartId())) {
						currentIndex = currentIndexDto.getCurrenIndex();
					}
				}
			}
			// The pager is moved to currentIndex, so a restored non-zero index shows its own part.
			mainViewPager.setCurrentItem(currentIndex);
			List<ReturnPartDTO> dtos = new ArrayList<ReturnPartDTO>();
			for (Iterator<PartDTO> iterator = parts.iterator(); iterator.hasNext();) {
				PartDTO part = iterator.next();
				ReturnPartDTO returnPartDTO = new ReturnPartDTO();
				returnPartDTO.setPartName(part.getPartName());
				returnPartDTO.setPartId(part.getPartId());
				dtos.add(returnPartDTO);
			}
			// In this method the tab strip is filled only for a one-part list; lists with more
			// parts get their tabs from initMainAdapterOrListener once doTaskSuccess runs.
			if (partListDTO.getPartList().size() == 1) {
				PartDTO mPart = partListDTO.getPartList().get(0);
				// A single part with no name text hides both the strip and its container, so the
				// lone page fills the screen without tabs.
				if (mPart.getPartName().equals("")) {
					mPluginScrollView.setVisibility(View.GONE);
					linearlayout.setVisibility(View.GONE);
				} else {
					linearlayout.setVisibility(View.VISIBLE);
					mPluginScrollView.setTestList(dtos);
					mPluginScrollView.setViewPager(mainViewPager);
					mPluginScrollView.setVisibility(View.VISIBLE);
					if (currentIndex > 0) {
						mPluginScrollView.buttonSelected(currentIndex);
					}
				}
			}
			// The listener is reused across rebinds. setDoTask routes page selection and
			// scroll-state changes to doTaskOnPageSelected and doTaskonPageScrollStateChanged.
			if (mainViewPagerListener == null) {
				mainViewPagerListener = new MainViewPagerLisener();
			}
			mainViewPagerListener.setDoTask(this);
			mainViewPager.setOnPageChangeListener(mainViewPagerListener);
		}
	}

	/**
	 * 把轮播广告排入当前栏目的热点新闻并刷新轮播
	 */
	private void notifyTurnNewsAdapter(PartDTO part) {
		// Callers pass null from doTaskOnPageSelected and after an ad load; in that case the part
		// at currentIndex is used.
		List<AdvertiseResponseDTO> ads = ADsArrangementManager.getInstance().getPartTurnADs();
		if (part == null && partListDTO != null && partListDTO.getPartList() != null && partListDTO.getPartList().size() > currentIndex) {
			part = partListDTO.getPartList().get(currentIndex);
		}
		List<HotSpotNewsDTO> hots = part.getHotSpot();
		boolean hasHots = hasHotsNews(part);
		if (hasHots) {// 有hot的新闻时才进行下面操作
			// Ads are merged into the hot-spot list only when the stored flag says this part has
			// no carousel ads, or when no hot entry carries an ad id yet.
			if (!HomeSharedPrefreshUtil.getInstance().getPartHasTurnADs(part.getPartId()) || !hasADs(part)) {
				ADsArrangementManager.getInstance().setHotNews(ads, hots, part);
				// 重新排列
				if (null != mainViewPager && null != mainViewPager.getAdapter()) {
					// The visible page is updated in place only if its view exists and its list
					// already has rows. The carousel adapter gets the merged hot list and the list
					// adapter is reset to the part.
					View currentView = ((ViewPagerAdapter) mainViewPager.getAdapter()).getView(currentIndex);
					if (currentView != null) {
						ListView listview = (ListView) currentView.findViewById(R.id.home_main_pager_newslistview);
						if (listview.getAdapter() != null && listview.getAdapter().getCount() > 0) {
							if (((HomeCardDataAdapter) listview.getAdapter()).getPager() != null) {
								TurnViewPagerAdapter adapter = (TurnViewPagerAdapter) ((HomeCardDataAdapter) listview.getAdapter()).getPager().getAdapter();
								adapter.setParts(hots);
								adapter.notifyDataSetChanged();
							}
							((HomeCardDataAdapter) listview.getAdapter()).setDataList(part);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns false for a null or empty hot-spot list and true otherwise.
	 */
	public boolean hasHotsNews(PartDTO part) {
		boolean hasHots = true;
		if (part.getHotSpot() == null || part.getHotSpot().size() == 0) {
			hasHots = false;
		}
		return hasHots;
	}

	/**
	 * Returns true at the first hot entry whose ad id is non-null and differs from the constant
	 * below. The hot list must be non-null; the caller in this class checks hasHotsNews first.
	 */
	public boolean hasADs(PartDTO part) {
		List<HotSpotNewsDTO> hots = part.getHotSpot();
		for (HotSpotNewsDTO hot : hots) {// 判断热点中是否有广告
			String adverId = hot.getADId();
			if (null != adverId && !"00000000-0000-0000-0000-000000000000".equalsIgnoreCase(adverId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Backs the retry tap on the no-data panel. It fetches without the cache check used by
	 * getLoadPartInfo, sends success into doTaskSuccess with the task's position, and merges kept
	 * carousel ads through rearrangeHotsInfo.
	 */
	private void getPartInfo(int position, View childView) {

		concurrenceExcutor.appendTask(new RefreshPartTask(HomePaperActivity.activity, position, partListDTO.getPartList(), childView, null, defaultPaperId) {
			@Override
			protected void doTaskSuccess(List<PartDTO> preParts, List<PartDTO> parts, int position, boolean hasMessage, boolean hasChangePart) {
				super.doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
				SlidiTemType_CardFragment.this.doTaskSuccess(preParts, parts, this.position, hasMessage, hasChangePart);
			}

			@Override
			protected void rearrangeHotsNews(PartDTO part, List<HotSpotNewsDTO> newHots) {
				rearrangeHotsInfo(part, newHots);
			}
		});

	}

	/**
	 * Cache-first loader used when a page asks for its data. The task goes on to fetch only when
	 * getNetData returns true.
	 */
	private void getLoadPartInfo(int position, View childView) {

		RefreshPartTask task = new RefreshPartTask(HomePaperActivity.activity, position, partListDTO.getPartList(), childView, null, defaultPaperId) {
			@Override
			protected boolean getNetData() {
				String partId = part.getPartId();
				boolean returnFlag = true;
				if (LoadMoreNewsTask.partHasNews(part)) {
					returnFlag = false;
				} else {
					PartDTO tempPart = PartListDBHelper.getInstance().getPartDTO(partId);
					if (!LoadMoreNewsTask.partHasNews(tempPart)) {
						returnFlag = true;
					} else {
						int index = getPartIndex(partId, parts);
						parts.remove(index);
						parts.add(index, tempPart);
						returnFlag = false;
					}
				}
				return returnFlag;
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
			protected void doTaskSuccess(List<PartDTO> preParts, List<PartDTO> parts, int position, boolean hasMessage, boolean hasChangePart) {
				super.doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
				// hasMessage is forced to false, so loading the current part clears its new mark
				// in doTaskSuccess.
				SlidiTemType_CardFragment.this.doTaskSuccess(preParts, parts, this.position, false, hasChangePart);
				// When getData bound cached data it set needRefresh. After that first cached load
				// finishes, page 0 starts one header refresh, and clearing the flag keeps it from
				// repeating.
				View mView = mainViewPagerAdapter.getView(0);
				if (mView != null && needRefresh) {
					// 使用缓存数据显示后刷新首页栏目
					PullToRefreshView refreshView = (PullToRefreshView) mView.findViewById(R.id.home_main_pull_refresh_view);
					refreshView.headerRefreshing();
					needRefresh = false;
				}
			}
		};
		concurrenceExcutor.appendTask(task);
	}

	/**
	 * Rebuilds the tab strip from the parts, marks tabs whose part id is in hasNewMessage, and
	 * clamps currentIndex into range before selecting it. For example, index 5 with three parts
	 * becomes 2. In this class it is called only from doTaskSuccess with a non-empty list.
	 */
	public void initMainAdapterOrListener(List<PartDTO> parts) {
		List<ReturnPartDTO> dtos = new ArrayList<ReturnPartDTO>();
		for (Iterator<PartDTO> iterator = parts.iterator(); iterator.hasNext();) {
			PartDTO part = iterator.next();
			ReturnPartDTO returnPartDTO = new ReturnPartDTO();
			returnPartDTO.setPartName(part.getPartName());
			returnPartDTO.setPartId(part.getPartId());
			dtos.add(returnPartDTO);
		}
		mPluginScrollView.setTestList(dtos);
		mPluginScrollView.setViewPager(mainViewPager);
		for (Iterator<ReturnPartDTO> iterator = dtos.iterator(); iterator.hasNext();) {
			ReturnPartDTO part = iterator.next();
			if (hasNewMessage.containsKey(part.getPartId())) {
				mPluginScrollView.hasNew(part.getPartId());
			}
		}
		// A non-negative index hides the no-data panel; a negative one is reset to 0 when parts
		// exist.
		if (currentIndex >= 0) {
			netnotdate.setVisibility(View.GONE);
		} else if (currentIndex < 0 && null != parts && parts.size() > 0) {
			currentIndex = 0;
		}
		if (currentIndex >= dtos.size()) {
			currentIndex = dtos.size() - 1;
		}
		mPluginScrollView.buttonSelected(currentIndex);
	}

	/**
	 * Wires the back-to-top button and a scroll listener whose flags live in static Configure
	 * fields, so they are shared with every other list that reads them.
	 */
	private void newsListViewSetScrollListener(final ListView newsListView, final ImageView turnTop) {
		turnTop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				newsListView.setSelection(0);
			}
		});
		newsListView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// While isHeaderRefreshBoolean is false, the first scroll past the top row with
				// hotSpotVisible set sends COLUMNGONE once and clears hotSpotVisible.
				if(!Configure.isHeaderRefreshBoolean){
					if (firstVisibleItem > 0 && Configure.hotSpotVisible) {
						handler.sendEmptyMessage(COLUMNGONE);
						Configure.hotSpotVisible = false;
					}
				}
				if (firstVisibleItem > 0) {
					// The first scroll past the top while isQieHuan is false resets the header
					// flag and hotSpotVisible, then sets isQieHuan. This block runs again only
					// after other code clears isQieHuan.
					if(!Configure.isQieHuan){
						Configure.isHeaderRefreshBoolean = false;
						Configure.hotSpotVisible = true;
						Configure.isQieHuan = true;
					}
					turnTop.setVisibility(View.VISIBLE);
				}else{
					turnTop.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Points the page's refresh view at this fragment. Each page is wired this way when
	 * doTaskSuccess binds it.
	 */
	private void initPullToRefreshTask(PullToRefreshView mPullToRefreshView) {
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
	}

	private String getDefaultPaperId() {
		return defaultPaperId;
	}

	private void getData(String id) {
		// Reads the cached part list for the paper from the local database.
		partListDTO = PartListDBHelper.getInstance().getPartListDTO(id);
		long last_into_app = HomeSharedPrefreshUtil.getInstance().getLastIntoAppTime();

		// Fetches from the network when the cache is missing or empty, or when the last app entry
		// is at least one day old. Otherwise it binds the cache at once.
		if (partListDTO == null || partListDTO.getPartList() == null || partListDTO.getPartList().size() == 0 || moreThanADay(last_into_app, 1)) {
			getFirstPage();
		} else {
			// 将needRefresh设置为true，首个栏目加载完成后会刷新首页数据
			needRefresh = true;
			initMainAdapter();
		}
	}

	/**
	 * 距离上次进入应用的时间是否超过day天
	 * 
	 * @param time
	 * @param day
	 * @return
	 */
	private boolean moreThanADay(long time, int day) {
		long currentTime = System.currentTimeMillis();
		long period = currentTime - time;
		// Integer division truncates to whole days. With day = 1, an interval of 23 hours gives 0
		// and 30 hours gives 1, so the interval has to reach 24 hours before it returns true.
		return period / 24 / 60 / 60 / 1000 >= day;
	}

	private void setTitle() {
		// The title is set only when a default newspaper is configured; otherwise the layout's
		// text stays.
		if (NewsApplication.existDefaultNewsId()) {
			defaultpapertitle.setText(NewsApplication.getDefaultNewspaperName());
		}
	}

	private void initViewById(View view) {
		defaultpapertitle = (TextView) view.findViewById(R.id.defaultpapertitle);
		mPluginScrollView = (PluginScrollViewNew) view.findViewById(R.id.horizontalScrollView);
		linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
		netnotdate = (LinearLayout) view.findViewById(R.id.netnotdate);
		mainViewPager = (ChildViewPager) view.findViewById(R.id.mainViewPager);

		menuView = view.findViewById(R.id.home_show_menu_new);
		slidmenubut = (ImageView) view.findViewById(R.id.slidmenubut);
		slidmenubut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((HomePaperActivity) getActivity()).toggle();
			}
		});
		// The layout callback is registered before setTableOrder is given the order parsed from
		// XML together with menuView.
		TableManager.getTableManager().setUpdateTableLayout(new TableManager.IUpdateTableLayout() {

			@Override
			public void initMenuHasNotCustomTable(List<CusTomTable> order, View menuView) {
				initMenuViewNew(order, menuView, false);
			}

			@Override
			public void initMenuHasCustomTable(List<CusTomTable> order, View menuView) {
				initMenuViewNew(order, menuView, true);
			}
		});
		TableManager.getTableManager().setTableOrder(TableParser.getParser().getCusTomTableFromXML(), menuView);

	}

	/**
	 * Places entry i of the order into menu slot i+1. Entries past the fifth are dropped, and the
	 * fifth slot is shown only when the order has a custom table.
	 */
	private void initMenuViewNew(List<CusTomTable> order, View view, boolean hasCustomTable) {
		LinearLayout view1 = (LinearLayout) view.findViewById(R.id.home_option_menu_1);
		LinearLayout view2 = (LinearLayout) view.findViewById(R.id.home_option_menu_2);
		LinearLayout view3 = (LinearLayout) view.findViewById(R.id.home_option_menu_3);
		LinearLayout view4 = (LinearLayout) view.findViewById(R.id.home_option_menu_4);
		LinearLayout view5 = (LinearLayout) view.findViewById(R.id.home_option_menu_5);
		if (hasCustomTable) {
			view5.setVisibility(View.VISIBLE);
		} else {
			view5.setVisibility(View.GONE);
		}
		for (int i = 0; i < order.size(); i++) {
			final CusTomTable cusTomTable = order.get(i);
			switch (i) {
			case 0:
				addView(view1, cusTomTable);
				break;
			case 1:
				addView(view2, cusTomTable);
				break;
			case 2:
				addView(view3, cusTomTable);
				break;
			case 3:
				addView(view4, cusTomTable);
				break;
			case 4:
				addView(view5, cusTomTable);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Inflates the button layout for the entry's icon type and adds it to the slot. Types outside
	 * 0–4 add nothing. The button fields hold the last button created of each type.
	 */
	private void addView(LinearLayout view, final CusTomTable cusTomTable) {
		switch (cusTomTable.getCusTomIconType()) {
		case 0: // 首页
			View view0 = View.inflate(HomePaperActivity.activity, R.layout.home_option_menu_new_home, null);
			view.addView(view0);
			home = (HomeButtonView) view0.findViewById(R.id.home_iv);
			home.setText(cusTomTable.getName());
			home.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// This ignores repeated home taps until a refresh completes or fails and
					// clears homeClick.
					if (!homeClick) {
						if (null != partListDTO && null != partListDTO.getPartList() && partListDTO.getPartList().size() > 0) {
							int viewPagerCount = mainViewPagerAdapter.getCount();
							if (viewPagerCount > 0) {
								// Records whether the first tab carries a new mark before
								// switching pages.
								boolean sRefresh = mPluginScrollView.hasNew(0);
								homeClick = true;
								if (currentIndex == 0) {
									// 首张布局是网络未连接调刷新页面
									View mView = mainViewPagerAdapter.getView(0);
									if (mView != null) {
										PullToRefreshView refreshView = (PullToRefreshView) mView.findViewById(R.id.home_main_pull_refresh_view);
										refreshView.headerRefreshing();
									} else {
										// With page 0 not yet built, the refresh runs with no view
										// and no pull view.
										concurrenceExcutor.appendTask(new RefreshNewTask(HomePaperActivity.activity, 0, partListDTO.getPartList(), mView, null));
									}
								} else {
									mainViewPager.setCurrentItem(0);
									mPluginScrollView.scrollToFirst();
									// A marked first tab is not refreshed here, since
									// doTaskOnPageSelected already triggers a header refresh for a
									// selected page whose tab is marked.
									if (!sRefresh) {
										View mView = mainViewPagerAdapter.getView(0);
										if (mView != null) {
											PullToRefreshView refreshView = (PullToRefreshView) mView.findViewById(R.id.home_main_pull_refresh_view);
											refreshView.headerRefreshing();
										} else {
											concurrenceExcutor.appendTask(new RefreshNewTask(HomePaperActivity.activity, 0, partListDTO.getPartList(), mView, null));
										}
									}
								}
							}
						} else {
							// With no part list at all, the home tap fetches the first page
							// instead.
							getFirstPage();
						}
					}
				}
			});
			break;
		case 1: // 报料
			View view1 = View.inflate(HomePaperActivity.activity, R.layout.home_option_menu_new_revelations, null);
			view.addView(view1);
			revelations = (HomeButtonView) view1.findViewById(R.id.revelations_iv);
			// The shared static label comes from the table entry; a null or blank name falls back
			// to the default string resource.
			NewsApplication.baoliao = cusTomTable.getName();
			if (NewsApplication.baoliao == null || TextUtils.isEmpty(NewsApplication.baoliao.trim())) {
				NewsApplication.baoliao = getString(R.string.report_name_default);
			}
			revelations.setText(NewsApplication.baoliao);
			revelations.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startRevelation();
				}
			});
			break;
		case 2: // 金币
			View view2 = View.inflate(HomePaperActivity.activity, R.layout.home_option_menu_new_gold, null);
			view.addView(view2);
			gold = (HomeButtonView) view2.findViewById(R.id.gold_iv);
			gold.setText(cusTomTable.getName());
			gold.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startGold();
				}
			});
			break;
		case 3: // 更多
			View view3 = View.inflate(HomePaperActivity.activity, R.layout.home_option_menu_new_more, null);
			view.addView(view3);
			more = (HomeButtonView) view3.findViewById(R.id.more_iv);
			more.setText(cusTomTable.getName());
			more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startSetting();
				}
			});
			break;
		case 4: // 自定义
			
			View view4 = null;
			// Background order 2 and 3 pick their own layouts. Order 1 and any other value use the
			// first custom layout.
			int type = cusTomTable.getBgOrder();
            if(type == 1){
            	view4 = View.inflate(HomePaperActivity.activity, R.layout.home_option_menu_new_custom, null);
			} else if(type == 2){
				view4 = View.inflate(HomePaperActivity.activity, R.layout.home_option_menu_new_custom_2, null);
			} else if(type == 3){
				view4 = View.inflate(HomePaperActivity.activity, R.layout.home_option_menu_new_custom_3, null);
			} else {
				view4 = View.inflate(HomePaperActivity.activity, R.layout.home_option_menu_new_custom, null);
			}
			view.addView(view4);
			custom = (HomeButtonView) view4.findViewById(R.id.custom_iv);
			custom.setText(cusTomTable.getName());
			custom.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startCustomUrl(cusTomTable);
				}
			});
			break;
		default:
			break;
		}
	}

	@Override
	protected void getFirstPage() {
		concurrenceExcutor.appendTask(new GetFirstPage());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume so the disclosure mark reflects the stored flag after returning
		// from another screen.
		setRelelation();
	}

	private void setRelelation() {
		boolean has = UserSettingHelper.hasNewDiscloseMessage(HomePaperActivity.activity);
		if (null != revelations) {
			if (has) {
				revelations.setVisiblePoint(View.VISIBLE);
			} else {
				revelations.setVisiblePoint(View.INVISIBLE);
			}
		}
		// Replaces the application's disclosure callback on each resume. A new disclosure arrives
		// off the UI thread and is posted back to it before the point is shown.
		NewsApplication.getInstance().setDisclosedCallback(new IDisclosedArrive() {
			@Override
			public void hasNewDisclosed(String s) {
				HomePaperActivity.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (null != revelations) {
							revelations.setVisiblePoint(View.VISIBLE);
						}
					}
				});
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_GO_TO_NEWS_CONTENT && resultCode == HomePaperActivity.activity.RESULT_OK) {
			if (mainViewPager != null && null != mainViewPager.getAdapter()) {
				View currentView = ((ViewPagerAdapter) mainViewPager.getAdapter()).getView(currentIndex);
				if (currentView != null) {
					ListView listview = (ListView) currentView.findViewById(R.id.home_main_pager_newslistview);
					if (data != null && data.getExtras() != null) {
						String newsId = data.getStringExtra("newsID");
						int position = data.getExtras().getInt("newsPosition");
						if (newsId == null) {
							// Without a news id the method returns here, skipping the empty-list
							// check below.
							return;
						}
						List<ReturnNewsDTO> dtos = ((HomeCardDataAdapter) listview.getAdapter()).getList();
						if (dtos != null) {
							ReturnNewsDTO newsDTO = dtos.get(position);
							if (newsDTO.getNewsId().equalsIgnoreCase(newsId)) { // 删除新闻
								dtos.remove(position);
							}
						}
					}
					if (listview.getAdapter() != null) {
						int count = listview.getAdapter().getCount();
						// The no-data panel is shown when the list is empty, or when its only
						// remaining row holds a List rather than a news item.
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
	}

	/**
	 * Swaps the page's list for the no-data panel. Tapping the panel retries the part at
	 * currentIndex through getPartInfo.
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
	protected void setFullScreen() {
		HomePaperActivity.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	protected void quitFullScreen() {
		final WindowManager.LayoutParams attrs = HomePaperActivity.activity.getWindow().getAttributes();
		// Clears only the full-screen bit from the window attributes, keeping every other flag,
		// then clears the layout-no-limits flag.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		HomePaperActivity.activity.getWindow().setAttributes(attrs);
		HomePaperActivity.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	public void loadPart(int position, View v) {
		try {
			PullToRefreshView refreshView = (PullToRefreshView) v.findViewById(R.id.home_main_pull_refresh_view);
			if (refreshView != null) {
				refreshView.onFooterRefreshComplete();
				refreshView.onHeaderRefreshComplete();
			}
			loadPartInfo(position, v);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadPartInfo(int position, View v) {
		getLoadPartInfo(position, v);
	}

	@Override
	public void doTaskOnPageSelected(int position) {
		mPluginScrollView.buttonSelected(position);
		currentIndex = position;
		mainViewPager.setCurrentItem(position);

		View view = ((ViewPagerAdapter) mainViewPager.getAdapter()).getView(currentIndex);
		if (mPluginScrollView.hasNew(currentIndex)) {
			PullToRefreshView refreshView = (PullToRefreshView) view.findViewById(R.id.home_main_pull_refresh_view);
			refreshView.headerRefreshing();
		}
		notifyTurnNewsAdapter(null);
	}

	@Override
	public void fragmentExit() {
		super.fragmentExit();
		currentIndexDto = null;
		exit();
	}

	/**
	 * Prompts only while uploads are pending. Confirming cancels every upload task, and the other
	 * button only closes the dialog.
	 */
	private void exit() {
		if (UpLoadService.getInstance().getTaskSize() > 0) {
			final NewsDialog uploadDialog = new NewsDialog(HomePaperActivity.activity, getString(R.string.close_should_interupt_), true);
			uploadDialog.setLeftMsg(getString(R.string.sure));
			uploadDialog.setRightMsg(getString(R.string.cancel));
			uploadDialog.setLeftButtonOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					uploadDialog.dismiss();
					UpLoadService.getInstance().cancelAll();
				}
			});
			uploadDialog.setRightButtonOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					uploadDialog.dismiss();
				}
			});
			uploadDialog.show();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		partDownRefresh = true;
		View childView = mainViewPagerAdapter.getView(currentIndex);
		try {
			PartDTO partDTO = partListDTO.getPartList().get(currentIndex);
			String partid = partDTO.getPartId();
			String dateString = DateUtils.setCommentReplyTime(HomeSharedPrefreshUtil.getInstance().getColumnRefreshTime(partid));
			HomeSharedPrefreshUtil.getInstance().setColumnRefreshTime(new Date(), partid);
			view.setLastUpdated(dateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		concurrenceExcutor.appendTask(new RefreshNewTask(HomePaperActivity.activity, currentIndex, partListDTO.getPartList(), childView, view));
	}

	@Override
	public void onFooterRefresh(final PullToRefreshView view) {
		partUpRefresh = true;
		View childView = mainViewPagerAdapter.getView(currentIndex);
		concurrenceExcutor.appendTask(new LoadMoreTask(HomePaperActivity.activity, currentIndex, partListDTO.getPartList(), childView, view));
	}

	/**
	 * Shared success path for every part task. It clears new marks, remaps indices when the part
	 * list changed, binds the refreshed page's list and listeners, then handles carousel ads.
	 */
	private void doTaskSuccess(List<PartDTO> preParts, List<PartDTO> parts, int position, boolean hasMessage, boolean hasChangePart) {
		int prePosition = position;
		// Keeps this default when preParts is null or the position lies beyond it.
		String prePartId = "00000000-0000-0000-0000-000000000000";
		if (preParts != null && position < preParts.size()) {
			prePartId = preParts.get(position).getPartId();
			if (hasNewMessage.containsKey(prePartId)) {
				// A mark is removed only when the task reported no message and the refreshed
				// position is the one on screen.
				if (!hasMessage && prePosition == currentIndex) {
					hasNewMessage.remove(prePartId);
					((HomePaperActivity) getActivity()).RemovehasNew(prePartId);
				}
			}
		}
		// Finds the previously current part in the new list so the same part stays on screen. For
		// example, current B at index 1 of [A,B,C] with a new list [B,C] gives currentIndex 0; a
		// part that is no longer present gives 0. The refreshed part's position is remapped the
		// same way.
		if (hasChangePart) {
			String currentPartId = preParts.get(currentIndex).getPartId();// currentIndex是没刷新前的数据,
																			// currentPartId是没有刷新前当前的id
			int currentPosition = LoadMoreNewsTask.getPartIndex(currentPartId, parts);// currentPosition刷新数据后获取id为currentPartId的下标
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
		// Despite its name, hasNews is true when parts is null or empty, and that case shows the
		// no-data panel.
		boolean hasNews = null == parts || (null != parts && parts.size() == 0);
		if (!hasNews) {
			mPluginScrollView.setVisibility(View.VISIBLE);
			initMainAdapterOrListener(parts);
			// Binds the page of the refreshed part, which can differ from the page on screen.
			PartDTO part = parts.get(prePosition);
			final View view1 = mainViewPagerAdapter.getView(prePosition);
			if (view1 != null) {
				newsListView = (ListView) view1.findViewById(R.id.home_main_pager_newslistview);
				PullToRefreshView mPullToRefreshView = (PullToRefreshView) view1.findViewById(R.id.home_main_pull_refresh_view);
				final ImageView turnTop = (ImageView) view1.findViewById(R.id.huitop);
				mPullToRefreshView.setTag(newsListView);
				initPullToRefreshTask(mPullToRefreshView);
				// Reuses the page's existing adapter when it has one, so only the data is
				// replaced.
				homeDataAdapter = (HomeCardDataAdapter) newsListView.getAdapter();
				if (homeDataAdapter == null) {
					homeDataAdapter = new HomeCardDataAdapter(HomePaperActivity.activity, handler);
				}
				homeDataAdapter.setDataList(part);
				// 判断如果是由加载触发的刷新，则不重新设置List widget，需要刷新list。
				if (partUpRefresh) {
					homeDataAdapter.notifyDataSetChanged();
					partUpRefresh = !partUpRefresh;
				} else {
					newsListView.setAdapter(homeDataAdapter);
					homeDataAdapter.notifyDataSetChanged();
				}
				RelativeLayout rl_partnodata = (RelativeLayout) view1.findViewById(R.id.rl_partnodata);
				LinearLayout ll_partnodata = (LinearLayout) view1.findViewById(R.id.ll_partnodata);
				// A part with neither regular news nor hot-spot news shows the tap-to-retry
				// placeholder. The method returns early, so the ad handling below is skipped for
				// it; the home-click guard is cleared here.
				if ((part == null) || ((part.getDefaultNews() == null || part.getDefaultNews().size() == 0) && (part.getHotSpot() == null || part.getHotSpot().size() == 0))) {
					rl_partnodata.setVisibility(View.VISIBLE);
					newsListView.setVisibility(View.GONE);
					ll_partnodata.setOnClickListener(new RefreshData(prePosition, view1));
					mPullToRefreshView.setVisibility(View.GONE);
					homeClick = false;
					return;
				} else {
					mPullToRefreshView.setVisibility(View.VISIBLE);
					rl_partnodata.setVisibility(View.GONE);
					newsListView.setVisibility(View.VISIBLE);
					newsListViewSetScrollListener(newsListView, turnTop);

					newsListView.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// The flag is cleared and set back around the handler, so a click that
							// re-enters during the handler does nothing.
							if (onItemClick) {
								onItemClick = false;
								try {
									// 有热点新闻时，列表第一项是热点轮播，下标减一
									if (part.getHotSpot() != null && part.getHotSpot().size() != 0) {
										position -= 1;
									}
									ReturnNewsDTO returnNewsDTO = part.getDefaultNews().get(position);
									NewsContentActivity.startNewsContentActivity(HomePaperActivity.activity, (ArrayList<ReturnNewsDTO>) part.getDefaultNews(), position,
											part.getPartName(), "from_home_list", REQUEST_CODE_GO_TO_NEWS_CONTENT);
									homeDataAdapter.notifyDataSetChanged();
								} catch (Exception e) {
									e.printStackTrace();
								}
								onItemClick = true;
							}
						}
					});
				}
			}

			// The first run with parts queues the ad query. Later runs rearrange carousel ads only
			// when the refreshed page is the one on screen.
			if (firstLoadAD) {
				firstLoadAD = !firstLoadAD;
				queryADsTask(parts);
			} else {// 每次滑动viewpager刷新轮播广告
				if (currentIndex == prePosition) {
					notifyTurnNewsAdapter(part);
				}
			}
			// Reaching here ends the refresh that a home tap started, so further home taps are
			// accepted again.
			if (homeClick) {
				homeClick = false;
			}
		} else {
			netnotdate.setVisibility(View.VISIBLE);
			mPluginScrollView.setVisibility(View.GONE);
			netnotdate.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
                     getFirstPage();
				}
			});
		}
	}

	/**
	 * Retry listener that refreshes a fixed position with the page view captured when the listener
	 * was made; the clicked view argument is not used.
	 */
	private class RefreshData implements OnClickListener {

		private int position;
		private View v;

		public RefreshData(int position, View v) {
			this.position = position;
			this.v = v;
		}

		@Override
		public void onClick(View v) {
			getPartInfo(position, this.v);
		}

	}

	protected void queryADsTask(List<PartDTO> parts) {
		// Sizes the ad task at twice the part count, e.g. 8 for four parts. When ads load, the
		// current part's carousel is rearranged.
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
		HomeSharedPrefreshUtil.getInstance().resetTurnAD();
		ADsArrangementManager.getInstance().setAdOrderIndex(0);
		super.onDestroy();
	}

	/**
	 * Keeps ad entries from the old hot list when new hot news arrives. Candidates are the old
	 * entry at index 1 and, for three or more entries, the last one; those whose news id equals
	 * the constant are kept. For example, old [N,A1,M,A2] and new [X,Y] give [X,A1,Y,A2], while
	 * new [X] gives [X,A1,A2].
	 */
	protected void rearrangeHotsInfo(PartDTO part, List<HotSpotNewsDTO> newHots) {
		List<HotSpotNewsDTO> oldHots = part.getHotSpot();
		if (null == newHots || newHots.size() == 0) {
			// 如果定点推送中没有热点新闻，则需要对Preference中hasadvert进行重置
			HomeSharedPrefreshUtil.getInstance().setPartHasTurnADs(part.getPartId(), false);
		} else {
			int size = newHots.size();
			if (null != oldHots && oldHots.size() != 0) {
				List<HotSpotNewsDTO> ads = new ArrayList<HotSpotNewsDTO>();
				HotSpotNewsDTO hot1 = null;
				HotSpotNewsDTO hot2 = null;
				if (oldHots.size() == 2) {
					hot1 = oldHots.get(1);
				} else if (oldHots.size() > 2) {
					hot1 = oldHots.get(1);
					hot2 = oldHots.get(oldHots.size() - 1);
				}
				if (null != hot1 && "00000000-0000-0000-0000-000000000000".equalsIgnoreCase(hot1.getNewsId())) {
					ads.add(hot1);
				}
				if (null != hot2 && "00000000-0000-0000-0000-000000000000".equalsIgnoreCase(hot2.getNewsId())) {
					ads.add(hot2);
				}
				// 把轮播广告添加到栏目中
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
		}
	}

	/**
	 * Fetches the paper's part list behind a progress dialog, stores it and the first part's news
	 * in the database, then rebinds the pager. Any exception inside doTask becomes a JHException.
	 */
	private class GetFirstPage extends BaseTask {
		private PartListDTO mPartListDTO;
		ProgressDialog progressDialog = null;

		public GetFirstPage() {
		}

		@Override
		public void prepareTask(Void... params) {
			super.prepareTask(params);
			progressDialog = new ProgressDialog(HomePaperActivity.activity, true);
			progressDialog.setMessage(getResources().getString(R.string.loading));
			progressDialog.show();

		}

		@Override
		public void doTask() throws JHException {
			try {
				mPartListDTO = HttpRequestUtil.getPartListDTO(defaultPaperId);
				if (mPartListDTO != null) {
					PartListDBHelper.getInstance().insertPartList(mPartListDTO);
					if (mPartListDTO.getPartList() != null && mPartListDTO.getPartList().size() > 0) {
						PartDTO part = mPartListDTO.getPartList().get(0);
						// The first part's hot spots are stored only when hasTurnNews accepts
						// them; otherwise the part's hot list is replaced with an empty one before
						// binding.
						final boolean result = LoadMoreNewsTask.hasTurnNews(part.getHotSpot());
						if (result) {
							PartListDBHelper.getInstance().insertHotNewsIntoPart(part.getHotSpot(), part.getPartId());
						} else {
							part.setHotSpot(new ArrayList<HotSpotNewsDTO>());
						}
						PartListDBHelper.getInstance().insertNewsIntoPart(part.getDefaultNews(), part.getPartId());
					}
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

		public void fail(String errorMessage) {
			finish();
			// On failure the pager is rebound from whatever partListDTO already holds, so a cached
			// list stays visible.
			initMainAdapter();
			super.fail(errorMessage);
		}

		@Override
		public void success() {
			finish();
			// Both timestamps are reset to now, which restarts the one-day check in getData.
			HomeSharedPrefreshUtil.getInstance().setLastModifyTime(System.currentTimeMillis());
			HomeSharedPrefreshUtil.getInstance().setLastIntoAppTime(System.currentTimeMillis());
			// A null response becomes an empty list, so initMainAdapter shows the no-data panel.
			if (mPartListDTO == null) {
				mPartListDTO = new PartListDTO();
			}
			partListDTO = mPartListDTO;
			initMainAdapter();
			super.success();
		}

	}

	@Override
	public PartCurrentIndexDto getCurrentPart() {
		PartCurrentIndexDto partDTO = null;
		if (currentIndex >= 0 && partListDTO != null && partListDTO.getPartList() != null && !partListDTO.getPartList().isEmpty()) {
			partDTO = new PartCurrentIndexDto();
			partDTO.setCurrenIndex(currentIndex);
			partDTO.setPartDTO(partListDTO.getPartList().get(currentIndex));
		}
		return partDTO;
	}

	// 页面滑动状态改变时调用
	@Override
	public void doTaskonPageScrollStateChanged(int position) {
		// For value 0, full-screen touch mode is turned on only while the first part is selected
		// and turned off on every other part.
		if (position == 0) {
			// 设置滑动模式
			if (currentIndex == 0) {
				((HomePaperActivity) getActivity()).setTouchModeFullscreen(true);
				System.gc();
			} else {
				((HomePaperActivity) getActivity()).setTouchModeFullscreen(false);
			}
		}
	}

	/**
	 * Part refresh used by header refresh and home taps. It shows no loading UI of its own, and on
	 * failure it clears the home-tap guard and shows a network or general toast.
	 */
	private class RefreshNewTask extends RefreshPartTask {
		public RefreshNewTask(Context context, int position, List<PartDTO> parts, View v, PullToRefreshView pull) {
			super(context, position, parts, v, pull, SlidiTemType_CardFragment.this.defaultPaperId);
		}

		@Override
		protected void doTaskSuccess(List<PartDTO> preParts, List<PartDTO> parts, int position, boolean hasMessage, boolean hasChangePart) {
			super.doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
			SlidiTemType_CardFragment.this.doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
		}

		@Override
		protected void showLoading() {
		}

		@Override
		protected void hideLoading() {
		}

		@Override
		public void fail(String reason) {
			super.fail(reason);
			homeClick = false;
			String message;
			// The reason "no_net" selects the network message; any other reason gives the general
			// failure text.
			if ("no_net".equalsIgnoreCase(reason)) {
				message = "“网络连接失败，请检查网络";
			} else {
				message = "获取数据失败";
			}
			Toast.makeText(HomePaperActivity.activity, message, Toast.LENGTH_SHORT).show();
		}

		@Override
		protected void rearrangeHotsNews(PartDTO part, List<HotSpotNewsDTO> newHots) {
			rearrangeHotsInfo(part, newHots);
		}
	}

	/**
	 * Load-more task for the footer refresh. It sends results through the same doTaskSuccess and
	 * keeps carousel ads through rearrangeHotsInfo, and its failure path leaves homeClick
	 * unchanged.
	 */
	private class LoadMoreTask extends LoadMoreNewsTask {

		public LoadMoreTask(Context context, int position, List<PartDTO> parts, View v, PullToRefreshView pull) {
			super(context, position, parts, v, pull, SlidiTemType_CardFragment.this.defaultPaperId);
		}

		@Override
		protected void rearrangeHotsNews(PartDTO part, List<HotSpotNewsDTO> newHots) {
			rearrangeHotsInfo(part, newHots);
		}

		@Override
		protected void doTaskSuccess(List<PartDTO> preParts, List<PartDTO> parts, int position, boolean hasMessage, boolean hasChangePart) {
			super.doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
			SlidiTemType_CardFragment.this.doTaskSuccess(preParts, parts, position, hasMessage, hasChangePart);
		}

		@Override
		protected void showLoading() {
		}

		@Override
		protected void hideLoading() {
		}

		@Override
		public void fail(String failReason) {
			super.fail(failReason);
			String message;
			if ("no_net".equalsIgnoreCase(failReason)) {
				message = "“网络连接失败，请检查网络";
			} else {
				message = "获取数据失败";
			}
			Toast.makeText(HomePaperActivity.activity, message, Toast.LENGTH_SHORT).show();
		}

	}

}
