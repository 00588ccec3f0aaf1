/*
 * Shows one tee product. onCreate reads the product id from the intent, configures the intro
 * WebView and the auto-scrolling picture pager, then fetches the product. The parsed message is
 * kept in mProduct and written into the views by setDataToViews. The favor button calls the like
 * or unlike endpoint and, on success, rebuilds mProduct with the new flag. A guest is sent to the
 * login screen first, and a refresh result from that screen fetches the product again. The share
 * button, the add-to-cart window and the favor toggle all read mProduct, so they depend on a
 * completed fetch.
 */
package com.drarinix.mobile.etee.ui.activity.tee;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.TeePicsAdapter;
import com.drarinix.mobile.etee.network.api.tee.favor.TeeLikeParam;
import com.drarinix.mobile.etee.network.api.tee.favor.TeeUnLikeParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.proto.Data.MessageProduct;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.activity.tee.cart.TeeCartActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserLoginActivity;
import com.drarinix.mobile.etee.ui.window.GoodsAddCartWindow;
import com.drarinix.mobile.etee.ui.window.ShareWindow;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.etee.EteeViewUtils;
import com.drarinix.mobile.etee.utils.etee.OneKeyShareUtils;
import com.drarinix.mobile.etee.widget.PageIndicator;
import com.drarinix.mobile.etee.widget.autoscrollviewpager.AutoScrollViewPager;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Tee商品详情界面
 */
public class TeeDetailsActivity extends BaseActivity {

    /**
     * The login screen is started with this code, and onActivityResult refetches the product when
     * the returned intent carries is_refresh_activity set to true.
     */
    private static final int REQUEST_CODE_FAVOR_LOGIN = REQUEST_CODE_REFRESH_ACTIVITY;

    @InjectView(R.id.wvIntro) WebView mWvIntro;
    @InjectView(R.id.vpTee) AutoScrollViewPager mVpTee;
    @InjectView(R.id.indicator) PageIndicator mIndicator;
    @InjectView(R.id.tvSales) TextView mTvSales;
    @InjectView(R.id.btnFavor) Button mBtnFavor;
    @InjectView(R.id.tvPrice) TextView mTvPrice;
    @InjectView(R.id.tvPrePrice) TextView mTvPrePrice;
    @InjectView(R.id.tvName) TextView mTvName;

    /**
     * Taken from the product_id extra; it is 0 when the extra is absent.
     */
    private int mProductId;
    private Data.MessageProduct mProduct;
    private ShareWindow mShareWindow;
    private GoodsAddCartWindow mCartWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStandardLayoutWithBack(R.layout.activity_tee_details);
        // Injection must come before initUI, which configures mWvIntro and mVpTee. initData must
        // run before requestTeeProduct so that mProductId is already set.
        ButterKnife.inject(this);

