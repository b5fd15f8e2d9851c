/*
 * Splash screen shown at launch. It sets the window background from a previously downloaded start
 * image, shows an advertisement, and after five seconds opens HomePaperActivity unless the screen
 * has already finished. In parallel it asks the server for the app package's face style and
 * start-page image URL, saves the theme index, and downloads a changed start image. It records
 * that image's URL in the "FACEIMGURL" preferences and deletes the previous file, so the next
 * launch can show the new image. The hasFinish flag keeps the delayed navigation and the ad
 * callbacks from acting once the screen is leaving.
 */
package com.jh.news.start.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.jh.advertisement.animation.AdvertisetiseAnimationFactory;
import com.jh.advertisement.bean.AdvertiseResponseDTO;
import com.jh.advertisement.manager.AdsFisrtPageCallBackManager;
import com.jh.advertisement.manager.IAdsFisrtPageCallBack;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.view.AdsViewForIndieApp;
import com.jh.advertisement.view.AdvertisementView;
import com.jh.app.util.BaseTask;
import com.jh.app.util.ImageFactory;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.CommonUtils;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.common.hardware.HardwareInfo;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.news.R;
import com.jh.news.com.model.AppPackFaceStartImgDTO;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.disclose.model.db.RevelationDBHelper;
import com.jh.news.imageandtest.activity.SlideMenuFragment;
import com.jh.news.imageandtest.activity.SlidiTemType_ListFragment;
import com.jh.news.imageandtest.bean.SideiItemDto;
import com.jh.news.v4.HomePaperActivity;
import com.jh.util.GsonUtil;

import java.io.File;

public class InitAcitivity extends BaseCollectActivity {
	private Animation mAnimation;

	private Handler handler = new Handler();

	/**
	 * Set by onDestroy and onBackPressed; the delayed navigation and the ad callbacks check it so
	 * they do nothing after the user has left.
	 */
	private boolean hasFinish = false;
	@Override
	protected void onDestroy() {
		hasFinish = true;
		super.onDestroy();
	}
	protected void onResume() {
		super.onResume();

		// Registered on every resume so that first-page ad data delivered through the manager is
		// filled into advertiseView; load failures are ignored.
		AdsFisrtPageCallBackManager.getInstance().setCurrentActivity(new IAdsFisrtPageCallBack() {

			@Override
			public void loadAdsSuccess(AdvertiseResponseDTO advertisebean,String location) {
				advertiseView.FillDataByFirstPage(advertisebean,location);
			}

			@Override
			public void loadAdsFailed(String errMsg) {
			}
		});
	}


