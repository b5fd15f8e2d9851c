/*
 * Shows one cell per GoldTupleDTO with its M_Item3 text. A tap passes M_Item4, M_Item2 and
 * M_Item1, in that order, to the callback. The callback can be set after construction; while it is
 * null, taps do nothing.
 */
package com.pelmedor.gold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmedor.gold.R;
import com.pelmedor.gold.controller.IClickEarnItemCallBack;
import com.pelmedor.gold.dto.GoldTupleDTO;

import java.util.List;

/**
 * 赚金币方法的格子
 */
public class GoldEarnMethodsAdapter extends BaseAdapter {
	private List<GoldTupleDTO> data;
	private Context context;
	private IClickEarnItemCallBack callBack;

	public GoldEarnMethodsAdapter(List<GoldTupleDTO> data, Context context) {
		this.data = data;
		this.context = context;
	}

	public void setCallBack(IClickEarnItemCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Views are reused, so the text and listener below are set on every call, not only
			// when a view is inflated.
			convertView = LayoutInflater.from(context).inflate(R.layout.earn_method_item, parent, false);
		}
		final GoldTupleDTO dto = data.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(dto.getM_Item3());
		// A new listener on each bind captures this position's dto, so a reused view reports the
		// item it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.doClickTask(dto.getM_Item4(), dto.getM_Item2(), dto.getM_Item1());
				}
			}
		});
		return convertView;
	}
}
