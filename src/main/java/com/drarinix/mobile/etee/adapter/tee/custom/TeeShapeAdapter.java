/*
 * Supplies the rows of a shape picker inflated from item_tee_shape, where each row holds two image
 * views loaded from two URLs of the shape. Rows are cached per position in mViewMap and reused on
 * later getView calls instead of convertView, with the ViewHolder read back from the view's tag.
 * Only ivPic carries the selection frame, which is red when the position equals mSelection.
 */
package com.drarinix.mobile.etee.adapter.tee.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeeShapeAdapter extends EteeBaseAdapter<Data.MessageShape> {

    /**
     * The value -1 selects no row, because positions start at 0.
     */
    public int mSelection = -1;
    private Map<Integer, View> mViewMap = new HashMap<Integer, View>();

    public TeeShapeAdapter(Context context, List<Data.MessageShape> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = mViewMap.get(position);
        ViewHolder viewHolder;
        if (itemView != null) {
            viewHolder = (ViewHolder) itemView.getTag();
        } else {
            itemView = mInflater.inflate(R.layout.item_tee_shape, parent, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
            mViewMap.put(position, itemView);
        }

        final Data.MessageShape messageShape = getItem(position);
        // One params object, 63 by 90 after ScreenUtils.DipToPixels, is given to both views so
        // they get the same size. No scale type is set here, unlike the other picker adapters.
        final RelativeLayout.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(ScreenUtils.DipToPixels(mContext, 63),
                ScreenUtils.DipToPixels(mContext, 90));

        viewHolder.ivUpper.setLayoutParams(layoutParamsTop);
        viewHolder.ivPic.setLayoutParams(layoutParamsTop);

        // This is rechecked on every call, since cached rows otherwise keep the frame from their
        // last draw.
        if (mSelection == position) {
            viewHolder.ivPic.setBackgroundResource(R.drawable.stroke_red);
        } else {
            viewHolder.ivPic.setBackgroundResource(R.drawable.stroke_grey);
        }

        ImageLoader.getInstance().displayImage(messageShape.getUrl(), viewHolder.ivPic);
        ImageLoader.getInstance().displayImage(messageShape.getBasicImageUrl(), viewHolder.ivUpper);
        
        return itemView;
    }

    static class ViewHolder {
        @InjectView(R.id.ivPic)
        ImageView ivPic;
        @InjectView(R.id.ivUpper)
        ImageView ivUpper;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
