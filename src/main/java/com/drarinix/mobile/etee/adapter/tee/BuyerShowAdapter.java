/*
 * Turns a list of MessageBuyerShow messages into square image cells. getView keeps one inflated
 * row per position in mViewMap and binds a ViewHolder to it once. On every call it resets the grey
 * stroke background and asks the inherited image loader to show the item's image URL.
 */
package com.drarinix.mobile.etee.adapter.tee;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.proto.Data.MessageBuyerShow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买家秀
 *
 */
public class BuyerShowAdapter extends EteeBaseAdapter<MessageBuyerShow> {
	/**
	 * Holds each position's row view for the adapter's lifetime. Entries are never removed, so a
	 * position always gets back the same view, and convertView is not consulted.
	 */
	private Map<Integer, View> mViewMap = new HashMap<Integer, View>();
	
	public BuyerShowAdapter(Context context, List<MessageBuyerShow> dataSource) {
		super(context, dataSource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = mViewMap.get(position);
		ViewHolder viewHolder = null;
		if(itemView != null) {
			viewHolder = (ViewHolder) itemView.getTag();
		} else {
			itemView = mInflater.inflate(R.layout.item_square_image, parent, false);
			viewHolder = new ViewHolder(itemView);
			itemView.setTag(viewHolder);
			mViewMap.put(position, itemView);
		}
		
		// The background is set on every call, whether the row is cached or not, before the image
		// load starts.
		viewHolder.ivPic.setBackgroundResource(R.drawable.stroke_grey);
		MessageBuyerShow bShow = getItem(position);
		mImageLoader.displayImage(bShow.getImageUrl(), viewHolder.ivPic);
		return itemView;
	}

	static class ViewHolder {
		@InjectView(R.id.ivPic) ImageView ivPic;
		
		ViewHolder(View view) {
			// Fills ivPic from the row view; this must happen before getView uses the holder.
			ButterKnife.inject(this, view);
		}
	}

}
