/*
 * Transfer screen: shows the balance and sends gold to a receiver id. refreshGold fetches balance
 * and rate, shows only the balance, and treats a null reply as a failure. The submit button checks
 * that both fields are non-empty after trimming, then sends the transfer. A reply with code 0
 * clears the inputs and fetches the balance again, so the shown balance follows each successful
 * transfer.
 */
package com.pelmedor.gold.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;
import com.pelmedor.gold.GoldMainActivity;
import com.pelmedor.gold.R;
import com.pelmedor.gold.dto.BalanceAndRate;
import com.pelmedor.gold.dto.BalanceAndRateDto;
import com.pelmedor.gold.dto.RotateTransApplyResDto;
import com.pelmedor.gold.dto.RotateTransDto;
import com.pelmedor.gold.service.GoldService;

/**
 * 金币转让：余额，收款人和金币数
 */
public class GoldTransferView extends LinearLayout {
	private GoldMainActivity activity;
	private TextView tvBalance;
	private EditText etReceiver;
	private EditText etGold;

	public GoldTransferView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be a GoldMainActivity, whose task and spinner methods every request
		// here uses.
		activity = (GoldMainActivity) context;
		LayoutInflater.from(context).inflate(R.layout.activity_gold_transfer, this);
		tvBalance = (TextView) findViewById(R.id.tv_owner_golds);
		etReceiver = (EditText) findViewById(R.id.et_receiver);
		etGold = (EditText) findViewById(R.id.et_gold);
		findViewById(R.id.bt_submit_transfer).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * 获取余额
	 */
	public void refreshGold() {
		final BalanceAndRateDto req = new BalanceAndRateDto();
		req.setOwnerId(GoldMainActivity.userId);
		activity.registerTask();
		activity.excuteTask(new BaseTask() {
			private BalanceAndRate balance;

			@Override
			public void doTask() throws JHException {
				balance = new GoldService().GetBalanceAndRate(req);
				// A null reply is raised as an error, so success never reads a null balance.
				if (balance == null) {
					throw new JHException();
				}
			}

			@Override
			public void success() {
				tvBalance.setText(String.valueOf(balance.getBalance()));
				activity.stopAnimation();
			}

			@Override
			public void fail(String errorMessage) {
				activity.stopAnimation();
			}
		});
	}

	/**
	 * 清空输入
	 */
	public void clearValue() {
		etReceiver.setText("");
		etGold.setText("");
	}

	private void submit() {
		// Both values are trimmed, so surrounding spaces never reach the request.
		String receiver = etReceiver.getText().toString().trim();
		String gold = etGold.getText().toString().trim();
		// Blank or whitespace-only input stops here with a toast and sends nothing.
		if (TextUtils.isEmpty(receiver) || TextUtils.isEmpty(gold)) {
			Toast.makeText(activity, R.string.transfer_input_wrong, Toast.LENGTH_SHORT).show();
			return;
		}
		final RotateTransDto dto = new RotateTransDto();
		dto.setOwnerId(GoldMainActivity.userId);
		dto.setReceiverId(receiver);
		dto.setGold(Long.parseLong(gold));
		activity.excuteTask(new BaseTask() {
			private RotateTransApplyResDto res;

			@Override
			public void doTask() throws JHException {
				try {
					res = new GoldService().SubmitRotateTransApply(dto);
				} catch (Exception e) {
					throw new JHException(e.getMessage());
				}
			}

			@Override
			public void success() {
				// The server's message is shown for every reply, successful or not; only code 0
				// resets the form.
				Toast.makeText(activity, res.getMessage(), Toast.LENGTH_SHORT).show();
				if (res.getCode() == 0) {
					clearValue();
					refreshGold();
				}
			}

			@Override
			public void fail(String errorMessage) {
				// A failure shows a fixed string rather than errorMessage.
				Toast.makeText(activity, R.string.transfer_fail, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
