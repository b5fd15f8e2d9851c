/*
 * Shows the current user's name and photo and lets them change the name. onCreate takes the app's
 * User, starts a server refresh and draws the result through showUser. Tapping the name opens a
 * dialog. Its confirmed, trimmed text is sent as the new name, and then showUser redraws the
 * screen.
 */
package com.jh.news.usercenter.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.image.ImageLoader;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.usercenter.model.ReturnUserDTO;
import com.jh.news.usercenter.model.User;

/**
 * 个人信息：头像和用户名，点击用户名可修改
 */
public class PersonalInfomationActivity extends BaseActivity {

	private User user;
	/**
	 * Shared by the refresh and the rename. It reads whatever DTO user holds at the moment it
	 * runs. User runs it after failures too, so after a failed request it redraws the old values.
	 */
	private Runnable showUser = new Runnable() {
		@Override
		public void run() {
			ReturnUserDTO dto = user.getReturnUserDTO();
			((TextView) findViewById(R.id.activity_user_setting_tvname)).setText(dto.getUserName());
			ImageLoader.load(PersonalInfomationActivity.this,
					(ImageView) findViewById(R.id.activity_user_setting_ivhead), dto.getPhoto(),
					R.drawable.new_user_center);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_setting_new);
		initNavTitle(R.string.personal_information);
		user = NewsApplication.getUser_2();
		user.queryData(this, showUser);
		findViewById(R.id.activity_user_setting_name).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editName();
			}
		});
	}

	private void editName() {
		final EditText name = new EditText(this);
		name.setText(user.getReturnUserDTO().getUserName());
		new AlertDialog.Builder(this).setTitle(R.string.user_name).setView(name)
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String newName = name.getText().toString().trim();
						// Empty or all-space input is dropped without a message, and the dialog
						// closes without sending a request.
						if (newName.length() > 0) {
							user.updateUserName(PersonalInfomationActivity.this, newName, showUser);
						}
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
