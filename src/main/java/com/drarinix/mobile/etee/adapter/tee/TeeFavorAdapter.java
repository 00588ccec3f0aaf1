/*
 * Turns MessageProduct items into favourite-tee rows with a picture and one price. Each position
 * gets one row view. It is inflated from item_tee_favor on the first request and kept in mViewMap
 * with its ViewHolder as tag, and later calls for that position rebind the same view.
 */
package com.drarinix.mobile.etee.adapter.tee;

import android.content.Context;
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

public class TeeFavorAdapter extends EteeBaseAdapter<MessageProduct> {
	private Map<Integer, View> mViewMap = new HashMap<Integer, View>();
	
	public TeeFavorAdapter(Context context, List<MessageProduct> dataSource) {
		super(context, dataSource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = mViewMap.get(position);
		ViewHolder viewHolder = null;
		if(itemView != null) {
			viewHolder = (ViewHolder) itemView.getTag();
		} else {
			itemView = mInflater.inflate(R.layout.item_tee_favor, parent, false);
			viewHolder = new ViewHolder(itemView);
			itemView.setTag(viewHolder);
			mViewMap.put(position, itemView);
		}
		
		MessageProduct product = getItem(position);
		// Takes the first entry of the picture list, so a product with no pictures makes get(0)
		// throw.
		ImageLoader.getInstance().displayImage(product.getPicturesList().get(0).getUrl(), viewHolder.ivPic);
		// Only the pre-price is shown here, in the same "￥ " format as the other product adapters,
		// and no strike-through is applied.
		viewHolder.tvPrice.setText("￥ " + product.getPrePrice());
		return itemView;
	}

	static class ViewHolder {
		@InjectView(R.id.tvPrice) TextView tvPrice;
		@InjectView(R.id.ivPic) ImageView ivPic;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
