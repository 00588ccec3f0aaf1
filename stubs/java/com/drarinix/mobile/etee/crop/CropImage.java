// Stand-in for an image-crop library's crop screen (the first commit names none); not a real library.
// It shows the picture centre-cropped to the asked aspect (layout_cropimage); save keeps that crop.
package com.drarinix.mobile.etee.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.drarinix.mobile.etee.R;

import java.io.FileOutputStream;

/**
 * Shows the picture at IMAGE_PATH cropped to the aspect ASPECT_X : ASPECT_Y (whole picture when not given).
 * Save writes the crop back to that path and returns RESULT_OK with IMAGE_PATH; discard returns RESULT_CANCELED.
 */
public class CropImage extends Activity {
    public static final String IMAGE_PATH = "image-path";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";

    private String mPath;
    private Bitmap mCrop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mPath = in.getStringExtra(IMAGE_PATH);
        Bitmap src = mPath == null ? null : BitmapFactory.decodeFile(mPath);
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
        mCrop = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        setContentView(R.layout.layout_cropimage);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(mCrop);
        findViewById(R.id.discard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        try {
            FileOutputStream os = new FileOutputStream(mPath);
            try {
                mCrop.compress(mPath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                        : Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, mPath));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
