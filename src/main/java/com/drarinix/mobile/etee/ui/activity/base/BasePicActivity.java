/*
 * Lets a screen get a picture from the gallery, the camera or a multi-picture picker and passes
 * the result to abstract callbacks. showChoosePicDialog calls PhotoUtils.openSingleGallery or
 * PhotoUtils.takePicture, and onActivityResult routes each returned request code. Single images
 * are processed off the main thread by PhotoUtils.processImage using the last chosen ImageQuality,
 * written out by BitmapUtils and passed on, while multi-picks pass their path strings through
 * unchanged. mFileTemp is shared by all these paths: it first holds the camera target or the
 * gallery copy, then the written-out result, and it survives re-creation of the activity through
 * the saved state.
 */
package com.drarinix.mobile.etee.ui.activity.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.ImageQuality;
import com.drarinix.mobile.etee.utils.BitmapUtils;
import com.drarinix.mobile.etee.utils.PhotoUtils;
import com.litesuits.android.async.SimpleTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePicActivity extends BaseActivity {

    /**
     * Dialog
     */
    private AlertDialog mPicDialog;
    private AlertDialog mMultipleDialog;

    /**
     * 文件
     */
    protected File mFileTemp;

    // Other
    private ImageQuality mImageQuality;
    protected int maxCount = 9;

    /**
     * 弹出照片选择Dialog的方法
     */
    public void showChoosePicDialog() {
        // Built once and cached, so later calls reuse the same item list and click listener.
        if (mPicDialog == null) {
            mPicDialog = new AlertDialog.Builder(this)
                    .setItems(getResources().getStringArray(R.array.pic_mode), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the index into R.array.pic_mode: 0 opens the single gallery
                            // and 1 the camera, while any other index does nothing.
                            switch (which) {
                                case 0:
                                    PhotoUtils.openSingleGallery(BasePicActivity.this);
                                    break;
                                case 1:
                                    // The REQUEST_CODE_TAKE_PICTURE result later reads this
                                    // file, so it must be set before that result arrives.
                                    mFileTemp = PhotoUtils.takePicture(BasePicActivity.this);
                                    break;
                            }

                        }
                    }).setNegativeButton(R.string.cancel, null).create();
        }
        mPicDialog.show();
    }

    /**
     * 弹出选择Dialog的方法。 选择图片后根据imageQuality(详见ImageQuality)来处理图片
     * 
     * @param imageQuality
     */
    public void showChoosePicDialog(ImageQuality imageQuality) {
        // Kept for every later result, so this quality applies until another call replaces it; the
        // overload without arguments leaves the previous value, which starts as null.
        mImageQuality = imageQuality;
        showChoosePicDialog();
    }

    /**
     * The camera writes to mFileTemp, so it is kept when the screen is made again while the
     * camera is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file_temp", mFileTemp);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the key written in onSaveInstanceState; if no file was saved, mFileTemp stays
        // null.
        mFileTemp = (File) savedInstanceState.getSerializable("file_temp");
    }

    private void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 at end of stream. The caller closes both streams, also on failure.
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // 图片选择
                case REQUEST_CODE_GALLERY:
                    if (data != null) {
                        new SimpleTask<Bitmap>() {

                            @Override
                            protected void onPreExecute() {
                                showLoadingDialog();
                            }

                            @Override
                            protected Bitmap doInBackground() {
                                // Uses external storage when it is mounted and the app's private
                                // files directory otherwise; in both cases each pick overwrites
                                // the same temp_photo.jpg name.
                                String state = Environment.getExternalStorageState();
                                
                                if (Environment.MEDIA_MOUNTED.equals(state)) {
                                    mFileTemp = new File(Environment.getExternalStorageDirectory(),
                                            "temp_photo.jpg");
                                } else {
                                    mFileTemp = new File(getFilesDir(), "temp_photo.jpg");
                                }
                                
                                // A failed copy gives no picture, rather than whatever the file
                                // held before.
                                try (InputStream in = getContentResolver().openInputStream(data.getData());
                                     FileOutputStream realOutputStream = new FileOutputStream(mFileTemp)) {
                                    copyStream(in, realOutputStream);
                                } catch (Exception e) {
                                    return null;
                                }
                                // processImage reads the copied file rather than the content URI,
                                // so the copy must finish before this call.
                                return PhotoUtils.processImage(BasePicActivity.this,
                                        mFileTemp.getAbsolutePath(), mImageQuality);
                            }

                            @Override
                            protected void onPostExecute(Bitmap result) {
                                // A null result, such as after a failed copy, skips the callback
                                // but the loading dialog is still hidden.
                                if (result != null) {
                                    // mFileTemp moves to the written-out processed image, so a
                                    // subclass reading it gets the processed picture rather than
                                    // the raw source.
                                    mFileTemp = new File(BitmapUtils.writeStreamToFileTemp(result));
                                    BasePicActivity.this.onChoosePhotoResult(result);
                                }
                                hideLoadingDialog();
                            }

                        }.execute();
                    }
                    break;

                // 拍照
                case REQUEST_CODE_TAKE_PICTURE:
                    new SimpleTask<Bitmap>() {

                        @Override
                        protected void onPreExecute() {
                            showLoadingDialog();
                        }

                        @Override
                        protected Bitmap doInBackground() {
                            // Depends on mFileTemp still naming the file given to the camera; the
                            // saved state keeps it if the activity was re-created in the meantime.
                            return PhotoUtils.processImage(BasePicActivity.this,
                                    mFileTemp.getAbsolutePath(), mImageQuality);
                        }

                        @Override
                        protected void onPostExecute(Bitmap result) {
                            if (result != null) {
                                mFileTemp = new File(BitmapUtils.writeStreamToFileTemp(result));
                                BasePicActivity.this.onTakePhotoResult(result);
                            }
                            hideLoadingDialog();
                        }

                    }.execute();
                    break;

                // 多图
                case REQUEST_CODE_MULTIPLE_GALLERY:
                    if (data != null) {

                        // The picker returns its paths under the pics extra; they are passed on
                        // without processing, and mImageQuality is not applied.
                        String[] paths = data.getStringArrayExtra("pics");

                        List<String> urls = new ArrayList<String>();
                        // Copies the array into a new list, which is the type
                        // onMultiplePhotoResult takes.
                        for (String path : paths) {
                            urls.add(path);
                        }
                        BasePicActivity.this.onMultiplePhotoResult(urls);
                    }
                    break;

                // 返回单张图片路径
                case REQUEST_CODE_SINGLE_GALLERY:
                    if (data != null) {

                        // The path is read before the task starts, so the background step uses the
                        // captured string and not the intent.
                        final String pic = data.getStringExtra("pic");

                        new SimpleTask<Bitmap>() {

                            @Override
                            protected void onPreExecute() {
                                showLoadingDialog();
                            }

                            @Override
                            protected Bitmap doInBackground() {
                                return PhotoUtils.processImage(BasePicActivity.this,
                                        pic, mImageQuality);
                            }

                            @Override
                            protected void onPostExecute(Bitmap result) {
                                // Same ending as the gallery path: write out the processed image,
                                // point mFileTemp at it and call onChoosePhotoResult.
                                if (result != null) {
                                    mFileTemp = new File(BitmapUtils.writeStreamToFileTemp(result));
                                    BasePicActivity.this.onChoosePhotoResult(result);
                                }
                                hideLoadingDialog();
                            }

                        }.execute();
                    }
                    break;
            }
        }
    }

    /**
     * 图片选择结果
     * 
     */
    protected abstract void onChoosePhotoResult(Bitmap bitmap);

    /**
     * 拍照结果回调接口
     */
    protected abstract void onTakePhotoResult(Bitmap bitmap);

    /**
     * 多图选择结果回调接口
     */
    protected abstract void onMultiplePhotoResult(List<String> pathList);
}
