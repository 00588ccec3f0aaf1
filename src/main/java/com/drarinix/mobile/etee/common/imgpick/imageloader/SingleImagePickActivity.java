/*
 * Lets the user pick one image from the external media store and returns its file path. onCreate
 * builds the layout, injects views, disables the finish button and starts a background scan. The
 * scan fills mGalleryList, reverses it and posts a message; the handler for that message dismisses
 * the progress dialog and hands the list to a SingleImagePickAdapter. The adapter calls
 * onItemSelected after every tap, which updates the finish button. clickFinish puts the chosen
 * path in the result under the key "pic" and then finishes.
 */
package com.drarinix.mobile.etee.common.imgpick.imageloader;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.utils.NullCheckUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单张图片选择器
 */
public class SingleImagePickActivity extends BaseActivity implements SingleImagePickAdapter.MultiplePicsListener
{
    @InjectView(R.id.gvPics)
    GridView mGirdView;
    @InjectView(R.id.btnFinish)
    Button mBtnFinish;
    private SingleImagePickAdapter mAdapter;
    /**
     * Filled by the scan thread, then read by data2View once the handler message arrives.
     */
    private List<String> mGalleryList = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    /**
     * Built on the thread that creates the activity. The message code is never checked, so any
     * message dismisses the dialog and builds the grid.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            mProgressDialog.dismiss();
            data2View();
        }
    };

    private void data2View() {
        // When the scan found no paths, the grid gets no adapter and only a toast is shown.
        if (! NullCheckUtils.isNotNull(mGalleryList))
        {
            showToast("一张图片没扫描到");
        }
        else
        {
            mAdapter = new SingleImagePickAdapter(getApplicationContext(), mGalleryList, R.layout.item_image_pick, this);
            mGirdView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStandardLayoutWithBack(R.layout.activity_image_pick);
        ButterKnife.inject(this);
        initData();
        initUI();
        getGalleryPhotos();
    }

    @Override
    protected void initUI() {
        setTitleText(R.string.album);
        // Stays disabled until the adapter reports a selection through onItemSelected.
        mBtnFinish.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    private void getGalleryPhotos() {
        // Without mounted external storage no scan starts and no progress dialog is created.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            showToast("暂无外部存储");
            return;
        }

        mProgressDialog = ProgressDialog.show(this, null, "正在加载...");

        new Thread(new Runnable() {
            @Override
            public void run() {

                try
                {
                    Cursor imagecursor = null;
                    String columns[] = new String[] { MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID};
                    // Requests each image's file path and id, sorted by ascending id.
                    imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            columns, null, null, MediaStore.Images.Media._ID);
                    if (imagecursor != null && imagecursor.getCount() > 0)
                    {

                        while (imagecursor.moveToNext())
                        {
                            int dataColumnIndex = imagecursor
                                    .getColumnIndex(MediaStore.Images.Media.DATA);
                            mGalleryList.add(imagecursor.getString(dataColumnIndex));
                        }

                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Runs even when the query threw, so the dialog is still dismissed afterwards.
                // With ids 3, 7 and 9, the grid shows the path for 9 first.
                Collections.reverse(mGalleryList);// 把资源的顺序变为之前的逆序
                mHandler.sendEmptyMessage(0x110);
            }
        }).start();
    }

    @Override
    public void onItemSelected()
    {
        // Re-reads the adapter's current selection on every tap, so deselecting the chosen image
        // re-evaluates the button.
        mBtnFinish.setEnabled(NullCheckUtils.isNotNull(mAdapter.mSelectedImage));
    }

    @OnClick(R.id.btnFinish)
    public void clickFinish()
    {
        // Without a selection the activity still finishes, but no result is set.
        if (NullCheckUtils.isNotNull(mAdapter.mSelectedImage))
        {
            Intent intent = new Intent();
            intent.putExtra("pic", mAdapter.mSelectedImage);
            setResult(RESULT_OK, intent);
        }
        finishActivity();
    }
}
