/*
 * Builds the settings screen: onCreate inflates the layout, then initview finds each row and
 * attaches its click handler, and fills in the cache-size label, the unread-message badge, the
 * auto-speech toggle and the version text. The personal-info, collection, comment and feedback
 * rows all use this activity's own onClick. That method sends a logged-out user to LoginActivity
 * instead of the target page. The text of cacheSize_tv also serves as state: "0M" marks an empty
 * cache, and the clear-cache handler checks it before offering a confirm dialog.
 */
package com.jh.news.more.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.about.activity.FeedBackActivityNew;
import com.jh.common.about.view.CheckUpdateView;
import com.jh.common.about.view.ShareToOthersView;
import com.jh.common.app.activity.ApplicationListActivity;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.cache.FileCache;
import com.jh.common.image.ImageLoader;
import com.jh.common.image.MemoryCache;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.Common;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.more.db.NewsMessageDBHelper;
import com.jh.news.news.activity.MyCommentNewActivity1;
import com.jh.news.news.activity.MyFavouriteActivity;
import com.jh.news.news.activity.NewsDialog;
import com.jh.news.news.activity.SettingNotificationActivity;
import com.jh.news.org.GetOrgInfoActivity;
import com.jh.news.usercenter.activity.PersonalInfomationActivity;
import com.jh.news.usercenter.model.User;
import com.jh.news.usercenter.model.UserSettingHelper;
import com.jh.news.v4.HomePaperActivity;
import com.jh.news.v4.table.CusTomTable;
import com.jh.news.v4.table.CustomHtmlUrlActivity;
import com.pelmedor.gold.GoldMainActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 设置界面界面
 * 
 */
public class SettingActivity extends BaseActivity implements OnClickListener {

	/**
	 * Font size handed to the share view in share().
	 */
	private static final int TEXTSIZE = 16;
	private ShareToOthersView sharetoOtherView;
	private CheckUpdateView checkupdateView;
	
	
	/**
	 * Shows the combined cache size; the clear-cache handler reads its text back to decide whether
	 * anything can be cleared.
	 */
	private TextView cacheSize_tv;
	
	
	
