/*
 * Pop-up in which the user picks a size and count for one T-shirt product, can share it for a
 * lower price, and saves it as a cart entry. One of the two addCustomProduct methods must run
 * first. Both end in resetProduct, which stores the product and rebuilds the name, price, share
 * text and size grid. A completed share sets mIsShare, which later makes the entry use the
 * pre-price instead of the price. The confirm button stays disabled until a size is chosen, and
 * sureClick saves the entry on a background task and then closes the window.
 */
package com.drarinix.mobile.etee.ui.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.cart.TeeAttributeAdapter;
import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.app.Constants;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.proto.Data.MessageAttributeItem;
import com.drarinix.mobile.etee.proto.Data.MessageProduct;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.activity.common.BrowseUrlActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.ToastUtils;
import com.drarinix.mobile.etee.utils.etee.EteeValueGetUtils;
import com.drarinix.mobile.etee.utils.etee.OneKeyShareUtils;
import com.litesuits.android.async.SimpleTask;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.HashMap;

/**
 * 购物车
 *         <p/>
 *         <p>
 *         CustomAddCartWindow.java
 *         </p>
 */
public class CustomAddCartWindow extends PopupWindow implements Constants {

    @InjectView(R.id.gvTeeSize)
    GridView mGvTeeSize;
    @InjectView(R.id.btnShare)
    Button mBtnShare;
    @InjectView(R.id.ivPic)
    ImageView mIvPic;
    @InjectView(R.id.etCount)
    EditText mEtCount;
    @InjectView(R.id.btnSure)
    Button mBtnSure;
    @InjectView(R.id.tvName)
    TextView mTvName;
    @InjectView(R.id.tvPrePrice)
    TextView mTvPrePrice;
    @InjectView(R.id.tvReminder)
    TextView mTvReminder;

    /** 上下文 **/
    private Context mContext;

    /** 素材图片 **/
    private Bitmap mBpTee;
    /**
     * Design bitmap; it is null on the product-only path, where the cart entry falls back to the
     * product's second picture URL.
     */
    private Bitmap mBpDesign;

    /** 素材压缩处理的路径 **/
    private String mShareFilePath;
    /**
     * Local file paths that go with the two bitmaps; the share path is also what the cart stores
     * as the preview path.
     */
    private String mDesignFilePath;

    /** 尺码适配器 **/
    private TeeAttributeAdapter mTeeSizeAdapter;

    /** 初始商品 **/
    private MessageProduct mProduct;
    /**
     * Color for the entry; when it is null, getColor returns an empty string.
     */
    private MessageAttributeItem mColorItem;
    /** 购买数量 **/
    private int mCount = 1;
    /** 是否已分享 **/
    private boolean mIsShare = false;

