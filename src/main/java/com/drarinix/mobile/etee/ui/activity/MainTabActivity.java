/*
 * Runs the app's main screen: a bottom bar whose Home, Buyer Show and Mine buttons swap tab
 * fragments in one content area, while Make and Cart open other screens. switchContent keeps one
 * fragment per tag in the fragment manager, hiding the one shown and adding or showing the target,
 * and switchTabStatus recolours the buttons to match. The activity also finishes picture uploads:
 * a taken or chosen photo is cropped into mFileTemp, a Qiniu token is fetched, the file is
 * uploaded, and mUploadPicType decides whether the resulting URL becomes the user's avatar or a
 * buyer show. Back must be pressed twice within two seconds to leave the app.
 */
package com.drarinix.mobile.etee.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.app.EteeApplication;
import com.drarinix.mobile.etee.network.api.user.CommitBuyerShowParam;
import com.drarinix.mobile.etee.network.api.user.UserAvatarParam;
import com.drarinix.mobile.etee.network.api.user.UserInfoParam;
import com.drarinix.mobile.etee.network.api.user.verify.QiniuTokenParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data.MessageUser;
import com.drarinix.mobile.etee.ui.activity.base.BasePicActivity;
import com.drarinix.mobile.etee.ui.activity.tee.cart.TeeCartActivity;
import com.drarinix.mobile.etee.ui.activity.tee.custom.MakeTeeActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserLoginActivity;
import com.drarinix.mobile.etee.ui.dialog.UploadBuyerShowDialog;
import com.drarinix.mobile.etee.ui.fragment.base.BaseFragment;
import com.drarinix.mobile.etee.ui.fragment.tab.BuyerShowFragment;
import com.drarinix.mobile.etee.ui.fragment.tab.HomeFragment;
import com.drarinix.mobile.etee.ui.fragment.tab.MineFragment;
import com.drarinix.mobile.etee.ui.fragment.tab.TabFragmentFactory;
import com.drarinix.mobile.etee.utils.FileUtils;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.PhotoUtils;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.drarinix.mobile.etee.utils.etee.EteeValueGetUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * Inherits mFileTemp, REQUEST_CODE_CROP_IMAGE and the TYPE_UPLOAD_ constants used here, along with
 * the photo callbacks it overrides and the loading-dialog, toast and login helpers.
 */
public class MainTabActivity extends BasePicActivity {

    /**
     * Package-private so the injector in the same package can assign them; null until
     * ButterKnife.inject runs in onCreate, and again after reset.
     */
    @InjectView(R.id.btnTabHome)
    Button mBtnTabHome;
    @InjectView(R.id.btnTabBuyerShow)
    Button mBtnTabBuyerShow;
    @InjectView(R.id.btnTabMine)
    Button mBtnTabMine;

    /**
     * Scratch slot for switchContent only; nothing else reads it.
     */
    private BaseFragment toFragment;
    /**
     * Fragment currently shown, hidden by the next switch; null until the first switchContent,
     * which then adds without hiding anything.
     */
    private BaseFragment mCurrentFragment;
    private String mCurrentFragmentTag;

