/*
 * Each cell is an ImageView filled from the item's image URL through the base adapter's image
 * loader. Its fixed size, stretch scaling and grey border are set only when the view is first
 * inflated. A recycled view keeps them, so binding a position changes only the picture it loads.
 */
package com.drarinix.mobile.etee.adapter.tee.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.ScreenUtils;

import java.util.List;

/**
 * The styles of one category, each shown by its picture.
 */
public class TeeStyleAdapter extends EteeBaseAdapter<Data.MessageCategoryItem> {

    public TeeStyleAdapter(Context context, List<Data.MessageCategoryItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView ivPic;
        if (convertView != null) {
            ivPic = (ImageView) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_image, parent, false);
            ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
            convertView.setTag(ivPic);
            // The same size as the model pictures of TeeModelAdapter.
            ivPic.setLayoutParams(new RelativeLayout.LayoutParams(
                    ScreenUtils.DipToPixels(mContext, 63), ScreenUtils.DipToPixels(mContext, 90)));
            // FIT_XY stretches each picture to fill the fixed 63 by 90 dp box whatever its own
            // aspect ratio, so every style cell has the same shape.
            ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
            ivPic.setBackgroundResource(R.drawable.stroke_grey);
        }
        Data.MessageCategoryItem item = getItem(position);
        // Runs on every bind, new or recycled, so a reused cell is pointed at the current item's
        // picture.
        mImageLoader.displayImage(item.getImageUrl(), ivPic);
        return convertView;
    }
}
