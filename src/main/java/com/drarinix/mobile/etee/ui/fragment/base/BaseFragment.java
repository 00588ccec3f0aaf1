/*
 * Gives fragments a layout with two stacked containers from fragment_base: one for page content
 * and one for loading, empty or error overlays, switched by the show*View methods. Subclasses fill
 * the content through setContentLayout. EteeHttpListener ties a request's lifecycle to this UI: it
 * shows a loading dialog or layout by mode, parses a protobuf ResponseString, and either toasts
 * its fail content or passes the payload to onDataSuccess. When the request ends it restores the
 * content. getCurrentState tells a fresh start, a restore from saved state and a repeat call on
 * the same instance apart.
 */
package com.drarinix.mobile.etee.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.NetworkError;
import com.duowan.mobile.netroid.NoConnectionError;
import com.duowan.mobile.netroid.ParseError;
import com.duowan.mobile.netroid.ServerError;
import com.duowan.mobile.netroid.TimeoutError;
import com.drarinix.mobile.etee.R;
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

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment implements Constants {

    /**
     * 是否首次启动应用
     */
    private boolean isFirstTimeStartFlag = true;

    /*======================状态常量值========================*/
    /**
     * 第一次启动应用
     */
    protected static final int FIRST_TIME_START = 0X000;
    /**
     * 屏幕旋转
     */
    protected static final int SCREEN_ROTATE = 0X001;
    /**
     * Activity被摧毁并重新创建
     */
    protected static final int ACTIVITY_DESTROY_AND_CREATE = 0X002;

    /**
     * 获取Activity状态值
     *
     * @param savedInstanceState
     * @return state
     */
    protected int getCurrentState(Bundle savedInstanceState) {
        // With a saved bundle the result is ACTIVITY_DESTROY_AND_CREATE; without one, the first
        // call on an instance returns FIRST_TIME_START and later calls return SCREEN_ROTATE, e.g.
        // two calls with null give 0 then 1.
        int state = FIRST_TIME_START;
        if (savedInstanceState != null) {
            isFirstTimeStartFlag = false;
            state = ACTIVITY_DESTROY_AND_CREATE;
        } else if (!isFirstTimeStartFlag) {
            state = SCREEN_ROTATE;
        } else {
            isFirstTimeStartFlag = false;
        }
        return state;
    }

    /**
     * 填充的View容器
     */
    protected ViewGroup mViewContent;
    /**
     * 填充的View容器
     */
    protected ViewGroup mViewOption;
    /**
     * LayoutInflater对象
     */
    protected LayoutInflater mLayoutInflater;

    /**
     * Toast引用
     */
    private Toast mToast;

    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Because the instance is not retained, a configuration change builds a new fragment whose
        // first-start flag begins at true again.
        super.onCreate(savedInstanceState);
        // 该Fragment是否恢复
        setRetainInstance(false);
        // 全局初始化
        this.initBaseGlobal();
    }

    /**
     * onCreateView
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; both containers must exist in fragment_base, since every
        // show*View method uses them without null checks.
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        mViewContent = (ViewGroup) view.findViewById(R.id.layoutBaseContent);
        mViewOption = (ViewGroup) view.findViewById(R.id.layoutBaseOption);
        return view;
    }

    /**
     * 初始化Base全局属性
     */
    private void initBaseGlobal() {
        // Calls getActivity() in onCreate, so the fragment must already be attached; this inflater
        // feeds setContentLayout and setErrorLayout.
        mLayoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 初始化控件
     */
    protected abstract void initUI();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 显示加载View
     */
    protected void showLoadingView() {
        // Hides the content and adds layout_loading to the option container, which showContentView
        // later empties.
        mViewContent.setVisibility(View.GONE);
        mViewOption.setVisibility(View.VISIBLE);
        this.setErrorLayout(R.layout.layout_loading);
    }

    /**
     * 显示无数据View
     */
    protected void showNoDataView() {
        // Unlike showLoadingView, it adds no layout, so the option container shows whatever it
        // already holds.
        mViewContent.setVisibility(View.GONE);
        mViewOption.setVisibility(View.VISIBLE);
    }

    /**
     * 显示网络错误View
     */
    protected void showNetWorkErrorView() {
        mViewContent.setVisibility(View.GONE);
        mViewOption.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容View
     */
    protected void showContentView() {
        // Acts only while the content is hidden, so it does nothing when no overlay was shown;
        // when it acts it empties the option container so the next overlay starts from nothing.
        if (mViewContent.getVisibility() == View.GONE) {
            mViewContent.setVisibility(View.VISIBLE);
            mViewOption.setVisibility(View.GONE);
            mViewOption.removeAllViews();
        }
    }

    /**
     * 填充主体布局内容
     */
    protected void setContentLayout(int layoutId) {
        ViewUtils.addViewToLayout(mLayoutInflater, layoutId, mViewContent);
    }

    /**
     * 填充错误布局内容
     */
    protected void setErrorLayout(int layoutId) {
        ViewUtils.addViewToLayout(mLayoutInflater, layoutId, mViewOption);
    }

    /**
     * 显示Toast提示
     *
     * @param messageId
     */
    protected void showToast(int messageId) {
        // One Toast is kept per fragment, so a new message replaces the text of the current one
        // instead of queuing another.
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), getString(messageId),Toast.LENGTH_SHORT);
        } else {
            mToast.setText(getString(messageId));
        }
        mToast.show();
    }

    /**
     * 显示Toast提示
     *
     * @param message
     */
    protected void showToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }

    /**
     * 该用户是否登录
     *
     * @return
     */
    protected boolean isUserLogin() {
        // Login is judged only by whether the application holds a client object.
        return EteeApplication.getInstance().getClient() != null;
    }

    /**
     * 获取MessageClient对象
     *
     * @return
     */
    protected Data.MessageClient getClient() {
        return EteeApplication.getInstance().getClient();
    }

    /**
     * 获取User对象
     *
     * @return
     */
    protected Data.MessageUser getUser() {
        // Calls getUser on the client without a null check, so callers should check isUserLogin
        // first.
        return EteeApplication.getInstance().getClient().getUser();
    }

    /**
     * EteeHttpListener基类
     */
    public abstract class EteeHttpListener extends Listener<byte[]> {

        /**
         * 数据加载Dialog实例
         */
        private LoadingDialog mLoadingDialog;

        /**
         * 网络请求显示模式
         */
        protected EHListenerMode mMode = EHListenerMode.NONE;

        /**
         * 默认构造方法，不显示加载状态
         */
        public EteeHttpListener() {

        }

        /**
         * 带网络请求显示模式参数的构造方法
         *
         * @param mode
         */
        public EteeHttpListener(EHListenerMode mode) {
            // The no-argument constructor leaves mode NONE, which shows no loading state.
            this.mMode = mode;
        }

        /**
         * 请求开始执行
         */
        @Override
        public void onPreExecute() {
            // DIALOG uses a lazily created LoadingDialog, and LAYOUT swaps in the loading overlay.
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

        /**
         * 请求成功
         *
         * @param response
         */
        @Override
        public void onSuccess(byte[] response) {
            try {
                // When NullCheckUtils accepts the fail value, the server-side fail content is
                // toasted and onDataSuccess is skipped; otherwise only the content bytes go to the
                // subclass.
                Proto.ResponseString responseString = Proto.ResponseString.parseFrom(response);
                ByteString byteString = responseString.getContentString();
                LogUtils.e(getClass(),"failValue=" + responseString.getFail().getValue());
                if (NullCheckUtils.isNotNull(responseString.getFail().getValue())) {
                    LogUtils.e(getClass(),"failName=" + responseString.getFail().getName());
                    LogUtils.e(getClass(),"failContent=" + responseString.getFail().getContent());
                    showToast(responseString.getFail().getContent());
                } else {
                    onDataSuccess(byteString);
                }
            } catch (InvalidProtocolBufferException e) {
                // Malformed response bytes and InvalidProtocolBufferException thrown by
                // onDataSuccess both end here and show the parse_error message.
                onError(new ParseError());
            }
        }

        /**
         * 请求结束
         */
        @Override
        public void onFinish() {
            // Runs whatever the mode: the dialog is dismissed only if it is showing, and content
            // returns only if an overlay was up.
            hideLoadingDialog();
            showContentView();
        }

        /**
         * Gets the content bytes of a successful response for the subclass to parse into its own
         * message type.
         */
        protected abstract void onDataSuccess(ByteString byteString) throws InvalidProtocolBufferException;

        /**
         * 请求异常
         *
         * @param error
         */
        @Override
        public void onError(NetroidError error) {
            // The first matching error type picks the toast message, and any other type falls back
            // to unknow_error.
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
         * 显示加载Dialog
         */
        private void showLoadingDialog() {
            // The dialog is created on the first DIALOG request and reused by later requests made
            // through the same listener.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(BaseFragment.this.getActivity());
                mLoadingDialog.show();
            } else {
                mLoadingDialog.show();
            }
        }

        /**
         * 隐藏加载Dialog
         */
        private void hideLoadingDialog() {
            if (mLoadingDialog != null) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        }
    }
}