	/**
	 * onClick compares the clicked view by reference against these fields, so they must hold the
	 * exact views the listener was set on.
	 */
	private RelativeLayout myCollect, myComment, personalInfomation;
	private View feedback;
	/**
	 * Shown when the cache is under 0.1 MB or has just been cleared; the clear handler compares
	 * the label to this exact string, so both uses must agree.
	 */
	private final String CLEARAFTER = "0M";
	/**
	 * Starts this screen from any caller activity, with no extras.
	 */
	public static void show(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
	
	/**
	 * Color resource id given to the share view.
	 */
	private int selectColor = R.color.black_slight;// 分享文字颜色---深灰色
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting);
		initview();
	}

	/**
	 * Makes the gold-system row launch the gold app through GoldMainActivity's static starter.
	 */
	private void goldsystem() {
		LinearLayout gold = (LinearLayout) this.findViewById(R.id.goldsystem);
		gold.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GoldMainActivity.startGoldApp(SettingActivity.this);
			}
		});
	}

	/**
	 * Every lookup here uses findViewById, so this must run after setContentView; otherwise the
	 * views are null and the listener calls throw.
	 */
	private void initview() {
		initPersonalInformation();
		
		initMycollect();
		initMycomment();
		initFeedback();
		share();
		
		
		
		cacheSize_tv = (TextView) findViewById(R.id.setting_cache_size);
		double memoryCache = MemoryCache.getInstance(this).getMemoryCacheSize();
		// The file cache size is cast to int before being widened back to double, so any
		// fractional part is dropped.
		double fileCache = (int) FileCache.getInstance(this).getFileCacheSize();
		// The sum is treated as bytes and divided by 1024 twice to get megabytes; for example,
		// 3,145,728 plus 524,288 gives 3.5.
		double cacheSize = (memoryCache + fileCache)/1024/1024;
		// US symbols force a dot decimal separator so that Double.parseDouble can read the
		// formatted string back; a comma locale would produce "3,5", which would not parse.
		DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		String sStr = df.format(cacheSize);
		// The check uses the rounded text: 0.094 formats to "0.09" and shows "0M", while 3.5 shows
		// "3.5M".
		if(Double.parseDouble(sStr) < 0.1){
			cacheSize_tv.setText(CLEARAFTER);
		}else{
			cacheSize_tv.setText(sStr + "M");
		}
		
		Button menu = (Button) findViewById(R.id.include_nav_button_return);
		menu.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		
		
		// 账号管理
		findViewById(R.id.setting_account_manage).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Logged-in users open account management; everyone else is sent to login.
				boolean logined = NewsApplication.getInstance().getUser_2().isLogined();
				if (logined) {
					User.accountManage(SettingActivity.this);
				} else {
					User.login(SettingActivity.this);
				}
			}
		});
		
		
		// 搜索
		findViewById(R.id.search_rl).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				show(NewsSearchActivity.class);
			}
		});
		findViewById(R.id.jinhMarket_rl).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
			CusTomTable customTable = new CusTomTable();
			// The market page address comes from the JHMarketAddress entry in the ipfile.xml
			// asset.
			customTable.setHrefUrl(AppSystem.getInstance().readXMLFromAssets("ipfile.xml", "JHMarketAddress"));
			customTable.setName("星河市场");
            // The intent is built with the static HomePaperActivity.activity as its context, not
            // with this activity.
            Intent intent = new Intent(HomePaperActivity.activity, CustomHtmlUrlActivity.class);
            intent.putExtra("custom", customTable);
            startActivity(intent);
			}
		});
		
		// 消息中心
		
		
		TextView msgcenter = (TextView) findViewById(R.id.setting_message_center);
		// Sets the badge background once while the screen is built, before any click.
		updateMessagebadge();
		msgcenter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 清空未读数据
				NewsMessageDBHelper.setUserPreferences(SettingActivity.this, 0);
				// Redraws the badge after the count is zeroed, so the background switches back to
				// the plain frame.
				updateMessagebadge();
			}
		});
		// 应用列表
		findViewById(R.id.setting_application_list).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				show(ApplicationListActivity.class);
			}
		});
		// 关于
		findViewById(R.id.setting_common_about).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		//图片下载管理
		findViewById(R.id.setting_photo_load_manage).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				show(PhotoLoadManagerActivity.class);
			}
		});
		//推送通知设置
		findViewById(R.id.setting_notification).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				show(SettingNotificationActivity.class);
			}
		});
		TextView title = (TextView) findViewById(R.id.include_nav_textview_title);
		title.setText(R.string.more);
		
		TextView common_about = (TextView) findViewById(R.id.setting_common_news_apply);
		common_about.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		final View read = findViewById(R.id.setting_voice_auto);
		final ImageView voiceIcon = (ImageView) findViewById(R.id.iv_setting_voice_auto);
		
		// The stored preference sets the initial state; after that, the view's selected flag holds
		// the toggle state for clicks.
		boolean autoSpeech = UserSettingHelper.isAutoSpeech(this);
		if (autoSpeech) {
			read.setSelected(true);
			voiceIcon.setImageResource(R.drawable.auto_read_on);
		} else {
			read.setSelected(false);
			voiceIcon.setImageResource(R.drawable.auto_read_off);
		}
		
		read.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Flips the selected flag, the icon and the stored preference together so the
				// three stay in step.
				if (read.isSelected()) {
					read.setSelected(false);
					voiceIcon.setImageResource(R.drawable.auto_read_off);
					UserSettingHelper.setAutoSpeech(SettingActivity.this, false);
				} else {
					read.setSelected(true);
					voiceIcon.setImageResource(R.drawable.auto_read_on);
					UserSettingHelper.setAutoSpeech(SettingActivity.this, true);
				}
			}
		});
		
		LinearLayout  clearCache = (LinearLayout) findViewById(R.id.setting_clear_cache);
		clearCache.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When the label reads "0M" there is nothing to clear, so a short toast replaces
				// the confirm dialog.
				if(CLEARAFTER.equals(cacheSize_tv.getText())){
					showToastShort(getString(R.string.no_cache));
				}else{
					// The left button confirms the clear and the right button only dismisses the
					// dialog.
					final NewsDialog newsdialog = new NewsDialog(SettingActivity.this, getString(R.string.clear_cache),true);
					newsdialog.setLeftButtonOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// After clearing through ImageLoader, the label is set straight to "0M" rather
					// than re-measuring the caches.
					new ImageLoader(SettingActivity.this).clearCache();
					
					cacheSize_tv.setText(CLEARAFTER);
					showToastShort(getString(R.string.clear_cache_success));
					newsdialog.dismiss();
				}
			});
			newsdialog.setRightButtonOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					newsdialog.dismiss();
					
				}
			});
			newsdialog.show();
				}
			}
		});
		// The org-info and manager rows are hidden when no default news id exists, but their click
		// listeners are still attached below.
		if(!NewsApplication.existDefaultNewsId()){
			findViewById(R.id.setting_orginfo).setVisibility(View.GONE);
		}
		findViewById(R.id.setting_orginfo).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent newIntent = new Intent();
				newIntent.setClass(SettingActivity.this, GetOrgInfoActivity.class);
				startActivity(newIntent);			
				
				
			}
		});
		
		if (!NewsApplication.existDefaultNewsId()) {
			findViewById(R.id.setting_manager_info).setVisibility(View.GONE);
		}
		
		findViewById(R.id.setting_manager_info).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				// Appends "/mapp/mlogin" to the configured NewsAddress and opens it with
				// ACTION_VIEW, which hands the URL to an external viewer.
				Uri content_url = Uri.parse(AddressConfig.getInstance().getAddress("NewsAddress") + "/mapp/mlogin");
				intent.setData(content_url);
				startActivity(intent);
			}
		});
		
		// 版本
		TextView versionTv = (TextView) this.findViewById(R.id.activity_about_version);
		// Looks up this app's own package info; on failure it only logs, and the label keeps its
		// layout text.
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			String versionName = info.versionName;
			
			versionTv.setText(getString(R.string.current_version_code) + versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both of these run last in initview, after the visible rows are set up.
		checkUpdate();//检测版本更新
		goldsystem();
	}
	/**
	 * Each of these four helpers registers the activity itself as the listener, so their clicks
	 * end up in onClick below.
	 */
	private void initFeedback() {
		feedback = (LinearLayout) this.findViewById(R.id.feedback_ll);
		feedback.setOnClickListener(this);
	}
	private void initMycomment() {
		myComment = (RelativeLayout) this.findViewById(R.id.mycomment_rl);
		myComment.setOnClickListener(this);
	}
	private void initMycollect() {
		myCollect = (RelativeLayout) this.findViewById(R.id.mycollect_rl);
		myCollect.setOnClickListener(this);
	}
	private void initPersonalInformation() {
		personalInfomation = (RelativeLayout) this.findViewById(R.id.personal_information_rl);
		personalInfomation.setOnClickListener(this);
	}

	/**
	 * Configures the share view's title, size and color, then lets its outer row forward clicks to
	 * the view's own settings listener.
	 */
	private void share() {
		sharetoOtherView = (ShareToOthersView) this.findViewById(R.id.common_about_sharetoOther_view);
		sharetoOtherView.setTitles(getString(R.string.share_to_friends));
		
		sharetoOtherView.setTextSize(TEXTSIZE);
		sharetoOtherView.setTextColor(selectColor);

		findViewById(R.id.ll_common_about_sharetoOther_view).setOnClickListener(sharetoOtherView.onClickListenerComeFromSetting);
	}
	
	/**
	 * Reads the unread count; a positive count picks the "have message" drawable, looked up by
	 * name through Common.getDrawableResId, and zero or less picks frame_bottom.
	 */
	private void updateMessagebadge() {	
		TextView msgcenter = (TextView) findViewById(R.id.setting_message_center);
		if(NewsMessageDBHelper.getUserPreferences(SettingActivity.this) > 0){
			msgcenter.setBackgroundResource(Common.getDrawableResId(SettingActivity.this, "selector_activity_about_havemsg"));	
		} else {
			msgcenter.setBackgroundResource(R.drawable.frame_bottom);	
		}
		
	}
		/**
		 * Only passes the result on to the superclass.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
				Intent intent) {
			super.onActivityResult(requestCode, resultCode, intent);
		}
		
		
		/**
		 * The update view gets this activity as its tag, and the surrounding row forwards taps to
		 * the view's public listener.
		 */
		private void checkUpdate(){
			checkupdateView = (CheckUpdateView) this.findViewById(R.id.common_about_checkupdate_view);
			checkupdateView.setTag(this);
			findViewById(R.id.ll_common_about_checkupdate_view).setOnClickListener(checkupdateView.onClickListener);
		}

		/**
		 * Handles the four self-registered rows; each one opens its page only when ILoginService
		 * reports a login, and otherwise opens LoginActivity. Any other view does nothing.
		 */
		@Override
		public void onClick(View v) {
			if(v == personalInfomation){
				 
				
				
				if(ILoginService.getIntance().isUserLogin()){
					start_Activity(PersonalInfomationActivity.class);
				}else{
					start_Activity(LoginActivity.class);
				}
			}else if(v == myCollect){
				
				if(ILoginService.getIntance().isUserLogin()){
					start_Activity(MyFavouriteActivity.class);
				}else{
					start_Activity(LoginActivity.class);
				}
			}else if(v == myComment){
				if(ILoginService.getIntance().isUserLogin()){
					start_Activity(MyCommentNewActivity1.class);
				}else{
					start_Activity(LoginActivity.class);
				}
				
			}else if(v == feedback){
				if(ILoginService.getIntance().isUserLogin()){
					start_Activity(FeedBackActivityNew.class);
				}else{
					start_Activity(LoginActivity.class);
				}
			}
				
				
				
			}
		/**
		 * Opens the given activity class from this screen, with no extras.
		 */
		private void start_Activity(Class cls){
			Intent intent=new Intent(SettingActivity.this,cls);
			startActivity(intent);
		}
	}
