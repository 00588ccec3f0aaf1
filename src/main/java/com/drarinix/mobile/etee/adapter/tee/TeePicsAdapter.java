/*
 * The ViewPager asks for each page by position. instantiateItem inflates an ImageView, starts
 * loading that picture's URL into it through the shared ImageLoader, adds it to the container and
 * returns the view itself as the page key. destroyItem removes that same view. isViewFromObject
 * therefore matches a view to its key by identity.
 */
package com.drarinix.mobile.etee.adapter.tee;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.proto.Data.MessagePicture;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Pager adapter with one image page per picture of a product.
 */
public class TeePicsAdapter extends PagerAdapter {

    private Context mContext;

    private List<MessagePicture> mListPicture;

    public TeePicsAdapter(Context context, List<MessagePicture> list) {
        mContext = context;
        mListPicture = list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so that addView below attaches it exactly once. The
        // root of item_image must be an ImageView or this cast throws.
        ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_image, container, false);
        ImageLoader.getInstance().displayImage(mListPicture.get(position).getUrl(), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing on size().
        return mListPicture == null ? 0 : mListPicture.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
