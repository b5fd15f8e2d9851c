/*
 * Turns incoming push messages, each a code plus a content string, into system notifications. The
 * codes TF, WDP and WDR are parsed from semicolon-separated key:value fields into a text whose
 * notification opens GoldMainActivity. Any other code is treated as an app code: it is looked up
 * in the local item database, and on a miss the item list is fetched in the background and the
 * callback posts the notification. Every posted id is kept in ids so cancelNotification can remove
 * them together. Per-app notifications also replace the earlier one recorded for the same app code
 * in NotifyManager.
 */
package com.pelmedor.gold.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.pelmedor.gold.GoldMainActivity;
import com.pelmedor.gold.R;
import com.pelmedor.gold.controller.IGetEarnItemsCallBack;
import com.pelmedor.gold.controller.NotifyManager;
import com.pelmedor.gold.db.GoldEarnMethodDBHelper;
import com.pelmedor.gold.dto.GoldTuple;
import com.pelmedor.gold.dto.GoldTupleDTO;
import com.pelmedor.gold.task.GetEarnItemsTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币消息处理类
 */
public class DefaultGoldMesHandler implements IGoldMessage {
	
	private final String TF = "TF";    // 转让标识符
	private final String WDP = "WDP";   //提现同意标识符
	private final String WDR = "WDR";   //提现拒绝标识符
	private final String MARKBIT = ":"; //消息分隔符
	
	/**
	 * Holds every notification id this instance has posted; only cancelNotification empties it.
	 */
	private ArrayList<Integer> ids ;
	
	public DefaultGoldMesHandler(){
		this.ids = new ArrayList<Integer>();
	}

	@Override
	public void handleMessage(final String code,final String content) {
		// Null or empty content posts nothing; code must not be null because it is trimmed below.
		if(TextUtils.isEmpty(content)) return;
		final Context context = AppSystem.getInstance().getContext();
		String trimCode = code.trim();
		String result = "";
		// Example: content "a:50;b:Tom" gives ss = ["a:50","b:Tom"], s = ["a","50"] and s1 = "50";
		// content ";" splits to an empty array and returns at the next check.
		String ss[] = content.split(";");
		boolean isclick = true;
		if(ss == null || ss.length == 0) return;

		String s[] = ss[0].split(":");
		// Only the three fixed codes whose first field has a value after a colon take this branch;
		// a first field with no colon sends even these codes to the app-code lookup.
		if(s.length > 1 && (trimCode.equals(TF) || trimCode.equals(WDP) || trimCode.equals(WDR))){
			String s1 = s[1];
			if(trimCode.equals("TF")){ // 转让
				String zc = ""; // 转出方
				try {
					// The sender name is the value of the second field; if that field or its colon
					// is missing, the exception is caught and zc stays empty.
					zc = ss[1].split(":")[1] + "";
				} catch (Exception e) {
					e.printStackTrace();
				}
				result = context.getString(R.string.you_get_a_couple_of) + zc
						+ context.getString(R.string.de_zhuan_zhang) + s1
						+ context.getString(R.string.ge_jin_bi);
			}else if(trimCode.equals("WDP")){ // 提现批准
				result = context.getString(R.string.yours) + s1
						+ context.getString(R.string.get_money_success_check_please);
			}else if(trimCode.equals("WDR")){ // 提现拒绝
				// Only WDR clears isclick, which is what makes s1 travel as the "cashgold" extra
				// below.
				isclick = false;
				result = context.getString(R.string.your_applcation_fail_please_contact);
			}
			NotificationManager manager = (NotificationManager) context
	                .getSystemService(Context.NOTIFICATION_SERVICE);
	        int icon = R.drawable.icon ;
	        Notification notification = new Notification(icon, result, System.currentTimeMillis());// 发送的通知
	        Intent intent = new Intent(context, GoldMainActivity.class);// 启动新的activity
	        intent.putExtra("imessage", true);
	        if(!isclick) {
	        	intent.putExtra("cashgold", s1);  // 转让成功, 不传; 拒绝传该参数
	        }
	        // 当点击消息时就会向系统发送一个通知，PendingIntent是intent的封装
	        PendingIntent pedningIntent = PendingIntent.getActivity(context, 0,
	                intent, PendingIntent.FLAG_UPDATE_CURRENT);// 获取pendingintent

	        // The PendingIntent above uses request code 0 with FLAG_UPDATE_CURRENT, so all three
	        // message kinds share one PendingIntent and the newest extras replace those of
	        // notifications already showing.
	        notification.setLatestEventInfo(context,
	                        AppSystem.getInstance().readXMLFromAssets("defaultNewsId.xml", "newsName"), result,
	                        pedningIntent);// 点击该通知后要跳转的内容
	        notification.flags = Notification.FLAG_AUTO_CANCEL;
	        // Vibration pattern: wait 0 ms, vibrate 100 ms, pause 200 ms.
	        notification.vibrate = new long[] { 0, 100, 200 };
	        // The id is the current time cast to int, keeping the low 32 bits; two messages in the
	        // same millisecond get the same id and the later replaces the earlier.
	        int id = (int)System.currentTimeMillis();
	        manager.notify(id, notification);
	        ids.add(id);
		}else{
			// 其他消息按应用编码查找对应的应用
			GoldTupleDTO dto = GoldEarnMethodDBHelper.getInstance().getWebAppByAppCode(trimCode);
			if(dto != null){
				sendNotifyFromApp(dto, context, content);
			}else{
				// On a database miss the item list is fetched on the executor, so handleMessage
				// returns before any notification is posted.
				GetEarnItemsTask task = new GetEarnItemsTask(AppSystem.getInstance().getContext());
				final String appCode = trimCode;
				task.setCallBack(new IGetEarnItemsCallBack() {
					@Override
					public void initItemsData(GoldTuple dto) {
						List<GoldTupleDTO> datas = dto.getData();
						if(datas == null) return; // 服务器没有返回应用列表
						// Every returned item is cached first, so a later message with the same
						// code is found by the database lookup.
						GoldEarnMethodDBHelper.getInstance().insertItems(datas);
						for (GoldTupleDTO data : datas) {
							// Matching ignores case, and every matching item posts its own
							// notification.
							if(appCode.equalsIgnoreCase(data.getM_Item1())){
								sendNotifyFromApp(data, context, content);
							}
						}
					}

					// On failure the message is dropped without a notification.
					@Override
					public void getItemsFail() {
					}
				});
				ConcurrenceExcutor.getInstance().appendTask(task);
			}
		}
	}
	
