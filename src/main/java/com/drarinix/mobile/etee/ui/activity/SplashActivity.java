/*
 * Shows the splash screen, fades it in, and when the fade ends asks the server for the latest
 * Android version. A newer forced version is downloaded and installed at once; a newer optional
 * one is offered in a dialog first. Otherwise, and after a declined update or a failed download,
 * it opens the guide on first launch or the main tabs; a failed version request goes straight to
 * the main tabs.
 */
package com.drarinix.mobile.etee.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.network.api.VersionParam;
import com.drarinix.mobile.etee.network.http.EteeFileDownloader;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.http.URLs;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.utils.ApkUtils;
import com.drarinix.mobile.etee.utils.FileUtils;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.VersionUtils;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().finishAllExceptSplash();
        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // The listener is attached after startAnimation yet still sees the end, because the fade
        // runs on later frames.
        view.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 友盟统计：获取线上参数
                MobclickAgent.updateOnlineConfig(SplashActivity.this);
                // The version check waits until the fade has finished.
                checkVersion();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUI() {
    }

    private void checkVersion() {
        VersionParam param = new VersionParam("android");
        EteeHttp.get(param, new EteeHttpListener() {
            @Override
            protected void onDataSuccess(ByteString bytes) throws InvalidProtocolBufferException {
                final Data.MessageVersion version = Data.MessageVersion.parseFrom(bytes);
                // Only when VersionUtils.isLessThan reports the server number as newer is an
                // update offered; isForceUpdate then picks the download without asking.
                if (VersionUtils.isLessThan(SplashActivity.this, version.getNumber())) {
                    if (VersionUtils.isForceUpdate(SplashActivity.this,version.getNumber())) {
                        showDownloadDialog(version.getDownloadUrl());
                    } else {
                        showStandardDialog(getString(R.string.is_update_latest_version), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showDownloadDialog(version.getDownloadUrl());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                launchNext();
                            }
                        }).setCancelable(false);
                    }
                } else {
                    launchNext();
                }
            }

            @Override
            public void onError(NetroidError error) {
                // A failed version request goes straight to the main tabs, skipping the temp-file
                // cleanup and the first-open guide.
                launchMain();
            }
        });
    }

    private void showDownloadDialog(final String url) {
        printLog(url);
        // Not cancelable, so the user stays here until the download succeeds or fails.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(getString(R.string.downloading_apk));
        dialog.setCancelable(false);
        dialog.show();
        EteeFileDownloader.downloadApk(this, URLs.getApkName(url), url, new Listener<Void>() {
            @Override
            public void onSuccess(Void t) {
                // Hands the APK to the installer, then closes the app.
                ApkUtils.install(SplashActivity.this, URLs.getApkName(url));
                ActivityManager.getInstance().exitApp();
            }

            @Override
            public void onError(NetroidError error) {
                // A failed download goes on as a declined update does.
                dialog.dismiss();
                showToast(R.string.network_error);
                launchNext();
            }

            @Override
            public void onProgressChange(long length, long progress) {
                // Example: 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25. Float division
                // means a length of 0 throws nothing: it yields 0 for 0/0 (NaN) and
                // Integer.MAX_VALUE otherwise (infinity).
                int progressInt = (int) (progress * 1.0f / length * 100.0f);
                dialog.setMessage(String.format(getString(R.string.download_progress), progressInt));
            }
        });
    }

    /**
     * 下一步动作，根据是否为第一次打开应用程序决定
     */
    private void launchNext() {
        // Deletes temp files before leaving the splash on this path.
        FileUtils.deleteTempFile();
        ACacheHelper cacheHelper = new ACacheHelper(this);
        // The first-open flag in the cache picks the guide over the main tabs.
        if (cacheHelper.getIsFirstOpen()) {
            launchGuide();
        } else {
            launchMain();
        }
    }

    private void launchMain() {
        IntentUtils.showActivity(this, MainTabActivity.class);
        finishActivity();
    }

    private void launchGuide() {
        IntentUtils.showActivity(this, GuideActivity.class);
        finishActivity();
    }
}
