/*
 * Builds card-list rows from a PartDTO: an optional leading hot-spot row, then one row per default
 * news item. HomeDataAdapter.bindRow binds each row and may return a TurnViewPager, and the
 * adapter keeps the last non-null one for getPager. setDataList must run before the list asks for
 * counts or views, since getCount and getItem read part without a null check. doTask passes its
 * position on to the optional IRefreshCurrentIndex listener.
 */
package com.jh.news.v4;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jh.news.R;
import com.jh.news.news.adapter.ViewPagerAdapter;
import com.jh.news.news.model.ReturnNewsDTO;

import java.util.List;

public class HomeCardDataAdapter extends BaseAdapter implements TurnHotNewsViewPagerListener.IDoTaskTurnOnPageSelected, ViewPagerAdapter.ILoadProNextPartInfo {
    private Context context;
    private Handler handler;
    private PartDTO part;
    private TurnViewPager pager;

    @Override
    public int getCount() {
        // One extra row for the hot-spot pager when hot-spot news are present
        if (null != part.getHotSpot()&& part.getHotSpot().size() != 0) {
            // With five default news items and a non-empty hot-spot list this gives six rows, the
            // first reserved for the hot-spot pager.
            return part.getDefaultNews().size() + 1;
        } else {
            return part.getDefaultNews().size();
        }
    }

    @Override
    public Object getItem(int position) {
        // When the extra hot-spot row is counted, it comes first and holds the hot-spot news.
        if (HomeDataAdapter.hasHots(part)) {
            return position == 0 ? part.getHotSpot() : part.getDefaultNews().get(position - 1);
        }
        return part.getDefaultNews().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public HomeCardDataAdapter(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
    }

    public TurnViewPager getPager() {
        return pager;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            // Only a missing convertView is inflated; a recycled view goes to bindRow unchanged.
            view = LayoutInflater.from(context).inflate(R.layout.card_list_item, null);
        }
        TurnViewPager turn = HomeDataAdapter.bindRow(context, view, part, position, this);
        // Rows that build no pager return null, so the last pager built is kept rather than
        // cleared.
        pager = turn != null ? turn : pager;
        return view;
    }

	class ViewHolder {
	}

    public void setDataList(PartDTO list) {
        this.part = list;
    }

    public PartDTO getDataList() {
        return part;
    }


    @Override
    public <T> void doTask(List<T> list, int position) {
        // The listener is optional; when none is set, the selected position is dropped.
        if(refreshCurrent != null){
            refreshCurrent.refreshCurrent(position);
        }
    }

    @Override
    public void loadPart(int position, View convertView) {

    }

    public interface IRefreshCurrentIndex{
        void refreshCurrent(int position);
    }

    private IRefreshCurrentIndex refreshCurrent;

    public IRefreshCurrentIndex getRefreshCurrent() {
        return refreshCurrent;
    }

    public void setRefreshCurrent(IRefreshCurrentIndex refreshCurrent) {
        this.refreshCurrent = refreshCurrent;
    }

    public List<ReturnNewsDTO> getList(){
        return part.getDefaultNews()!=null?part.getDefaultNews():null;
    }
}
