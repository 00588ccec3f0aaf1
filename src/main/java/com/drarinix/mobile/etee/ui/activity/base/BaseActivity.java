/*
 * Gives the app's activities a shared screen frame. onCreate installs a base layout with a header
 * bar, a content area and an option area, and a subclass inflates its own layout into the content
 * area through one of the setStandardLayout variants. The loading and error placeholders replace
 * the content with the option area until showContentView brings the content back. The class keeps
 * a single Toast, standard AlertDialog and LoadingDialog for reuse, registers with ActivityManager
 * on create and hands itself back on destroy, and reports resume and pause to MobclickAgent.
 * EteeHttpListener ties a request to these helpers: it shows progress before the call, parses the
 * protobuf reply and hides progress at the end.
 */
package com.drarinix.mobile.etee.ui.activity.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.NetworkError;
import com.duowan.mobile.netroid.NoConnectionError;
import com.duowan.mobile.netroid.ParseError;
import com.duowan.mobile.netroid.ServerError;
import com.duowan.mobile.netroid.TimeoutError;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.app.Constants;
import com.drarinix.mobile.etee.app.EteeApplication;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.proto.Proto;
import com.drarinix.mobile.etee.utils.LogUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.ViewUtils;
import com.drarinix.mobile.etee.widget.LoadingDialog;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.umeng.analytics.MobclickAgent;

/**
 * Implementing Constants lets this class and its subclasses use that interface's names
 * unqualified, such as the REQUEST_CODE values in BasePicActivity.
 */
public abstract class BaseActivity extends FragmentActivity implements Constants {

    /**
     * 系统服务
     */
    protected LayoutInflater mLayoutInflater;

    /**
     * 控件
     */
    protected ViewGroup mViewHeader, mViewContent, mViewOption;
    /**
     * These header views are looked up once in findViews from activity_base, so they are set only
     * after BaseActivity.onCreate has run.
     */
    protected ImageButton mIBtnLeft, mIBtnRight, mIBtnLeft2, mIBtnRight2;
    protected TextView mTvTitle, mTvRight;

    /**
     * Dialog
     */
    protected AlertDialog mDialog;
    /**
     * Created on the first showLoadingDialog call and reused after that; onDestroy and
     * EteeHttpListener.onFinish dismiss it through hideLoadingDialog.
     */
    protected LoadingDialog mLoadingDialog;

    /**
     * Toast
     */
    private Toast mToast;

    /**
     * 抽象方法
     * 
     */

