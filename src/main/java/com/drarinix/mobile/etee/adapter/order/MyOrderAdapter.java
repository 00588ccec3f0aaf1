/*
 * Lists orders, one row per order message, with status text, order number, total price, creation
 * date and a grid of the order's pictures. Rows are reused through a holder kept in the view tag,
 * and each bind builds a fresh SquarePictureAdapter for the grid from
 * EteeValueGetUtils.getOrderPicsList.
 */
package com.drarinix.mobile.etee.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.adapter.SquarePictureAdapter;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.TimeUtils;
import com.drarinix.mobile.etee.utils.etee.EteeValueGetUtils;
import com.drarinix.mobile.etee.widget.NoScrollGridView;

import java.text.ParseException;
import java.util.List;

public class MyOrderAdapter extends EteeBaseAdapter<Data.MessageOrder> {

    public MyOrderAdapter(Context context, List<Data.MessageOrder> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_user_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Data.MessageOrder order = getItem(position);

        holder.tvOrderStatus.setText(order.getStatus().getContent());
        holder.tvOrderNumber.setText(mContext.getString(R.string.order_number_value) + order.getNumber());
        // Label, ￥ sign and total are joined with no spaces, e.g. label L and total 99 give L￥99.
        holder.tvOrderPrice.setText(mContext.getString(R.string.order_price_value) + "￥" + order.getTotalPrice());

        // The creation time is converted from UTC to the default date format. If parsing fails the
        // date text is set empty, which also clears a date left over from a recycled row.
        try {
            holder.tvOrderDate.setText(mContext.getString(R.string.order_date_value) + TimeUtils.getTimeFromUTC(order.getDateCreated(), TimeUtils.DEFAULT_DATE_FORMAT));
        } catch (ParseException e) {
            holder.tvOrderDate.setText("");
            e.printStackTrace();
        }
        // A new grid adapter is made on every bind because the row may be recycled from another
        // order.
        holder.gvPics.setAdapter(new SquarePictureAdapter(mContext, EteeValueGetUtils.getOrderPicsList(order)));
        // The grid is made non-clickable, unpressed and disabled so it does not show a pressed
        // state or act on taps itself.
        holder.gvPics.setClickable(false);
        holder.gvPics.setPressed(false);
        holder.gvPics.setEnabled(false);

        return convertView;
    }


    static class ViewHolder {

        @InjectView(R.id.tvOrderStatus)
        TextView tvOrderStatus;

        @InjectView(R.id.tvOrderNumber)
        TextView tvOrderNumber;

        @InjectView(R.id.tvOrderDate)
        TextView tvOrderDate;

        @InjectView(R.id.gvPics)
        NoScrollGridView gvPics;

        @InjectView(R.id.tvOrderPrice)
        TextView tvOrderPrice;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
