/*
 * Shows the cart items held in the local cart database as an order summary, lets the user pick a
 * delivery address, and submits the order. The pay button stays disabled until an address comes
 * back from the address picker. Paying first uploads any custom design images that still lack a
 * remote URL. Each upload reports to UploadCompleteHandle, which counts completions and, once all
 * have reported, either posts the order or shows a failure toast. On success the cart is cleared,
 * the order details screen opens, and both this screen and the cart screen close.
 */
package com.drarinix.mobile.etee.ui.activity.tee.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.cart.TeeCartAdapter;
import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.database.CartDBHelper;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.network.api.user.order.PayOrderParam;
import com.drarinix.mobile.etee.network.api.user.verify.QiniuTokenParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data.MessageAddress;
import com.drarinix.mobile.etee.proto.Data.MessageOrder;
import com.drarinix.mobile.etee.proto.Form.MessageFormAttribute;
import com.drarinix.mobile.etee.proto.Form.MessageFormPostOrder;
import com.drarinix.mobile.etee.proto.Form.MessageFormProduct;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.activity.mine.address.AddressManageActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserLoginActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.etee.EteeValueGetUtils;
import com.drarinix.mobile.etee.widget.LinearLayoutForListView;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * mListEteeCart is read once in initData and shared by the adapter, the price total, order
 * building and the upload handler. mAddress is set only from the picker result.
 */
public class TeeCartPayActivity extends BaseActivity {

    //===========================================================
    // 成员变量
    //===========================================================

    @InjectView(R.id.tvName)                TextView mTvName;
    @InjectView(R.id.tvPhoneNumber)         TextView mTvPhoneNumber;
    @InjectView(R.id.tvTotal)               TextView mTvTotal;
    @InjectView(R.id.lvTee)                 LinearLayoutForListView mLvTee;
    @InjectView(R.id.etOrderRemarks)        EditText mEtOrderRemarks;          //留言
    @InjectView(R.id.tvAddress)             TextView mTvAddress;
    @InjectView(R.id.btnPay)                Button mBtnPay;

    /**
     * Stays null until the picker returns. createOrder reads it, and createOrder runs only after
     * setAddress has enabled the pay button.
     */
    private MessageAddress mAddress;
    private List<EteeCart> mListEteeCart;

    private UploadManager mUploadManager = new UploadManager();
    /**
     * Created in initData on the thread running onCreate, so its messages are handled on that
     * thread's looper, where touching the list and views is allowed.
     */
    private UploadCompleteHandle mUploadHandle;



