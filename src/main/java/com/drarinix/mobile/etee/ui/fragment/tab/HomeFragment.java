/*
 * Builds the home tab: a header title, an auto-scrolling banner pager with a page indicator, a
 * wide button for making a custom tee, and three square category buttons. onActivityCreated sets
 * the layout, binds the views, sizes the buttons from the screen width and sets up the pager, then
 * fetches the home data once. The reply sets the button images by cover category and gives the
 * pager a banner adapter, and the indicator follows the pager's selected page. Each button opens
 * its own activity through the click bindings.
 */
package com.drarinix.mobile.etee.ui.fragment.tab;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.home.HomeBannerAdapter;
import com.drarinix.mobile.etee.network.api.home.GetHomeParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.tee.category.ChildTeeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.category.ManTeeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.category.WomanTeeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.custom.MakeTeeActivity;
import com.drarinix.mobile.etee.ui.fragment.base.BaseFragment;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.drarinix.mobile.etee.utils.etee.EteeViewUtils;
import com.drarinix.mobile.etee.widget.PageIndicator;
import com.drarinix.mobile.etee.widget.autoscrollviewpager.AutoScrollViewPager;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeFragment extends BaseFragment
{

	public static String FRAGMENT_TAG = HomeFragment.class.getSimpleName();

	@InjectView(R.id.tvHeaderTitle)
	TextView mTvTitle;

	@InjectView(R.id.vpTee)
	AutoScrollViewPager mVpTee;
	@InjectView(R.id.indicator)
	PageIndicator mIndicator;

	@InjectView(R.id.btnCreateTee)
	ImageButton mBtnCreateTee;
	@InjectView(R.id.btnManTee)
	ImageButton mBtnManTee;
	@InjectView(R.id.btnWomanTee)
	ImageButton mBtnWomanTee;
	@InjectView(R.id.btnChildTee)
	ImageButton mBtnChildTee;

	/**
	 * ===========================
	 * Fragment Methods
	 * ==========================
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setContentLayout(R.layout.fragment_tab_home);
		// The order matters: initUI resizes the bound buttons, and the request's reply writes into
		// the same views, so binding must come before both.
		ButterKnife.inject(this, getView());
		initData();
		initUI();
		requestHomeData();
	}

	@Override
	protected void initData()
	{

	}

	@Override
	protected void initUI()
	{
		mTvTitle.setText(R.string.drarinix);

		// 计算Button 高度
		int width = ScreenUtils.getScreenWidth(getActivity());
		// The create button spans the full screen width at a 2.2:1 ratio. On a 1080 px wide
		// screen, 1080 / 2.2 = 490.9, which the cast truncates to 490 px high.
		int height = (int) (width / 2.2);
		mBtnCreateTee.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		// 计算Button 宽度
		int btnBlank = 10;
		// Three equal squares with two gaps of 10 raw pixels (not converted from dp). On a 1080 px
		// screen, (1080 − 20) / 3 = 353 px each, and integer division drops the remaining pixel.
		width = (ScreenUtils.getScreenWidth(getActivity()) - btnBlank * 2) / 3;
		// One LayoutParams object is shared by all three buttons, so changing it later changes all
		// three.
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width, width);
		mBtnManTee.setLayoutParams(param);
		mBtnWomanTee.setLayoutParams(param);
		mBtnChildTee.setLayoutParams(param);

		setupViewPager();
	}

	private void setupViewPager()
	{
		EteeViewUtils.setViewPagerStandardSize(getActivity(), mVpTee);

		// 设置自动滚动
		mVpTee.setInterval(CHANGE_SECONDS);
		// 防止父容器拦截ViewPager的滑动事件
		mVpTee.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent)
			{
				// Asks every ancestor not to intercept this touch sequence, so a scrolling parent
				// cannot take over horizontal swipes. Returning false lets the pager still handle
				// the event itself.
				view.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		mVpTee.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				// Redraws the indicator for the newly selected page; setDataToViews first draws it
				// at page 0.
				mIndicator.generatePageControl(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				// Repeats the disallow request on every scroll step, covering swipes that did not
				// start through the touch listener.
				mVpTee.getParent().requestDisallowInterceptTouchEvent(true);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
	}

	/**
	 * ===========================
	 * Events in view
	 * ==========================
	 */
	@OnClick(R.id.btnCreateTee)
	void createTeeClick()
	{
		IntentUtils.showActivity(getActivity(), MakeTeeActivity.class);
	}

	@OnClick(R.id.btnManTee)
	void manTeeClick()
	{
		IntentUtils.showActivity(getActivity(), ManTeeActivity.class);
	}

	@OnClick(R.id.btnWomanTee)
	void womanTeeClick()
	{
		IntentUtils.showActivity(getActivity(), WomanTeeActivity.class);
	}

	@OnClick(R.id.btnChildTee)
	void childTeeClick()
	{
		IntentUtils.showActivity(getActivity(), ChildTeeActivity.class);
	}

	/**
	 * ===========================
	 * UI Methods
	 * ==========================
	 */
	private void requestHomeData()
	{
		GetHomeParam param = new GetHomeParam();
		// Sent once from onActivityCreated; this fragment has no refresh path that calls it again.
		EteeHttp.get(param, new EteeHttpListener()
		{
			@Override
			protected void onDataSuccess(ByteString data) throws InvalidProtocolBufferException
			{
				Data.MessageHomeData messageHomeData = Data.MessageHomeData.parseFrom(data);
				setDataToViews(messageHomeData);
			}
		});
	}

	private void setDataToViews(Data.MessageHomeData data)
	{

		// 设置广告背景
		List<Data.MessageCover> homePageCardList = data.getCoversList();
		for (Data.MessageCover card : homePageCardList)
		{
			// Covers with any other category are ignored. If two covers share a category, both
			// images target the same button, and the later cover's load is issued last.
			if (card.getCategory().equals("male"))
			{
				ImageLoader.getInstance().displayImage(card.getUrl(), mBtnManTee);
			} else if (card.getCategory().equals("female"))
			{
				ImageLoader.getInstance().displayImage(card.getUrl(), mBtnWomanTee);
			} else if (card.getCategory().equals("child"))
			{
				ImageLoader.getInstance().displayImage(card.getUrl(), mBtnChildTee);
			} else if (card.getCategory().equals("custom_product")) // 定制T恤
			{
				ImageLoader.getInstance().displayImage(card.getUrl(), mBtnCreateTee);
			}
		}
		// 设置滚动广告
		List<Data.MessageBanner> listBanner = data.getBannersList();
		// The adapter is set before the check below, whatever the banner list holds.
		mVpTee.setAdapter(new HomeBannerAdapter(getActivity(), listBanner));
		// The indicator count and auto scroll are only set up here when the banners pass the
		// check; otherwise the indicator is set to zero pages and auto scroll is not started here.
		if (NullCheckUtils.isNotNull(listBanner))
		{
			mIndicator.setCount(listBanner.size());
			mIndicator.generatePageControl(0);
			mVpTee.startAutoScroll();
		} else
		{
			mIndicator.setCount(0);
		}
	}
}