    protected abstract void initUI();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must come after setContentView because it looks up ids inside activity_base.
        // initBaseGlobal sets mLayoutInflater, which the setStandardLayout variants need, so a
        // subclass must call super.onCreate before placing its own layout.
        setContentView(R.layout.activity_base);
        findViews();
        initBaseGlobal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the ActivityManager count on each resume, so the stack size can be followed in the
        // log as screens come and go.
        LogUtils.e(getClass(), "Activity count:" +  ActivityManager.getInstance().getActivityCount());
        MobclickAgent.onResume(this);
        ActivityManager.getInstance().printLog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
        // Dismisses any dialog still showing before the window goes away, then passes this
        // activity to ActivityManager.finishActivity as the counterpart of addActivity in
        // initBaseGlobal.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        hideLoadingDialog();
    	ActivityManager.getInstance().finishActivity(this);
    }

    /**
     * 初始化全局
     */
    private void initBaseGlobal() {
        // Registration here pairs with the ActivityManager.finishActivity calls in onDestroy,
        // onLeftBtnClick and finishActivity.
        ActivityManager.getInstance().addActivity(this);
        mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 查找控件
     */
    private void findViews() {

        // Content and option areas take turns through the show...View methods, while the header
        // holds the title text and the buttons.
        mViewHeader = (ViewGroup) findViewById(R.id.layoutHeaderBg);
        mViewContent = (ViewGroup) findViewById(R.id.layoutBaseContent);
        mViewOption = (ViewGroup) findViewById(R.id.layoutBaseOption);

        mIBtnLeft = (ImageButton) findViewById(R.id.ibtnHeaderLeft);
        mIBtnLeft2 = (ImageButton) findViewById(R.id.ibtnHeaderLeft2);
        mIBtnRight = (ImageButton) findViewById(R.id.ibtnHeaderRight);
        mIBtnRight2 = (ImageButton) findViewById(R.id.ibtnHeaderRight2);

        mTvRight = (TextView) findViewById(R.id.tvHeaderRight);
        mTvTitle = (TextView) findViewById(R.id.tvHeaderTitle);

    }

    /**
     * ContentView的包装
     * 
     */
    protected void setStandardLayout(int layoutResID) {
        setContentLayout(layoutResID);
    }

    protected void setStandardLayoutWithBack(int layoutResID) {

        setContentLayout(layoutResID);

        // Only sets the left button's image and makes it visible; its default handler,
        // onLeftBtnClick, finishes this activity.
        setLeftBtnImg(R.drawable.btn_back_normal);

    }

    protected void setNoHeaderLayout(int layoutResID) {

        // Hides the whole header, so a title or button set later stays out of sight unless
        // showTitleBar is called.
        mViewHeader.setVisibility(View.GONE);

        setContentLayout(layoutResID);
    }

    // 加载后包装成error层的解决方案

    protected void showLoadingView() {

        // Hides the content, shows the option area and inflates the loading layout into it;
        // showContentView removes that layout again.
        mViewContent.setVisibility(View.GONE);
        mViewOption.setVisibility(View.VISIBLE);

        setErrorLayout(R.layout.layout_loading);
    }

    protected void showNoDataView() {

        mViewContent.setVisibility(View.GONE);
        mViewOption.setVisibility(View.VISIBLE);

    }

    protected void showNetWorkErrorView() {

        mViewContent.setVisibility(View.GONE);
        mViewOption.setVisibility(View.VISIBLE);

        // Uses the same swap as showLoadingView but fills the option area with the network error
        // layout.
        setErrorLayout(R.layout.layout_network_error);
    }

    protected void showContentView() {
        // The GONE check means a screen already showing its content keeps the option area as it
        // is. Otherwise the placeholder views are removed, so the next show...View call inflates
        // into an empty option area. EteeHttpListener.onFinish calls this after each request.
        if (mViewContent.getVisibility() == View.GONE) {
            mViewContent.setVisibility(View.VISIBLE);
            mViewOption.setVisibility(View.GONE);
            mViewOption.removeAllViews();
        }
    }

    protected void hideContentView() {
        // Hides the content without showing the option area, so neither area is visible until one
        // of the show methods runs.
        mViewContent.setVisibility(View.GONE);
    }

    private void setContentLayout(int layoutResID) {
        ViewUtils.addViewToLayout(mLayoutInflater, layoutResID, mViewContent);
    }

    private void setErrorLayout(int layoutResID) {
        ViewUtils.addViewToLayout(mLayoutInflater, layoutResID, mViewOption);
    }

    /**
     * Header标题栏控制方法
     * 
     */

    protected void hideTitleBar() {
        mViewHeader.setVisibility(View.GONE);
    }

    protected void showTitleBar() {
        mViewHeader.setVisibility(View.VISIBLE);
    }

    protected void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    protected void setTitleText(int resource) {
        mTvTitle.setText(getResources().getString(resource));
    }

    protected void setOptionTitleText(String text, int imgRes) {

        mTvTitle.setText(text);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to the drawable's minimum size; the icon sits to the right of the title text.
        Drawable btnDrawable = getResources().getDrawable(imgRes);
        btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, btnDrawable, null);
    }

    protected void setLeftBtnImg(int res) {
        mIBtnLeft.setImageResource(res);
        mIBtnLeft.setVisibility(View.VISIBLE);
    }

    protected void setRightBtnImg(int res) {
        mIBtnRight.setImageResource(res);
        mIBtnRight.setVisibility(View.VISIBLE);
    }

    protected void setRightBtnImg2(int res) {
        mIBtnRight2.setImageResource(res);
        mIBtnRight2.setVisibility(View.VISIBLE);
    }

    protected void setRightTvText(int res) {
        // Hides the first right image button so that only the text shows there; mIBtnRight2 is
        // left as it is.
        mIBtnRight.setVisibility(View.GONE);
        mTvRight.setText(getResources().getString(res));
        mTvRight.setVisibility(View.VISIBLE);
    }

    protected void setRightTvText(String str) {
        mIBtnRight.setVisibility(View.GONE);
        mTvRight.setText(str);
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 子类可以根据需求重载各控件的点击事件,默认实现框架定义好基本功能
     */
    public void onLeftBtnClick(View v) {
        // The default back action goes through ActivityManager and not through finish(), the same
        // as finishActivity below.
        ActivityManager.getInstance().finishActivity(this);
    }

    /**
     * Each public View-taking handler forwards to a protected hook with no arguments, which is
     * empty here, so a subclass overrides only the hook it needs.
     */
    public void onRightBtnClick(View v) {
        onRightBtnClick();
    }

    protected void onRightBtnClick() {
    }

    public void onRightBtnClick2(View v) {
        onRightBtnClick2();
    }

    protected void onRightBtnClick2() {
    }

    public void onRightTvClick(View v) {
        onRightTvClick();
    }

    protected void onRightTvClick() {
    }

    public void onTitleTvClick(View v) {
        onTitleTvClick();
    }

    protected void onTitleTvClick() {
    }

    /**
     * 关闭Activity
     */
    protected void finishActivity() {
        ActivityManager.getInstance().finishActivity(this);
    }

    protected void finishActivity(Class<?> cls) {
        // Hands a class to ActivityManager so that screens of that type can be closed from here.
        ActivityManager.getInstance().finishActivity(cls);
    }

    protected void finishAllActivity() {
        ActivityManager.getInstance().finishAllActivity();
    }

    /**
     * Dialog控制方法
     * 
     * @param title
     *            ,对话框标题; <br />
     *            如果传null,标题为 ‘提示’
     * @param msg
     *            ,对话框提示信息;<br />
     *            为null时不设置
     * @param onClickListener
     *            ,确定按钮点击事件接口
     * @param onCancelListener
     *            ,取消按钮点击事件接口;<br />
     *            可以为null
     * @param isPromptDialog
     *            ,为true时只有确定按钮
     * @return 显示的对话框
     * 
     */
    public AlertDialog showStandardDialog(String title, String msg,
            DialogInterface.OnClickListener onClickListener, boolean isPromptDialog) {
        // Passes a null cancel listener; an AlertDialog button with a null listener still closes
        // the dialog when pressed.
        return showStandardDialog(title, msg, onClickListener, null, isPromptDialog);
    }

    public AlertDialog showStandardDialog(String title, String msg,
            DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCancelListener,
            boolean isPromptDialog) {

        // 先关闭正在显示的Dialog
        if (mDialog != null) {
            // Only one standard dialog is tracked, so the current one is dismissed before mDialog
            // is replaced; otherwise it would stay on screen with no reference left for onDestroy
            // to close it.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        // A prompt dialog gets only the confirm button, so onCancelListener is ignored in that
        // case.
        if (isPromptDialog) {
            mDialog = new AlertDialog.Builder(this)
                    .setPositiveButton(R.string.sure, onClickListener)
                    .create();
        } else {
            mDialog = new AlertDialog.Builder(this).setPositiveButton(R.string.sure,
                    onClickListener)
                    .setNegativeButton(R.string.cancel, onCancelListener)
                    .create();
        }

        if (NullCheckUtils.isNotNull(title)) {
            mDialog.setTitle(title);
        } else {
            mDialog.setTitle(getString(R.string.prompt));
        }

        if (NullCheckUtils.isNotNull(msg)) {
            mDialog.setMessage(msg);
        }
        // The dialog is shown here and also returned, so a caller can change it further or dismiss
        // it.
        mDialog.show();

        return mDialog;
    }

    public AlertDialog showStandardDialog(String msg,
            DialogInterface.OnClickListener onClickListener) {
        // 默认标题为 ‘提示’
        String title = getString(R.string.prompt);
        // Delegates with isPromptDialog set to false, so both buttons appear and cancel only
        // closes the dialog.
        return showStandardDialog(title, msg, onClickListener, false);
    }

    public AlertDialog showStandardDialog(String msg,
            DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCancelListener) {
        // 默认标题为 ‘提示’
        String title = getString(R.string.prompt);
        return showStandardDialog(title, msg, onClickListener, onCancelListener, false);
    }

    /**
     * Loading加载显示dialog
     */

    public void showLoadingDialog() {

        // The loading dialog is built once per activity and shown again on later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.show();
        } else {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing when no loading dialog has been created or none is showing, so onDestroy
        // and every EteeHttpListener.onFinish can call it.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Toast显示方法
     */
    protected void showToast(int res) {
        // Reusing one Toast and changing only its text lets quick messages replace one another
        // instead of queueing up.
        if (mToast == null) {
            mToast = Toast.makeText(this, getString(res), Toast.LENGTH_SHORT);
        } else {
            mToast.setText(getString(res));
        }
        mToast.show();
    }

    /**
     * Toast显示方法
     */
    protected void showToast(String str) {

        if (mToast == null) {
            mToast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
        }

        mToast.show();
    }

    /**
     * 打印日志
     * 
     * @param msg
     *            :打印的内容
     */
    protected void printLog(String msg) {

        LogUtils.e(getClass(), msg);
    }

    /**
     * 提供用户状态的监控
     */
    protected boolean isUserLogin() {

        // Counts as logged in whenever the application holds a client object; the client's
        // contents are not checked.
        boolean checkResult = false;

        Data.MessageClient client = EteeApplication.getInstance().getClient();

        if (client != null) {
            checkResult = true;
        }

        return checkResult;
    }

    /**
     * 获取Client数据的方法
     * 
     * @return
     */
    protected Data.MessageClient getClient() {
        return EteeApplication.getInstance().getClient();
    }

    /**
     * 获取User数据的方法
     * 
     * @return
     */
    protected Data.MessageUser getLoginUser() {
        // This calls getUser on the client without a null check, so a caller should confirm
        // isUserLogin first.
        return EteeApplication.getInstance().getClient().getUser();
    }

    /**
     * As an inner class, each listener holds its activity and calls the activity's dialog, view
     * and toast helpers directly.
     */
    public abstract class EteeHttpListener extends Listener<byte[]> {

        /**
         * Set to true in onError and not cleared anywhere in this class, so after a request a
         * subclass can tell whether it failed.
         */
        public boolean isError = false;
        protected EHListenerMode mMode;

        public EteeHttpListener() {
            super();
            // NONE shows no progress before the request, though onFinish still runs its cleanup.
            mMode = EHListenerMode.NONE;
        }

        public EteeHttpListener(EHListenerMode mode) {
            super();
            mMode = mode;
        }

        @Override
        public void onPreExecute() {
            // DIALOG shows the loading dialog and LAYOUT swaps the content for the loading view;
            // onFinish undoes either one.
            switch (mMode) {
                case NONE:
                    break;
                case DIALOG:
                    showLoadingDialog();
                    break;
                case LAYOUT:
                    showLoadingView();
                    break;
            }
        }

        @Override
        public void onSuccess(byte[] response) {

            try {

                // The body is a Proto.ResponseString. When NullCheckUtils.isNotNull accepts the
                // fail value, the request counts as failed on the server side: its content text is
                // shown as a toast and onDataSuccess is skipped.
                Proto.ResponseString responseString = Proto.ResponseString.parseFrom(response);
                ByteString dataString = responseString.getContentString();
                
                LogUtils.e(getClass(), "failValue=" + responseString.getFail().getValue());
                if (NullCheckUtils.isNotNull(responseString.getFail().getValue())) {
                    LogUtils.e(getClass(), "failName=" + responseString.getFail().getName());
                    LogUtils.e(getClass(), "failContent=" + responseString.getFail().getContent());
                    showToast(responseString.getFail().getContent());
                } else {
                    // Only the inner content bytes are passed on for the subclass to parse; if
                    // that parse fails, the error reaches the catch below.
                    onDataSuccess(dataString);
                }

            } catch (InvalidProtocolBufferException e) {
                // Going through onError gives a bad body the same parse_error toast and isError
                // flag as a transport failure.
                onError(new ParseError());
            }
        }

        @Override
        public void onFinish() {
            // Cleans up for every mode: hideLoadingDialog does nothing when no dialog is showing,
            // and showContentView clears any loading or error layout in the option area.
            hideLoadingDialog();
            showContentView();
        }

        @Override
        public void onError(NetroidError error) {

            // Each Netroid error class gets its own toast text, and unknow_error covers any other
            // type.
            isError = true;

            if (error instanceof NetworkError) {
                showToast(R.string.network_error);

            } else if (error instanceof NoConnectionError) {
                showToast(R.string.no_connection_error);

            } else if (error instanceof ParseError) {
                showToast(R.string.parse_error);

            } else if (error instanceof ServerError) {
                showToast(R.string.server_error);

            } else if (error instanceof TimeoutError) {
                showToast(R.string.timeout_error);

            } else {
                showToast(R.string.unknow_error);
            }
        }

        /**
         * Called only when no fail value was reported; an InvalidProtocolBufferException thrown
         * here becomes a ParseError in onSuccess.
         */
        protected abstract void onDataSuccess(ByteString dataString)
                throws InvalidProtocolBufferException;

    }
}