	private FileCache fileCache;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		hasFinish = true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {


		// These static HomePaperActivity fields are set before super.onCreate. The callback builds
		// the list fragment only when none exists yet and the part id is non-empty; for example, a
		// null dto leaves partid as "" and nothing is created.
		HomePaperActivity.isMenu = false;
		HomePaperActivity.menuFragment = new SlideMenuFragment();
		HomePaperActivity.menuFragment.setIGetFristPartDtoCall(new SlideMenuFragment.IGetFristPartDtoCall() {
			
			@Override
			public void Call(SideiItemDto dto) {
				String partid = "";
				if(dto!=null){
					partid = dto.getPartId();
				}
				if (HomePaperActivity.baseFragment == null&&partid.length()>0) {
					HomePaperActivity.baseFragment = new SlidiTemType_ListFragment(partid, null);
				}
			}
		});
		super.onCreate(savedInstanceState);

		((NewsApplication) getApplication()).setfaceTheme(new IFaceTheme() {
			
			@Override
			public void faceChange(int faceId) {
				CommonUtils.setThemeIndex(faceId);
			
				
				
			}
		});
		// 设置窗口为全屏模式
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Chooses the window background before the layout is inflated, falling back to the bundled
		// loading drawable when no saved image can be decoded.
		setStartPagerImg();
		// After 5000 ms this opens the home screen and finishes the splash, unless hasFinish is
		// set. A back press within those five seconds therefore stops the home screen from
		// opening.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!hasFinish) {
					Intent intent = new Intent();
					intent.setClass(InitAcitivity.this, HomePaperActivity.class);
					InitAcitivity.this.startActivity(intent);

					InitAcitivity.this.finish();
				}
			}
		}, 5000);

		RevelationDBHelper.getInstance().stopAndUpdate();
		setContentView(R.layout.activity_init);

		advertiseView = (AdsViewForIndieApp) findViewById(R.id.advertiseview);
		// When an ad image is shown, the startpager_ll layout is made visible and animated with a
		// translate animation built from duration and the screen width. When the animation ends,
		// browseAdvertise(0) runs only if the screen is still active.
		advertiseView.startLoadAdvertise(0);
		advertiseView.setAdvertiseShow(new AdvertisementView.AdvertiseShow() {
			@Override
			public void advertiseShowing(final AdvertisementView imgView, int hasAdvertiseImage) {
				if (!hasFinish) {
					int windowWidth = AdvertisementUtils
							.getScreenWidth(InitAcitivity.this);
					RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.startpager_ll);
					relativeLayout.setVisibility(RelativeLayout.VISIBLE);
					mAnimation = AdvertisetiseAnimationFactory.createTranslateAnimation(
							duration, 0, windowWidth, 0, 0, 0);
					relativeLayout.startAnimation(mAnimation);
					mAnimation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							if (!hasFinish) {
								advertiseView.browseAdvertise(0);
							}
						}
					});
				}
			}
		}, 0);
		advertiseView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				advertiseView.clickAdvertise(0);
			}
		});
	
		// fileCache must be assigned before the request task starts, because the task's success
		// path and the download code both use it.
		fileCache = FileCache.getInstance(this);
		getAppPackFaceStartImg();

	}

	/**
	 * Assigned only in the info task's success path; the download listener later uses it to save
	 * the new URL, so a download must be started from that path.
	 */
	private SharedPreferences sp;
	/**
	 * Passed as the first argument when building the ad slide animation.
	 */
	private int duration = 100;
	private AdsViewForIndieApp advertiseView;

	private void getAppPackFaceStartImg() {

		// Without a network the request is skipped, so the saved theme and start image stay as
		// they are.
		if (!NetStatus.hasNet(this))
			return;
		BaseTask loadAdvertiseInfosTask = new BaseTask() {
			String result;
			private AppPackFaceStartImgDTO reponse;

			@Override
			public void doTask() throws JHException {
				String packId = AppSystem.getInstance().getAppPackageId();
				// The body is built by concatenation, giving {"packId":"<id>"} with the package id
				// inserted as is.
				String request = "{\"packId\":\"" + packId + "\"}";
				try {
					JHHttpClient jhHttpClient = ContextDTO.getWebClient();
					// Timeouts are 30 s to connect and 90 s to read.
					jhHttpClient.setConnectTimeout(30000);
					jhHttpClient.setReadTimeout(90000);
					result = jhHttpClient.request(
							HttpUtil.GetAppPackFaceStartImg, request);
				

					// A null reply or the literal "[]" marks the task unsuccessful and leaves
					// reponse unset.
					if (result == null) {
						setSuccessFlag(false);
						return;

					} else {
						if (result != null && result.equals("[]")) {
							setSuccessFlag(false);
						} else {
							reponse = (AppPackFaceStartImgDTO) GsonUtil
									.parseMessage(result,
											AppPackFaceStartImgDTO.class);
						}

					}
				} catch (ContextDTO.UnInitiateException e) {

					// A client that is not initialised is routed to fail instead of being thrown.
					fail(e.toString());
					e.printStackTrace();
				}
			}

			@Override
			public void fail(String errorMessage) {
				super.fail(errorMessage);


			}

			@Override
			public void success() {
				super.success();

				// The face style is announced to the application and then persisted by
				// setFaceStyle, which ignores values outside 1 to 4.
				short faceStyle = reponse.getFaceStyle();
				
			
				((NewsApplication) getApplication()).notifyThemeChanged(faceStyle);

				String startPageUrl = reponse.getStartPageUrl();

			
				setFaceStyle(faceStyle);

				// A URL that is null, empty or the literal string "null" counts as no start image,
				// and nothing is downloaded.
				if ((startPageUrl != null) && (startPageUrl.length() > 0)
						&& !startPageUrl.equals("null")) {

					sp = getSharedPreferences("FACEIMGURL",
							Context.MODE_PRIVATE);
					String oldImageUrl = sp.getString("appPackFaceStartImgUrl",
							"");




					// With the same URL, the image is fetched again only if its cached file is
					// missing or empty; passing the URL twice keeps the download from rewriting
					// preferences or deleting anything. With a different URL, the old one is
					// passed so the listener can record the new URL and delete the old file.
					if (oldImageUrl.equals(startPageUrl)) {
						String saveLocation = fileCache
								.getLocalFileAbsoluteName(oldImageUrl,
										FileCache.FileEnum.IMAGE);
						File Image = new File(saveLocation);
						if ((Image == null) || !Image.exists()
								|| (Image.length() <= 0)) {

							loadAppPackFaceStartImg(startPageUrl);
						}
					} else { 

						loadAppPackFaceStartImg(startPageUrl, oldImageUrl);
					}
				}

			}
		};
		excuteTask(loadAdvertiseInfosTask);
	}

	private void loadAppPackFaceStartImg(final String startPageUrl) {
	
		loadAppPackFaceStartImg(startPageUrl, startPageUrl);


	}

	protected void loadAppPackFaceStartImg(final String startPageUrl,
			final String oldStringUrl) {

		if (!NetStatus.hasNet(this))
			return;

		// The download target is the cache's image path for the URL, which is the same path
		// setStartPagerImg computes from the saved URL on the next launch.
		String saveLocation = fileCache.getLocalFileAbsoluteName(startPageUrl,
				FileCache.FileEnum.IMAGE);
		DownloadService.getInstance().executeDownloadTask(startPageUrl,
				saveLocation, new DownloadListener() {
					
					@Override
					public void success(String srcUrl, String saveLocation) {

						// 将上一张图片删除
						File newImage = new File(saveLocation);
						// Only a non-empty file counts as a finished download; otherwise the
						// preferences keep pointing at the old image.
						if ((newImage != null) && newImage.exists()
								&& (newImage.length() > 0)) {

							// In the same-URL case this branch is skipped, so the freshly written
							// file is not deleted as the "old" image.
							if (!startPageUrl.equals(oldStringUrl)) {

								SharedPreferences.Editor editor = sp.edit();
								editor.putString("appPackFaceStartImgUrl",
										startPageUrl);
								editor.commit();
								// An empty old URL, as on first download, has no previous file, so
								// only the new URL is saved.
								if (!oldStringUrl.equals("")) {
									File oldImage = new File(fileCache
											.getLocalFileAbsoluteName(
													oldStringUrl,
													FileCache.FileEnum.IMAGE));
									if (oldImage != null) {
										oldImage.delete();
									}
								}
							}
						}
					}


					@Override
					public void failed(String srcUrl, Exception e) {
					}

					@Override
					public void setDownloadedSize(float downloadedSize) {

					}

					@Override
					public void setDownAllSize(float downLoadAllSize) {

					}
				});

	}

	/**
	 * Only styles 1 to 4 are accepted, and one is saved only when it differs from the stored
	 * index. For example, 3 with a stored 2 saves 3, while 0 or 5 is ignored.
	 */
	protected void setFaceStyle(short faceStyle) {
		if ((faceStyle < 1) || (faceStyle > 4))
			return;
		int themeIndex = CommonUtils.getThemeIndex(this);
		if (faceStyle != themeIndex) {

			CommonUtils.saveThemeIndex(this, faceStyle);
		}

	}

	private void setStartPagerImg() {
		boolean hassetBackgroundDrawable = false;

		// Reads the URL that a successful download saved. The image is used only if its cached
		// file is non-empty and decodes to a bitmap at screen size; otherwise the default drawable
		// is set.
		String ImageUrl = getSharedPreferences("FACEIMGURL", MODE_PRIVATE)
				.getString("appPackFaceStartImgUrl", "");
		if (!ImageUrl.equals("")) {
			HardwareInfo hardwareInfo = new HardwareInfo(this);
			String saveLocation = FileCache.getInstance(this).getLocalFileAbsoluteName(ImageUrl,
					FileCache.FileEnum.IMAGE);
			File Image = new File(saveLocation);
			if ((Image != null) && Image.exists() && (Image.length() > 0)) {

				Bitmap bitmap = ImageFactory.getFileBitmapNoException(
						saveLocation, hardwareInfo.getScreenWidth(),
						hardwareInfo.getScreenHeight(), this);
				if (bitmap != null) {
					// 返回Drawable对象
					Drawable drawable = new BitmapDrawable(bitmap);
					// 给页面设置我们生成的bitmap
					this.getWindow().setBackgroundDrawable(drawable);
					hassetBackgroundDrawable = true;
				}
			}
		}
		if (!hassetBackgroundDrawable) {
			this.getWindow().setBackgroundDrawableResource(
					R.drawable.activity_loading_first);
		}
	}
}
