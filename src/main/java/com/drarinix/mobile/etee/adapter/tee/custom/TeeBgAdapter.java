/*
 * Supplies the rows of a background picker. Each list position gets a 63 by 90 picture view loaded
 * from the background's URL, framed red when the position equals mSelection and grey otherwise.
 * Row views are kept per position in mViewMap and reused on later getView calls for that position.
 * The ViewHolder built on first inflation is found again through the view's tag.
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

public class TeeBgAdapter extends EteeBaseAdapter<Data.MessageBackground> {

    /**
     * Position drawn with the red frame. The value -1 matches no position because list positions
     * start at 0, so no row is highlighted until a caller sets it.
     */
    public int mSelection = -1;
    /**
     * Maps each position to its row view. Entries are never removed, so the map holds one view for
     * every position ever shown.
     */
    private Map<Integer, View> mViewMap = new HashMap<Integer, View>();

    public TeeBgAdapter(Context context, List<Data.MessageBackground> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = mViewMap.get(position);
        ViewHolder viewHolder;
        if (itemView != null) {
            viewHolder = (ViewHolder) itemView.getTag();
        } else {
            itemView = mInflater.inflate(R.layout.item_image, parent, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
            mViewMap.put(position, itemView);
        }

        final Data.MessageBackground messageBackground = getItem(position);
        viewHolder.ivPic.setLayoutParams(new RelativeLayout.LayoutParams(
                ScreenUtils.DipToPixels(mContext, 63), ScreenUtils.DipToPixels(mContext, 90)));
        viewHolder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);

        if (mSelection == position) {
            viewHolder.ivPic.setBackgroundResource(R.drawable.stroke_red);

        } else {
            viewHolder.ivPic.setBackgroundResource(R.drawable.stroke_grey);
        }

        ImageLoader.getInstance().displayImage(messageBackground.getUrl(), viewHolder.ivPic);
        return itemView;
    }

    static class ViewHolder {
        @InjectView(R.id.ivPic)
        ImageView ivPic;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
