/*
 * Full-screen viewer that loads one image, whose address comes from the intent extra "pic", into a
 * PhotoView through the shared ImageLoader. onCreate sets a header-less layout, binds views, reads
 * the address in initData and starts loading in initUI. The loading listener shows the progress
 * bar at start and hides it on success or failure, toasting a reason on failure. The back button
 * finishes the screen.
 */
package com.drarinix.mobile.etee.ui.activity.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoView;

/**
 * 浏览图片，可以缩放.
 */
public class BrowseSinglePicActivity extends BaseActivity {

    @InjectView(R.id.pvPic)
    PhotoView mPvPic;
    @InjectView(R.id.pbLoading)
    ProgressBar mPbLoading;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNoHeaderLayout(R.layout.activity_browse_single_pic);
        ButterKnife.inject(this);
        // initData must run first: initUI passes url to the loader, and url would still be null
        // otherwise.
        initData();
        initUI();
    }

    @Override
    protected void initUI() {
        ImageLoader.getInstance().displayImage(url, mPvPic, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                mPbLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                String message = null;
                // Maps the failure type to toast text; for example a DECODING_ERROR shows "Image
                // can't be decoded" and then hides the spinner.
                switch (failReason.getType()) {
                    case IO_ERROR:
                        message = "Input/Output error";
                        break;
                    case DECODING_ERROR:
                        message = "Image can't be decoded";
                        break;
                    case NETWORK_DENIED:
                        message = "Downloads are denied";
                        break;
                    case OUT_OF_MEMORY:
                        message = "Out Of Memory error";
                        break;
                    case UNKNOWN:
                        message = "Unknown error";
                        break;
                }
                showToast(message);
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mPbLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the image address from the "pic" extra; it is null if the launching intent did not
        // set it.
        url = getIntent().getStringExtra("pic");
    }

    @OnClick(R.id.back)
    public void back() {
        finishActivity();
    }

    @OnClick(R.id.tvSave) public void save() {
    }
}
