// Stand-in for an image-crop library's crop screen (the first commit names none); not a real library.
// It crops at once, without showing a view: the picture is centre-cropped to the asked aspect.
package com.drarinix.mobile.etee.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;

/**
 * Crops the picture at IMAGE_PATH to the aspect ASPECT_X : ASPECT_Y (whole picture when not given), scales it
 * to OUTPUT_X x OUTPUT_Y when given, writes it back to that path and returns RESULT_OK with IMAGE_PATH.
 */
public class CropImage extends Activity {
    public static final String IMAGE_PATH = "image-path";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";
    public static final String OUTPUT_X = "outputX";
    public static final String OUTPUT_Y = "outputY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String path = in.getStringExtra(IMAGE_PATH);
        Bitmap src = path == null ? null : BitmapFactory.decodeFile(path);
        if (src == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int w = src.getWidth(), h = src.getHeight();
        int ax = in.getIntExtra(ASPECT_X, 0), ay = in.getIntExtra(ASPECT_Y, 0);
        int cw = w, ch = h;
        if (ax > 0 && ay > 0) {
            if ((long) w * ay > (long) h * ax) {
                cw = Math.max(1, (int) ((long) h * ax / ay));
            } else {
                ch = Math.max(1, (int) ((long) w * ay / ax));
            }
        }
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        int ox = in.getIntExtra(OUTPUT_X, 0), oy = in.getIntExtra(OUTPUT_Y, 0);
        if (ox > 0 && oy > 0) {
            out = Bitmap.createScaledBitmap(out, ox, oy, true);
        }
        try {
            FileOutputStream os = new FileOutputStream(path);
            try {
                out.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                        : Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, path));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