    //===========================================================
    // 业务逻辑方法
    //===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStandardLayoutWithBack(R.layout.activity_tee_cart_pay);
        // Injection must come before initData and initUI, since initUI uses mBtnPay and mLvTee.
        ButterKnife.inject(this);
        initData();
        initUI();
    }

    /**
     * REQUEST_ADDRESS is the request code addressClick uses. On RESULT_OK the picker is expected to
     * return a MessageAddress under "address".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case REQUEST_ADDRESS:
                    // setAddress dereferences this value, so an OK result without the extra would
                    // fail there.
                    this.mAddress = (MessageAddress) data.getSerializableExtra("address");
                    setAddress(mAddress);
                    break;
            }

        }
    }

    @Override
    protected void initData() {
        // Loaded once. The upload handler later writes URLs into these same item objects and saves
        // each one.
        mListEteeCart = CartDBHelper.getList();
        mUploadHandle = new UploadCompleteHandle();
    }

    @Override
    protected void initUI() {
        //标题
        setTitleText(R.string.pay_center);

        //确认支付按钮无效
        mBtnPay.setEnabled(false);

        //订单详情
        TeeCartAdapter cartAdapter = new TeeCartAdapter(this, mListEteeCart, null);
        mLvTee.setAdapter(cartAdapter);

        //计算总价格
        computeTotalPrice();
    }

    @OnClick(R.id.layoutAddress)
    void addressClick() {
        //地址选择
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_choose_address", true);
        IntentUtils.showActivityForResult(
                this,
                AddressManageActivity.class,
                bundle,
                REQUEST_ADDRESS);
    }

    /**
     * A logged-out user is sent to the login screen and nothing is submitted. Paying needs another
     * click after logging in.
     */
    @OnClick(R.id.btnPay)
    void payClick() {
        //确认支付
        if (isUserLogin()) {
            payOrder();
        } else {
            IntentUtils.showActivity(this, UserLoginActivity.class);
        }
    }

    private void setAddress(MessageAddress address) {
        // Shows the name after the localized label and a colon. Enabling the button here is the
        // only place paying becomes possible.
        mTvName.setText(getResources().getString(R.string.address_name) + ":" + address.getName());
        mTvPhoneNumber.setText(address.getMobile());
        mTvAddress.setText(EteeValueGetUtils.getUserDetailAddress(address));
        mBtnPay.setEnabled(true);
    }

    //计算订单总价格
    private void computeTotalPrice() {
        // Sums price times count for each item. For example, items at 39.5 x 2 and 20 x 1 give
        // 99.0, formatted through total_price_value. An empty cart shows 0.
        float price = 0;
        for (EteeCart eteeCart : mListEteeCart) {
            price += eteeCart.price * eteeCart.count;
        }
        mTvTotal.setText(String.format(getString(R.string.total_price_value), price));
    }

    //订单支付流程
    private void payOrder() {
        // unCount is the number of pending image uploads as counted by the utility. Zero means the
        // order can be built and posted straight away.
        int unCount = EteeValueGetUtils.getUploadPicsCount(mListEteeCart);
        if (unCount != 0) {
            uploadImgs(unCount);
        } else {
            MessageFormPostOrder order = createOrder();
            postOrder(order);
        }
    }

    private MessageFormPostOrder createOrder() {
        //订单
        MessageFormPostOrder.Builder postOrder = MessageFormPostOrder.newBuilder();
        for (EteeCart eteeCart : mListEteeCart) {
            //产品
            MessageFormProduct.Builder product = MessageFormProduct.newBuilder();
            product.setId(eteeCart.productId);
            product.setIsPreferential(eteeCart.isPreferential);
            // Custom designs send their uploaded preview and print-shape URLs. Other items send
            // their picture as the preview and no print shape.
            if(eteeCart.isCustom){
                product.setPreview(eteeCart.previewUrl);
                product.setPrintShape(eteeCart.printShapeUrl);
            }else{
                product.setPreview(eteeCart.picture);
            }
            product.setPayCount(eteeCart.count);

            //产品颜色
            MessageFormAttribute.Builder attrColor = MessageFormAttribute.newBuilder();
            // Each product carries exactly two attributes, color then size, each with a fixed code
            // and display name.
            attrColor.setCode("color");
            attrColor.setName("颜色");
            attrColor.setValue(eteeCart.color);

            //产品尺寸
            MessageFormAttribute.Builder attrSize = MessageFormAttribute.newBuilder();
            attrSize.setCode("size");
            attrSize.setName("尺寸");
            attrSize.setValue(eteeCart.size);

            product.addAttrs(attrColor.build());
            product.addAttrs(attrSize.build());

            postOrder.addProducts(product.build());

        }
        // getLoginUser is reached only after payClick's login check, and mAddress only after an
        // address was chosen.
        postOrder.setUserId(getLoginUser().getId());
        postOrder.setName(mAddress.getName());
        postOrder.setMobile(mAddress.getMobile());
        postOrder.setDetail(EteeValueGetUtils.getUserDetailAddress(mAddress));
        // Remarks are sent as typed, including as an empty string when nothing was entered.
        postOrder.setRemarks(mEtOrderRemarks.getText().toString());
        return postOrder.build();
    }

    private void postOrder(MessageFormPostOrder order) {
        // The serialized protobuf travels as Base64 text inside the request parameter.
        PayOrderParam param = new PayOrderParam(
                Base64.encodeToString(order.toByteArray(), Base64.DEFAULT));

        // The DIALOG listener mode is handed to the base listener. Only the success path is
        // overridden here.
        EteeHttp.oauthPost(param, new BaseActivity.EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString byteString) throws InvalidProtocolBufferException {
                //清空购物车数据
                CartDBHelper.clear();

                //展示订单详情页
                MessageOrder messageOrder = MessageOrder.parseFrom(byteString);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", messageOrder);
                IntentUtils.showActivity(TeeCartPayActivity.this,
                        OrderDetailsActivity.class,
                        bundle);

                //关闭当前界面和购物车界面
                ActivityManager.getInstance().finishActivity(TeeCartActivity.class);
                // Both the cart screen and this one are closed, so going back from the order
                // details does not return to the paid cart.
                ActivityManager.getInstance().finishActivity(TeeCartPayActivity.class);
            }
        });
    }

    /**
     * Resets the handler's counters before any upload can report, then fetches an upload token.
     * size must equal the number of completion messages the uploads will send, or the order is
     * never posted.
     */
    private void uploadImgs(final int size) {
        mUploadHandle.uploadCount = size;
        mUploadHandle.uploadFinishCount = 0;

        QiniuTokenParam param = new QiniuTokenParam();
        EteeHttp.getString(param, new Listener<String>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                // Custom items are checked in list order. An item whose preview or print-shape
                // file is missing ends the loop through onError with a marker message, and later
                // items are not uploaded.
                for(int i = 0 ; i < mListEteeCart.size() ; i++){
                    EteeCart eteeCart = mListEteeCart.get(i);
                    if(eteeCart.isCustom){
                        File fPre = new File(eteeCart.previewPath);
                        File fPri = new File(eteeCart.printShapePath);
                        printLog(eteeCart.previewPath);
                        printLog(eteeCart.printShapePath);
                        if(!fPre.exists() || !fPri.exists()){
                            onError(new NetroidError("design file error"));
                            return;
                        }

                        // Only images without a remote URL are uploaded, so a retry after a
                        // partial failure re-sends just the missing ones. The same token response
                        // is used for each upload.
                        if(!NullCheckUtils.isNotNull(eteeCart.previewUrl)){
                            uploadPreview(fPre, response, i);
                        }
                        if(!NullCheckUtils.isNotNull(eteeCart.printShapeUrl)){
                            uploadPrintShape(fPri, response, i);
                        }
                    }
                }
            }

            @Override
            public void onError(NetroidError error) {
                super.onError(error);
                // The marker text separates the missing-file case from network errors, which get
                // no toast here. The loading dialog is hidden in both cases.
                if("design file error".equals(error.getMessage())){
                    showToast(R.string.design_file_not_exist);
                }
                hideLoadingDialog();
            }
        });
    }

    private void uploadPreview(File file, String token, final int position){
        // A fresh random PNG name is used as the storage key. The handler stores the URL built
        // from the key the callback returns.
        String key = EteeValueGetUtils.getRandomPngName();
        mUploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        printLog(key);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        // A failed upload still sends a message, with a null key, so the
                        // completion count advances for every finished upload.
                        bundle.putString("key", info.isOK() ? key : null);
                        Message msg = new Message();
                        // A what value of 0 marks a preview upload, and the handler writes
                        // previewUrl for it.
                        msg.what = 0;
                        msg.setData(bundle);
                        mUploadHandle.sendMessage(msg);
                    }
                }, null);
    }

    /**
     * Works like uploadPreview but tags its message with what 1, so the handler writes
     * printShapeUrl instead.
     */
    private void uploadPrintShape(File file, String token, final int position){
        String key = EteeValueGetUtils.getRandomPngName();
        mUploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        printLog(key);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putString("key", info.isOK() ? key : null);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.setData(bundle);
                        mUploadHandle.sendMessage(msg);
                    }
                }, null);
    }

    //===========================================================
    // 内部类
    //===========================================================

    private class UploadCompleteHandle extends Handler{
        /**
         * Both counters are reset by uploadImgs and compared after each message.
         */
        public int uploadCount = 0;
        public int uploadFinishCount = 0;
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int subPosition = bundle.getInt("position");
            String key = bundle.getString("key");
            switch (msg.what){
                case 0:
                    if(NullCheckUtils.isNotNull(key)){
                        // The URL is written to the shared list entry and saved to the cart
                        // database, so it survives a failed order attempt.
                        mListEteeCart.get(subPosition).previewUrl = EteeValueGetUtils.getQiniuUrl(key);
                        mListEteeCart.get(subPosition).save();
                    }
                    break;
                case 1:
                    if(NullCheckUtils.isNotNull(key)){
                        mListEteeCart.get(subPosition).printShapeUrl = EteeValueGetUtils.getQiniuUrl(key);
                        mListEteeCart.get(subPosition).save();
                    }
                    break;
            }

            // Counted for success and failure alike, so the check below runs once every upload has
            // reported.
            uploadFinishCount++;
            printLog(uploadCount + "     " + uploadFinishCount);
            // Example: with uploadCount 3, the third message makes uploadFinishCount 3 and the
            // list is re-counted. If one upload failed and the utility still reports pending
            // images, the toast shows instead of posting the order.
            if(uploadFinishCount == uploadCount){
                int unCount = EteeValueGetUtils.getUploadPicsCount(mListEteeCart);
                if(unCount != 0){
                    hideLoadingDialog();
                    showToast(R.string.create_order_fail);
                }else{
                    MessageFormPostOrder order = createOrder();
                    postOrder(order);
                }
            }
        }
    }


}
