/*
 * Shows a full-screen popup where the user picks a size, a color and a quantity for one product
 * and adds it to the cart. The constructor inflates the layout and binds the views, and addProduct
 * must be called before use, since it stores the product and builds the two attribute grids whose
 * adapters getSize, getColor and sureClick read. Grid taps update the adapter selections and
 * re-run checkSelect, which enables or disables the sure button. sureClick builds an EteeCart from
 * the product, count and selections, merges it into a matching cart entry or saves a new one, then
 * dismisses the window with a toast.
 */
package com.drarinix.mobile.etee.ui.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.cart.TeeAttributeAdapter;
import com.drarinix.mobile.etee.app.Constants;
import com.drarinix.mobile.etee.database.CartDBHelper;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.common.BrowseUrlActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 描述：添加商品到购物车窗口
 */
public class GoodsAddCartWindow extends PopupWindow implements Constants {

    /**
     * Used to build the grid adapters and cast to Activity when starting the size page, so
     * sizeExplainClick needs an Activity here.
     */
    private Context mContext;

    @InjectView(R.id.ivPic)
    ImageView mIvPic;
    @InjectView(R.id.btnSure)
    Button mBtnSure;
    @InjectView(R.id.gvTeeSize)
    GridView mGvTeeSize;
    @InjectView(R.id.gvTeeColor)
    GridView mGvTeeColor;
    @InjectView(R.id.etCount)
    EditText mEtCount;
    @InjectView(R.id.tvName)
    TextView mTvName;
    @InjectView(R.id.tvPrePrice)
    TextView mTvPrePrice;

    /**
     * Null until addProduct finds an attribute with code "size"; checkSelect treats a null adapter
     * as no selection.
     */
    private TeeAttributeAdapter mTeeSizeAdapter;
    /**
     * Null until addProduct finds an attribute with code "color"; its selected position also picks
     * the cart picture in sureClick.
     */
    private TeeAttributeAdapter mTeeColorAdapter;

    /**
     * Set by addProduct; sureClick reads its prePrice, id, serialized bytes and pictures.
     */
    private Data.MessageProduct mProduct;
    /**
     * The quantity starts at 1. setCount keeps it within 1..999, and the add and reduce buttons
     * step it by one; a count typed within 1..999 is taken too.
     */
    private int mCount = 1;

