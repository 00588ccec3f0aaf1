/*
 * Shows the cart stored through CartDBHelper and lets the user edit it or go on to pay. Three
 * modes share mAdapter, mListCart and the title bar's right text: normal shows Edit and enables
 * pay, edit shows Finish with the adapter's mIsEditMode on and pay disabled, and empty hides the
 * right text and total bar and sets an empty view. Tapping the right text toggles between normal
 * and edit, deleting the last item moves to empty, and both normal and edit recompute the total
 * from mListCart.
 */
package com.drarinix.mobile.etee.ui.activity.tee.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.cart.TeeCartAdapter;
import com.drarinix.mobile.etee.database.CartDBHelper;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.activity.tee.TeeDetailsActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserLoginActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class TeeCartActivity extends BaseActivity implements TeeCartAdapter.OnCartDeleteListener
{
    @InjectView(R.id.layoutCartTotal)
    ViewGroup mLayoutCartTotal;

    @InjectView(R.id.ptrListview)
    PullToRefreshListView mLvCart;

    @InjectView(R.id.btnPay)
    Button mBtnPay;

    @InjectView(R.id.tvTotal)
    TextView mTvTotal;

    /**
     * Built over mListCart; its public mIsEditMode flag is the current mode that onRightTvClick
     * reads.
     */
    private TeeCartAdapter mAdapter;

    /**
     * Loaded from CartDBHelper; onDelete removes an entry from both this list and the database so
     * they stay in step.
     */
    private List<EteeCart> mListCart;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStandardLayoutWithBack(R.layout.activity_tee_cart);
        ButterKnife.inject(this);
        initData();
        initUI();
    }

    /**
     * When the activity is reused with a new intent, the list and adapter are rebuilt from the
     * database so that stored changes appear, with their total and mode.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        mListCart = CartDBHelper.getList();
        mAdapter = new TeeCartAdapter(this, mListCart, this);
        mLvCart.setAdapter(mAdapter);
        // Shows the total bar again in case an earlier empty mode hid it; setEmptyModeLv hides it
        // once more if the reloaded list is empty.
        mLayoutCartTotal.setVisibility(View.VISIBLE);
        if (NullCheckUtils.isNotNull(mListCart))
        {
            setNormalModeLv();
        }
        else
        {
            setEmptyModeLv();
        }
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected void initUI()
    {
        setTitleText(R.string.tab_shopping_cart);
        // Pulling is disabled, so the pull-to-refresh list behaves as a plain list.
        mLvCart.setMode(PullToRefreshBase.Mode.DISABLED);
        mLvCart.getRefreshableView().setDividerHeight(ScreenUtils.DipToPixels(this, 1));

        mListCart = CartDBHelper.getList();
        mAdapter = new TeeCartAdapter(this, mListCart, this);
        mLvCart.setAdapter(mAdapter);

        // The screen starts in normal mode when the stored cart has items and in empty mode
        // otherwise.
        if (NullCheckUtils.isNotNull(mListCart))
        {
            setNormalModeLv();
        }
        else
        {
            setEmptyModeLv();
        }

        mLvCart.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The item is read through parent.getAdapter(), so position is interpreted by the
                // adapter the ListView actually uses.
                EteeCart cart = (EteeCart) parent.getAdapter().getItem(position);
                // Custom items are not opened; for the others the stored product bytes are parsed
                // as a MessageProduct to get the pid for TeeDetailsActivity.
                if (!cart.isCustom)
                {
                    try
                    {
                        Data.MessageProduct product = Data.MessageProduct.parseFrom(cart.product);
                        Bundle bundle = new Bundle();
                        bundle.putInt("product_id", product.getPid());
                        IntentUtils.showActivity(TeeCartActivity.this, TeeDetailsActivity.class, bundle);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // A product that fails to parse is only logged, and the tap does nothing.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDelete(final int position)
    {
        showStandardDialog(getString(R.string.is_delete_product), new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The database row is deleted before the list entry is removed, so
                // mListCart.get(position) still returns the item being deleted.
                CartDBHelper.deleteItem(mListCart.get(position));
                mListCart.remove(position);

                // After a delete the screen stays in edit mode, which also redraws the rows and
                // recomputes the total; removing the last item switches to empty mode.
                if (NullCheckUtils.isNotNull(mListCart))
                {
                    setEditModeLv();
                }
                else
                {
                    setEmptyModeLv();
                }
            }
        });
    }

    private void setNormalModeLv()
    {
        setRightTvText(R.string.edit);
        mAdapter.mIsEditMode = false;
        mAdapter.notifyDataSetChanged();
        // Normal mode is the one that enables paying; edit mode disables it.
        mBtnPay.setEnabled(true);
        computeTotalPrice(mListCart);
    }

    private void setEditModeLv()
    {
        setRightTvText(R.string.finish);
        mAdapter.mIsEditMode = true;
        mAdapter.notifyDataSetChanged();
        mBtnPay.setEnabled(false);
        computeTotalPrice(mListCart);
    }

    private void setEmptyModeLv()
    {
        // Hiding the right text also removes the way into edit mode while the cart is empty.
        mTvRight.setVisibility(View.GONE);
        mLvCart.setEmptyView(getEmptyView());
        mLayoutCartTotal.setVisibility(View.GONE);
    }

    private View getEmptyView()
    {
        View view = View.inflate(this, R.layout.layout_empty_cart, null);
        Button btnClose = (Button) view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The empty view's close button leaves the cart through finishActivity.
                finishActivity();
            }
        });

        return view;
    }

    private void computeTotalPrice(List<EteeCart> listCart)
    {
        float price = 0;
        for (EteeCart cart : listCart)
        {
            // Example: items with count 2 at price 49.5 and count 1 at price 30 give 2 × 49.5 + 1
            // × 30 = 129, formatted by total_price_value; an empty list gives 0.
            price += (cart.count * cart.price);
        }
        mTvTotal.setText(String.format(getString(R.string.total_price_value), price));
    }

    @Override
    protected void onRightTvClick()
    {
        if (mAdapter.mIsEditMode)
        {
            setNormalModeLv();
        }
        else
        {
            setEditModeLv();
        }
    }

    @OnClick(R.id.btnPay)
    void payClick()
    {
        // A logged-out user is sent to UserLoginActivity instead of TeeCartPayActivity; the button
        // is disabled while editing.
        if (isUserLogin())
        {
            IntentUtils.showActivity(this, TeeCartPayActivity.class);
        }
        else
        {
            IntentUtils.showActivity(this, UserLoginActivity.class);
        }
    }
}
