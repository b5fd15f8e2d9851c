/*
 * Adapts one part's data to a list view. setDataList must be called before the list asks for rows,
 * because every count and item lookup reads the part. When hot news is present, each position
 * shifts by one: position 0 is the carousel and position n shows default news n-1. bindRow is
 * static and takes the part and listener as arguments, so it holds no adapter state. getView keeps
 * the last carousel pager it bound for getPager, and carousel page changes are forwarded to the
 * IRefreshCurrentIndex listener.
 */
package com.jh.news.v4;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.image.ImageLoader;
import com.jh.news.R;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.usercenter.model.UserSettingHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * A part's news list: when the part has hot news the first row is their carousel (and getItem(0)
 * is the hot list), then one row per news.
 */
public class HomeDataAdapter extends BaseAdapter implements TurnHotNewsViewPagerListener.IDoTaskTurnOnPageSelected {

	private Context context;
	private Handler handler;
	private PartDTO part;
	private TurnViewPager pager;
	private IRefreshCurrentIndex refreshCurrent;

	public interface IRefreshCurrentIndex {
		void refreshCurrent(int position);
	}

	public HomeDataAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * An empty hot list counts the same as none, so no carousel row is added for it.
	 */
	static boolean hasHots(PartDTO part) {
		return part.getHotSpot() != null && part.getHotSpot().size() != 0;
	}

	@Override
	public int getCount() {
		// A missing default list counts as zero rows. With hot news, for example, 5 news items
		// give 6 rows.
		int count = part.getDefaultNews() == null ? 0 : part.getDefaultNews().size();
		return hasHots(part) ? count + 1 : count;
	}

	@Override
	public Object getItem(int position) {
		if (hasHots(part)) {
			// Position 0 returns the whole hot list rather than one item, so callers get a List
			// there and a ReturnNewsDTO everywhere else.
			return position == 0 ? part.getHotSpot() : part.getDefaultNews().get(position - 1);
		}
		return part.getDefaultNews().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Rows are recycled. A single layout holds both the carousel and the news section, and
		// bindRow toggles which one shows, so any convertView fits any position.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.home_pager_data, null);
		}
		TurnViewPager turn = bindRow(context, view, part, position, this);
		// Only carousel rows return a pager. News rows return null and leave the last stored pager
		// in place.
		if (turn != null) {
			pager = turn;
		}
		return view;
	}

	/**
	 * Fills a row holding both a carousel section and a news section: the carousel when it is the
	 * part's first row and the part has hot news (returned then), else the news of that row.
	 */
	static TurnViewPager bindRow(Context context, View row, PartDTO part, int position,
			TurnHotNewsViewPagerListener.IDoTaskTurnOnPageSelected doTask) {
		boolean turnRow = hasHots(part) && position == 0;
		row.findViewById(R.id.home_hot_row).setVisibility(turnRow ? View.VISIBLE : View.GONE);
		row.findViewById(R.id.home_news_row).setVisibility(turnRow ? View.GONE : View.VISIBLE);
		if (turnRow) {
			List<HotSpotNewsDTO> hots = part.getHotSpot();
			TurnViewPager turn = (TurnViewPager) row.findViewById(R.id.taketurnsviewpager);
			TextView title = (TextView) row.findViewById(R.id.turn_view_title);
			// A recycled row already has an adapter. It is given the new hot list and refreshed,
			// rather than having a new adapter set.
			TurnViewPagerAdapter adapter = (TurnViewPagerAdapter) turn.getAdapter();
			if (adapter == null) {
				turn.setAdapter(new TurnViewPagerAdapter(context, hots));
			} else {
				adapter.setParts(hots);
				adapter.notifyDataSetChanged();
			}
			// A fresh listener is made on each bind, tied to this hot list and title view. It
			// replaces the listener left from the row's earlier use.
			turn.setOnPageChangeListener(new TurnHotNewsViewPagerListener(hots, title, doTask));
			// The pager's page may come from a longer earlier hot list. For example, page 4 with
			// only 3 hot items falls back to item 0 for the title.
			int current = turn.getCurrentItem() < hots.size() ? turn.getCurrentItem() : 0;
			title.setText(hots.get(current).getNewsTitle());
			return turn;
		}
		// Undoes the carousel shift: with hot news, row 3 shows default news 2.
		ReturnNewsDTO news = part.getDefaultNews().get(hasHots(part) ? position - 1 : position);
		((TextView) row.findViewById(R.id.simple_news_list_title)).setText(news.getTitle());
		((TextView) row.findViewById(R.id.created_date)).setText(news.getCreatedDate() == null ? ""
				: new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(news.getCreatedDate()));
		((TextView) row.findViewById(R.id.comment_count)).setText(
				context.getString(R.string.home_comment_count, news.getCommentCount()));
		ImageView photo = (ImageView) row.findViewById(R.id.simple_news_list_image);
		// The photo is hidden when the news has none or the settings forbid loading, so a recycled
		// row never keeps an old image.
		if (!TextUtils.isEmpty(news.getNewsPhoto()) && loadImage(context)) {
			photo.setVisibility(View.VISIBLE);
			ImageLoader.load(context, photo, news.getNewsPhoto(), R.drawable.default_news_photo);
		} else {
			photo.setVisibility(View.GONE);
		}
		return null;
	}

	/**
	 * Photos load unless the reader chose never, or Wi-Fi only while there is none.
	 */
	private static boolean loadImage(Context context) {
		if (UserSettingHelper.getLoadImageType_noAlways(context) == 1) {
			return false;
		}
		if (UserSettingHelper.getLoadImageType_onlywifi(context) == 1) {
			// Wi-Fi-only mode asks for the current connection on every bind, so the result can
			// change between rows.
			return NewsApplication.getInstance().hasWifi();
		}
		return true;
	}

	/**
	 * Only stores the part. The list redraws only once notifyDataSetChanged is called.
	 */
	public void setDataList(PartDTO part) {
		this.part = part;
	}

	public TurnViewPager getPager() {
		return pager;
	}

	public List<ReturnNewsDTO> getList() {
		return part.getDefaultNews();
	}

	public void setRefreshCurrent(IRefreshCurrentIndex refreshCurrent) {
		this.refreshCurrent = refreshCurrent;
	}

	/**
	 * Given to each carousel listener in bindRow. Only the position reaches the listener set
	 * through setRefreshCurrent, and nothing happens while none is set.
	 */
	@Override
	public <T> void doTask(List<T> list, int position) {
		if (refreshCurrent != null) {
			refreshCurrent.refreshCurrent(position);
		}
	}
}
