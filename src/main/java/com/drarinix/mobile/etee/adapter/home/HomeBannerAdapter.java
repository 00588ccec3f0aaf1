/*
 * Feeds a ViewPager one image page per banner message, loading each banner's url into an inflated
 * ImageView through the shared image loader. A tap on a page reads the banner type and content to
 * pick the next screen: a picture viewer, a product detail screen, or one of three category
 * screens. Pages are added to the pager when instantiated and removed in destroyItem, and each
 * page's key object is the view itself. The context must be an Activity, since the click handler
 * casts it to start screens.
 */
package com.drarinix.mobile.etee.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.Constants;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.common.BrowseSinglePicActivity;
import com.drarinix.mobile.etee.ui.activity.tee.TeeDetailsActivity;
import com.drarinix.mobile.etee.ui.activity.tee.category.ChildTeeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.category.ManTeeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.category.WomanTeeActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter implements Constants {

    /**
     * Not copied; page count and pages follow this list, which the pager notices only after
     * notifyDataSetChanged.
     */
    private List<Data.MessageBanner> mListBanner;

    private Context mContext;

    public HomeBannerAdapter(Context context, List<Data.MessageBanner> list) {
        mContext = context;
        mListBanner = list;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        final Data.MessageBanner banner = mListBanner.get(position);
        // Inflated with no parent, so the item layout's root layout params are not applied before
        // addView.
        final ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_image, null);

        // Open a picture, a product or a category depending on the banner type
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bannerType = banner.getBannerType();
                // Type strings other than image, product and category, and category values other
                // than male, female and child, leave the tap with no effect.
                if (bannerType.equals("image")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pic", banner.getContent());
                    LogUtils.e(getClass(), banner.getContent());
                    IntentUtils.showActivity((Activity) mContext, BrowseSinglePicActivity.class, bundle);
                } else if (bannerType.equals("product")) {
                    Bundle bundle = new Bundle();
                    // The content is parsed as an integer id, e.g. content "42" gives product_id
                    // 42; non-numeric content throws NumberFormatException.
                    bundle.putInt("product_id", Integer.valueOf(banner.getContent()));
                    IntentUtils.showActivity((Activity) mContext, TeeDetailsActivity.class, bundle);
                } else if (bannerType.equals("category")) {
                    String category = banner.getContent();
                    if (category.equals("male")) {
                        IntentUtils.showActivity((Activity) mContext, ManTeeActivity.class);
                    } else if (category.equals("female")) {
                        IntentUtils.showActivity((Activity) mContext, WomanTeeActivity.class);
                    } else if (category.equals("child")) {
                        IntentUtils.showActivity((Activity) mContext, ChildTeeActivity.class);
                    }
                }
            }
        });
        ImageLoader.getInstance().displayImage(banner.getUrl(), imageView);
        ((ViewPager) container).addView(imageView);
        // Returning the view as the key lets isViewFromObject compare by equality and destroyItem
        // remove it directly.
        return imageView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mListBanner.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }


}