    public CustomAddCartWindow(Context context) {
        super(context);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutAddCart = inflater.inflate(R.layout.window_custom_add_cart, null);
        // The fields are null until this injection, so it must come before the text watcher and
        // any other view access.
        ButterKnife.inject(this, layoutAddCart);
        // A count typed into the field, when within 1..999, is the count as well.
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Non-numeric text, such as a cleared field, throws here and is ignored, so
                    // the number shown and mCount can differ until a valid number is typed.
                    int count = Integer.parseInt(s.toString());
                    if (count > 0 && count < 1000) mCount = count;
                } catch (NumberFormatException e) {
                }
            }
        });
        setContentView(layoutAddCart);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // Focus lets the count field take keyboard input inside the popup.
        setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
    }

    /**
     * Share callbacks; only completion has an effect, while an error or a cancel leaves the full
     * price.
     */
    PlatformActionListener listener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // mContext must be a BaseActivity; runOnUiThread applies the view changes on the UI
            // thread, whatever thread the callback comes on.
            BaseActivity activity = (BaseActivity) mContext;
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // This flag makes addTeeToCart use the pre-price and mark the entry as
                    // preferential.
                    mIsShare = true;
                    mTvPrePrice.setText("￥ " + mProduct.getPrePrice());
                    mBtnShare.setText(R.string.already_share_price);
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    public void addCustomProduct(Bitmap bpTee, Bitmap bpDesign, String share, String design,
                                 MessageProduct product, MessageAttributeItem colorItem) {
        this.mBpTee = bpTee;
        this.mBpDesign = bpDesign;

        this.mShareFilePath = share;
        this.mDesignFilePath = design;
        this.mColorItem = colorItem;
        // Unlike the product-only path, this path does not touch mTvReminder's visibility.
        this.mIvPic.setImageBitmap(bpTee);
        resetProduct(product);
    }

    /**
     * 从陈列里
     */
    public void addCustomProduct(MessageProduct product) {
        mTvReminder.setVisibility(View.GONE);
        try {
            // The first color item becomes the color; if the lookup throws, mColorItem keeps its
            // earlier value, which is null on a fresh window.
            mColorItem = EteeValueGetUtils.getColorMessageAttribute(product.getAttrsList()).getItems(0);
        } catch (Exception e) {
        }
        // The product needs at least one picture here, and the later cart save also reads a second
        // one, since this path has no design bitmap.
        ImageLoader.getInstance().displayImage(product.getPictures(0).getUrl(), mIvPic);
        resetProduct(product);
    }

    private void resetProduct(MessageProduct product) {
        // The count goes back to 1 and the share state to unshared for every product, so no
        // earlier share discount carries over.
        this.mCount = 1;
        this.mIsShare = false;
        this.mProduct = product;
        mTvName.setText(product.getName());
        mTvPrePrice.setText("￥ " + product.getPrice());

        // Saving shown on the share button, with any fraction dropped by the int cast; for
        // example, a price of 99 and a pre-price of 79 show 20.
        int discount = (int) (product.getPrice() - product.getPrePrice());
        mBtnShare.setText(String.format(mContext.getString(R.string.click_me_share_to_reduce), discount));

        // A new adapter replaces the old one, so an earlier size choice is not kept; checkSelect
        // then sets the confirm button from the new adapter.
        mTeeSizeAdapter =
                new TeeAttributeAdapter(mContext, EteeValueGetUtils
                        .getSizeMessageAttribute(product.getAttrsList()).getItemsList());
        mGvTeeSize.setAdapter(mTeeSizeAdapter);
        // Writes 1 into the count field, and that text also passes through the text watcher.
        setCount(mCount);
        checkSelect();

        Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shake_anim);
        // Fill-after keeps the button in the animation's end state once it stops.
        shakeAnimation.setFillAfter(true);
        mBtnShare.startAnimation(shakeAnimation);
    }

    private void setCount(int count) {
        if (count > 0 && count < 1000) {
            this.mCount = count;
            mEtCount.setText(mCount + "");
        }
    }

    private String getSize() {
        // Valid only while a size is selected; the confirm button, the only route here, is enabled
        // only when the position is not -1.
        MessageAttributeItem item =
                mTeeSizeAdapter.getData().get(mTeeSizeAdapter.getSelectPosition());
        return item.getValue();
    }

    private String getColor() {
        return mColorItem == null ? "" : mColorItem.getValue();
    }

    /**
     * 是否选择
     */
    private void checkSelect() {
        // -1 means no size has been chosen.
        if (mTeeSizeAdapter.getSelectPosition() == -1) {
            mBtnSure.setEnabled(false);
        } else {
            mBtnSure.setEnabled(true);
        }
    }

    /**
     * 添加到购物车
     */
    private void addTeeToCart() {
        new SimpleTask<Void>() {
            private BaseActivity activity;

            @Override
            protected void onPreExecute() {
                // mContext must be a BaseActivity for the loading dialog.
                activity = (BaseActivity) mContext;
                activity.showLoadingDialog();
            }

            @Override
            protected Void doInBackground() {
                EteeCart cart = new EteeCart();
                cart.isCustom = true;
                cart.isPreferential = mIsShare;
                // With a custom bitmap the entry points to local files; otherwise it uses the
                // product's picture URLs, index 0 for the preview and index 1 for the print shape.
                if (mBpTee != null) {
                    cart.previewPath = mShareFilePath;
                } else {
                    cart.previewUrl = mProduct.getPictures(0).getUrl();
                }
                if (mBpDesign != null) {
                    cart.printShapePath = mDesignFilePath;
                } else {
                    cart.printShapeUrl = mProduct.getPictures(1).getUrl();
                }
                // mCount changes through the +/- buttons, a typed count and resetProduct.
                cart.count = mCount;
                // The charged price follows the share state at the moment of saving.
                cart.price = mIsShare ? mProduct.getPrePrice() : mProduct.getPrice();

                cart.product = mProduct.toByteArray();
                cart.productId = mProduct.getId();
                cart.size = getSize();
                cart.color = getColor();

                // The save runs in doInBackground, off the UI thread.
                cart.save();

                // 预览图按购物车记录 id 存入磁盘缓存
                if (mBpTee != null) {
                    try {
                        // cart.getId() is read after save(), so the cache key matches the stored
                        // entry; a failed write is only logged, and the entry stays in the cart.
                        ImageLoader.getInstance().getDiscCache()
                                .save(cart.getId() + "", mBpTee);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Hides the dialog, closes the window and shows a toast; only the custom-design
                // path then goes back to the main tab.
                activity.hideLoadingDialog();
                dismiss();
                ToastUtils.show(mContext, R.string.product_add_to_cart);
                if (mBpTee != null) {
                    ActivityManager.getInstance().finishAllBackMainTab();
                }
            }
        }.execute();
    }

    @OnItemClick(R.id.gvTeeSize)
    void onSizeItemClick(int position) {
        mTeeSizeAdapter.setSelectPosition(position);
        checkSelect();
    }

    @OnClick(R.id.btnShare)
    void shareClick() {
        // A custom design shares the local bitmap and its file; otherwise the first product
        // picture URL is shared.
        if (NullCheckUtils.isNotNull(mBpTee)) {
            OneKeyShareUtils.share(mContext, mBpTee, mShareFilePath, listener);
        } else {
            OneKeyShareUtils.share(mContext,
                    mProduct.getPictures(0).getUrl(), listener);
        }
    }

    @OnClick(R.id.btnReduce)
    void reduceClick() {
        // At a count of 1 this asks for 0, which setCount ignores; likewise, 999 plus 1 is
        // refused.
        setCount(mCount - 1);
    }

    @OnClick(R.id.btnAdd)
    void addClick() {
        setCount(mCount + 1);
    }

    @OnClick(R.id.layoutEmpty)
    void emptyClick() {
        dismiss();
    }

    @OnClick(R.id.btnSure)
    void sureClick() {
        addTeeToCart();
    }

    @OnClick(R.id.layoutSizeExplain)
    void sizeExplainClick() {
        // mContext must be an Activity; the page opens in BrowseUrlActivity with a localized title
        // and a fixed URL.
        Bundle bundle = new Bundle();
        bundle.putString("activity_title",
                mContext.getString(R.string.size_explain));
        bundle.putString("url", "http://api.teeshop.example/api/page?code=sizes");
        IntentUtils.showActivity((Activity) mContext, BrowseUrlActivity.class,
                bundle);
    }

}
