package com.drarinix.mobile.etee.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.drarinix.mobile.etee.app.Constants;
import com.drarinix.mobile.etee.app.EteeApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class BitmapUtils {

    /**
     * The temporary photo file: on external storage when mounted, otherwise in the app's files,
     * the same place BasePicActivity copies gallery pictures to.
     */
    static File getTempFile() {
        return new File(SDCardUtils.checkSDCardAvailable() ? Environment.getExternalStorageDirectory()
                : EteeApplication.getInstance().getFilesDir(), Constants.TEMP_PHOTO_FILE_NAME);
    }

    /**
     * Writes the bitmap as a JPEG over the temporary photo file.
     *
     * @return the file's path
     */
    public static String writeStreamToFileTemp(Bitmap bitmap) {
        File file = getTempFile();
        write(bitmap, Bitmap.CompressFormat.JPEG, file);
        return file.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a PNG, which keeps transparency, to a new file in the pictures folder
     * of external storage.
     *
     * @return the file's path
     */
    public static String writeStreamToFile(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, UUID.randomUUID() + ".png");
        write(bitmap, Bitmap.CompressFormat.PNG, file);
        return file.getAbsolutePath();
    }

    /**
     * A failed write leaves the file missing or short, and is only logged, so the callers go on
     * with the path.
     */
    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(format, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view, at its laid-out size, over white: a picture to save and share.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the design view, at its laid-out size, keeping what it leaves transparent, so the
     * picture can stand in for the view over the tee.
     */
    public static Bitmap getBitmapFromDesignView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
