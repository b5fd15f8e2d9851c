/*
 * Shows the page named by the "url" extra in a WebView, sends an ApplicationContext header with
 * the loads it starts, and exposes JavaScript bridges for sharing, reporting a gold count and
 * showing a gold toast. shouldOverrideUrlLoading sends "newbrowser" links and links to hosts other
 * than the GoldAddress host to an external viewer, and reloads same-host links in place with the
 * header. After each page, injected script retags target="_blank" links so they take the external
 * path. Back input closes the share panel first, then steps back in history, then finishes.
 * Sharing fetches a share link from the server before filling and firing the share panel.
 */
package com.pelmedor.gold;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseTask;
import com.jh.app.util.BaseToastV;
import com.jh.common.about.service.AboutService;
import com.jh.common.about.view.GetShareInfoDTO;
import com.jh.common.about.view.ShareReq;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.share.ShareView;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.util.GsonUtil;
import com.pelmedor.gold.util.GameShareContentManager;
import com.pelmedor.gold.util.GoldToast;
import com.pelmedor.gold.util.ViewUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BaseWebContentActivity extends BaseCollectActivity implements
		ShareView.cancleButton {

	private WebView mWebView;
	private ImageView returnBtn;
	private LinearLayout loadingLL;
	private LinearLayout loadFail;
	private TextView title;
	private Animation loadAnimation;
	/**
	 * When true, leaving the page opens EarnGoldMethodsActivity with notify set before finishing.
	 */
	private boolean notify = false;
	/**
	 * Appended only to the first URL, the one loaded in onCreate.
	 */
	private static final String LOADURL_CONFIG ="?appId=" + AppSystem.getInstance().getAppId();
	private static final String LOADURL = "http://game.example/Ggl/Index"
			+"?appId=" + AppSystem.getInstance().getAppId();
	private String url;
	private String code;
	private String name;
	/**
	 * Holds the ApplicationContext header; it is filled in onCreate before the first load and sent
	 * with every load this activity starts.
	 */
	Map<String, String> extraHeaders = new HashMap<String, String>();
	private ShareView shareView;
	/**
	 * Stays -1 until the page reports a digit string through GoldJS.
	 */
	private int goldCount = -1;
	/**
	 * Time of the last "no network" toast. The start value of 1 lets the first toast show at once.
	 */
	private long lastTime = 1;
	private int steps = 0;
	/**
	 * Every URL whose page finished loading, in load order, duplicates included.
	 */
	private List<String> urls = new ArrayList<String>();

	protected void onResume() {
		super.onResume();
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gold_earn_new);
		steps++;
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("url");
			name = intent.getStringExtra("name");
			code = intent.getStringExtra("code");
			notify = intent.getBooleanExtra("notify", false);
		}

		// With no URL there is nothing to show, so the activity closes without setting up any
		// views.
		if (TextUtils.isEmpty(url)) {
			finish();
		} else {
			loadingLL = (LinearLayout) findViewById(R.id.gold_content_loading);
			loadFail = (LinearLayout) findViewById(R.id.gold_content_loading_faild);
			loadAnimation = AnimationUtils.loadAnimation(this,
					R.anim.loading_anim);
			ImageView loadImageView = (ImageView) findViewById(R.id.gold_content_loading_image);
			loadImageView.startAnimation(loadAnimation);
			returnBtn = (ImageView) findViewById(R.id.iv_retu);
			returnBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same order as onKeyUp: close the share panel, else go back in the page
					// history, else leave.
					if (shareView.getVisibility() == View.VISIBLE) {
						hideShareView();
					} else {

						boolean result = mWebView.canGoBack();
						if (result) {
							mWebView.goBack();
						} else {
							finishEarn();
						}
					}
				}
			});

			title = (TextView) findViewById(R.id.tv_title);
			mWebView = (WebView) findViewById(R.id.gold_webview);
			mWebView.setBackgroundColor(0);
			WebSettings webSettings = mWebView.getSettings();
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setDomStorageEnabled(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setAppCacheEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容
			webSettings.setJavaScriptEnabled(true);// 支持JS

			extraHeaders.put("ApplicationContext",
					ContextDTO.getEncodedString());

			mWebView.addJavascriptInterface(new ShareJSInterface(), "shareJS");
			mWebView.addJavascriptInterface(new GoldJSInterface(), "GoldJS");
			mWebView.addJavascriptInterface(new GoldAddToastJSInterface(),
					"GoldMess");
			mWebView.setWebChromeClient(new WebChromeClient());

			mWebView.setWebViewClient(new WebViewClient() {
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.getSettings().setJavaScriptEnabled(true);
					// This test runs before the host test, so links retagged by the injected
					// script go to startBrowser rather than through isOwnHost.
					if (url.startsWith("newbrowser")) {
						startBrowser(url);
						return true;
					} else if (!isOwnHost(url)) {
						// 第三方网址用外部浏览器打开：不带上下文头，也不向其暴露JS接口
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						return true;
					} else {
						// This method returns true for every URL, so the WebView never navigates
						// on its own. Same-host pages are loaded here so that the header goes with
						// each one.
						view.loadUrl(url, extraHeaders);
						setTitle(url, view);
					}
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					urls.add(url);
					setTitle(url, view);
					mWebView.loadUrl("javascript:"
							+ "(function(){"
							+ "var objs = document.getElementsByTagName("
							+ "\"a\"); for(var i=0;i<objs.length;i++) "
							+ " {    var link=objs[i]; var "
							+ "target=link.getAttribute(\"target\"); "
							+ "if(target && target==\"_blank\")"
							+ "{ link.href = \"newbrowser:\"+link.href;}}})()");

					loadingLL.setVisibility(View.GONE);
					loadFail.setVisibility(View.GONE);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {

					loadingLL.setVisibility(View.GONE);
					loadFail.setVisibility(View.VISIBLE);
				}
			});

			mWebView.loadUrl(url+LOADURL_CONFIG, extraHeaders);
			setTitle(url+LOADURL_CONFIG, mWebView);
			shareView = (ShareView) findViewById(R.id.game_content_share);
			shareView.setGridView(3, 10);
			shareView.setCancleButton(this);
			// Only registers the share callback; no request is made until the panel asks for
			// content.
			share();

		}
	}

	private void setTitle(String url, WebView view) {
		try {
			if (url!=null && url.contains("Title=")) {
				// Takes everything after the first "Title=" and URL-decodes it:
				// "...?Title=Gold%20Rush" shows "Gold Rush". Later parameters stay in the text, so
				// "Title=A&b=1" shows "A&b=1". If decoding fails, the error is only logged and the
				// old title stays.
				String title2 = url.substring(url.indexOf("Title=") + 6);
				title2 = URLDecoder.decode(title2, "utf-8");
				title.setText(title2);
			} else {
				// Falls back to the name extra while the page has no title.
				if(TextUtils.isEmpty(view.getTitle())){
					title.setText(name);
				}else{
					title.setText(view.getTitle());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void finishEarn() {
		if (notify) {
			Intent intent = new Intent(BaseWebContentActivity.this,
					EarnGoldMethodsActivity.class);
			intent.putExtra("notify", true);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * 是否本应用服务器（ipfile.xml中GoldAddress）的网址
	 */
	private boolean isOwnHost(String url) {
		// Compares the host, ignoring case, with the host of the GoldAddress setting. A URL with
		// no host counts as foreign and opens externally.
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(
				AddressConfig.getInstance().getAddress("GoldAddress")).getHost());
	}

	private boolean isNumeric(String str) {
		// The pattern also matches the empty string, which is why GoldInfo checks for emptiness
		// first.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	public class ShareJSInterface {
		@JavascriptInterface
		public void shareGame() {
			// Bridge methods are called off the UI thread, so showing the panel is posted to the
			// WebView's thread.
			mWebView.post(new Runnable() {
				@Override
				public void run() {
					showShareView();
				}
			});
		}

	}

	public class GoldAddToastJSInterface {
		// （接收金币数并弹出金币toast）
		@JavascriptInterface
		public void getGold(String data) {
			try {
				GoldToast.getInstance(BaseWebContentActivity.this)
						.setGoldNum(Integer.parseInt(data)).show();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	public class GoldJSInterface {
		// （从游戏页面获取金币）
		@JavascriptInterface
		public void GoldInfo(String data) {
			if (!TextUtils.isEmpty(data) && isNumeric(data)) {
				goldCount = Integer.parseInt(data);
			}
		}
	}

	private void showShareView() {
		// 显示
		if (shareView.getVisibility() == View.INVISIBLE
				|| shareView.getVisibility() == View.GONE) {
			shareView.setVisibility(View.VISIBLE);
			// Slides the panel up from one panel height below to its resting place over 500 ms. A
			// panel that is already visible is left alone.
			TranslateAnimation animation = new TranslateAnimation(0, 0,
					shareView.getHeight(), 0);
			animation.setDuration(500);
			shareView.startAnimation(animation);
		}

	}

	/*
	 * 
	 * （根据分享地址设置分享内容）
	 */
	private void setShareInfo(String url) {
		String shareTitle = "";
		String shareAppName = "刮刮乐";
		String shareMessage = "";
		String tips = "，金币送不停，还有Iphone5s，Ipad air等你拿！";

		HashMap<Integer, String> shareContentMap = GameShareContentManager
				.getShareContentForNews(url, shareTitle, tips, shareMessage,
						shareAppName);
		shareView.setShareContentMap(url, shareTitle, shareContentMap, "",
				shareMessage, shareAppName);
	}

	@Override
	public void click() {
		// 点击取消，关闭分享页面
		hideShareView();
	}

	private void hideShareView() {
		// 隐藏
		if (shareView.getVisibility() == View.VISIBLE) {

			// Hides the panel at once, then animates it down by its own height over 500 ms.
			shareView.setVisibility(View.GONE);
			TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
					shareView.getHeight());
			animation.setDuration(500);
			shareView.startAnimation(animation);
		}
	}

	private void share() {

		shareView.setShareContentEvent(new ShareView.ShareContentEvent() {

			@Override
			public void getShareContent() {
				// 获得分享信息
				if (!NetStatus.hasNet(BaseWebContentActivity.this)) {
					// Allows at most one warning per 2000 ms while offline. With taps at 0 s, 1.5
					// s and 2.1 s, only the first and last show a toast, because lastTime moves
					// only when a toast is shown.
					if (System.currentTimeMillis() - lastTime > 2000) {
						Toast.makeText(BaseWebContentActivity.this,
								"没有网络，无法分享内容", Toast.LENGTH_SHORT).show();
						lastTime = System.currentTimeMillis();
					}
					return;
				}

				if (!shareView.checkSupportShare()) {
					Toast.makeText(BaseWebContentActivity.this,
							"您手机上没有安装支持分享的软件", Toast.LENGTH_SHORT).show();
					return;
				}
				getShareLoadAppUrlFromWeb();
			}
		});

	}

	private void getShareLoadAppUrlFromWeb() {
		BaseTask getShareContentTask = new BaseTask() {
			// doTask writes this field and success reads it, so success sees the server's reply.
			String sharecontent = null;

			@Override
			public void doTask() throws JHException {
				AboutService aboutServer = new AboutService();
				ShareReq reqInfo = new ShareReq();
				reqInfo.setAppId(AppSystem.getInstance().getAppId());
				sharecontent = aboutServer.getShareContent(null,
						reqInfo);
			}

			@Override
			public void fail(String Stringfailinfo) {
				super.fail(Stringfailinfo);
				ViewUtil.dimissProgressView();
			}

			@Override
			public void success() {
				super.success();
				ViewUtil.dimissProgressView();

				// An empty reply ends in a failure toast. Otherwise the share link from the reply
				// must be set through setShareInfo before shareContentToOthers sends the content.
				if (TextUtils.isEmpty(sharecontent)) {
					BaseToastV.getInstance(BaseWebContentActivity.this)
							.showToastShort("分享失败");
				} else {
					GetShareInfoDTO dto = GsonUtil.parseMessage(sharecontent,
							GetShareInfoDTO.class);
					setShareInfo(dto.getShareGotoUrl());
					shareView.shareContentToOthers();
				}
			}

			@Override
			public void prepareTask(Void... params) {
				super.prepareTask(params);
				ViewUtil.showProgressView(BaseWebContentActivity.this,
						R.string.loading);
			}

		};
		excuteTask(getShareContentTask);

	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Handles the back key the same way as the on-screen return button and always consumes it.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			if (shareView.getVisibility() == View.VISIBLE) {
				hideShareView();
			} else {

				boolean result = mWebView.canGoBack();
				if (result) {
					mWebView.goBack();
				} else {
					finishEarn();
				}
			}
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	/**
	 * 去掉"newbrowser:"前缀后用外部浏览器打开网页
	 * 
	 * @param url
	 */
	private void startBrowser(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		String url0 = url.substring(11, url.length());
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url0));
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Creates the sync manager before the cookie manager is used, then removes every cookie
		// the app's WebViews hold.
		CookieSyncManager.createInstance(getApplicationContext());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		super.onDestroy();
	}

}
