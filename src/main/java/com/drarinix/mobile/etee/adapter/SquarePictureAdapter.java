package com.drarinix.mobile.etee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.drarinix.mobile.etee.R;

import java.util.List;

/**
 * An order's pictures, one square cell per picture URL.
 */
public class SquarePictureAdapter extends EteeBaseAdapter<String> {

    public SquarePictureAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView ivPic;
        if (convertView != null) {
            ivPic = (ImageView) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_square_image, parent, false);
            ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
            convertView.setTag(ivPic);
        }
        // In a grid the cell is as high as its column is wide, so it stays square.
        if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
            int width = ((GridView) parent).getColumnWidth();
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
        }
        mImageLoader.displayImage(getItem(position), ivPic);
        return convertView;
    }
}
