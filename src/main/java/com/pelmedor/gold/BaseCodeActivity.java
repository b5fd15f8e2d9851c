/*
 * Base screen for entering a code of up to 12 characters and submitting it. A text watcher cuts
 * longer input and shows or hides the clear icon. nextStep checks the trimmed text, starts the
 * loading animation, locks the inputs and passes the Md5Util.toMD5 result to the subclass's
 * submitApply. onStop unlocks the inputs and stops the animation, so the screen is usable again
 * when the user comes back to it.
 */
package com.pelmedor.gold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.app.util.Md5Util;
import com.jh.common.collect.BaseCollectActivity;
import com.pelmedor.gold.util.AnimationUtil;
import com.pelmedor.gold.util.EditUtil;
import com.pelmedor.gold.util.NewTextWatcher;

/**
 * 提交验证码类
 */
public abstract class BaseCodeActivity extends BaseCollectActivity implements
		View.OnClickListener {
	private EditText et_enter_code;
	private ImageView deleteCode;
	private Button bt_next_step;
	private String code;
	private AnimationUtil animationUtil;
	protected boolean isCode = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_code);
		et_enter_code = (EditText) findViewById(R.id.et_enter_code);
		bt_next_step = (Button) findViewById(R.id.bt_next_step);
		deleteCode = (ImageView) findViewById(R.id.iv_delete_code);

		String title = this.getString(R.string.enter_code);
		TextView titleTv = (TextView) findViewById(R.id.tv_title);
		titleTv.setText(title);

		animationUtil = new AnimationUtil(BaseCodeActivity.this,
				findViewById(R.id.iv_loading));
		et_enter_code.addTextChangedListener(codeWacther);
		deleteCode.setOnClickListener(this);
	}

	/**
	 * 监听输入
	 */
	private NewTextWatcher codeWacther=new NewTextWatcher(new NewTextWatcher.onTextChangedListener() {
		
		@Override
		public void onTextChanged(CharSequence s) {
			// The icon is shown by default and hidden again only when the field is empty.
			deleteCode.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(s)) {
				deleteCode.setVisibility(View.GONE);
			} else if (s.length() > 12) {
				showToast(R.string.pw_mustbe_12);
				// Replacing the text fires this watcher once more with exactly 12 characters,
				// which passes both checks, so it stops there; a 15-character paste keeps its
				// first 12.
				et_enter_code.setText(s.subSequence(0, 12));
				et_enter_code.setSelection(et_enter_code.length());// 设置光标到文本末尾
			}
		}
	});
	
	/**
	 * 提交推荐码
	 * 
	 * @param view
	 */
	public void nextStep(View view) {
		code = et_enter_code.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			showToast(R.string.pw_be_empty);
		} else if (!EditUtil.isNumAndChar(code)) {
			showToast(R.string.pw_mustbe_6to12);
		} else {
			animationUtil.startAnimation();
			setViewEnabled(false);
			// The inputs stay disabled until onStop. An exception from hashing or submitting is
			// only logged, so they stay locked until then.
			try {
				submitApply(Md5Util.toMD5(code));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 提交
	 * @param code
	 */
	public abstract void submitApply(String code);

	/**
	 * 设置按钮和输入框是否可用
	 * 
	 * @param bool
	 */
	private void setViewEnabled(boolean bool) {
		bt_next_step.setEnabled(bool);
		et_enter_code.setEnabled(bool);
	}

	@Override
	protected void onStop() {
		setViewEnabled(true);
		animationUtil.stopAnimation();
		super.onStop();
	}

	/**
	 * 返回
	 * 
	 * @param view
	 */
	public void onBack(View view) {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Only the clear icon is registered with this listener in onCreate, so any click here
		// empties the field.
		et_enter_code.setText("");
	}

}
