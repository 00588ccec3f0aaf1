package com.drarinix.mobile.etee.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.drarinix.mobile.etee.app.Constants;
import com.drarinix.mobile.etee.app.ImageQuality;
import com.drarinix.mobile.etee.common.imgpick.imageloader.SingleImagePickActivity;
import com.drarinix.mobile.etee.crop.CropImage;

import java.io.File;

/**
 * Picking, taking, cropping and sizing pictures. Each screen started here answers the activity's
 * onActivityResult under its request code.
 */
public class PhotoUtils {

    /**
     * Opens the gallery grid; its result carries the chosen path under "pic".
     */
    public static void openSingleGallery(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SingleImagePickActivity.class),
                Constants.REQUEST_CODE_SINGLE_GALLERY);
    }

    /**
     * Asks the camera to write a photo into the temporary photo file.
     *
     * @return the file the photo will be in
     */
    public static File takePicture(Activity activity) {
        File file = BitmapUtils.getTempFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_TAKE_PICTURE);
        return file;
    }

    /**
     * Crops the picture in file to a square, written back into the same file.
     */
    public static void startCropImage(Activity activity, File file) {
        Intent intent = new Intent(activity, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, file.getPath());
        intent.putExtra(CropImage.ASPECT_X, 1);
        intent.putExtra(CropImage.ASPECT_Y, 1);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Decodes the picture at path, sampled down while it stays at least the quality's optional
     * width and height, then scaled down to fit within its width and height. Without a quality
     * the tee design quality is used.
     *
     * @return the picture, or null when the file holds none
     */
    public static Bitmap processImage(Context context, String path, ImageQuality imageQuality) {
        ImageQuality quality = imageQuality != null ? imageQuality : ImageQuality.defaultTeeDesignQuality();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= quality.getOptionalWidth()
                && options.outHeight / (sample * 2) >= quality.getOptionalHeight()) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(quality.getWidth() * 1f / bitmap.getWidth(), quality.getHeight() * 1f / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
