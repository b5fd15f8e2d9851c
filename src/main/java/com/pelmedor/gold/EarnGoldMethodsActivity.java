/*
 * Shows a grid of ways to earn gold coins. A GetEarnItemsTask fetches the items, and its callback
 * stores them in data. initAdapter then appends the locally known items, saves the list through
 * GoldEarnMethodDBHelper, and shows either the grid or a retry layout. Tapping an item requires
 * login; it opens a web page when the item has a URL, otherwise it starts an activity named by the
 * item. Leaving the screen with the notify extra set reopens GoldMainActivity.
 */
package com.pelmedor.gold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.pelmedor.gold.adapter.GoldEarnMethodsAdapter;
import com.pelmedor.gold.controller.IClickEarnItemCallBack;
import com.pelmedor.gold.controller.IGetEarnItemsCallBack;
import com.pelmedor.gold.controller.LocalAppManager;
import com.pelmedor.gold.db.GoldEarnMethodDBHelper;
import com.pelmedor.gold.dto.GoldTuple;
import com.pelmedor.gold.dto.GoldTupleDTO;
import com.pelmedor.gold.hey.HeyDialog;
import com.pelmedor.gold.hey.IClickHeyDialogCallBack;
import com.pelmedor.gold.task.GetEarnItemsTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 赚取金币方法类
 */