    /**
     * Chooses what happens after an upload: TYPE_UPLOAD_AVATAR updates the avatar,
     * TYPE_UPLOAD_BUYER_SHOW submits a buyer show, and any other value sends no follow-up request.
     * This class only reads, saves and restores it, so it must be set before a photo is picked.
     */
    public int mUploadPicType;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always only warn.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNoHeaderLayout(R.layout.activity_main_tab);
        // Must run before firstStartFragment, because switchContent recolours the injected buttons
        // and would throw on null fields.
        ButterKnife.inject(this);
        initData();
        initUI();
        firstStartFragment();

    }

    /**
     * The kind of upload outlives the screen being made again while the camera or crop is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("upload_pic_type", mUploadPicType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only with a non-null bundle, so no null check is needed; the key
        // matches the one written in onSaveInstanceState.
        mUploadPicType = savedInstanceState.getInt("upload_pic_type");
    }

    @Override
    protected void onTakePhotoResult(Bitmap bitmap) {
        // The bitmap is not used: the crop screen works on the file in mFileTemp, where the photo
        // was saved.
        PhotoUtils.startCropImage(this, mFileTemp);
    }

    @Override
    protected void onChoosePhotoResult(Bitmap bitmap) {
        PhotoUtils.startCropImage(this, mFileTemp);
    }

    @Override
    protected void onMultiplePhotoResult(List<String> listPic) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The path extra is only checked for presence; the upload reads mFileTemp, so the
                // crop result is expected in that same file. A missing path ends the flow with no
                // upload.
                case REQUEST_CODE_CROP_IMAGE:
                    String path = data.getStringExtra("image-path");
                    if (path != null) {
                        requestQiniuToken(mFileTemp);
                    }
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // Runs on each creation, so the push preference in the cache is applied again every time:
        // registration with XG push when on, unregistration when off. Both callbacks are empty, so
        // a failed registration goes unnoticed.
        ACacheHelper cache = new ACacheHelper(this);
        boolean isOpen = cache.getIsOpenPush();
        if (isOpen) {
            XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                }
            });
        } else {
            XGPushManager.unregisterPush(getApplicationContext());
        }
    }

    @Override
    protected void initUI() {
    }

    /**
     * Each of the three tab buttons gets red text and its pressed icon if the tag is its
     * fragment's tag, grey text and its normal icon otherwise; e.g. MineFragment.FRAGMENT_TAG
     * lights Mine and dims Home and Buyer Show, and a tag matching none dims all three.
     */
    public void switchTabStatus(String tabstatus) {
        setTabBtnColor(mBtnTabHome, tabstatus.equals(HomeFragment.FRAGMENT_TAG) ? getResources().getColor(R.color.base_red) : getResources().getColor(R.color.text_grey));
        setTabBtnColor(mBtnTabBuyerShow, tabstatus.equals(BuyerShowFragment.FRAGMENT_TAG) ? getResources().getColor(R.color.base_red) : getResources().getColor(R.color.text_grey));
        setTabBtnColor(mBtnTabMine, tabstatus.equals(MineFragment.FRAGMENT_TAG) ? getResources().getColor(R.color.base_red) : getResources().getColor(R.color.text_grey));

        setTabBtnTop(mBtnTabHome, tabstatus.equals(HomeFragment.FRAGMENT_TAG) ? R.drawable.btn_tab_home_pressed : R.drawable.btn_tab_home_normal);
        setTabBtnTop(mBtnTabBuyerShow, tabstatus.equals(BuyerShowFragment.FRAGMENT_TAG) ? R.drawable.btn_tab_buyer_show_pressed : R.drawable.btn_tab_buyer_show_normal);
        setTabBtnTop(mBtnTabMine, tabstatus.equals(MineFragment.FRAGMENT_TAG) ? R.drawable.btn_tab_mine_pressed : R.drawable.btn_tab_mine_normal);
    }

    private void setTabBtnTop(Button btn, int res) {
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; passing null for the other sides clears any left, right or bottom
        // drawable.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawables(null, drawable, null, null);
    }

    private void setTabBtnColor(Button btn, int color) {
        btn.setTextColor(color);
    }

    /**
     * Buttons are recoloured before any check, even when the tab is already shown. A tag not in
     * the fragment manager takes its fragment from TabFragmentFactory and adds it; a tag whose
     * fragment is current changes nothing; a found fragment not yet added is added; an added one
     * is shown. Where it switches, the current fragment is hidden, not removed, so each tab keeps
     * its state.
     */
    public void switchContent(String to) {
        switchTabStatus(to);
        mCurrentFragmentTag = to;
        toFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(to);
        if (toFragment == null) {
            // 传递进来的参数，根据这个参数来判断去覆盖、还是缓存中去取界面
            toFragment = TabFragmentFactory.getFragmentByTag(to);
            if (toFragment == null) {
                // TabFragmentFactory returns null for a tag it does not know; an explicit
                // exception names the tag instead of failing later.
                throw new NullPointerException("you should create a new Fragment by Tag" + to);
            }
            // 得到FragmentManager 实例
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.layoutContent, toFragment, to);
            if (mCurrentFragment != null) {
                fragmentTransaction.hide(mCurrentFragment);
            }
            // commit is asynchronous, so the fragment is attached only on a later pass of the main
            // thread; callers that need it at once follow with executePendingTransactions.
            fragmentTransaction.commit();
            // Set before the commit runs, so a second call in the same pass hides this fragment
            // rather than the previous one.
            mCurrentFragment = toFragment;
        } else if (mCurrentFragment == toFragment) {
            // 现在显示的就是要显示的
            return;
        } else if (!toFragment.isAdded()) { // 判断是否添加过 (add方法调用后，isAdded() 会被系统置为true）
            // 隐藏当前的展示界面
            FragmentTransaction fmt = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                fmt.hide(mCurrentFragment);
            }
            fmt.add(R.id.layoutContent, toFragment, to);
            fmt.commit();
            mCurrentFragment = toFragment;
        } else {
            // 隐藏当前的展示界面
            FragmentTransaction fmt = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                fmt.hide(mCurrentFragment);
            }
            fmt.show(toFragment).commit();
            mCurrentFragment = toFragment;
        }
    }

    /**
     * A tag with no fragment is ignored; as with add, the removal is only queued until the commit
     * runs.
     */
    public void removeContent(String to) {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(to);
        if (fragment == null) {
            return;
        }
        FragmentTransaction fmt = getSupportFragmentManager().beginTransaction();
        fmt.remove(fragment).commit();
    }

    /**
     * 移除其他标签页，并显示首页
     */
    public void firstStartFragment() {
        removeContent(BuyerShowFragment.FRAGMENT_TAG);
        removeContent(MineFragment.FRAGMENT_TAG);
        // Tabs restored with a screen made again go at once, before they start their requests.
        getSupportFragmentManager().executePendingTransactions();
        switchContent(HomeFragment.FRAGMENT_TAG);
    }

    /**
     * The loading dialog opened in onPreExecute is not closed on success: it stays up through the
     * upload and is closed on token failure, on upload failure or by the later requests.
     */
    public void requestQiniuToken(final File file) {
        final QiniuTokenParam param = new QiniuTokenParam();
        EteeHttp.getString(param, new Listener<String>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String token) {
                uploadPic(file, token);
            }

            @Override
            public void onError(NetroidError error) {
                super.onError(error);
                hideLoadingDialog();
            }
        });
    }

    private void uploadPic(final File file, String token) {
        // A fresh random name per upload; complete builds the public URL from the same key.
        final String key = EteeValueGetUtils.getRandomPngName();
        UploadManager uploadManager = new UploadManager();
        // The trailing null passes no upload options.
        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // The temporary file is deleted whether or not the upload succeeded, so a
                        // retry needs a new photo.
                        FileUtils.deleteFile(file);
                        if (info.isOK()) {
                            // Read when the upload completes, not when it began.
                            switch (mUploadPicType) {
                                case TYPE_UPLOAD_AVATAR:
                                    updateUserAvatar(EteeValueGetUtils.getQiniuUrl(key));
                                    break;
                                case TYPE_UPLOAD_BUYER_SHOW:
                                    getUserInfo(EteeValueGetUtils.getQiniuUrl(key));
                                    break;
                            }
                        } else {
                            hideLoadingDialog();
                            showToast(R.string.fail);
                        }
                    }
                }, null
        );
    }

    /**
     * On success the avatar is written into a copy of the cached client, which is saved with
     * ACacheHelper; then the Mine tab is shown and given the new URL.
     */
    private void updateUserAvatar(final String avatar) {
        UserAvatarParam param = new UserAvatarParam(getLoginUser().getId(),
                avatar);
        EteeHttp.oauthPost(param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString bytes) throws InvalidProtocolBufferException {
                EteeApplication app = EteeApplication.getInstance();
                MessageUser user = app.getClient().getUser().toBuilder().setAvatar(avatar).build();
                ACacheHelper cacheHelper = new ACacheHelper(MainTabActivity.this);
                cacheHelper.putClient(app.getClient().toBuilder().setUser(user).build());
                switchContent(MineFragment.FRAGMENT_TAG);
                // The Mine tab may have to be made first (after the screen was made again).
                getSupportFragmentManager().executePendingTransactions();
                MineFragment mineFragment = (MineFragment) TabFragmentFactory.getFragmentByTag(MineFragment.FRAGMENT_TAG);
                mineFragment.updateAvatar(MainTabActivity.this, avatar);
            }
        });
    }

    /**
     * avatarUrl here carries the uploaded buyer-show picture URL. The fresh user record decides
     * the route: an Alipay account on file, as NullCheckUtils judges it, commits the buyer show at
     * once; otherwise the user is asked for one.
     */
    private void getUserInfo(final String avatarUrl) {
        UserInfoParam param = new UserInfoParam(getLoginUser().getId());
        EteeHttp.oauthGet(param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString bytes) throws InvalidProtocolBufferException {
                MessageUser user = MessageUser.parseFrom(bytes);
                if (NullCheckUtils.isNotNull(user.getAlipayAccount())) {
                    CommitBuyerShowParam param = new CommitBuyerShowParam(getLoginUser().getId(), avatarUrl, user.getAlipayAccount());
                    EteeHttp.oauthPost(param, new EteeHttpListener(EHListenerMode.DIALOG) {
                        @Override
                        protected void onDataSuccess(ByteString bytes) throws InvalidProtocolBufferException {
                            showToast(R.string.upload_buyer_show_success);
                        }
                    });
                } else {
                    uploadBuyerShow(avatarUrl);
                }
            }
        });
    }

    private void uploadBuyerShow(final String avatarUrl) {
        // The loading dialog is closed first because the next step waits on the user typing an
        // account.
        hideLoadingDialog();
        UploadBuyerShowDialog dialog = new UploadBuyerShowDialog(MainTabActivity.this, new UploadBuyerShowDialog.BuyerShowCommitListener() {
            @Override
            public void onCommit(String alipayAccount) {
                // Each commit in the dialog sends its own request; the account typed is not stored
                // here.
                CommitBuyerShowParam param = new CommitBuyerShowParam(getLoginUser().getId(), avatarUrl, alipayAccount);
                EteeHttp.oauthPost(param, new EteeHttpListener(EHListenerMode.DIALOG) {
                    @Override
                    protected void onDataSuccess(ByteString bytes) throws InvalidProtocolBufferException {
                        showToast(R.string.upload_buyer_show_success);
                    }
                });
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btnTabHome)
    void tabHomeClick() {
        switchContent(HomeFragment.FRAGMENT_TAG);
    }

    @OnClick(R.id.btnTabBuyerShow)
    void tabBuyerShowClick() {
        switchContent(BuyerShowFragment.FRAGMENT_TAG);
    }

    @OnClick(R.id.btnTabMake)
    void tabMakeClick() {
        IntentUtils.showActivity(this, MakeTeeActivity.class);
    }

    @OnClick(R.id.btnTabShoppingCart)
    void tabShoppingCartClick() {
        IntentUtils.showActivity(this, TeeCartActivity.class);
    }

    @OnClick(R.id.btnTabMine)
    void tabMineClick() {
        // Mine requires a logged-in user; otherwise the login screen opens and the tab bar stays
        // as it was.
        if (isUserLogin()) {
            switchContent(MineFragment.FRAGMENT_TAG);
        } else {
            IntentUtils.showActivity(this, UserLoginActivity.class);
        }
    }

    /**
     * Example: with exitTime 0, a press at 10,000 ms gives 10,000 > 2,000, so it records the time
     * and shows the hint; a press at 11,500 gives 1,500 and exits; a press at 13,000 instead gives
     * 3,000 and restarts the window. Returning true for back stops the default handling from
     * closing the activity; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyBackDown = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            isKeyBackDown = true;
            if (System.currentTimeMillis() - exitTime > 2000) {
                exitTime = System.currentTimeMillis();
                showToast(R.string.press_back_again_to_exit);
            } else {
                exitApp();
            }
        } else {
            isKeyBackDown = super.onKeyDown(keyCode, event);
        }
        return isKeyBackDown;
    }

    private void exitApp() {
        // Lets the analytics SDK know the process is ending before ActivityManager closes the app.
        MobclickAgent.onKillProcess(this);
        ActivityManager.getInstance().exitApp();
    }
}
