/*
 * Login prompt dialog built from the hey_view layout. Ok dismisses the dialog and then asks the
 * registered callback to start login; cancel only dismisses.
 */
package com.pelmedor.gold.hey;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelmedor.gold.R;

/**
 * 未登录时提示登录赚金币的对话框
 */
public class HeyDialog extends Dialog {
	private IClickHeyDialogCallBack callBack;

	public HeyDialog(Context context) {
		super(context);
		setContentView(R.layout.hey_view);
		findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// The callback is optional: without setCallBack, ok just closes the dialog.
				if (callBack != null) {
					callBack.gotoLoginTask();
				}
			}
		});
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setCallBack(IClickHeyDialogCallBack callBack) {
		this.callBack = callBack;
	}

	public void showHeyDialog() {
		show();
	}
}
