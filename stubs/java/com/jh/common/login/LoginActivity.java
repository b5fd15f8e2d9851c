package com.jh.common.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.util.GsonUtil;

/**
 * Stand-in: the maker's sign-in screen. Signs in the typed account with no password: the paper's
 * server (POST {NewsAddress}/login) answers the account's id, which ILoginService keeps.
 */
public class LoginActivity extends Activity {

	/** The result a caller that opened this screen for a result gets after a sign-in. */
	public static final int SIGNED_IN = 2000;

	private EditText account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		account = (EditText) findViewById(R.id.login_account);
		findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String typed = account.getText().toString().trim();
				if (typed.length() == 0) {
					Toast.makeText(LoginActivity.this, R.string.input_account_first_please,
							Toast.LENGTH_SHORT).show();
				} else {
					ConcurrenceExcutor.getInstance().appendTask(new LoginTask(typed));
				}
			}
		});
	}

	private static class LoginReq {
		String account;
	}

	private static class LoginRes {
		String userId;
	}

	private class LoginTask extends BaseTask {

		private LoginReq req = new LoginReq();
		private LoginRes res;

		LoginTask(String account) {
			req.account = account;
		}

		@Override
		public void doTask() throws JHException {
			try {
				String result = ContextDTO.getWebClient().request(
						AddressConfig.getInstance().getAddress("NewsAddress") + "/login",
						GsonUtil.format(req));
				res = GsonUtil.parseMessage(result, LoginRes.class);
			} catch (ContextDTO.UnInitiateException e) {
				throw new JHException(e.getMessage());
			}
		}

		@Override
		public void success() {
			if (res == null || res.userId == null || res.userId.length() == 0) {
				fail(null);
				return;
			}
			ILoginService.getIntance().login(LoginActivity.this, res.userId);
			Toast.makeText(LoginActivity.this, R.string.login_success, Toast.LENGTH_SHORT).show();
			setResult(SIGNED_IN);
			finish();
		}

		@Override
		public void fail(String errorMessage) {
			Toast.makeText(LoginActivity.this, R.string.login_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
