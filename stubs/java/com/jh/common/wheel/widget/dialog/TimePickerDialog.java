package com.jh.common.wheel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TimePicker;

import com.jh.news.R;

import java.util.Calendar;

/**
 * Replacement: a dialog that picks a start and an end time of day (24-hour, hour and minute),
 * with OK and cancel buttons whose clicks the caller sets.
 */
public class TimePickerDialog extends Dialog {

	private TimePicker startPicker;
	private TimePicker endPicker;

	public TimePickerDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.layout_timepicker_dialog);
		startPicker = (TimePicker) findViewById(R.id.timepicker_start);
		endPicker = (TimePicker) findViewById(R.id.timepicker_end);
		startPicker.setIs24HourView(true);
		endPicker.setIs24HourView(true);
	}

	public void setDefaultStartTime(Calendar time) {
		set(startPicker, time);
	}

	public void setDefaultEndTime(Calendar time) {
		set(endPicker, time);
	}

	public Calendar getStartTime() {
		return get(startPicker);
	}

	public Calendar getEndTime() {
		return get(endPicker);
	}

	public Button getOKButton() {
		return (Button) findViewById(R.id.btn_datetime_sure);
	}

	public Button getCancelButton() {
		return (Button) findViewById(R.id.btn_datetime_cancel);
	}

	private void set(TimePicker picker, Calendar time) {
		picker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
		picker.setCurrentMinute(time.get(Calendar.MINUTE));
	}

	private Calendar get(TimePicker picker) {
		Calendar time = Calendar.getInstance();
		time.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
		time.set(Calendar.MINUTE, picker.getCurrentMinute());
		return time;
	}
}
