/*
 * Shows the products of an order, one row per embedded product message, with preview picture,
 * name, pay price, pay count and, where the attributes hold them, color and size. Rows come from
 * the item_tee_cart layout and are cached by position in a map, so each position keeps the same
 * view object for the adapter's lifetime.
 */
package com.drarinix.mobile.etee.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.LogUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.etee.EteeValueGetUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderProductAdapter extends EteeBaseAdapter<Data.MessageProductEmbedded> {

    // Views are cached per position; the recycled convertView is not used
    private Map<Integer,View> mViewMap = new HashMap<>();

    public OrderProductAdapter(Context context, List<Data.MessageProductEmbedded> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // For example, the first call for position 3 inflates and stores a view, and every later
        // call for 3 rebinds that same view, whatever convertView holds.
        View view = mViewMap.get(position);
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.item_tee_cart, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
            mViewMap.put(position,view);
        }
        Data.MessageProductEmbedded product = getItem(position);
        ImageLoader.getInstance().displayImage(product.getPreview(), holder.ivPic);
        LogUtils.e(getClass(), product.toString());
        holder.tvName.setText(product.getName());
        // A ￥ sign and a space precede the price, e.g. pay price 59 shows ￥ 59.
        holder.tvPrice.setText("￥ " + product.getPayPrice());
        List<Data.MessageAttribute> listAttr = product.getAttrsList();
        // Color and size are set only when the attribute list and the matching attribute exist,
        // using the first item's value, e.g. a first color item Red shows the label, a colon and
        // Red. Otherwise those views keep earlier text, since the cached view for the position is
        // reused.
        if (NullCheckUtils.isNotNull(listAttr)) {
            Data.MessageAttribute colorAttr = EteeValueGetUtils.getColorMessageAttribute(product.getAttrsList());
            Data.MessageAttribute sizeAttr = EteeValueGetUtils.getSizeMessageAttribute(product.getAttrsList());
            if (NullCheckUtils.isNotNull(colorAttr)) {
                holder.tvColor.setText(mContext.getText(R.string.color) + ": " + colorAttr.getItems(0).getValue());
            }
            if (NullCheckUtils.isNotNull(sizeAttr)) {
                holder.tvSize.setText(mContext.getText(R.string.size) + ": " + sizeAttr.getItems(0).getValue());
            }
        }
        // The count follows a multiplication sign and a space, e.g. pay count 2 shows × 2.
        holder.tvCount.setText("× " + product.getPayCount());
        return view;
    }

    static class ViewHolder {

        @InjectView(R.id.ivPic)
        ImageView ivPic;

        @InjectView(R.id.tvName)
        TextView tvName;

        @InjectView(R.id.tvPrice)
        TextView tvPrice;

        @InjectView(R.id.tvColor)
        TextView tvColor;

        @InjectView(R.id.tvSize)
        TextView tvSize;

        @InjectView(R.id.tvCount)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
