/*
 * Binds each image path to a grid cell and tracks at most one selected path. convert resets the
 * cell's placeholder, flag and color filter because cells are reused, then loads the image and
 * attaches a click handler that toggles the selection. When a new image is selected, the previous
 * cell's flag and tint are cleared through the remembered views, and the listener is told after
 * every tap.
 */
package com.drarinix.mobile.etee.common.imgpick.imageloader;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.common.imgpick.utils.CommonAdapter;
import com.drarinix.mobile.etee.common.imgpick.utils.ViewHolder;

import java.util.List;

/**
 * 单张照片选择 adapter
 * 
 */
public class SingleImagePickAdapter extends CommonAdapter<String>
{
	/**
	 * Holds the selected path. It is set back to an empty string when the selected image is tapped
	 * again, and the activity reads it directly.
	 */
	public String mSelectedImage = "";
	private MultiplePicsListener mListener;
	/**
	 * Views of the currently highlighted cell, kept so that a new selection can clear the old
	 * highlight without redrawing the grid.
	 */
	private ImageView	mSelectedImageView;
	private ImageView	mSelectedFlag;
	public SingleImagePickAdapter(Context context, List<String> datas,
                                  int itemLayoutId, MultiplePicsListener listener) {
		super(context, datas, itemLayoutId);
		this.mListener = listener;
	}

	@Override
	public void convert(final ViewHolder helper, final String item)
	{
		helper.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
		helper.setImageResource(R.id.id_item_select, R.drawable.picture_unselected);
		helper.setImageByUrl(R.id.id_item_image, item);
		final ImageView imageView = (ImageView) helper.getView(R.id.id_item_image);
		final ImageView selectFlag = (ImageView) helper.getView(R.id.id_item_select);
		imageView.setColorFilter(null);
		imageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mSelectedImage.equals(item)) {
					mSelectedImage = "";
					selectFlag.setImageResource(R.drawable.picture_unselected);
					imageView.setColorFilter(null);
					mSelectedFlag = null;
					mSelectedImageView = null;
				} else {
					mSelectedImage = item;
					if (mSelectedFlag != null)
						mSelectedFlag.setImageResource(R.drawable.picture_unselected);
					if (mSelectedImageView != null)
						mSelectedImageView.setColorFilter(null);

					selectFlag.setImageResource(R.drawable.pictures_selected);
					imageView.setColorFilter(Color.parseColor("#77000000"));
					mSelectedImageView = imageView;
					mSelectedFlag = selectFlag;
				}
				mListener.onItemSelected();
			}
		});

		// Restores the highlight when a reused cell is bound to the selected path, and points the
		// remembered views at this cell.
		if (mSelectedImage.equals(item)) {
			selectFlag.setImageResource(R.drawable.pictures_selected);
			imageView.setColorFilter(Color.parseColor("#77000000"));
			mSelectedImageView = imageView;
			mSelectedFlag = selectFlag;
		}
	}

	public interface MultiplePicsListener
	{
		void onItemSelected();
	}
}
