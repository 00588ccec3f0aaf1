/*
 * Shows one order passed in the launching intent and lets the user pay for it while it is unpaid.
 * onCreate sets the layout, binds views with ButterKnife, reads the order and flag in initData,
 * then fills the views in initUI, which dereferences mOrder and so needs the intent extra. Alipay
 * payment runs in AlipayTask: a loading dialog is shown, PayTask.pay runs with order info built by
 * AlipayUtils, and the returned status picks the text of a non-cancelable dialog whose button
 * calls finishAllBackMainTab. WeChat payment is handed to WxPayUtils with the order number.
 */
package com.drarinix.mobile.etee.ui.activity.tee.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.order.OrderProductAdapter;
import com.drarinix.mobile.etee.alipay.PayResult;
import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.network.api.user.order.OrderConfirmParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.proto.Data.MessageAddressEmbedded;
import com.drarinix.mobile.etee.proto.Data.MessageOrder;
import com.drarinix.mobile.etee.proto.Data.MessageProductEmbedded;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.activity.tee.TeeDetailsActivity;
import com.drarinix.mobile.etee.utils.AmountUtils;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.TimeUtils;
import com.drarinix.mobile.etee.utils.etee.AlipayUtils;
import com.drarinix.mobile.etee.utils.etee.EteeValueGetUtils;
import com.drarinix.mobile.etee.utils.etee.wechatpay.WxPayUtils;
import com.drarinix.mobile.etee.widget.LinearLayoutForListView;
import com.litesuits.android.async.SimpleTask;

import java.text.ParseException;

public class OrderDetailsActivity extends BaseActivity
{
    @InjectView(R.id.layoutPay)
    ViewGroup mLayoutPay;

    @InjectView(R.id.lvTee)
    LinearLayoutForListView mLvTee;

    @InjectView(R.id.tvOrderNumber)
    TextView mTvOrderNumber;

    @InjectView(R.id.tvOrderDate)
    TextView mTvOrderDate;

    @InjectView(R.id.tvRemarks)
    TextView mTvRemarks;

    @InjectView(R.id.tvAddress)
    TextView mTvAddress;

    @InjectView(R.id.tvOrderPrice)
    TextView mTvOrderPrice;

    @InjectView(R.id.tvPhoneNumber)
    TextView mTvPhoneNumber;

    @InjectView(R.id.tvName)
    TextView mTvName;

    private MessageOrder mOrder;

    /**
     * Fixed text sent as both product name and description to Alipay, and as the product name to
     * WxPayUtils.
     */
    private String productName = "易T定制 T恤";

