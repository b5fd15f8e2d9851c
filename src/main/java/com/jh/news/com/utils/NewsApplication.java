/*
 * Runs as the news client's Application: it keeps process-wide state in static fields (the
 * singleton, the cached user, a thread pool) and listener fields that screens set and replace.
 * onCreate registers two local receivers on the login broadcast action and starts a background
 * thread that builds and registers a message handler with the message center. Each pushed message
 * is parsed by its app type: new news, a part update or a disclosure. Each type goes to the
 * matching listener, a system notification and the local stores. Every message that gets past
 * dispatch is then saved to the message database.
 */
package com.jh.news.com.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.IUserInfo;
import com.jh.common.application.PublicApplication;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MesReceiveControlPre;
import com.jh.common.messagecenter.MessageClient;
import com.jh.common.messagecenter.notification.MessageNotification;
import com.jh.common.share.webservice.ShareAppIdServiceFromServer;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.message.AppMessage;
import com.jh.news.com.preferences.NewsPreferences;
import com.jh.news.com.receiver.LogoutReceiver;
import com.jh.news.disclose.activity.NewsDisclosedActivity;
import com.jh.news.disclose.controller.GetDiscloseInfoTask;
import com.jh.news.disclose.controller.IGetDisclosedInfoResult;
import com.jh.news.disclose.controller.QueryCallBack;
import com.jh.news.disclose.model.DisclosedInfoDTO;
import com.jh.news.disclose.model.IDisclosedArrive;
import com.jh.news.disclose.model.db.RevelationDBHelper;
import com.jh.news.more.db.NewsMessageDBHelper;
import com.jh.news.news.activity.NewsContentActivity;
import com.jh.news.news.db.ColumnDBHelper;
import com.jh.news.news.model.INewsArrive;
import com.jh.news.news.model.IPartArrive;
import com.jh.news.news.model.NewsMessage;
import com.jh.news.start.activity.IFaceTheme;
import com.jh.news.usercenter.model.ReturnUserDTO;
import com.jh.news.usercenter.model.User;
import com.jh.news.usercenter.model.UserSettingHelper;
import com.jh.news.v4.HomePaperActivity;
import com.jh.util.GsonUtil;
import com.pelmedor.gold.message.GoldMessageHandler;
import com.pelmedor.gold.receive.ClearGoldNotifcationReceiver;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**新闻客户端application
 *
 */
public class NewsApplication extends PublicApplication {

	/**
	 * Single theme listener; setting a new one replaces the old, and notifyThemeChanged is dropped
	 * silently while it is null.
	 */
	private IFaceTheme faceTheme;

	/**
	 * @param faceTheme
	 *            the faceTheme to set
	 */
	public void setfaceTheme(IFaceTheme faceTheme) {
		this.faceTheme = faceTheme;
	}

	/**
	 * 通知皮肤变化
	 *
	 * @param defaultMode
	 */
	public void notifyThemeChanged(int defaultMode) {
		if (faceTheme != null) {
			faceTheme.faceChange(defaultMode);
		}
	}

	private static final String STRKEY = "";

	/**
	 * Assigned in onCreate; getInstance builds a plain new object only if asked before that has
	 * run.
	 */
	private static NewsApplication mInstance = null;// 单例
	
	private boolean mBKeyRight = true;

	/**
	 * Lazily loaded from preferences by getUser_2 and replaced by setUser; shared by every caller
	 * through the static field.
	 */
	private static User mUser;// 用户

	/**
	 * Concatenated between two string resources in the disclosure notification text, so a null
	 * here shows up as the text "null".
	 */
	public static String baoliao;

	/**
	 * Never handed out shut down: getmThreadPool builds a new cached pool whenever this is null,
	 * shut down or terminated.
	 */
	private static ExecutorService mThreadPool;// 线程池
	
	private GoldMessageHandler messageHandler;
	
	private boolean exceptionLoad = false;

	private List<String> words;

	/**
	 * Receives the raw message content of type 2 messages, not the parsed object.
	 */
	private IPartArrive partArrive;

