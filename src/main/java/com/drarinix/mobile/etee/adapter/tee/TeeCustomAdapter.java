/*
 * Turns MessageProduct items into custom-tee rows that show a picture, the pre-price and a
 * struck-through price. getView reuses the row cached in mViewMap for the position. Otherwise it
 * inflates item_tee_custom, injects a ViewHolder and caches the row. On every call it then fills
 * all three views from getItem(position).
 */
package com.drarinix.mobile.etee.adapter.tee;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.proto.Data.MessageProduct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeeCustomAdapter extends EteeBaseAdapter<MessageProduct> {
	/**
	 * One row view per position, never evicted, each with its ViewHolder stored as the view's tag.
	 */
	private Map<Integer, View> mViewMap = new HashMap<Integer, View>();
	
	public TeeCustomAdapter(Context context, List<MessageProduct> dataSource) {
		super(context, dataSource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = mViewMap.get(position);
		ViewHolder viewHolder = null;
		if(itemView != null) {
			viewHolder = (ViewHolder) itemView.getTag();
		} else {
			itemView = mInflater.inflate(R.layout.item_tee_custom, parent, false);
			viewHolder = new ViewHolder(itemView);
			itemView.setTag(viewHolder);
			mViewMap.put(position, itemView);
		}
		
		MessageProduct product = getItem(position);
		// Index 0 is read without a check, so each product needs at least one picture.
		ImageLoader.getInstance().displayImage(product.getPictures(0).getUrl(), viewHolder.ivPic);
		// Prices are shown as "￥ " followed by the raw value; a pre-price of 99 becomes "￥ 99".
		viewHolder.tvPrePrice.setText("￥ " + product.getPrePrice());
		viewHolder.tvPrice.setText("￥ " + product.getPrice());
		// setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
		// stay on. It is reapplied on every bind.
		viewHolder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		return itemView;
	}

	static class ViewHolder {
		@InjectView(R.id.ivPic) ImageView ivPic;
		@InjectView(R.id.tvPrice) TextView tvPrice;
		@InjectView(R.id.tvPrePrice) TextView tvPrePrice;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