    /**
     * When false, which is the default if the intent lacks is_product_click, tapping an order line
     * does nothing.
     */
    private boolean mIsProductClick;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStandardLayoutWithBack(R.layout.activity_order_details);
        ButterKnife.inject(this);
        // initData must run before initUI because initUI reads mOrder; both run after inject so
        // the view fields are already set.
        initData();
        initUI();
    }

    @Override
    protected void initData()
    {
        // The caller must put a MessageOrder under "order"; without it mOrder is null and initUI
        // throws on mOrder.getStatus().
        mOrder = (MessageOrder) getIntent().getSerializableExtra("order");
        mIsProductClick = getIntent().getBooleanExtra("is_product_click", false);
    }

    @Override
    protected void initUI()
    {
        setTitleText(R.string.order_details);

        // Only an order whose status name is not_pay shows the pay buttons; every other status
        // hides the whole pay layout.
        if (mOrder.getStatus().getName().equals("not_pay"))
        {
            mLayoutPay.setVisibility(View.VISIBLE);
        }
        else
        {
            mLayoutPay.setVisibility(View.GONE);
        }
        mTvOrderNumber.setText(getString(R.string.order_number_value) + mOrder.getNumber());
        mTvOrderPrice.setText(getString(R.string.order_price_value) + "￥" + mOrder.getTotalPrice());
        // If the creation date cannot be parsed, the date view keeps its layout text and the rest
        // of the screen still fills in.
        try
        {
            mTvOrderDate.setText(getString(R.string.order_date_value)
                    + TimeUtils.getTimeFromUTC(mOrder.getDateCreated(), TimeUtils.DEFAULT_DATE_FORMAT));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        MessageAddressEmbedded address = mOrder.getAddress();
        mTvName.setText(getResources().getString(R.string.address_name) + ":" + address.getName());
        mTvPhoneNumber.setText(address.getMobile());
        mTvAddress.setText(EteeValueGetUtils.getUserDetailAddress(address));
        // A remarks value that fails NullCheckUtils.isNotNull is replaced by a fixed placeholder.
        mTvRemarks.setText(NullCheckUtils.isNotNull(mOrder.getRemarks()) ? mOrder.getRemarks() : "无");

        mLvTee.setAdapter(new OrderProductAdapter(this, mOrder.getProductsList()));
        mLvTee.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (mIsProductClick)
                {
                    // The product is read back through the list's adapter, so position indexes the
                    // same products list passed to it above.
                    OrderProductAdapter adapter = (OrderProductAdapter) mLvTee.getAdpater();
                    MessageProductEmbedded product = adapter.getData().get(position);
                    // Custom lines are skipped; only non-custom lines open TeeDetailsActivity,
                    // with their pid under product_id.
                    if (!product.getIsCustom())
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("product_id", product.getPid());
                        IntentUtils.showActivity(OrderDetailsActivity.this, TeeDetailsActivity.class, bundle);
                    }
                }
            }
        });
    }

    private void showResultDialog(String result)
    {
        // Because the dialog is not cancelable it can only be closed with its button, so every
        // shown result ends in finishAllBackMainTab.
        new AlertDialog.Builder(this).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                ActivityManager.getInstance().finishAllBackMainTab();
            }
        }).setTitle(R.string.prompt).setCancelable(false).setMessage(result).create().show();
    }

    private void confirmOrder()
    {
        EteeHttp.oauthGet(new OrderConfirmParam(mOrder.getNumber()), null);
    }

    private class AlipayTask extends SimpleTask<String>
    {
        private String productName;

        private String productDescription;

        private String price;

        public AlipayTask(String productName, String productDescription, String price)
        {
            super();
            this.productName = productName;
            this.productDescription = productDescription;
            this.price = price;
        }

        @Override
        protected void onPreExecute()
        {
            showLoadingDialog();
        }

        @Override
        protected String doInBackground()
        {
            // The pay call sits in doInBackground rather than in the click handler, so the UI
            // thread is not held while PayTask waits for the payment outcome.
            PayTask alipay = new PayTask(OrderDetailsActivity.this);
            return alipay.pay(AlipayUtils
                    .getPayInfo(productName, productDescription, price, mOrder.getNumber()));
        }

        @Override
        protected void onPostExecute(String result)
        {
            hideLoadingDialog();
            PayResult payResult = new PayResult(result);
            String resultStatus = payResult.getResultStatus();

            String msg;

            // Trace: resultStatus "9000" shows pay_success, "8000" shows pay_checking, and any
            // other value, including null, shows pay_fail.
            if (TextUtils.equals(resultStatus, "9000"))
            {
                msg = getString(R.string.pay_success);
            }
            else if (TextUtils.equals(resultStatus, "8000"))
            {
                msg = getString(R.string.pay_checking);
            }
            else
            {
                msg = getString(R.string.pay_fail);
            }
            showResultDialog(msg);
        }
    }

    @OnClick(R.id.btnAlipay)
    void alipayClick()
    {
        // The total price becomes a string by concatenation and goes, with productName as both
        // name and description, to a new AlipayTask; each accepted tap starts a separate task.
        new AlipayTask(productName, productName, mOrder.getTotalPrice() + "").execute();
    }

    @OnClick(R.id.btnWechatPay)
    void wechatPayClick()
    {
        // Unlike the Alipay path, the price string is passed through AmountUtils.changeY2F before
        // WxPayUtils.pay, with the order number as the third argument.
        new WxPayUtils(this).pay(productName,
                AmountUtils.changeY2F(mOrder.getTotalPrice() + ""),
                mOrder.getNumber());
    }
}
