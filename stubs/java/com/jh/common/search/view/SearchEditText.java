package com.jh.common.search.view;

import android.content.Context;
import android.widget.Toast;

import com.jh.news.R;

/**
 * Stand-in: the maker's voice search. There is no speech service here, so it says voice search is
 * not supported.
 */
public class SearchEditText {

	private Context context;

	private SearchEditText(Context context) {
		this.context = context;
	}

	public static SearchEditText getInstance(Context context) {
		return new SearchEditText(context);
	}

	public void startSoundSearch() {
		Toast.makeText(context, R.string.voice_not_support, Toast.LENGTH_SHORT).show();
	}
}