	/**
	 * 是否要显示小报首页,用来控制用户从广告页点击之后,有没有点击桌面按钮,如果点击了桌面按钮,用户点击应用图标之后,
	 * 应该显示进入到当前的应用,而不是再跳转到小报,体验不好
	 */
	private boolean showHomePaper = false;

	/**
	 * 显示小报主页
	 */
	public void showHome() {
		this.showHomePaper = true;
	}

	/**
	 * 取消显示小报主页,下次需重新判断
	 */
	public void cancelHome() {
		this.showHomePaper = false;
	}
	
	/**
	 * Opens HomePaperActivity only while showHomePaper is false; NEW_TASK is required because the
	 * start comes from the Application, not an Activity, and CLEAR_TOP drops screens above an
	 * existing instance.
	 */
	@Override
	public void notifyActivityCancel() {
		if (!showHomePaper) {//不显示小报首页,跳转小报首页
			Intent intent = new Intent();
			intent.setClass(this, HomePaperActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			this.startActivity(intent);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so any getInstance call made during the later steps returns this object rather
		// than building a new one.
		mInstance = this;
		//注册注销广播
		 LogoutReceiver logoutReceiver = new LogoutReceiver(this);
		 LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
		    IntentFilter filter = new IntentFilter();
		    filter.addAction("com.jh.login.broadcast");
		localBroadcastManager.registerReceiver(logoutReceiver, filter);

		AppSystem.getInstance().setContext(this);

		//清除通知的广播
		IntentFilter filter1 = new IntentFilter();
		// Same action as the logout filter, so one login broadcast reaches both the logout
		// receiver and the gold-notification clearing receiver.
		filter1.addAction("com.jh.login.broadcast");
		localBroadcastManager.registerReceiver(new ClearGoldNotifcationReceiver(),filter1);

		// Handler registration and the login id lookup run off the main thread, so messageHandler
		// may still be null for a while after onCreate returns; onTerminate checks for that.
		new Thread() {
			@Override
			public void run() {
				initMessageCenter();//注册消息中心
				ILoginService.getIntance().getLoginUserId();
			}
		}.start();
		
		//分享 获取AppId

		ShareAppIdServiceFromServer.getShareAppId(this);
		
	}


	/**
	 * 获取用户信息，未登录时跳转登录页
	 * 
	 * @param callback 用户信息回调
	 */
	@Override
	public void getUserInfo(final IUserInfo callback) {
		// Three outcomes: logged in with a stored id answers the callback at once; logged in
		// without an id queries the server with GetUserInfo as completion; not logged in opens the
		// login screen and never calls back.
		if (ILoginService.getIntance().isUserLogin()) {

			User user = getUser_2();
			// An id that is null or empty counts as no local user info.
			if (user.getReturnUserDTO().getUserId() != null
					&& !user.getReturnUserDTO().getUserId().equals("")) {// 本地已有用户信息
				ReturnUserDTO returnUserDTO = user.getReturnUserDTO();
				if (callback != null) {
					callback.userInfo(returnUserDTO.getUserId(),
							returnUserDTO.getUserName(),
							returnUserDTO.getPhoto());
				}
			} else {
				// 本地无用户信息,调用接口
				user.queryData(NewsApplication.this,
						new GetUserInfo(callback));
			}
		} else {
			Intent intent = new Intent(NewsApplication.this, LoginActivity.class);
			// NEW_TASK is needed to start an Activity from the Application context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	@Override
	public void onTerminate() {
		// Goes through getmThreadPool, so a missing pool is created here just to be shut down.
		getmThreadPool().shutdownNow();
		ColumnDBHelper.getInstance().shutdown();
		if (messageHandler != null) {
			MessageClient.getInstance().unregeditHandler(this, messageHandler);
		}
		super.onTerminate();
	}

	/**
	 * 获取单例
	 * 
	 * @return
	 */
	public static NewsApplication getInstance() {
		if (mInstance == null) {
			mInstance = new NewsApplication();
		}
		return mInstance;
	}
	public void setKeyRight(boolean right){
		mBKeyRight = right;
	}

	/**
	 * 获取当前登录用户
	 * 
	 * @return mUser
	 */
	public static User getUser_2() {
		// Reads preferences only on first use or after setUser(null); later calls return the same
		// object.
		if (mUser == null) {
			mUser = User.getUserPreferences(getInstance()
					.getApplicationContext());
		}
		return mUser;
	}

	/**
	 * 设置当前用户
	 * 
	 * @param user
	 */
	public static void setUser(User user) {
		mUser = user;
	}

	/**
	 * 获取线程池
	 * 
	 * @return mThreadPool
	 */
	public static ExecutorService getmThreadPool() {
		if (mThreadPool == null) {
			mThreadPool = Executors.newCachedThreadPool();
		}else if (mThreadPool.isShutdown() || mThreadPool.isTerminated()) {
			mThreadPool = Executors.newCachedThreadPool();
		}
		return mThreadPool;
	}

	public static boolean isThreadOk(){
		// Each call goes through getmThreadPool, which first replaces a shut-down or terminated
		// pool.
		if (getmThreadPool().isShutdown() || getmThreadPool().isTerminated()) {
			return false;
		}
		return true;
	}

	/**
	 * 结束线程池
	 */
	public static void shutdown() {
		if (mThreadPool != null) {
			try {
				mThreadPool.shutdownNow();
				// Clearing the field makes the next getmThreadPool call build a fresh pool.
				mThreadPool = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 获取用户自定义设置的词汇
	 * 
	 * @return
	 */
	public List<String> getWords() {
		return words;
	}

	/**
	 * 保存用户自定义设置的词汇
	 * 
	 * @param words
	 */
	public void setWords(List<String> words) {
		this.words = words;
	}

	/**
	 * 获取部门更新里异常栏目到来时调用接口
	 * 
	 * @return
	 */
	public IPartArrive getPartArrive() {
		return partArrive;
	}

	/**
	 * 设置有异常部门更新时调用接口
	 * 
	 * @param partArrive
	 */
	public void setPartArrive(IPartArrive partArrive) {
		this.partArrive = partArrive;
	}
	/** 来了新闻后给与回调   textview来了新闻*/
	private INewsArrive callback;
	public INewsArrive getCallback() {
		return callback;
	}

	public void setCallback(INewsArrive callback) {
		this.callback = callback;
	}
	private IDisclosedArrive disclosedCallback;

	public IDisclosedArrive getDisclosedCallback() {
		return disclosedCallback;
	}

	public void setDisclosedCallback(IDisclosedArrive disclosedCallback) {
		this.disclosedCallback = disclosedCallback;
	}

	/**
	 * 注册消息中心
	 */
	private void initMessageCenter() {
		try {
			AppSystem.getInstance().setContext(getApplicationContext());
			final NewsMessageDBHelper newsMessageDBHelper = NewsMessageDBHelper
					.getInstance(getInstance().getApplicationContext());
			// Runs once for each pushed message; listeners are read at message time, so setters
			// called later take effect for later messages.
			messageHandler= new GoldMessageHandler() {
				@Override
				public void handleBusinessMessage(JHMessage message) {
					try {
						// A JHException from parsing skips all dispatch but still reaches the
						// storage step after the catch; types other than 1, 2 and 3 are only
						// stored.
						AppMessage newNews=GsonUtil.parseMessage(message.getContent(), AppMessage.class);
						if(newNews.getAppType()==1){//新闻
					 if(isRunningForeground(getApplicationContext())){
						 
					 }
					if (callback != null) {
						// The news listener is told the part id of each type 1 message, whether or
						// not the app is in front.
						callback.hasNews(newNews.getPartId());
					}

					
					NewsPreferences.getInstance().setNew();
					boolean isShow = newNews.isIsShow();
					// A notification needs three things: push enabled, the current time inside the
					// allowed window, and the message's own show flag. Tapping it opens the news
					// content screen with the biz id, part name, a "fromNote" source tag and the
					// title.
					if (MesReceiveControlPre.getInstance(
							getApplicationContext()).isPushMessageEnable()
							&& MesReceiveControlPre.getInstance(
									getApplicationContext())
									.isInNotificationTime()&&isShow) {
						MessageNotification.getInstance()
								.notifyMessageToActivity(
										getApplicationContext(),
										getApplicationContext().getString(
												R.string.have_a_newst_news),
										AppSystem.getInstance().getAPPName(),
										newNews.getTitle(),
										NewsContentActivity.getIntent(NewsApplication
												.this, newNews.getBizId(),
												newNews.getPartName(),"fromNote",newNews.getTitle()), 0x2BE0);
					}
						}else if(newNews.getAppType()==2){
							//部门更新
							if(partArrive != null){
								partArrive.hasPart(message.getContent());
							}
						}else if(newNews.getAppType()==3){
							//爆料部门更新
							ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				            // Reads the class of the top activity in the most recent task; while
				            // the disclosure screen is on top, the background sync below is
				            // skipped.
				            ComponentName cn = activityManager.getRunningTasks(1).get(0).topActivity;
				            String name = cn.getClassName();
				            if(!name.contains("NewsDisclosedActivity")){
								// Looks up the newest stored disclosure for the current user. With
								// none stored, the task gets a null date and fetches from the
								// start; otherwise it fetches from that record's create date.
								RevelationDBHelper.getInstance().getLastDisclose(ContextDTO.getCurrentUserId(), new QueryCallBack<DisclosedInfoDTO>() {

									@Override
									public void finish() {
										final DisclosedInfoDTO disclose = this.getData();
										//等于null，拉取全部
										if(disclose == null){
											ConcurrenceExcutor.getInstance().appendTask(new GetDiscloseInfoTask(null, 20, 0, new IGetDisclosedInfoResult() {
												
												@Override
												public void success(List<DisclosedInfoDTO> data) {
						    						// Records in user settings whether the background
						    						// fetch succeeded, on this branch and in each fail
						    						// callback.
						    						UserSettingHelper.setBgGetDiscloseSuccess(mInstance,true);
						    						// Upserts each returned record: a contain query
						    						// decides between update and insert, so re-fetched
						    						// records are not stored twice.
						    						for (final DisclosedInfoDTO info : data) {
						    							RevelationDBHelper.getInstance().contain(info, new QueryCallBack<Boolean>() {

															@Override
															public void finish() {
																boolean contain = this.getData();
																if(contain){
																	RevelationDBHelper.getInstance().update(info);
																}else{
																	RevelationDBHelper.getInstance().insert(info);
																}
															}
														});
						    							
													}
												}
												
												@Override
												public void fail() {
													UserSettingHelper.setBgGetDiscloseSuccess(mInstance,false);
												}
											}));
										}else{
											// Same fetch as the null branch except for the
											// starting date taken from the latest stored
											// disclosure.
											ConcurrenceExcutor.getInstance().appendTask(new GetDiscloseInfoTask(disclose.getCreateDate(), 20, 0, new IGetDisclosedInfoResult() {
												
												@Override
												public void success(List<DisclosedInfoDTO> data) {
						    						UserSettingHelper.setBgGetDiscloseSuccess(mInstance,true);
						    						for (final DisclosedInfoDTO info : data) {
						    							RevelationDBHelper.getInstance().contain(info, new QueryCallBack<Boolean>() {

															@Override
															public void finish() {
																boolean contain = this.getData();
																if(contain){
																	RevelationDBHelper.getInstance().update(info);
																}else{
																	RevelationDBHelper.getInstance().insert(info);
																}
															}
														});
						    							
													}
												}
												
												@Override
												public void fail() {
													UserSettingHelper.setBgGetDiscloseSuccess(mInstance,false);
												}
											}));
										}
									}
								});
				            }

							// Notifies only with the disclosure switch on, inside the notification
							// window and with the app in the background.
							if(UserSettingHelper.isDiscloseMessageEnable(getApplicationContext())//爆料开关
									&&MesReceiveControlPre.getInstance(
									getApplicationContext())
									.isInNotificationTime()&&!isRunningForeground(getApplicationContext())//不在应用内接受通知
									){
								MessageNotification.getInstance()
								.notifyMessageToActivity(
										getApplicationContext(),
										getApplicationContext().getString(
												R.string.have)+baoliao+getApplicationContext().getString(R.string.reply_message),
										AppSystem.getInstance().getAPPName(),
										getApplicationContext().getString(
												R.string.have)+baoliao+getApplicationContext().getString(R.string.reply_message),
										new Intent(getApplicationContext(), NewsDisclosedActivity.class), 0x2BE1);
								
							}
							// The new-disclosure flag is set for every type 3 message, even when
							// no notification was shown.
							UserSettingHelper.setHasNewDiscloseMessage(getApplicationContext(),true);
							// The in-app listener is used only in the foreground, the opposite of
							// the notification condition above.
							if(isRunningForeground(getApplicationContext())&&disclosedCallback!=null){
								disclosedCallback.hasNewDisclosed(newNews.getTitle());
							}
						  }
						} catch (JHException e) {
							e.printStackTrace();
						}
					NewsMessage msg=new NewsMessage(message);
					// Each message is stored, and the unread marker in preferences is set to 1.
					newsMessageDBHelper.insert(msg);
					NewsMessageDBHelper.setUserPreferences(NewsApplication.getInstance(), 1);
					
				}		
			};
			MessageClient.getInstance().regeditHandler(this, messageHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 内部类 获取用户接口
	 * 
	 */
	private class GetUserInfo implements Runnable {

		/**
		 * Completion for the server query started by getUserInfo.
		 */
		private IUserInfo callback;

		public GetUserInfo(IUserInfo callback) {
			this.callback = callback;
		}

		@Override
		public void run() {
			// Re-reads the cached user and stores it back; the callback fires only if the id is
			// now non-empty, otherwise the caller gets no answer.
			User user = getUser_2();
			setUser(user);
			if (user.getReturnUserDTO().getUserId() != null
					&& !user.getReturnUserDTO().getUserId().equals("")) {// 已获取到用户信息
				ReturnUserDTO returnUserDTO = user.getReturnUserDTO();
				if (callback != null) {
					callback.userInfo(returnUserDTO.getUserId(),
							returnUserDTO.getUserName(),
							returnUserDTO.getPhoto());
				}
			}
		}

	}
	
	public boolean isExceptionLoad() {
		return exceptionLoad;
	}

	public void setExceptionLoad(boolean exceptionLoad) {
		this.exceptionLoad = exceptionLoad;
	}

	/**检查Wifi状态
	 * @return
	 */
	public boolean hasWifi() {
		WifiManager mWifiMng = (WifiManager) getSystemService(WIFI_SERVICE);
		// Reports the Wi-Fi radio state, not a connection: only WIFI_STATE_ENABLED yields true,
		// and the enabling, disabling and unknown states all yield false.
		switch (mWifiMng.getWifiState()) {
			case WifiManager.WIFI_STATE_ENABLED:
				return true;
			default:
				return false;
		}
	}
	/**默认新闻Id*/
	private static String defaultNewsId;
	public static String getDefaultNewsId(){
		// Caches the newsId value read from the asset file; an empty result is not cached, so each
		// call reads the asset again until a value appears.
		if(TextUtils.isEmpty(defaultNewsId)){
			String Id =AppSystem.getInstance().readXMLFromAssets("defaultNewsId.xml", "newsId");
			if(!TextUtils.isEmpty(Id)){
				defaultNewsId = Id;
			}else{
				return null;
			}
		}
		return defaultNewsId;
	}
	private static String defaultNewsName;
	public static String getDefaultNewspaperName(){
		if(TextUtils.isEmpty(defaultNewsName)){
			// Same caching as getDefaultNewsId, but for the newsName key of the same asset file.
			String Id =AppSystem.getInstance().readXMLFromAssets("defaultNewsId.xml", "newsName");
			if(!TextUtils.isEmpty(Id)){
				defaultNewsName = Id;
			}else{
				return null;
			}
		}
		return defaultNewsName;
	}
	public static boolean existDefaultNewsId(){
		String dId = getDefaultNewsId();
		// True only when the asset supplies a non-empty id.
		return dId!=null;
	}

	/**
	 * 获取当前应用是否在前台
	 * @param context
	 * @return
     */
    public boolean isRunningForeground (Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares the package of the top activity in the most recent task with this app's
        // package; an empty package name counts as not in the foreground.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        if(!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(getPackageName()))
            return true ;
        return false ;
    }
}
