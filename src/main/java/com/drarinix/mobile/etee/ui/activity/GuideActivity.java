/*
 * Shows a five-page image walkthrough with a tab indicator and closes only when the user swipes
 * left on the last page. Selecting a page sets isOpenFling when the last page is showing. The
 * pager's touch listener checks that flag together with the horizontal distance between press and
 * release. On that gesture the activity records in ACacheHelper that the guide has been seen,
 * opens MainTabActivity and finishes itself.
 */
package com.drarinix.mobile.etee.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    @InjectView(R.id.guide_indicator)
    FixedIndicatorView mIndicatorView;
    @InjectView(R.id.guide_viewPager)
    ViewPager mViewPager;

    //滑动到末尾页才能进入应用
    boolean isOpenFling = false;
    //按下时的横坐标，用于判断滑动距离
    float downX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNoHeaderLayout(R.layout.activity_guide);

        // Injection must come after setNoHeaderLayout so the guide views exist. initUI must come
        // after injection because it uses mViewPager and mIndicatorView.
        ButterKnife.inject(this);

        initData();
        initUI();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        // Links the indicator to the pager. adapter is an instance field set before onCreate runs,
        // so it is ready here.
        final IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        indicatorViewPager.setAdapter(adapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int count = indicatorViewPager.getAdapter().getPagerAdapter().getCount();
                // For example, with five images count is 5, so only position 4 turns on the exit
                // swipe. Moving back to an earlier page turns it off again.
                if (position + 1 == count) {
                    isOpenFling = true;
                } else {
                    isOpenFling = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The activity exits only on a leftward swipe of more than 150 px while
                        // the last page shows. Pressing at x=600 and releasing at x=420 gives 180
                        // and triggers the exit. A rightward swipe gives a negative value and does
                        // not.
                        if (isOpenFling && (downX - event.getX() > 150)) {
                            //记录已经看过引导页
                            new ACacheHelper(GuideActivity.this).putIsFirstOpen(false);
                            //启动新的页面
                            IntentUtils.showActivity(GuideActivity.this, MainTabActivity.class);
                            //关闭本界面
                            finishActivity();

                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still handles its
                // own paging.
                return false;
            }
        });

    }





    private IndicatorViewPager.IndicatorPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        // The array length sets the page count, and each page shows the image at its own position.
        private int[] images = new int[]{R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4, R.drawable.guide5};

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // The tab layout is inflated only when no recycled view is passed in.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getTabImageView();
            }
            // The image is set on every call because a recycled view may still show another page's
            // image.
            setTabBackground(convertView, images[position]);
            return convertView;
        }

        @Override
        public int getCount() {
            return images.length;
        }
    };


    public ImageView getTabImageView() {
        ImageView imageView = new ImageView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // FIT_XY stretches each image to fill the full-page ImageView and ignores its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    public void setTabBackground(View convertView, int resId) {
        // convertView is expected to be the ImageView from getTabImageView, and any other view
        // type would fail this cast.
        ImageView imageView = (ImageView) convertView;
        imageView.setImageResource(resId);
    }

}
