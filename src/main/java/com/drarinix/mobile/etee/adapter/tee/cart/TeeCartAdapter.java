/*
 * Feeds the shopping cart list. Each row shows one cart entry in either a read-only layout or an
 * edit layout, and mIsEditMode makes that choice for all rows at once. getView parses the entry's
 * stored product bytes for its name, loads the picture through ImageLoader, and fills in price,
 * color, size and count. The reduce, add and delete buttons carry their row position in their
 * tags. One shared click listener reads that position back and either changes the count through
 * setCount, which saves the entry and rebinds the list, or hands the deletion to the
 * OnCartDeleteListener. Row views are cached per position in mViewMap instead of being recycled
 * from convertView.
 */
package com.drarinix.mobile.etee.adapter.tee.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeeCartAdapter extends EteeBaseAdapter<EteeCart> {
	static class ViewHolder {
		@InjectView(R.id.tvName)
		TextView tvName;
        @InjectView(R.id.tvEditModeName)
        TextView tvEditModeName;
		@InjectView(R.id.ivPic)
		ImageView ivPic;
		@InjectView(R.id.tvPrice)
		TextView tvPrice;
		@InjectView(R.id.tvCount)
		TextView tvCount;
		@InjectView(R.id.tvColor)
		TextView tvColor;
		@InjectView(R.id.tvSize)
		TextView tvSize;
		@InjectView(R.id.layoutNormal)
		ViewGroup layoutNormal;
		@InjectView(R.id.layoutEdit)
		ViewGroup layoutEdit;
		@InjectView(R.id.btnDelete)
		Button btnDelete;
		@InjectView(R.id.btnReduce)
		ImageButton btnReduce;
		@InjectView(R.id.btnAdd)
		ImageButton btnAdd;
		@InjectView(R.id.etCount)
		EditText etCount;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}


    private ACacheHelper mCacheHelper;
    private OnCartDeleteListener mListener;
    /**
     * Read only inside getView, so flipping it changes the rows only after the list is rebound,
     * for example through notifyDataSetChanged.
     */
    public boolean mIsEditMode = false;
    /**
     * Keyed by list position: each position's view is inflated once and returned again for that
     * same position on every later getView call, whatever convertView the list passes in.
     */
    private Map<Integer, View> mViewMap = new HashMap<Integer, View>();


    public TeeCartAdapter(Context context, List<EteeCart> data, OnCartDeleteListener listener) {
        super(context, data);
        mCacheHelper = new ACacheHelper(context);
        mListener = listener;
    }


    /**
     * Called with the row position of a pressed delete button. The adapter itself removes nothing,
     * so removing the entry and refreshing the list are left to the implementer.
     */
    public interface OnCartDeleteListener {
        public void onDelete(int position);
    }


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (mViewMap.get(position) != null) {
			convertView = mViewMap.get(position);
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.item_tee_cart, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			mViewMap.put(position, convertView);
		}

		EteeCart eteeCart = getItem(position);
		try {
            // Parsing comes first, so when the stored bytes are not a valid MessageProduct the
            // catch below skips all binding. The row then keeps whatever its cached view last
            // showed, or its inflated defaults.
            Data.MessageProduct product = Data.MessageProduct.parseFrom(eteeCart.product);

            // pic
            if (eteeCart.isCustom) {
                // A custom entry without a preview falls back to its id turned into a string, so
                // id 42 becomes the uri "42".
                String uri = NullCheckUtils.isNotNull(eteeCart.previewUrl) ? eteeCart.previewUrl : "" + eteeCart.getId();
                ImageLoader.getInstance().displayImage(uri, holder.ivPic);
            } else {
                ImageLoader.getInstance().displayImage(eteeCart.picture, holder.ivPic);
            }

            holder.tvName.setText(product.getName());
			holder.tvPrice.setText("￥ " + eteeCart.price);
			holder.tvColor.setText(mContext.getText(R.string.color) + ": " + eteeCart.color);
			holder.tvSize.setText(mContext.getText(R.string.size) + ": " + eteeCart.size);
			holder.tvCount.setText("× " + eteeCart.count);

            // edit
            holder.tvEditModeName.setText(product.getName());
            holder.etCount.setText(eteeCart.count + "");
            // The position stored in each button's tag is how the shared onClickListener knows
            // which cart entry to change.
            holder.btnReduce.setTag(position);
            holder.btnReduce.setOnClickListener(onClickListener);
            holder.btnAdd.setTag(position);
            holder.btnAdd.setOnClickListener(onClickListener);
            holder.btnDelete.setTag(position);
            holder.btnDelete.setOnClickListener(onClickListener);
            // The two layouts always take opposite visibilities, so exactly one of them shows in
            // each row.
            holder.layoutNormal.setVisibility(mIsEditMode ? View.GONE : View.VISIBLE);
            holder.layoutEdit.setVisibility(mIsEditMode ? View.VISIBLE : View.GONE);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}

		return convertView;
	}

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnDelete:            // delete
                    // The tag holds the Integer position set in getView.
                    mListener.onDelete((Integer) view.getTag());
                    break;
                case R.id.btnReduce:            // reduce
                    // A count of 1 asks for 0 here, which setCount rejects, so the count stays at
                    // 1.
                    setCount((Integer) view.getTag(),  getData().get((Integer) view.getTag()).count - 1);
                    break;
                case R.id.btnAdd:               // add
                    // A count of 999 asks for 1000 here, which setCount ignores.
                    setCount((Integer) view.getTag(),  getData().get((Integer) view.getTag()).count + 1);
                    break;
            }
        }
    };

    private void setCount(int position, int count) {
        // Only counts from 1 to 999 are applied. Any other value returns without touching, saving
        // or refreshing the entry.
        if (count <= 0 || count >= 1000) return;

        getData().get(position).count = count;
        getData().get(position).save();
        // Rebinding all rows makes both tvCount and etCount show the new count.
        notifyDataSetChanged();
    }
}