        initData();
        initUI();
        requestTeeProduct(mProductId);
        // Paired with stopSDK in onDestroy.
        OneKeyShareUtils.initSDK(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OneKeyShareUtils.stopSDK(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FAVOR_LOGIN:
                    // The product is fetched again so that the request now includes the logged-in
                    // user's id.
                    boolean isRefresh = data.getBooleanExtra("is_refresh_activity", false);
                    if (isRefresh){
                        requestTeeProduct(mProductId);
                    }
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        mProductId = getIntent().getIntExtra("product_id", 0);
        mCartWindow = new GoodsAddCartWindow(this);
        mShareWindow = new ShareWindow(this);
    }

    @Override
    protected void initUI() {
        WebSettings settings = mWvIntro.getSettings();
        // The single-column layout fits the intro HTML to the view width. Scroll bars are hidden
        // both inside and over the content.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvIntro.setVerticalScrollBarEnabled(false);
        mWvIntro.setVerticalScrollbarOverlay(false);
        mWvIntro.setHorizontalScrollBarEnabled(false);
        mWvIntro.setHorizontalScrollbarOverlay(false);

        setupViewPager();
    }

    /**
     * 初始化ViewPager相关设置
     */
    private void setupViewPager() {
        EteeViewUtils.setViewPagerStandardSize(this, mVpTee);
        mVpTee.setInterval(CHANGE_SECONDS);
        // Returning false leaves the touch to the pager itself; the listener only stops a parent
        // from taking over the gesture.
        mVpTee.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求其父级View不要拦截它的事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // The indicator is moved here on every page change. setDataToViews sets its count and
        // marks page 0 after the adapter is replaced.
        mVpTee.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //请求其父级View不要拦截它的事件
                mVpTee.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.generatePageControl(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //请求焦点
        mVpTee.setFocusable(true);
        mVpTee.setFocusableInTouchMode(true);
        mVpTee.requestFocus();
    }

    /**
     * 请求Tee的商品信息
     *
     * @param productId
     */
    private void requestTeeProduct(int productId) {
        // When no user is logged in, the user_id parameter is sent with nothing after the equals
        // sign.
        String url = "https://api.store.example/api/product/" + productId + "?user_id=" + (isUserLogin() ? getLoginUser().getId() : "");
        EteeHttp.get(url, new EteeHttpListener(EHListenerMode.LAYOUT) {
            @Override
            protected void onDataSuccess(ByteString data) throws InvalidProtocolBufferException {
                // The parsed product replaces mProduct before the views are filled, because
                // setDataToViews and updateLikeBtn read the field.
                mProduct = MessageProduct.parseFrom(data);
                setDataToViews(mProduct);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // isError is checked after the listener's own onFinish has run, so a failed
                // request ends with the network error view shown.
                if (isError) {
                    showNetWorkErrorView();
                }
            }
        });
    }

    /**
     * 将信息同步到View上
     *
     * @param product
     */
    private void setDataToViews(MessageProduct product) {
        setTitleText(mProduct.getName());

        setRightBtnImg(R.drawable.btn_share_normal);
        mTvName.setText(product.getName());
        mTvPrePrice.setText("￥" + product.getPrePrice());
        mTvPrice.setText("￥" + product.getPrice());
        mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Appending an empty string turns the count into text. Passing the int directly would make
        // setText treat it as a string resource id.
        mTvSales.setText(product.getOrderCount() + "");
        mWvIntro.loadDataWithBaseURL("", product.getIntro(), "text/html", "utf-8", "");

        mVpTee.setAdapter(new TeePicsAdapter(this, product.getPicturesList()));
        // With pictures, the indicator gets one entry per picture and page 0 marked; without them,
        // its count is set to 0.
        if (NullCheckUtils.isNotNull(product.getPicturesList())) {
            mIndicator.setCount(product.getPicturesList().size());
            mIndicator.generatePageControl(0);
        } else {
            mIndicator.setCount(0);
        }
        //----------------------------------处理点赞
        updateLikeBtn(mProduct.getIsLike());

        // The cart window receives the freshly loaded product, so it is filled only after a
        // successful fetch.
        mCartWindow.addProduct(mProduct);
    }

    /**
     * 更新收藏的按钮
     *
     * @param isLike
     */
    private void updateLikeBtn(boolean isLike) {
        //更新收藏状态
        MessageProduct.Builder newProduct = MessageProduct.newBuilder(mProduct);
        // The protobuf message is immutable, so the flag is changed on a builder copy and mProduct
        // is replaced with the rebuilt message.
        newProduct.setIsLike(isLike);
        mProduct = newProduct.build();

        Drawable drawable = getResources().getDrawable(isLike ? R.drawable.ic_favor_full : R.drawable.ic_favor);
        // setCompoundDrawables draws using the drawable's bounds, so they are first set to its
        // minimum size. The icon is placed above the button text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBtnFavor.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 收藏商品
     */
    private void likeProduct() {
        TeeLikeParam param = new TeeLikeParam(getLoginUser().getId(), mProduct.getId());
        // The button and mProduct are updated only in onDataSuccess, so a failed request leaves
        // the favor state unchanged.
        EteeHttp.oauthPost(param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString data) throws InvalidProtocolBufferException {
                updateLikeBtn(true);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void unlikeProduct() {
        TeeUnLikeParam param = new TeeUnLikeParam(getLoginUser().getId(), mProduct.getId());
        EteeHttp.oauthPost(param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString data) throws InvalidProtocolBufferException {
                updateLikeBtn(false);
            }
        });
    }

    //--------------------------------------------------------------------Button Events Start Here
    @Override
    protected void onRightBtnClick() {
        // 分享商品的第一张图片 (none for a product without pictures)
        OneKeyShareUtils.share(this, mProduct.getPicturesCount() > 0 ? mProduct.getPictures(0).getUrl() : null, null);
    }

    /**
     * Needs mProduct loaded, because the cart window is filled from it.
     */
    @OnClick(R.id.btnAddCart)
    void addCartClick() {
        // The window is anchored to the layoutBase view at the bottom edge, with no offset.
        mCartWindow.showAtLocation((View) findViewById(R.id.layoutBase), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.btnCheckCart)
    void checkCart() {
        IntentUtils.showActivity(this, TeeCartActivity.class);
    }

    @OnClick(R.id.btnFavor)
    void favorClick() {
        if (isUserLogin()) {
            // The current isLike flag picks the call: a liked product is unliked, and any other
            // product is liked.
            if (mProduct.getIsLike()) {
                unlikeProduct();
            } else {
                likeProduct();
            }
        } else {
            IntentUtils.showActivityForResult(this, UserLoginActivity.class, REQUEST_CODE_FAVOR_LOGIN);
        }
    }
}
