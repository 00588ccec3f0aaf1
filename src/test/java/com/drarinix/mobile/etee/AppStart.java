package com.drarinix.mobile.etee;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarinix.mobile.etee.ui.activity.GuideActivity;
import com.drarinix.mobile.etee.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): the API server stand-in answers, Robolectric creates EteeApplication and launches
 * SplashActivity as the launcher would, and this prints each screen that comes to the front and saves a screenshot
 * of it under target/. On a first start that is the guide; after its last swipe, the Home tab.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        advance(3000);
        waitFor("the splash to hand on", () -> !(front() instanceof SplashActivity));
        show(1);
        if (front() instanceof GuideActivity) {
            View pager = front().findViewById(R.id.guide_viewPager);
            for (int page = 0; page < 5; page++) {
                swipeLeft(pager);
            }
            waitFor("the main tab", () -> !(front() instanceof GuideActivity));
        }
        // the Home tab's answer and its pictures
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            advance(100);
        }
        show(2);
    }

    private void show(int number) throws Exception {
        View root = front().getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        describe(root, text);
        System.out.println("Screen in front: " + front().getClass().getSimpleName() + text);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + number + "-" + front().getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        assertTrue(file.length() > 0);
    }

    private static void describe(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