    public GoodsAddCartWindow(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.window_goods_add_cart, null);
        ButterKnife.inject(this, view);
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
                    // Text that does not parse, such as an empty field, or that falls outside
                    // 1..999 leaves mCount at its last value.
                    int count = Integer.parseInt(s.toString());
                    if (count > 0 && count < 1000) mCount = count;
                } catch (NumberFormatException e) {
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // Focusable so the count EditText can take keyboard input while the popup is shown.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
    }

    public void addProduct(Data.MessageProduct product) {
        this.mProduct = product;
        setDataToViews(product);
    }

    /**
     * Shows the first picture if there is one, then the name and prePrice, and makes a fresh
     * adapter for each attribute whose code is exactly "size" or "color"; other codes are skipped,
     * and a code that appears twice keeps the later adapter. Last it writes the current count into
     * the field and sets the sure button state.
     */
    private void setDataToViews(Data.MessageProduct product) {
        if (product.getPicturesCount() > 0) {
            ImageLoader.getInstance().displayImage(product.getPictures(0).getUrl(), mIvPic);
        }
        mTvName.setText(product.getName());
        mTvPrePrice.setText("￥ " + product.getPrePrice());
        List<Data.MessageAttribute> listAttr = product.getAttrsList();
        for (Data.MessageAttribute attr : listAttr) {
            if (attr.getCode().equals("size")) {
                mTeeSizeAdapter = new TeeAttributeAdapter(mContext, attr.getItemsList());
                mGvTeeSize.setAdapter(mTeeSizeAdapter);
            } else if (attr.getCode().equals("color")) {
                mTeeColorAdapter = new TeeAttributeAdapter(mContext, attr.getItemsList());
                mGvTeeColor.setAdapter(mTeeColorAdapter);
            }
        }
        setCount(mCount);
        checkSelect();
    }

    /**
     * Example: at 999, addClick calls setCount(1000), which returns with nothing changed; at 1,
     * reduceClick calls setCount(0), which is ignored the same way. Setting the text fires the
     * TextWatcher, which parses back the same value.
     */
    private void setCount(int count) {
        if (count <= 0 || count >= 1000) return;
        mCount = count;
        mEtCount.setText(mCount + "");
    }

    /**
     * Reads the value at the selected position; only sureClick calls it, and that button is
     * enabled only once the selection is not -1.
     */
    private String getSize() {
        Data.MessageAttributeItem item = mTeeSizeAdapter.getData().get(mTeeSizeAdapter.getSelectPosition());
        return item.getValue();
    }

    private String getColor() {
        Data.MessageAttributeItem item = mTeeColorAdapter.getData().get(mTeeColorAdapter.getSelectPosition());
        return item.getValue();
    }

    /**
     * The sure button is enabled only when both color and size have a selection, that is, neither
     * position is -1. A product without a size or color attribute cannot be confirmed.
     */
    private void checkSelect() {
        if (mTeeColorAdapter == null || mTeeSizeAdapter == null
                || mTeeColorAdapter.getSelectPosition() == -1 || mTeeSizeAdapter.getSelectPosition() == -1) {
            mBtnSure.setEnabled(false);
        } else {
            mBtnSure.setEnabled(true);
        }
    }

    @OnItemClick(R.id.gvTeeSize)
    void onSizeItemClick(int position) {
        // mTeeSizeAdapter is set here, because the grid has no items to tap until addProduct gives
        // it this adapter.
        mTeeSizeAdapter.setSelectPosition(position);
        checkSelect();
    }

    @OnItemClick(R.id.gvTeeColor)
    void onColorItemClick(int position) {
        mTeeColorAdapter.setSelectPosition(position);
        checkSelect();
    }

    @OnClick(R.id.btnReduce)
    void reduceClick() {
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
        // Entries made here are marked not custom and preferential, and are priced at the
        // product's prePrice.
        EteeCart cart = new EteeCart();
        cart.isCustom = false;
        cart.isPreferential = true;
        cart.count = mCount;
        cart.price = mProduct.getPrePrice();
        cart.product = mProduct.toByteArray();
        cart.productId = mProduct.getId();
        cart.size = getSize();
        cart.color = getColor();
        // The color position doubles as a picture index: picking the color at position 2 takes
        // pictures[2] when the product has at least three pictures; otherwise cart.picture is left
        // unset.
        if (mTeeColorAdapter.getSelectPosition() < mProduct.getPicturesCount()) {
            cart.picture = mProduct.getPictures(mTeeColorAdapter.getSelectPosition()).getUrl();
        }
        // When CartDBHelper.isExistData reports a match, that entry's count is raised by
        // cart.count and this EteeCart is not saved as a second row.
        if (CartDBHelper.isExistData(cart)) {
            CartDBHelper.addCartCount(cart, cart.count);
        } else {
            cart.save();
        }
        dismiss();
        ToastUtils.show(mContext, R.string.product_add_to_cart);
    }

    @OnClick(R.id.layoutSizeExplain)
    void sizeExplainClick() {
        // Opens BrowseUrlActivity with a title from resources and a fixed page address, under the
        // keys "activity_title" and "url".
        Bundle bundle = new Bundle();
        bundle.putString("activity_title", mContext.getString(R.string.size_explain));
        bundle.putString("url", "http://api.shirtstore.example/api/page?code=sizes");
        IntentUtils.showActivity((Activity) mContext, BrowseUrlActivity.class, bundle);
    }

}
