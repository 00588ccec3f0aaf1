/*
 * Renders a list of attribute items as text chips, one per row, and highlights at most one of
 * them. Callers choose a row with setSelectPosition, which stores the index and forces every
 * visible row to rebind. getView then compares each row's position with that index to pick a red
 * or grey outline and purple or grey text. Rows are recycled through a holder kept in the view's
 * tag.
 */
package com.drarinix.mobile.etee.adapter.tee.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.proto.Data;

import java.util.List;

public class TeeAttributeAdapter extends EteeBaseAdapter<Data.MessageAttributeItem> {
    static class ViewHolder {
        @InjectView(R.id.tvAttribute)
        TextView tvAttribute;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * -1 matches no list position, so no row is highlighted until a selection is set.
     */
    private int mSelectPosition = -1;


    public TeeAttributeAdapter(Context context, List<Data.MessageAttributeItem> data) {
        super(context, data);
    }


    public void setSelectPosition(int position) {
        mSelectPosition = position;
        // Without this rebind, the old and new selected rows would keep their previous colors
        // until they happened to be redrawn.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled view already carries the holder set below, so the lookups in the
            // constructor run only once per inflated view.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_tee_attribute, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Data.MessageAttributeItem item = getItem(position);
        holder.tvAttribute.setText(item.getValue());
        holder.tvAttribute.setBackgroundResource(mSelectPosition == position ? R.drawable.stroke_red : R.drawable.stroke_grey);
        holder.tvAttribute.setTextColor(mSelectPosition == position ? mContext.getResources().getColor(R.color.text_purple) : mContext.getResources().getColor(R.color.text_grey));
        return convertView;
    }

}
