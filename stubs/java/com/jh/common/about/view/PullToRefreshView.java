package com.jh.common.about.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.news.R;

/**
 * Replacement: a vertical LinearLayout around a list (or a scroll view) with a header above it and
 * a footer below it, both hidden. Pulling down at the top of the list past the header's height and
 * letting go refreshes (OnHeaderRefreshListener); pulling up at its end past the footer's height
 * loads more (OnFooterRefreshListener). The caller ends each with onHeaderRefreshComplete /
 * onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

	private static final int PULL = 0;
	private static final int RELEASE = 1;
	private static final int REFRESHING = 2;

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private View header;
	private View footer;
	private TextView headerText;
	private TextView headerUpdated;
	private TextView footerText;
	private int headerHeight;
	private int footerHeight;
	private int headerState = PULL;
	private int footerState = PULL;
	private int touchSlop;
	private int lastY;
	/** 1 while the header is pulled down, -1 while the footer is pulled up, else 0. */
	private int pulling;
	private boolean noRefresh;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		headerUpdated = (TextView) header.findViewById(R.id.pull_to_refresh_updated_at);
		headerHeight = measuredHeight(header);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		params.topMargin = -headerHeight;
		addView(header, params);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		footer = LayoutInflater.from(getContext()).inflate(R.layout.refresh_footer, this, false);
		footerText = (TextView) footer.findViewById(R.id.pull_to_load_text);
		footerHeight = measuredHeight(footer);
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
	}

	private int measuredHeight(View view) {
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(unspecified, unspecified);
		return view.getMeasuredHeight();
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	/** True turns pulling down to refresh off. */
	public void setNoRefresh(boolean noRefresh) {
		this.noRefresh = noRefresh;
	}

	public void setLastUpdated(String time) {
		headerUpdated.setText(getContext().getString(R.string.pull_to_refresh_pull_label_time, time));
		headerUpdated.setVisibility(View.VISIBLE);
	}

	/** Shows the header as refreshing and calls the header listener. */
	public void headerRefreshing() {
		headerState = REFRESHING;
		setHeaderTopMargin(0);
		headerText.setText(R.string.pull_to_refresh_refreshing_label);
		header.findViewById(R.id.pull_to_refresh_progress).setVisibility(View.VISIBLE);
		if (headerListener != null) {
			headerListener.onHeaderRefresh(this);
		}
	}

	public void onHeaderRefreshComplete() {
		headerState = PULL;
		setHeaderTopMargin(-headerHeight);
		headerText.setText(R.string.pull_to_refresh_pull_label);
		header.findViewById(R.id.pull_to_refresh_progress).setVisibility(View.GONE);
	}

	/** Shows the footer as loading and calls the footer listener. */
	public void footerRefreshing() {
		footerState = REFRESHING;
		setHeaderTopMargin(-headerHeight - footerHeight);
		footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);
		footer.findViewById(R.id.pull_to_load_progress).setVisibility(View.VISIBLE);
		if (footerListener != null) {
			footerListener.onFooterRefresh(this);
		}
	}

	public void onFooterRefreshComplete() {
		footerState = PULL;
		setHeaderTopMargin(-headerHeight);
		footerText.setText(R.string.pull_to_refresh_footer_pull_label);
		footer.findViewById(R.id.pull_to_load_progress).setVisibility(View.GONE);
	}

	private int headerTopMargin() {
		return ((LayoutParams) header.getLayoutParams()).topMargin;
	}

	/** Moving the header's top margin moves the list and the footer with it. */
	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) header.getLayoutParams();
		params.topMargin = topMargin;
		header.setLayoutParams(params);
	}

	private View content() {
		return getChildCount() > 2 ? getChildAt(1) : null;
	}

	private boolean isAtTop() {
		View content = content();
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
					&& list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		if (content instanceof ScrollView) {
			return content.getScrollY() == 0;
		}
		return true;
	}

	private boolean isAtBottom() {
		View content = content();
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			return list.getChildCount() == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
					&& list.getChildAt(list.getChildCount() - 1).getBottom()
							<= list.getHeight() - list.getPaddingBottom());
		}
		if (content instanceof ScrollView) {
			ScrollView scroll = (ScrollView) content;
			return scroll.getChildCount() == 0
					|| scroll.getChildAt(0).getHeight() <= scroll.getScrollY() + scroll.getHeight();
		}
		return true;
	}

	/** Decides from a move of dy pixels whether the header or the footer starts being pulled. */
	private boolean startPull(int dy) {
		if (pulling != 0) {
			return true;
		}
		if (headerState == REFRESHING || footerState == REFRESHING) {
			return false;
		}
		if (dy > touchSlop && !noRefresh && headerListener != null && isAtTop()) {
			pulling = 1;
		} else if (dy < -touchSlop && footerListener != null && isAtBottom()) {
			pulling = -1;
		}
		return pulling != 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = y;
			pulling = 0;
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			return startPull(y - lastY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			pulling = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			int dy = y - lastY;
			if (!startPull(dy)) {
				return true;
			}
			lastY = y;
			if (pulling == 1) {
				pullHeader(dy / 2);
			} else {
				pullFooter(dy / 2);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulling == 1) {
				if (headerState == RELEASE) {
					headerRefreshing();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			} else if (pulling == -1) {
				if (footerState == RELEASE) {
					footerRefreshing();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			}
			pulling = 0;
			return true;
		}
		return super.onTouchEvent(e);
	}

	private void pullHeader(int dy) {
		int top = Math.max(-headerHeight, headerTopMargin() + dy);
		setHeaderTopMargin(top);
		if (top >= 0 && headerState != RELEASE) {
			headerState = RELEASE;
			headerText.setText(R.string.pull_to_refresh_release_label);
		} else if (top < 0 && headerState != PULL) {
			headerState = PULL;
			headerText.setText(R.string.pull_to_refresh_pull_label);
		}
	}

	private void pullFooter(int dy) {
		int top = Math.min(-headerHeight, headerTopMargin() + dy);
		setHeaderTopMargin(top);
		if (top <= -headerHeight - footerHeight && footerState != RELEASE) {
			footerState = RELEASE;
			footerText.setText(R.string.pull_to_refresh_footer_release_label);
		} else if (top > -headerHeight - footerHeight && footerState != PULL) {
			footerState = PULL;
			footerText.setText(R.string.pull_to_refresh_footer_pull_label);
		}
	}
}
