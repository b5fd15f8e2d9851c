/*
 * Hosts the personal gold screen: a ViewFlipper with three pages that a title dropdown switches
 * between. Child 0 is MyGoldView, child 1 is GoldAcountView and child 2 is GoldTransferView. Row
 * tags, the check-mark list and the title list all share these indices. Pages other than 0 require
 * login, and user details are loaded from the application into public static fields. A login
 * broadcast, a return from onStop, onNewIntent and an activity result all refresh the pages.
 * registerTask and stopAnimation count outstanding loads so the shared progress view closes only
 * after the last one.
 */
package com.pelmedor.gold;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jh.common.application.IUserInfo;
import com.jh.common.application.PublicApplication;
import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.util.LogUtil;
import com.pelmedor.gold.util.ViewUtil;
import com.pelmedor.gold.view.GoldAcountView;
import com.pelmedor.gold.view.GoldTransferView;
import com.pelmedor.gold.view.MyGoldView;

import java.util.ArrayList;

/**
 * 个人金币主页面
 * 
 */

public class GoldMainActivity extends BaseCollectActivity implements View.OnClickListener {
    /**
     * Whether the page dropdown is open; the title click flips it, and inVisibleSelectView resets
     * it to false.
     */
    private boolean isSelect = false;
    private LinearLayout ll_view_select;
    private LinearLayout ll_title;
    private TextView tv_title;
    private ImageView iv_select;
    private ImageView discoverPage;
    private RelativeLayout rl_gold;
    private RelativeLayout rl_acount;
    private RelativeLayout rl_transfer;
    private ViewFlipper view_fliper;
    private View checkView;
    /**
     * views and strings are parallel lists: position i holds the check mark and title for flipper
     * child i, which is also the tag of the matching row.
     */
    private ArrayList<View> views = new ArrayList<View>();
    private ArrayList<String> strings = new ArrayList<String>();
    /**
     * Count of loads started through registerTask that have not yet called stopAnimation.
     */
    private int taskNum = 0;
    public static final String IMESSAGE = "imessage";
    public static final String CASHGOLD = "cashgold";
    /**
     * Static so the child pages can read the current user without a reference to this activity;
     * initChildView overwrites all three.
     */
    public static String userName;
    public static String userId;
    public static String photoUrl;
    private boolean notify = false;
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

        }

    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_main);
        Intent intent = getIntent();
        if (intent != null) {
            notify = intent.getBooleanExtra("notify", false);
        }
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_select = (ImageView) findViewById(R.id.iv_select);
        discoverPage = (ImageView) findViewById(R.id.iv_discover_page);
        ll_view_select = (LinearLayout) findViewById(R.id.ll_view_selecte);
        rl_gold = (RelativeLayout) findViewById(R.id.rl_gold);
        rl_acount = (RelativeLayout) findViewById(R.id.rl_acount);
        rl_transfer = (RelativeLayout) findViewById(R.id.rl_transfer);
		// The transfer row is hidden but still gets a listener and tag 2 below, so page 2 is only
		// reached through code.
		rl_transfer.setVisibility(View.GONE);
        view_fliper = (ViewFlipper) findViewById(R.id.view_fliper);
        ll_title.setOnClickListener(this);
        rl_gold.setOnClickListener(this);
        rl_acount.setOnClickListener(this);
        rl_transfer.setOnClickListener(this);
        views.add(findViewById(R.id.iv_gold_checked));
        views.add(findViewById(R.id.iv_acount_checked));
        views.add(findViewById(R.id.iv_transfer_checked));
        checkView = views.get(0);
        strings.add(getString(R.string.my_glod));
        strings.add(getString(R.string.goldacount));
        strings.add(getString(R.string.trans_glod));

        // onClick casts these tags to Integer and passes them to switchChildView as the flipper
        // index.
        rl_gold.setTag(0);
        rl_acount.setTag(1);
        rl_transfer.setTag(2);
        iv_select.setVisibility(View.VISIBLE);
        // The starting page is chosen from the launch intent before user info is loaded and the
        // broadcast receiver is registered.
        dealWithMessage(getIntent());
        initUserInfo();
        regReceive();
    }
    
    private void regReceive() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("Login_save_userinfo");
        // Registered here and unregistered in onDestroy.
        registerReceiver(receiver, filter);
    }
    
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("Login_save_userinfo".equalsIgnoreCase(action)) {
                // Page 0 is replaced with a fresh MyGoldView after a login so it is rebuilt for
                // the new user; initUserInfo then reloads every page.
                view_fliper.removeViewAt(0);
                view_fliper.addView(new MyGoldView(GoldMainActivity.this), 0);
                switchChildView(0);
                initUserInfo();
            }
        }
    };
    
    /**
     * isLogin is the login state captured in onStop, and out marks that the activity has been
     * stopped; onResume reads and clears out.
     */
    boolean isLogin = false;
    boolean out = false;
    private boolean isUserLogin () {
        return ILoginService.getIntance().isUserLogin();
    }

    @Override
    protected void onStop() {
        super.onStop();
        out = true;
        isLogin = isUserLogin();
    }

    
    @Override
    protected void onResume() {
        super.onResume();
        // Example: logged out at stop, then isLogin is false and out is true. Resume only re-reads
        // the login state, and the receiver handles any page rebuild. If the user was logged in
        // and there are at least two children, pages 0 and 1 are refreshed instead.
        if (!isLogin && out) {
            out = false;
            isLogin = isUserLogin();
        } else if (view_fliper != null && view_fliper.getChildCount() > 1 && out) {
            out = false;
            ((MyGoldView) view_fliper.getChildAt(0)).notifyGoldNumber();
            ((GoldAcountView) view_fliper.getChildAt(1)).getNetData(true,null);
        }
    }
    
    /**
     * When logged in, user details arrive through the application's IUserInfo callback. Otherwise
     * only the login user id is passed, with empty name and photo.
     */
    private void initUserInfo() {
        if (ILoginService.getIntance().isUserLogin()) {
            ((PublicApplication)getApplication()).getUserInfo(new IUserInfo() {
				
				@Override
				public void userInfo(String userId, String userName, String photo) {
					initChildView(userId , userName ,photo);
				}
			});
        } else {
            initChildView(ILoginService.getIntance().getLoginUserId() , "" ,"");
        }
    }

    /**
     * Stores the user details in the static fields before any page loads, so pages can read them
     * during their requests.
     */
    private void initChildView(String userId , String userName,String photo) {
    	GoldMainActivity.userId = userId;
    	GoldMainActivity.userName = userName;
        photoUrl = photo;
        ((MyGoldView) view_fliper.getChildAt(0)).excuteWebTask();
        // Page 0 always starts its web task, but pages 1 and 2 are refreshed only for a logged-in
        // user.
        if (isUserLogin()) {
            ((GoldAcountView) view_fliper.getChildAt(1)).getNetData(true,null);
            ((GoldTransferView) view_fliper.getChildAt(2)).refreshGold();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // For a new intent, the dropdown is closed, the page is picked from the message extras,
        // and then all three pages are refreshed.
        LogUtil.println("onNewIntent>>>>>>>>>>>>>>>>>>>>>>>");
//        取消选中
        inVisibleSelectView();
//        处理消息页面来的信息
        dealWithMessage(intent);
//        通知子页面切换
        notifyChildView();
        super.onNewIntent(intent);
    }

    private void dealWithMessage(Intent i) {
        // Example: IMESSAGE true with a non-empty CASHGOLD shows an alert and page 0. IMESSAGE
        // true with no gold shows page 1. Any other intent shows page 0.
        boolean isMessage = i.getBooleanExtra(IMESSAGE, false);
        String gold = i.getStringExtra(CASHGOLD);
        if (isMessage) {
            if (!TextUtils.isEmpty(gold)) {
                ViewUtil.showMessageAlert(this, gold);
                showDisplayedChild(0);
            } else {
                showDisplayedChild(1);
            }
        } else {
            showDisplayedChild(0);
        }
    }
//    改变子页面通知
    private void notifyChildView() {
    	// Shows a progress view, then asks all three pages to reload, assuming the flipper holds
    	// at least three children.
    	ViewUtil.showProgressView(this , R.string.loading);
        ((MyGoldView) view_fliper.getChildAt(0)).notifyViewData();
        ((GoldAcountView) view_fliper.getChildAt(1)).getNetData(true,null);
        ((GoldTransferView) view_fliper.getChildAt(2)).refreshGold();
    }
//    子页面切换
    private void showDisplayedChild(int index) {
        // Unlike switchChildView, this does no login check; it only moves the flipper, title and
        // check mark to the given index.
        tv_title.setText(strings.get(index));
        view_fliper.setDisplayedChild(index);
        checkView.setVisibility(View.INVISIBLE);
        checkView = views.get(index);
        checkView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onClick(View v) {
        if (ll_title == v) {
            // Toggles the dropdown, keeping the arrow icon, the row list and discoverPage in step
            // with isSelect.
            isSelect = !isSelect;
            iv_select.setImageResource(isSelect ? R.drawable.view_select_up : R.drawable.view_select_down);
            ll_view_select.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            discoverPage.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }
        else if (rl_gold == v || rl_transfer == v || rl_acount == v) {
            inVisibleSelectView();
            // Closes the dropdown, then switches using the row's tag set in onCreate.
            switchChildView((Integer) v.getTag());
        }
    }
//    页面切换
    private void switchChildView(int index) {
    	// Hides the soft keyboard of whichever view has focus before changing pages.
    	View view = this.getCurrentFocus();
        if (view != null) {
        	 InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        	 im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Any page but 0 sends a logged-out user to login and leaves the current page unchanged.
        if (!isUserLogin() && index != 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            showDisplayedChild(index);
            if (index == 0) {
                ((MyGoldView) view_fliper.getChildAt(0)).fromBack2Top();
            } else if (index == 2) {
                ((GoldTransferView) view_fliper.getChildAt(2)).clearValue();
            }
        }
    }
//    隐藏下拉{我的金币，购买明细，金币转让}
    private void inVisibleSelectView() {
        iv_select.setImageResource(R.drawable.view_select_down);
        ll_view_select.setVisibility(View.GONE);
        discoverPage.setVisibility(View.GONE);
        isSelect = false;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back first closes an open dropdown, then returns to page 0, and only from page 0
        // notifies the application and closes; each case consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSelect) {
                inVisibleSelectView();
            } else if (view_fliper.getDisplayedChild() != 0) {
                switchChildView(0);
            } else {
                ((PublicApplication)getApplication()).notifyActivityCancel();
                finishGoldMain();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    
    /**
     * Same three-step order as the back key, for a clicked view.
     */
    public void onBack(View v) {
        if (isSelect) {
            inVisibleSelectView();
        } else if (view_fliper.getDisplayedChild() != 0) {
            switchChildView(0);
        } else {
        ((PublicApplication)getApplication()).notifyActivityCancel();
        finishGoldMain();
        }
    }
    
    /**
     * 结束金币首页
     */
    private void finishGoldMain(){
        // With notify set, an activity named by a fixed class string is started before finishing.
        if(notify){
            
            Intent intent = new Intent();        
            intent.setClassName(this, "com.jh.news.v4.HomePaperActivity");          
            startActivity(intent);  
        }
        finish();
    }

    private void notifyGoldCount(){
        
    }

    /**
     * Each call must be paired with one stopAnimation call.
     */
    public void registerTask() {
        taskNum++;
    }

    public void stopAnimation() {
        taskNum--;
        // Example: two registerTask calls bring the count to 2; the first stopAnimation leaves 1
        // with progress showing, and the second reaches 0 and dismisses it.
        if (taskNum <= 0) {
            ViewUtil.dimissProgressView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1 reloads all pages; any other result code only reaches the superclass.
        if (resultCode == 1) {
            notifyChildView();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void startGoldApp(Context context) {
        Intent i = new Intent(context, GoldMainActivity.class);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes activities
        // above an existing instance in its task.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
    

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Guarded because unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
