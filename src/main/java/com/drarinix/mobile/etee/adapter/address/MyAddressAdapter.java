/*
 * Shows one address per row from a list of address messages, reusing row views through a holder
 * stored in each view's tag. Each row gets a labelled name, the mobile number and a full address
 * string built by EteeValueGetUtils.
 */
package com.drarinix.mobile.etee.adapter.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.etee.EteeValueGetUtils;

import java.util.List;

public class MyAddressAdapter extends EteeBaseAdapter<Data.MessageAddress> {

    public MyAddressAdapter(Context context, List<Data.MessageAddress> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so the view lookups done at
        // creation are not repeated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Data.MessageAddress address = getItem(position);
        // Label and name are joined by a colon with no space, e.g. label text L and name N give
        // L:N.
        holder.tvName.setText(mContext.getResources().getString(R.string.address_name) + ":" + address.getName());
        holder.tvPhoneNumber.setText(address.getMobile());
        holder.tvAddress.setText(EteeValueGetUtils.getUserDetailAddress(address));
        return convertView;
    }

    /**
     * Holds the row's views; ButterKnife.inject fills the annotated fields from the inflated row.
     */
    static class ViewHolder {

        @InjectView(R.id.tvAddress)
        TextView tvAddress;
        @InjectView(R.id.tvPhoneNumber)
        TextView tvPhoneNumber;
        @InjectView(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
