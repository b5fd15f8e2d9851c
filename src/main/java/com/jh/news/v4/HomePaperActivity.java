/*
 * Hosts a sliding left menu (the menu fragment) beside a content area (the current content
 * fragment), and both fragments live in static fields so they outlast this activity being
 * recreated. The menu calls back into Call with its first item, which builds and shows the first
 * content fragment; a progress dialog covers the gap while the menu is still loading.
 * switchRightFragment later swaps the content and closes the menu. The back key closes an open
 * menu first, then needs two presses within 2000 ms to run exit, which clears the static
 * fragments.
 */
package com.jh.news.v4;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.jh.news.R;
import com.jh.news.com.view.ProgressDialog;
import com.jh.news.imageandtest.activity.BaseFragment;
import com.jh.news.imageandtest.activity.SlideMenuFragment;
import com.jh.news.imageandtest.activity.SlidiTemType_ListFragment;
import com.jh.news.imageandtest.bean.SideiItemDto;

import java.util.List;

/**
 * Description: 杂志首页分栏面板的Activity的定义,通过SlidingFragmentActivity 接管主要的侧滑和切换主窗体
 * 
 */
public class HomePaperActivity extends SlidingFragmentActivity implements SlideMenuFragment.IGetFristPartDtoCall {
    /**
     * Static fields are shared by every instance of this activity, so a recreated activity reuses
     * the same menu and content fragments until exit() sets them to null.
     */
    private static SlidingMenu mSlidingMenu;
    public static boolean isMenu;
    public static SlideMenuFragment menuFragment;
    public static BaseFragment baseFragment;
    private ProgressDialog progressDialog = null;
    public static Activity activity;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set before super.onCreate, which recreates the saved fragments that read it.
        activity = this;
        super.onCreate(savedInstanceState);
        Point point = getScreen();
        isMenu = true;

        // The menu fragment is kept across recreations, but its callback is bound again each time
        // so it calls this live instance.
        if (menuFragment == null) {
            menuFragment = new SlideMenuFragment();
        }
        menuFragment.setIGetFristPartDtoCall(this);
        // configure the SlidingMenu
        mSlidingMenu = getSlidingMenu();
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        mSlidingMenu.setShadowDrawable(R.drawable.shadow);
        mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        // The menu panel is 70% of the screen width, e.g. 1080 px gives (int) 756.0 = 756 px, with
        // 260 px used when the width is not positive.
        if (point.x > 0)
            mSlidingMenu.setBehindWidth((int) (point.x * 0.7f));
        else
            mSlidingMenu.setBehindWidth(260);

        setContentView(R.layout.content_frame);

        setBehindContentView(R.layout.menu_frame);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.menu_frame, menuFragment).commitAllowingStateLoss();
        progressDialog = new ProgressDialog(this, true);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // An existing content fragment is shown again at once. Otherwise, if the menu is no longer
        // loading, its first item is passed to Call now; while it is loading, the dialog stays up
        // until Call dismisses it.
        if (baseFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, baseFragment).commitAllowingStateLoss();
        }
        else {
            if (menuFragment.getLoadingType() != SlideMenuFragment.LoadingType.Loading) {
                Call(menuFragment.getFristLoadingData());
                progressDialog.dismiss();
            }
            else {
                progressDialog.show();
            }
        }

    }

    @Override
    public void toggle() {
        // The false argument switches between menu and content with no animation.
        if (mSlidingMenu.isMenuShowing()) {
            mSlidingMenu.showContent(false);
        }
        else {
            mSlidingMenu.showMenu(false);
        }
    }

    /**
     * 移除新图标
     * Description: RemovehasNew
     */
    public void RemovehasNew(String partId) {
        // Depends on menuFragment, which is null after exit().
        menuFragment.RemoveHews(partId);
    }

    /**
     * True lets a swipe anywhere on the content open the menu; false turns off opening by touch.
     */
    public void setTouchModeFullscreen(boolean pand) {
        if (pand)
            mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        else
            mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }

    private void initTouchModeFullscreen() {
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    }

    /**
     * 实现退出功能
     */
    private boolean isExit = false;

    /**
     * The first back press closes an open menu. The next one sets isExit and shows a toast, and
     * the handler clears the flag after 2000 ms. A press inside that window runs exit() and then
     * falls through to super.onKeyUp for the default back handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSlidingMenu.isMenuShowing()) {
                mSlidingMenu.showContent(false);
                return true;
            }
            if (!isExit) {
                isExit = true;
                Toast.makeText(HomePaperActivity.this, getString(R.string.press_again_shut_down), Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessageDelayed(EXITAPPLICATION, 2000);
                return true;
            }
            else {
                exit();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public static final int EXITAPPLICATION = 1000;

    /**
     * Handles only EXITAPPLICATION, which ends the double-press window; any other message is
     * ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case EXITAPPLICATION:
                isExit = false;
                break;
            default:
                break;
            }
            return false;
        }
    });

    /**
     * 退出整个应用
     */
    private void exit() {
        // The current content fragment gets fragmentExit before both static references are
        // cleared, so the next onCreate starts with a new menu and no content.
        if (menuFragment != null) {
            menuFragment = null;
        }
        if (baseFragment != null) {
        	baseFragment.fragmentExit();
            baseFragment = null;
        }
        System.gc();
    }

    /**
     * The order matters: close the menu, let the old fragment exit, restore full-screen swiping (a
     * content fragment may have turned it off), replace, then record the new fragment. If commit
     * throws, for example after the state was saved, the exception is printed and baseFragment
     * keeps the old value.
     */
    public void switchRightFragment(BaseFragment fragment) {
        try {
            mSlidingMenu.showContent(true);
            if (baseFragment != null)
                baseFragment.fragmentExit();
            initTouchModeFullscreen();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment).commit();
            baseFragment = fragment;
            mSlidingMenu.showContent();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the menu's callback with its chosen item; a null item leaves partid empty.
     */
    @Override
    public void Call(SideiItemDto itemDto) {
        String partid = "";
        if (itemDto != null)
            partid = itemDto.getPartId();
        ActivityManager am = (ActivityManager) getSystemService("activity");
        // It acts only when this activity is at the top of the first of up to 10 running tasks;
        // otherwise nothing changes and the dialog stays. Any exception, such as an empty task
        // list, is printed and swallowed.
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(10);
        try {
            if (rti.get(0).topActivity.getClassName().equals("com.jh.news.v4.HomePaperActivity")) {
                // An existing content fragment is kept. A new one is built only when none exists
                // and the id is non-empty; a null item with no current fragment shows none.
                if (baseFragment == null && partid.length() > 0)
                    baseFragment = new SlidiTemType_ListFragment(partid, null);
                if (baseFragment != null)
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, baseFragment).commitAllowingStateLoss();
                // The dialog is closed even when no fragment was shown.
                progressDialog.dismiss();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
	public Point getScreen() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        return new Point(w, h);
    }
    
    public BaseFragment getBaseFragment(){
    	return baseFragment;
    }
    
	/**
	 * Forwards the new-news mark for partid to the current content fragment, or does nothing when
	 * there is none.
	 */
	public void hasNews(String partid) {
		if (baseFragment != null){
			baseFragment.hasNews(partid);
		}
		
	}
}
