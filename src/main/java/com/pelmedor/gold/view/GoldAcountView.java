/*
 * Ledger list screen: a pull-to-refresh list of gold entries with an empty-state label. A header
 * pull reloads from offset zero, and a footer pull loads the next page of 20 starting at the
 * current size. Each pull runs a task: success replaces or extends the shared trades list and
 * redraws the adapter, and both success and failure stop the activity's spinner and reset
 * whichever pull was active. The host context must be a GoldMainActivity.
 */
package com.pelmedor.gold.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseTask;
import com.jh.common.about.view.PullToRefreshView;
import com.jh.exception.JHException;
import com.pelmedor.gold.GoldMainActivity;
import com.pelmedor.gold.R;
import com.pelmedor.gold.dto.GoldAcountDto;
import com.pelmedor.gold.dto.GoldAcountReqDto;
import com.pelmedor.gold.service.GoldService;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币账目：用户的交易列表，下拉刷新，上拉加载更多
 */
public class GoldAcountView extends LinearLayout {
	private static final int PAGE_COUNT = 20;
	private GoldMainActivity activity;
	/**
	 * Backing list for TradeAdapter, changed only in a task's success.
	 */
	private List<GoldAcountDto> trades = new ArrayList<GoldAcountDto>();
	private TradeAdapter adapter = new TradeAdapter();
	private TextView tvEmpty;

	public GoldAcountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast fails unless the view is inflated inside a GoldMainActivity.
		activity = (GoldMainActivity) context;
		LayoutInflater.from(context).inflate(R.layout.activity_gold_acount, this);
		tvEmpty = (TextView) findViewById(R.id.tv_no_trade);
		((ListView) findViewById(R.id.lv_trades)).setAdapter(adapter);
		PullToRefreshView refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				getNetData(true, view);
			}
		});
		refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				getNetData(false, view);
			}
		});
	}

	/**
	 * 获取交易列表
	 * @param isRefresh   true 从第一条重新获取，false 接着已有的获取下一页
	 * @param refreshView 发起获取的下拉控件，完成后复位；没有时为null
	 */
	public void getNetData(final boolean isRefresh, final PullToRefreshView refreshView) {
		final GoldAcountReqDto req = new GoldAcountReqDto();
		req.setOwnerId(GoldMainActivity.userId);
		// The next offset is the number already held: with 40 entries loaded, a footer pull asks
		// for 20 entries starting at 40.
		req.setFromIndex(isRefresh ? 0 : trades.size());
		req.setCount(PAGE_COUNT);
		activity.registerTask();
		activity.excuteTask(new BaseTask() {
			private List<GoldAcountDto> result;

			@Override
			public void doTask() throws JHException {
				try {
					result = new GoldService().GetGoldAcountList(req);
				} catch (Exception e) {
					throw new JHException(e.getMessage());
				}
			}

			@Override
			public void success() {
				// Clearing here rather than before the request keeps the old rows visible while a
				// refresh loads, and keeps them if it fails.
				if (isRefresh) {
					trades.clear();
				}
				// A null result leaves the list unchanged, so a refresh that gets null ends with
				// an empty list and the empty label.
				if (result != null) {
					trades.addAll(result);
				}
				adapter.notifyDataSetChanged();
				tvEmpty.setVisibility(trades.isEmpty() ? View.VISIBLE : View.GONE);
				done();
			}

			@Override
			public void fail(String errorMessage) {
				done();
			}

			private void done() {
				activity.stopAnimation();
				// refreshView is null when getNetData is called directly rather than from a pull;
				// then only the spinner is stopped.
				if (refreshView != null) {
					if (isRefresh) {
						refreshView.onHeaderRefreshComplete();
					} else {
						refreshView.onFooterRefreshComplete();
					}
				}
			}
		});
	}

	private class TradeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return trades.size();
		}

		@Override
		public Object getItem(int position) {
			return trades.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.acount_item_view, parent, false);
			}
			// Positive amounts get a plus sign, while negatives already carry their minus: 5 shows
			// +5, -3 shows -3 and 0 shows 0.
			GoldAcountDto dto = trades.get(position);
			((TextView) convertView.findViewById(R.id.tv_child_date)).setText(dto.getTradeTime());
			((TextView) convertView.findViewById(R.id.tv_child_dosome)).setText(dto.getRemark());
			((TextView) convertView.findViewById(R.id.tv_child_acount)).setText(
					(dto.getGold() > 0 ? "+" : "") + dto.getGold());
			return convertView;
		}
	}
}
