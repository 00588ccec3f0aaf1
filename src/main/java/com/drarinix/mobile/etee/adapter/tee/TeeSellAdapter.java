/*
 * Turns MessageProduct items into sell-list rows that show a picture, a like count, a sales count,
 * the pre-price and a struck-through price. getView reuses or inflates the position's
 * item_tee_sell row through mViewMap. It then sets all five views from the item on every call.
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

public class TeeSellAdapter extends EteeBaseAdapter<MessageProduct> {
	private Map<Integer, View> mViewMap = new HashMap<Integer, View>();
	
	public TeeSellAdapter(Context context, List<MessageProduct> dataSource) {
		super(context, dataSource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = mViewMap.get(position);
		ViewHolder viewHolder = null;
		if(itemView != null) {
			viewHolder = (ViewHolder) itemView.getTag();
		} else {
			itemView = mInflater.inflate(R.layout.item_tee_sell, parent, false);
			viewHolder = new ViewHolder(itemView);
			itemView.setTag(viewHolder);
			mViewMap.put(position, itemView);
		}
		
		MessageProduct product = getItem(position);
		// Reads picture 0 without a check, so each product needs at least one picture.
		ImageLoader.getInstance().displayImage(product.getPictures(0).getUrl(), viewHolder.ivPic);
		// Concatenating with "" turns the count into text, so setText receives a string rather
		// than a number.
		viewHolder.tvFavors.setText(product.getLikeCount() + "");
		// Joins the localized sales label, a colon and the order count; a label "Sales" with 12
		// orders gives "Sales:12".
		viewHolder.tvSales.setText(mContext.getString(R.string.sales) + ":" + product.getOrderCount());
		viewHolder.tvPrePrice.setText("￥ " + product.getPrePrice());
		viewHolder.tvPrice.setText("￥ " + product.getPrice());
		// As in the custom adapter, setFlags replaces every paint flag, leaving only
		// strike-through and anti-aliasing set on tvPrice.
		viewHolder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		return itemView;
	}

	static class ViewHolder {
		@InjectView(R.id.tvPrice) TextView tvPrice;
		@InjectView(R.id.ivPic) ImageView ivPic;
		@InjectView(R.id.tvFavors) TextView tvFavors;
		@InjectView(R.id.tvSales) TextView tvSales;
		@InjectView(R.id.tvPrePrice) TextView tvPrePrice;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