	/**
	 * 发送通知
	 * @param dto
	 * @param context
	 * @param result 消息内容
	 */
	private void sendNotifyFromApp(GoldTupleDTO dto,Context context,String result){
		NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = R.drawable.icon;//获取icon;
        Notification notification = new Notification(icon, result, System.currentTimeMillis());// 发送的通知
        
        // M_Item4 is used as a web URL, M_Item2 as both the title and an activity class name, and
        // M_Item1 as the app code.
        String url = dto.getM_Item4();
        String name = dto.getM_Item2();
        Intent intent = new Intent();// 启动新的activity
        
        // A logged-out user is sent to the login activity with no extras, whatever the item holds.
        if(!ILoginService.getIntance().isUserLogin()){//没登陆先登陆
        	intent.setClassName(context, "com.jh.common.login.LoginActivity");
        }else{
	        if(TextUtils.isEmpty(url)){// m_item4为空
	        	// With no URL, M_Item2 must be the full class name of an activity in this
	        	// package's context.
	        	intent.setClassName(context, name);
	        }else{
	        	intent.setClassName(context,
                        "com.pelmedor.gold.BaseWebContentActivity");
				intent.putExtra("url", url);
				intent.putExtra("name", name);
				intent.putExtra("code", dto.getM_Item1());
	            intent.putExtra("notify", true);	        	
	        }
        }
        
        // 当点击消息时就会向系统发送一个通知，PendingIntent是intent的封装（每个应用编码各用一个请求码）
        PendingIntent pedningIntent = PendingIntent.getActivity(context, dto.getM_Item1().hashCode(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);// 获取pendingintent

        // The PendingIntent above uses the app code's hash as request code, so each app code keeps
        // its own extras; two codes with equal hashes share one PendingIntent.
        notification.setLatestEventInfo(context,
                        dto.getM_Item2(),
                        result, pedningIntent);// 点击该通知后要跳转的内容
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.vibrate = new long[] { 0, 100, 200 };
        
        // NotifyManager returns -1 when no id is recorded for this app code; otherwise the older
        // notification is cancelled so each app code shows at most one.
        int mId = NotifyManager
				.getNotifyId(dto.getM_Item1());
		if (mId != -1) {
			manager.cancel(mId);
		}
        
        int id = (int)System.currentTimeMillis();
        // The new id is recorded before posting so the next message for this app code can cancel
        // it.
        NotifyManager.setNotifyIds(dto.getM_Item1(),id);
        
        manager.notify(id, notification);
        ids.add(id);
	}

	/**
	 * Cancels every id posted by this instance, including ones the user already dismissed, then
	 * clears the list.
	 */
	public void cancelNotification() {
		Context context = AppSystem.getInstance().getContext();
		NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
		if(ids != null){
			for (int id : ids) {
				manager.cancel(id);
			}
			ids.clear();
		}
	}
	

}