public class EarnGoldMethodsActivity extends BaseCollectActivity{

	
	private GridView items;
	private GoldEarnMethodsAdapter adapter;
	private ImageView ivBg;
	private TextView tv;
	/**
	 * Backing list for the grid. A successful fetch replaces it, a failed fetch keeps it or starts
	 * it empty, and initAdapter appends local items to it.
	 */
	private List<GoldTupleDTO> data;
	private Context context;
	private ImageView returnBtn;
	private TextView title;
	/**
	 * Read from the launching intent; finishEarn uses it to decide whether to return to
	 * GoldMainActivity.
	 */
	private boolean notify = false;
	private LinearLayout gold_content_loading_faild;
	/**
	 * The empty handleMessage means this handler only serves the delayed dialog post in
	 * initAdapter; onDestroy clears it.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {

		}

	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Intent intent = getIntent();
		if (intent != null) {
			notify = intent.getBooleanExtra("notify", false);
		}

		setContentView(R.layout.activity_earn_methods);
		
		initData();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		items = (GridView) findViewById(R.id.earn_methods_gold_gv);
		ivBg = (ImageView) findViewById(R.id.earn_methods_gold_bg);
		tv = (TextView) findViewById(R.id.earn_methods_gold_tv1);
		returnBtn = (ImageView) findViewById(R.id.iv_retu);
		gold_content_loading_faild = (LinearLayout) findViewById(R.id.gold_content_loading_faild);
		
		returnBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					finishEarn();
			}
		});
		
		title = (TextView) findViewById(R.id.tv_title);
		title.setText("赚金币");
		
		// Final so that the result callback and the retry listener in initAdapter both reuse this
		// same task instance.
		final GetEarnItemsTask task = new GetEarnItemsTask(context);
		
		task.setCallBack(new IGetEarnItemsCallBack() {
			
			
			@Override
			public void initItemsData(GoldTuple dto) {
				
				data = dto.getData();
				initAdapter(task);
			}
			@Override
			public void getItemsFail() {
				// On failure, any list from an earlier successful load is kept. An empty list is
				// created only when none exists, so initAdapter can still add local items.
				if(data == null){
					data = new ArrayList<GoldTupleDTO>();
				}

				initAdapter(task);
			}
		});
		
		// The task's results come back through the callback set above, and both paths end in
		// initAdapter.
		excuteTask(task);
	}
	
	/**
	 * 初始化适配器
	 */
	private void initAdapter(final GetEarnItemsTask task){
		// Local items are appended on every call, and the whole combined list is then passed to
		// the database helper.
		if(data != null){
			data.addAll(LocalAppManager.getUserEarnMethodItems());
			GoldEarnMethodDBHelper.getInstance().insertItems(data);
		}
		
		// Example: the fetch fails, data starts empty, and LocalAppManager returns 2 items, so
		// size is 2 and the grid is shown instead of the failure layout.
		if(data != null&& data.size()!=0){
			items.setVisibility(View.VISIBLE);
			ivBg.setVisibility(View.VISIBLE);
			tv.setVisibility(View.VISIBLE);
			gold_content_loading_faild.setVisibility(View.GONE);
			
			adapter = new GoldEarnMethodsAdapter(data, context);
			adapter.setCallBack(new IClickEarnItemCallBack() {
				@Override
				public void doClickTask(String hrefUrl, String webName, String code) {

					// Items only open for a logged-in user; otherwise the login screen is started
					// and the tap is not replayed.
					if(ILoginService.getIntance().isUserLogin()){//如果登录过
						initClickTask(hrefUrl, webName , code);
					}else{//未登录
						Intent intent = new Intent(EarnGoldMethodsActivity.this,LoginActivity.class);
						startActivity(intent);
					}
				}
			});
			items.setAdapter(adapter);
			
			// For a logged-out user the login prompt appears 1000 ms after the grid; onDestroy
			// drops this runnable if the activity goes away first.
			if(!ILoginService.getIntance().isUserLogin()){
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						showHeyDialog();
					}
				} , 1000);

			}
		}else{//联网不成功显示加载布局
			gold_content_loading_faild.setVisibility(View.VISIBLE);
			items.setVisibility(View.GONE);
			ivBg.setVisibility(View.GONE);
			tv.setVisibility(View.GONE);

			gold_content_loading_faild.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Reruns the same task, whose callback leads back into initAdapter.
					excuteTask(task);	
				}
			});

		}
	}
	
	/**
	 * 显示弹框
	 */
	private void showHeyDialog(){
		final HeyDialog dialog = new HeyDialog(this);
		dialog.setCallBack(new IClickHeyDialogCallBack() {
			
			@Override
			public void gotoLoginTask() {
				Intent intent = new Intent(EarnGoldMethodsActivity.this,LoginActivity.class);
				startActivity(intent);
			}
		});
		
		dialog.showHeyDialog();
	}
	
	/**
	 * 点击具体项处理事件
	 * @param hrefUrl   链接地址
	 * @param webName   网页名字
	 * @param code		网页code
	 */
	private void initClickTask(String hrefUrl,String webName,String code ){
		// A non-empty URL wins; only when it is empty is webName treated as an activity to launch.
		if (!TextUtils.isEmpty(hrefUrl)) {
			startIUAppActivity(hrefUrl,webName,code);
		}else {
			startUserAppActivity(webName);
		}
		
	}
	
	 /**
	 * 
	 * @param hrefUrl   链接地址
	 * @param webName   网页名字
	 * @param code		网页code
	 */
	 private void startIUAppActivity(String hrefUrl,String webName , String code) {
		 Intent intent = new Intent(context,BaseWebContentActivity.class);
		 intent.putExtra("url", hrefUrl);
		 intent.putExtra("name", webName);
		 intent.putExtra("code", code);
	     startActivity(intent);
	}
	 
	private void startUserAppActivity(String webName) {
		// webName is used as a class name resolved against this app's context; an empty name does
		// nothing.
		if (!TextUtils.isEmpty(webName)) {
			String className = webName;
			Intent intent = new Intent();
			intent.setClassName(context, className);
			startActivity(intent);
		}
	}
	private void finishEarn(){
		// With notify set, GoldMainActivity is started again with notify true before this screen
		// closes.
		if(notify){
			Intent intent = new Intent(this, GoldMainActivity.class);
			intent.putExtra("notify", true);
			startActivity(intent);
		}
		finish();
	}
	
	
	@Override
	protected void onDestroy() {
		// Removes the pending dialog runnable so it cannot run against a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back still reaches the superclass after finishEarn, since the return value comes from
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishEarn();
		}
		return super.onKeyUp(keyCode, event);
	}

	
}
