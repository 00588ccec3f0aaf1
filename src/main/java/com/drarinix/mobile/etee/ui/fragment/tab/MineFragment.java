/*
 * Shows the signed-in user's avatar and phone number from the in-memory client, and fetches the
 * user from the server again each time the tab is created or shown. Clicks on the avatar, the
 * buttons and the menu items do one of three things. They open another activity, or they set an
 * upload type on the MainTabActivity host before starting its picture chooser. Otherwise, after
 * confirmation, they log out by clearing the client in memory and in cache and switching back to
 * the home tab. The host must be a MainTabActivity, since several handlers cast getActivity() to
 * it.
 */
package com.drarinix.mobile.etee.ui.fragment.tab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.EteeApplication;
import com.drarinix.mobile.etee.network.api.user.UserInfoParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.MainTabActivity;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.activity.common.BrowseUrlActivity;
import com.drarinix.mobile.etee.ui.activity.mine.SettingsActivity;
import com.drarinix.mobile.etee.ui.activity.mine.address.AddressManageActivity;
import com.drarinix.mobile.etee.ui.activity.mine.order.MyOrderActivity;
import com.drarinix.mobile.etee.ui.activity.mine.wardrobe.MyWardrobeActivity;
import com.drarinix.mobile.etee.ui.fragment.base.BaseFragment;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.drarinix.mobile.etee.widget.CircleImageView;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MineFragment extends BaseFragment {

    /**
     * Used as the key when MainTabActivity switches to or removes this tab, and by
     * TabFragmentFactory to pick this class.
     */
    public static String FRAGMENT_TAG = MineFragment.class.getSimpleName();

    @InjectView(R.id.civAvatar)
    CircleImageView civAvatar;
    @InjectView(R.id.tvPhoneNumber)
    TextView mTvPhoneNumber;

    /**
     * Built once in initData and reused; avatarClick only shows it.
     */
    private AlertDialog mDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the layout is set before inject so that the views exist, and initUI runs
        // after inject because it writes into civAvatar and mTvPhoneNumber.
        setContentLayout(R.layout.fragment_tab_mine);
        ButterKnife.inject(this, getView());
        initData();
        initUI();
        getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the shown transition triggers a fetch, so the user is requested again whenever the
        // tab becomes visible.
        if (!hidden) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        UserInfoParam param = new UserInfoParam(getUser().getId());
        EteeHttp.oauthGet(param, new EteeHttpListener(EHListenerMode.DIALOG) {

            @Override
            protected void onDataSuccess(ByteString byteString) throws InvalidProtocolBufferException {
                Data.MessageUser user = Data.MessageUser.parseFrom(byteString);
                String avatar = user.getAvatar();
                // Only a changed avatar triggers work. When the server value equals the one from
                // getUser(), nothing is written or redrawn, and other fields of the response are
                // not applied.
                if (!avatar.equals(getUser().getAvatar())) {
                    EteeApplication app = EteeApplication.getInstance();
                    // Protobuf messages are immutable, so the client is rebuilt through toBuilder
                    // with a copy of its user carrying the new avatar, and that result is stored
                    // through ACacheHelper.
                    new ACacheHelper(getActivity()).putClient(app.getClient().toBuilder()
                            .setUser(app.getClient().getUser().toBuilder().setAvatar(user.getAvatar()).build()).build());
                    ImageLoader.getInstance().displayImage(user.getAvatar(), civAvatar);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mDialog = new AlertDialog.Builder(getActivity())
                .setItems(getResources().getStringArray(R.array.avatar_mode), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 of the avatar_mode array starts the avatar upload and index 1
                        // starts the logout. Other indexes do nothing, so the array order must
                        // match these cases.
                        switch (which) {
                            case 0:
                                userUploadAvatar();
                                break;
                            case 1:
                                userLogout();
                                break;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    protected void initUI() {
        // Reads the application's client rather than the server, so the first draw uses local data
        // until getUserInfo returns.
        Data.MessageUser user = EteeApplication.getInstance().getClient().getUser();
        ImageLoader.getInstance().displayImage(user.getAvatar(), civAvatar);
        mTvPhoneNumber.setText(user.getMobile());
    }

    public void updateAvatar(BaseActivity activity, String avatar) {
        // Replaces the injected civAvatar with the view found in the given activity, so later
        // avatar loads in this fragment also go to that view.
        civAvatar = (CircleImageView) activity.findViewById(R.id.civAvatar);
        ImageLoader.getInstance().displayImage(avatar, civAvatar);
    }

    /**
     * The upload type must be set on the activity before showChoosePicDialog is called. The avatar
     * menu and btnUploadAvatar both set TYPE_UPLOAD_AVATAR.
     */
    private void userUploadAvatar() {
        // getActivity() must be a MainTabActivity or this cast throws ClassCastException.
        MainTabActivity mainActivity = (MainTabActivity) getActivity();
        mainActivity.mUploadPicType = TYPE_UPLOAD_AVATAR;
        mainActivity.showChoosePicDialog();
    }

    private void userLogout() {
        final MainTabActivity main = (MainTabActivity) getActivity();
        main.showStandardDialog(getString(R.string.is_user_logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both the in-memory client and its cached copy are cleared. Home is then switched
                // to before this tab is removed, so the tab on screen is not the one being
                // removed.
                EteeApplication.getInstance().setClient(null);
                new ACacheHelper(getActivity()).removeClient();
                main.switchContent(HomeFragment.FRAGMENT_TAG);
                main.removeContent(MineFragment.FRAGMENT_TAG);
            }
        });
    }

    /**
     * Uses TYPE_UPLOAD_BUYER_SHOW, unlike the avatar paths, so the picture chooser is started with a
     * different upload type.
     */
    @OnClick(R.id.btnUploadBuyerShow)
    void uploadBuyerShowClick() {
        MainTabActivity mainActivity = (MainTabActivity) getActivity();
        mainActivity.mUploadPicType = TYPE_UPLOAD_BUYER_SHOW;
        mainActivity.showChoosePicDialog();
    }

    @OnClick(R.id.btnCustomerServiceInfo)
    void customerServiceInfoClick() {
        // BrowseUrlActivity is given the page title and a fixed page address under the keys
        // activity_title and url.
        Bundle bundle = new Bundle();
        bundle.putString("activity_title", getString(R.string.customer_service_info));
        bundle.putString("url", "http://api.shop.example/api/page?code=service");
        IntentUtils.showActivity(getActivity(), BrowseUrlActivity.class, bundle);
    }

    @OnClick(R.id.btnSettings)
    void settingsClick() {
        IntentUtils.showActivity(getActivity(), SettingsActivity.class);
    }

    @OnClick(R.id.btnMyWardrobe)
    void myWardrobeClick() {
        IntentUtils.showActivity(getActivity(), MyWardrobeActivity.class);
    }

    @OnClick(R.id.btnMyOrder)
    void myOrderClick() {
        IntentUtils.showActivity(getActivity(), MyOrderActivity.class);
    }

    @OnClick(R.id.btnAddressManage)
    void addressManageClick() {
        IntentUtils.showActivity(getActivity(), AddressManageActivity.class);
    }

    @OnClick(R.id.civAvatar)
    void avatarClick() {
        // Skips show while the menu is already up, so repeated taps do not stack it; the null
        // check covers a click before initData has run.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @OnClick(R.id.btnUploadAvatar)
    void uploadAvatar() {
        // Same steps as userUploadAvatar, so a change to the avatar upload flow must be made in
        // both places.
        MainTabActivity mainActivity = (MainTabActivity) getActivity();
        mainActivity.mUploadPicType = TYPE_UPLOAD_AVATAR;
        mainActivity.showChoosePicDialog();
    }

    @OnClick(R.id.btnLogout)
    void logoutClick() {
        // Repeats userLogout for the btnLogout button. The confirm handler does not check which,
        // so any button that reaches it logs out.
        final MainTabActivity main = (MainTabActivity) getActivity();
        main.showStandardDialog(getString(R.string.is_user_logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EteeApplication.getInstance().setClient(null);
                new ACacheHelper(getActivity()).removeClient();
                main.switchContent(HomeFragment.FRAGMENT_TAG);
                main.removeContent(MineFragment.FRAGMENT_TAG);
            }
        });
    }
}
