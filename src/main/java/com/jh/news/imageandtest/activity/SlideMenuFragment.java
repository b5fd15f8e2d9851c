/*
 * Builds the side menu of first-level columns. The constructor fills items from the local cache,
 * registers the news-push callback and queues GetColumnsTask. When the task ends, finish sets
 * loadingType to Finish, refreshes ColumnAdapter and passes the first column to the registered
 * IGetFristPartDtoCall. items and newColumns are shared by the adapter, the click listener, the
 * push callback and the task, and each change to them is followed by notifyDataSetChanged once the
 * view exists. A tap builds a new page for the column and hands it to
 * HomePaperActivity.switchRightFragment.
 */
package com.jh.news.imageandtest.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.imageandtest.bean.PaperDto;
import com.jh.news.imageandtest.bean.SideiItemDto;
import com.jh.news.imageandtest.db.OneLevelColumnHelper;
import com.jh.news.news.model.INewsArrive;
import com.jh.news.v4.HomePaperActivity;
import com.jh.news.v4.HttpRequestUtil;
import com.jh.news.v4.PartListDBHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The side menu: the default paper's first-level columns, the cached ones at once, then the
 * server's (cached in turn). When the server has answered, IGetFristPartDtoCall gets the first
 * column. Tapping a column shows it as a list, or as cards when its OrderStatus is 1. A column
 * with news pushed to one of its parts is marked until RemoveHews.
 */
public class SlideMenuFragment extends Fragment {

	public enum LoadingType {
		Loading, Finish
	}

	public interface IGetFristPartDtoCall {
		void Call(SideiItemDto dto);
	}

	private IGetFristPartDtoCall call;
	/**
	 * Starts as Loading and becomes Finish when GetColumnsTask ends, whether it succeeded or
	 * failed. Nothing sets it back to Loading.
	 */
	private LoadingType loadingType = LoadingType.Loading;
	private List<SideiItemDto> items;
	/**
	 * Holds the ids of columns that have pushed news. ColumnAdapter checks each row's partId
	 * against this set to decide whether to show the mark.
	 */
	private Set<String> newColumns = new HashSet<String>();
	private ColumnAdapter adapter;
	/**
	 * Bound to the main looper, so push callbacks touch the list and the adapter on the UI thread,
	 * whatever thread they arrive on.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public SlideMenuFragment() {
		// The cached columns fill the menu before the server answers. A null result from the cache
		// becomes an empty list, so size and get calls stay valid.
		items = OneLevelColumnHelper.getInstance().select();
		if (items == null) {
			items = new ArrayList<SideiItemDto>();
		}
		NewsApplication.getInstance().setCallback(new INewsArrive() {
			@Override
			public void hasNews(final String partId) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						markColumn(partId, true);
						if (getActivity() != null) {
							((HomePaperActivity) getActivity()).hasNews(partId);
						}
					}
				});
			}
		});
		// The task is queued inside the constructor, so it may end before setIGetFristPartDtoCall
		// or onCreateView has run. finish copes with a null call and a null adapter.
		ConcurrenceExcutor.getInstance().appendTask(new GetColumnsTask());
	}

	public void setIGetFristPartDtoCall(IGetFristPartDtoCall call) {
		this.call = call;
	}

	public LoadingType getLoadingType() {
		return loadingType;
	}

	/**
	 * Returns null when there are no columns. That null is what the callback receives if neither
	 * the cache nor the server supplied any.
	 */
	public SideiItemDto getFristLoadingData() {
		return items.isEmpty() ? null : items.get(0);
	}

	/**
	 * Clears the mark that news of the part partId put on its column.
	 */
	public void RemoveHews(String partId) {
		markColumn(partId, false);
	}

	private void markColumn(String partId, boolean hasNew) {
		// Marks are kept per column, not per part. The part is mapped to its parent column, and a
		// part with no known parent changes nothing.
		String column = PartListDBHelper.getInstance().getParent(partId);
		if (column == null) {
			return;
		}
		if (hasNew) {
			newColumns.add(column);
		} else {
			newColumns.remove(column);
		}
		// Before onCreateView there is no adapter. The mark is still stored and appears when the
		// list is first drawn.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.side_menu, null);
		ListView list = (ListView) view.findViewById(R.id.sideitemlist);
		adapter = new ColumnAdapter();
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
				SideiItemDto dto = items.get(position);
				BaseFragment fragment;
				// An OrderStatus of 1 opens the card page. Any other value opens the list page.
				if (dto.getOrderStatus() == 1) {
					fragment = new SlidiTemType_CardFragment(dto.getPartId(), null);
				} else {
					fragment = new SlidiTemType_ListFragment(dto.getPartId(), null);
				}
				((HomePaperActivity) getActivity()).switchRightFragment(fragment);
				// Redraws the rows so that the selected state, which getView reads from
				// HomePaperActivity.baseFragment, follows the new page.
				adapter.notifyDataSetChanged();
			}
		});
		return view;
	}

	private class ColumnAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			if (row == null) {
				row = LayoutInflater.from(getActivity()).inflate(R.layout.side_item, null);
			}
			SideiItemDto dto = items.get(position);
			((TextView) row.findViewById(R.id.sideitem_title)).setText(dto.getPartName());
			// INVISIBLE rather than GONE keeps the row layout the same whether or not the mark
			// shows.
			row.findViewById(R.id.sideitem_image).setVisibility(
					newColumns.contains(dto.getPartId()) ? View.VISIBLE : View.INVISIBLE);
			BaseFragment shown = HomePaperActivity.baseFragment;
			row.setSelected(shown != null && dto.getPartId().equals(shown.getParentId()));
			return row;
		}
	}

	/**
	 * Asks the server for the columns and caches them; an empty answer keeps the cached ones.
	 */
	private class GetColumnsTask extends BaseTask {

		private List<SideiItemDto> columns;

		@Override
		public void doTask() throws JHException {
			PaperDto paperDto = new PaperDto();
			paperDto.setPaperId(NewsApplication.getDefaultNewsId());
			try {
				// Any exception from the request is rethrown as a JHException that carries its
				// message.
				columns = HttpRequestUtil.GetOneLevelPartDto(paperDto);
			} catch (Exception e) {
				throw new JHException(e.getMessage());
			}
			// A null result leaves the cache untouched. Otherwise the new columns are stored for
			// the next start.
			if (columns != null) {
				OneLevelColumnHelper.getInstance().inserts(columns);
			}
		}

		@Override
		public void success() {
			if (columns != null) {
				// Replaces the list that the adapter reads. With a null result the cached columns
				// stay.
				items = columns;
			}
			finish();
		}

		@Override
		public void fail(String errorMessage) {
			finish();
		}

		/**
		 * Shared by success and fail. Either way the menu stops reporting Loading and the callback
		 * fires, with the first column or null.
		 */
		private void finish() {
			loadingType = LoadingType.Finish;
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			if (call != null) {
				call.Call(getFristLoadingData());
			}
		}
	}
}
