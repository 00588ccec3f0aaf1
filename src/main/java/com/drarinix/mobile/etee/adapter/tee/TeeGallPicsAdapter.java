/*
 * Feeds MessagePicture items to a Gallery as fixed-size image cells. getView takes the row for a
 * position from mViewMap, or inflates item_image and attaches a ViewHolder. It then sizes the
 * image view and starts loading the picture URL through the shared ImageLoader instance.
 */
package com.drarinix.mobile.etee.adapter.tee;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.proto.Data.MessagePicture;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeeGallPicsAdapter extends EteeBaseAdapter<MessagePicture> {
	/**
	 * One row view per position, kept for the adapter's lifetime; the entry is created on the
	 * first getView for that position.
	 */
	private Map<Integer, View> mViewMap = new HashMap<Integer, View>();
	public TeeGallPicsAdapter(Context context, List<MessagePicture> dataSource) {
		super(context, dataSource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = mViewMap.get(position);
		ViewHolder viewHolder = null;
		if(itemView != null) {
			viewHolder = (ViewHolder) itemView.getTag();
		} else {
			itemView = mInflater.inflate(R.layout.item_image, parent, false);
			viewHolder = new ViewHolder(itemView);
			itemView.setTag(viewHolder);
			mViewMap.put(position, itemView);
		}
		
		MessagePicture picture = getItem(position);
		// size is passed as both width and height, so every item is square.
		int size = ScreenUtils.DipToPixels(mContext, 200);
		// 200 is passed to ScreenUtils.DipToPixels with the context. The resulting layout params
		// are reapplied on every call, whether the row is cached or not.
		viewHolder.ivPic.setLayoutParams(new Gallery.LayoutParams(size, size));
		ImageLoader.getInstance().displayImage(picture.getUrl(), viewHolder.ivPic);
		return itemView;
	}

	static class ViewHolder {
		@InjectView(R.id.ivPic) ImageView ivPic;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
}
