/*
 * Shows and edits the user's notification settings: a daily notification time range and three
 * on/off switches for push, disclose and feedback messages, plus a fourth switch image for social
 * messages that is only displayed. On creation, initView loads the stored time range, checks it
 * and falls back to 09:00-22:00, then initSwitchState draws each switch image from the stored
 * flags. Clicks go to onClick, which either closes the screen, opens the time picker through
 * showDialog, or flips one stored flag and redraws its image. The range is stored as a single
 * "HH:mm-HH:mm" string, and every read splits it on "-".
 */
package com.jh.news.news.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.messagecenter.MesReceiveControlPre;
import com.jh.common.wheel.widget.dialog.TimePickerDialog;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.usercenter.model.UserSettingHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SettingNotificationActivity extends BaseActivity implements
        View.OnClickListener {

    private Context mContext = null;
    private TextView pushMessageTime;
    private TextView report_reply;
    /**
     * Recreated on every showDialog call; they only carry the range used to preset the picker, so
     * nothing relies on them between dialogs.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_notification);
        // The application context is used for every preference lookup, so those lookups do not
        // hold a reference to the activity.
        mContext = getApplicationContext();
        
        initView();
        initSwitchState();
    }

    private void initSwitchState() {
        // Push and feedback flags come from MesReceiveControlPre, while social and disclose flags
        // come from UserSettingHelper; each image is drawn from the stored value, not from a
        // default.
        setSwitch(R.id.push_message,
                MesReceiveControlPre.getInstance(mContext).isPushMessageEnable());
        setSwitch(R.id.social_message, UserSettingHelper.isSocialMessageEnable(mContext));
        setSwitch(R.id.disclose_message,
        		UserSettingHelper.isDiscloseMessageEnable(mContext));
        setSwitch(
                R.id.feedback_message,
                MesReceiveControlPre.getInstance(mContext)
                        .isFeedbackMessageEnable());
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.include_nav_textview_title);
        pushMessageTime = (TextView) findViewById(R.id.tv_notification_time);
        report_reply = (TextView) findViewById(R.id.report_reply);
        // The label is built from the NewsApplication.baoliao prefix followed by the reply_message
        // string.
        report_reply.setText(NewsApplication.baoliao + getString(R.string.reply_message));
        title.setText(R.string.message_tixing_setting);

        /** 取出消息时间设置 */
        String notificationTime = MesReceiveControlPre.getInstance(mContext)
                .getNotificationTime();
        // A stored value is accepted only if it splits into exactly two pieces that both parse as
        // HH:mm. For example, "08:30-21:00" is shown as it is, while an empty value, "09:00", or
        // text that does not parse all fall back to 09:00-22:00.
        if (!TextUtils.isEmpty(notificationTime)) {
            try {
                String[] times = notificationTime.split("-");
                if (times.length == 2 ) {
                    SimpleDateFormat sdf;
                    sdf = new SimpleDateFormat("HH:mm");
                    // The parsed dates are thrown away; parsing serves only as a check, and a
                    // failure jumps to the ParseException handler below.
                    sdf.parse(times[0]);
                    sdf.parse(times[1]);
                    pushMessageTime.setText(notificationTime);
                }else{
                    pushMessageTime.setText("09:00-22:00");
                    // Writing the default back means later reads, including the one in showDialog,
                    // find a value in the expected format.
                    MesReceiveControlPre.getInstance(mContext).setNotificationTime("09:00-22:00");
                }
               
            } catch (ParseException e) {
                e.printStackTrace();
                pushMessageTime.setText("09:00-22:00");
                MesReceiveControlPre.getInstance(mContext).setNotificationTime("09:00-22:00");
            }
        }else{
            pushMessageTime.setText("09:00-22:00");
            MesReceiveControlPre.getInstance(mContext).setNotificationTime("09:00-22:00");
        }

        // The social message switch gets no listener here, so it only displays its stored state.
        findViewById(R.id.include_nav_button_return).setOnClickListener(this);
        findViewById(R.id.notification_time).setOnClickListener(this);
        findViewById(R.id.push_message_enable).setOnClickListener(this);
        findViewById(R.id.disclose_message_enable).setOnClickListener(this);
        findViewById(R.id.feedback_message_enable).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    	int viewId= v.getId();
    	if(viewId == R.id.include_nav_button_return){
    		finish();
    	}else
        /** 时间设置 */
        if (viewId == R.id.notification_time) {
            showDialog();

        }else
        /** 推送消息 */
        if (viewId == R.id.push_message_enable) {
            // Each toggle reads the stored flag, stores its negation, and then reads the flag
            // again to redraw, so the image always reflects what was actually saved.
            MesReceiveControlPre.getInstance(mContext).setPushMessageEnable(
            		!MesReceiveControlPre.getInstance(mContext).isPushMessageEnable());
            setSwitch(R.id.push_message,
                    MesReceiveControlPre.getInstance(mContext)
                            .isPushMessageEnable());

        }else
        /** 爆料消息 */
        if (viewId == R.id.disclose_message_enable) {
            UserSettingHelper.setDiscloseMessageEnable(mContext, !UserSettingHelper.isDiscloseMessageEnable(mContext));
            		
            setSwitch(R.id.disclose_message,
            		UserSettingHelper.isDiscloseMessageEnable(mContext));
            
        }else
        /** 反馈消息 */
        if (viewId == R.id.feedback_message_enable) {
            MesReceiveControlPre.getInstance(mContext).setFeedbackMessageEnable(
            		!MesReceiveControlPre.getInstance(mContext).isFeedbackMessageEnable());
            setSwitch(
                    R.id.feedback_message,
                    MesReceiveControlPre.getInstance(mContext)
                            .isFeedbackMessageEnable());
            
        }
    }

    /**
     * 显示时间设置界面
     */
    public void showDialog() {
        // New calendars are made on every call, so the picker always starts from the currently
        // stored range rather than from a previous dialog session.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        String notificationTime = MesReceiveControlPre.getInstance(mContext)
                .getNotificationTime();
        
        if (!TextUtils.isEmpty(notificationTime)) {
            try {
                String[] times = notificationTime.split("-");
                SimpleDateFormat sdf;
                sdf = new SimpleDateFormat("HH:mm");
                // The same two-piece check used in initView applies here; any other shape falls
                // back to the default range.
                if(times.length == 2){
                	
                	Date date0 = sdf.parse(times[0]);
               
                	Date date1 = sdf.parse(times[1]);
                
                	// The parsed Date carries only the hour and minute given by the HH:mm pattern,
                	// and that is what presets the picker.
                	startCalendar.setTime(date0);
                	endCalendar.setTime(date1);

                }else {
					setDefaultCalender();
				}
                
            } catch (ParseException e) {
                e.printStackTrace();
                setDefaultCalender();
            }
        } else {
        	setDefaultCalender();
        }

        final TimePickerDialog tpd = new TimePickerDialog(
        		this,
                R.style.timepicker_dialog);// 自定义dialog的主题样式

        tpd.setDefaultStartTime(startCalendar);
        tpd.setDefaultEndTime(endCalendar);
        tpd.show();
        // The OK listener is attached after show(), on the dialog's own button, so this handler
        // replaces whatever the dialog does by default.
        tpd.getOKButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != pushMessageTime) {
                    // Hours and minutes are zero-padded to two digits, so 9 hours and 5 minutes
                    // becomes "09:05". This keeps the stored string parseable as HH:mm.
                    String starttime = String.format("%02d",
                            tpd.getStartTime().get(Calendar.HOUR_OF_DAY))
                            + ":"
                            + String.format("%02d",
                                    tpd.getStartTime().get(Calendar.MINUTE));

                    String endtime = String.format("%02d", tpd.getEndTime()
                            .get(Calendar.HOUR_OF_DAY))
                            + ":"
                            + String.format("%02d", tpd.getEndTime().get(
                                    Calendar.MINUTE));
                    // A range whose start equals its end, such as 10:00-10:00, is rejected with a
                    // toast, and the early return leaves the dialog open so the user can pick
                    // again.
                    if (starttime.equals(endtime)) {
                    	showToastShort(getString(R.string.reset_set_message_tixing));
                        return;
                    } else {
                        // The label is written as "start-end" using the same padding, which gives
                        // exactly the format that initView and showDialog split on "-".
                        pushMessageTime.setText(String.format("%02d", tpd
                                .getStartTime().get(Calendar.HOUR_OF_DAY))
                                + ":"
                                + String.format("%02d", tpd.getStartTime()
                                        .get(Calendar.MINUTE))
                                + "-"
                                + String.format("%02d", tpd.getEndTime().get(
                                        Calendar.HOUR_OF_DAY))
                                + ":"
                                + String.format("%02d", tpd.getEndTime().get(
                                        Calendar.MINUTE)));
                    }

                    // The stored value is copied from the label just set, so what is displayed and
                    // what is persisted cannot differ.
                    MesReceiveControlPre.getInstance(mContext)
                            .setNotificationTime(
                                    pushMessageTime.getText().toString());
                }
                tpd.dismiss();
            }
        });
        // Cancel closes the dialog without touching the label or the stored range.
        tpd.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tpd.dismiss();
            }
        });

    }
    private void setDefaultCalender() {
    	// Calendar.set(year, month, date, hourOfDay, minute) sets the date fields to zero and the
    	// time to 09:00 and 22:00; it is only called after showDialog has created both calendars.
    	startCalendar.set(0, 0, 0, 9, 0);// 默认时间段 09:00-22:00
        endCalendar.set(0, 0, 0, 22, 0);
	}

	/**
	 * The on and off states are shown purely by swapping the image drawable on the ImageView with
	 * the given id.
	 */
	private void setSwitch(int id, boolean isEnable) {
        if (isEnable) {
            setSwitchOn(id);
        } else {
            setSwitchOff(id);
        }
    }

    private void setSwitchOn(int id) {
        ImageView switchBtn = (ImageView) findViewById(id);
        switchBtn.setImageResource(R.drawable.auto_read_on);
    }

    private void setSwitchOff(int id) {
        ImageView switchBtn = (ImageView) findViewById(id);
        switchBtn.setImageResource(R.drawable.auto_read_off);
    }

}
