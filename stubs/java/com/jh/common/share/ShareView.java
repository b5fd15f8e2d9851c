package com.jh.common.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.news.R;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in: the maker's share panel. It offers the apps that take ACTION_SEND of text. Tapping
 * one asks the host for the content when it set a ShareContentEvent (the host then calls
 * shareContentToOthers), else sends the content set last; then the panel asks to be closed.
 */
public class ShareView extends LinearLayout {

	/** The key of the text for any app in a share content map. */
	public static final int ANY_APP = 0;

	public interface cancleButton {
		void click();
	}

	public interface ShareContentEvent {
		void getShareContent();
	}

	private GridView grid;
	private BaseAdapter adapter;
	private List<ResolveInfo> apps;
	private ResolveInfo chosen;
	private cancleButton cancel;
	private ShareContentEvent contentEvent;
	private String title;
	private String text;

	public ShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.shareviewlayout, this);
		apps = sendApps();
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return apps.size();
			}

			@Override
			public Object getItem(int position) {
				return apps.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView item = (TextView) (convertView != null ? convertView : LayoutInflater
						.from(getContext()).inflate(R.layout.shareviewitemlayout, parent, false));
				PackageManager pm = getContext().getPackageManager();
				item.setText(apps.get(position).loadLabel(pm));
				item.setCompoundDrawablesWithIntrinsicBounds(null, apps.get(position).loadIcon(pm),
						null, null);
				return item;
			}
		};
		grid = (GridView) findViewById(R.id.shareview_grade);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				chosen = apps.get(position);
				if (contentEvent != null) {
					contentEvent.getShareContent();
				} else {
					shareContentToOthers();
				}
			}
		});
		findViewById(R.id.shareview_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancel != null) {
					cancel.click();
				}
			}
		});
	}

	private Intent sendIntent() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		return send;
	}

	private List<ResolveInfo> sendApps() {
		return getContext().getPackageManager().queryIntentActivities(sendIntent(), 0);
	}

	public void setGridView(int numColumns, int spacing) {
		grid.setNumColumns(numColumns);
		grid.setHorizontalSpacing(spacing);
		grid.setVerticalSpacing(spacing);
	}

	public void setCancleButton(cancleButton cancel) {
		this.cancel = cancel;
	}

	public void setShareContentEvent(ShareContentEvent contentEvent) {
		this.contentEvent = contentEvent;
	}

	/**
	 * Looks again for the apps that share text; false when there is none.
	 */
	public boolean checkSupportShare() {
		apps = sendApps();
		adapter.notifyDataSetChanged();
		return !apps.isEmpty();
	}

	/**
	 * Sets what the next share sends: the map's text for ANY_APP, else the content and the url.
	 */
	public void setShareContentMap(String url, String title, HashMap<Integer, String> contentMap,
			String imageUrl, String content, String appName) {
		this.title = title;
		if (contentMap != null && contentMap.get(ANY_APP) != null) {
			text = contentMap.get(ANY_APP);
		} else {
			text = content + " " + url;
		}
	}

	/**
	 * Sends the content set last to the app chosen last.
	 */
	public void shareContentToOthers() {
		if (chosen == null || text == null) {
			return;
		}
		Intent send = sendIntent();
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text);
		send.setClassName(chosen.activityInfo.packageName, chosen.activityInfo.name);
		getContext().startActivity(send);
		if (cancel != null) {
			cancel.click();
		}
	}
}
