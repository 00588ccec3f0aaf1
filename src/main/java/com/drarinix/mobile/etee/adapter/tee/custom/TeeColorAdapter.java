/*
 * Each row is a TextView showing the item's value. The row at mSelection gets the red stroke and
 * purple text, and every other row gets grey for both. Rows are recycled, with the TextView kept
 * in the view's tag. A caller that changes mSelection sees the change only once getView runs again
 * for the visible rows.
 */
package com.drarinix.mobile.etee.adapter.tee.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.proto.Data;

import java.util.List;

/**
 * The colours of the product being designed, one row per colour item.
 */
public class TeeColorAdapter extends EteeBaseAdapter<Data.MessageAttributeItem> {

    /**
     * The chosen colour. It starts at 0, the colour of the first picture the screen shows.
     */
    public int mSelection = 0;

    public TeeColorAdapter(Context context, List<Data.MessageAttributeItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvAttribute;
        // A recycled row already holds its TextView in the tag, set when it was inflated below, so
        // no lookup is needed.
        if (convertView != null) {
            tvAttribute = (TextView) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_tee_attribute, parent, false);
            tvAttribute = (TextView) convertView.findViewById(R.id.tvAttribute);
            convertView.setTag(tvAttribute);
        }
        Data.MessageAttributeItem item = getItem(position);
        tvAttribute.setText(item.getValue());
        // Background and text colour are set on every bind, selected or not, so a recycled row
        // that was once selected loses its highlight when it shows another position.
        tvAttribute.setBackgroundResource(mSelection == position ? R.drawable.stroke_red : R.drawable.stroke_grey);
        tvAttribute.setTextColor(mContext.getResources().getColor(mSelection == position ? R.color.text_purple : R.color.text_grey));
        return convertView;
    }
}
