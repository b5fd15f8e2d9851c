package com.jh.app.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Replacement: cuts the edited text to at most the given number of characters.
 */
public class MaxnumTextWatcher implements TextWatcher {

	private int maxnum;

	public MaxnumTextWatcher(int maxnum, Context context) {
		this.maxnum = maxnum;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		if (s.length() > maxnum)
			s.delete(maxnum, s.length());
	}
}
