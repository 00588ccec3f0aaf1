/*
 * Drives the app's picture flows end to end under Robolectric, checking both what reached the test
 * server and what the app shows. A fake MediaStore provider lists the JPEG files a test writes.
 * Helpers write those files, tap list-dialog items and play the camera app's part. Gallery.FILES
 * is static state shared by the provider and the tests; the @Before method clears it and registers
 * the provider before each test, so gallery pictures are added after that. Uploaded pictures are
 * read back from the shared server by the last part of their URL and measured, which is how the
 * sizes the app produced are checked.
 */
package com.drarinix.mobile.etee.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.drarinix.mobile.etee.AppTest;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.Constants;
import com.drarinix.mobile.etee.app.ImageQuality;
import com.drarinix.mobile.etee.common.imgpick.imageloader.SingleImagePickActivity;
import com.drarinix.mobile.etee.crop.CropImage;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.PhotoUtils;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import apiserver.ApiServer;
import apiserver.Users;

/** Jobs 15 to 18: picking and taking pictures, avatar and buyer-show uploads, the buyer shows. */
public class PicturesTest extends AppTest {

    /** The device's gallery: MediaStore's image rows over the files a test wrote, lowest _ID first. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by the provider and the tests. Its order fixes each row's _ID, starting at 1, so
         * a file added later always gets a higher _ID than one added earlier.
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Nothing to set up, because query reads FILES afresh on every call.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets these two columns and every file, whatever projection, selection,
            // arguments or sort order were asked for; rows always come in FILES order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
            for (int i = 0; i < FILES.size(); i++) {
                // The _ID is the list position plus one, so with a.jpg, b.jpg and c.jpg added in
                // that order, b.jpg gets _ID 2.
                cursor.addRow(new Object[]{FILES.get(i).getPath(), i + 1});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as JPEG, the format picture() writes.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: insert gives no URI, and delete and update report zero
            // rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void device() {
        // Code that checks the storage state finds external storage mounted, so pictures under the
        // external storage directory are reachable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FILES is static, so without this step pictures written by an earlier test would still be
        // listed.
        Gallery.FILES.clear();
        // Registered under MediaStore.AUTHORITY, so MediaStore content URIs the app queries
        // resolve to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Writes a picture of that size, as the camera or the gallery holds one. */
    private static File picture(File file, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Red grows with x and green grows with y, while blue stays at 0x40. For a
                // 600-wide picture, x = 300 gives red 300 * 255 / 600 = 127.
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x40);
            }
        }
        // The parent folder, such as DCIM, is created first so the write has a directory to put
        // the file in.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static File galleryPicture(String name, int width, int height) throws Exception {
        // Gallery pictures live under DCIM in the external storage directory and are listed in the
        // order they are added here.
        File file = picture(new File(Environment.getExternalStorageDirectory(), "DCIM/" + name), width, height);
        Gallery.FILES.add(file);
        return file;
    }

    /** The picture the app uploaded to that URL. */
    private static BufferedImage uploaded(String url) throws Exception {
        // Only the part after the last slash is passed to server.upload, so a URL ending in
        // /abc.png looks up abc.png.
        return ImageIO.read(new ByteArrayInputStream(server.upload(url.substring(url.lastIndexOf('/') + 1))));
    }

    /** Logs the user in and opens the Mine tab. */
    private Users.User openMine(String mobile) {
        login(mobile, "secret");
        launch(MainTabActivity.class, null);
        click(R.id.btnTabMine);
        // The server's own record for this user, which the tests compare with the app's copy after
        // an upload.
        return server.users.user(mobile);
    }

    /** Taps an item of the list dialog in front. */
    private void choose(int item) {
        // In the avatar and show flows, item 0 leads to the gallery and item 1 to the camera, as
        // takePhoto's check of the capture action shows.
        shadowOf(lastAlert()).clickOnItem(item);
        settle();
    }

    /** Chooses the camera; the camera app writes a photo where it was asked to and hands RESULT_OK back. */
    private void takePhoto(int width, int height) throws Exception {
        choose(1);
        // The camera request is the latest intent sent outside the app; it is removed so later
        // checks of external do not see it.
        Intent camera = external.remove(external.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written to the file the app named in EXTRA_OUTPUT, because that path is the
        // only place the app can find it.
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), width, height);
        // No data intent is handed back, so the app must rely on the EXTRA_OUTPUT path it chose
        // itself.
        shadowOf(front()).callOnActivityResult(Constants.REQUEST_CODE_TAKE_PICTURE, Activity.RESULT_OK, null);
        waitFor("the crop screen", () -> front() instanceof CropImage);
    }

    private void waitForToast(int text) {
        // The text is resolved through the front activity at each check, so it matches the app's
        // own resources.
        waitFor("toast " + front().getString(text), () -> front().getString(text).equals(lastToast()));
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        galleryPicture("a.jpg", 600, 800);
        // 1800x2400 has the 3:4 ratio of the 900x1200 design size and is twice as large on each
        // side.
        galleryPicture("b.jpg", 1800, 2400);
        galleryPicture("c.jpg", 300, 300);
        Users.User user = openMine("13800000801");
        click(R.id.civAvatar);
        choose(0);
        choose(0);
        GridView grid = view(R.id.gvPics);
        waitFor("the gallery", () -> grid.getChildCount() == 3);
        // newest first: b, the camera-sized one, is second
        grid.getChildAt(1).findViewById(R.id.id_item_image).performClick();
        click(R.id.btnFinish);
        waitFor("the crop screen", () -> front() instanceof CropImage);
        click(R.id.save);

        waitFor("the new avatar", () -> !user.avatar.isEmpty());
        String avatar = user.avatar;
        assertTrue(avatar, avatar.matches("http://img\\.qiniu\\.example/\\w+\\.png"));
        // The cropped avatar is uploaded as a square 900 pixels on a side, although its source was
        // 1800x2400.
        assertEquals(900, uploaded(avatar).getWidth());
        assertEquals(900, uploaded(avatar).getHeight());
        // the server's answer reaches the app after the server has stored it
        waitFor("the app's user", () -> avatar.equals(app().getClient().getUser().getAvatar()));
        // A new ACacheHelper reads the cached client, so this proves the new avatar was written to
        // the cache, not only held in memory.
        assertEquals(avatar, new ACacheHelper(app()).getClient().getUser().getAvatar());
        ImageView shown = view(R.id.civAvatar);
        // The view must show a bitmap that the image loader's memory cache holds under the avatar
        // URL, which ties the shown picture to that URL.
        waitFor("the avatar shown", () -> shown.getDrawable() instanceof BitmapDrawable && MemoryCacheUtils
                .findCachedBitmapsForImageUri(avatar, ImageLoader.getInstance().getMemoryCache())
                .contains(((BitmapDrawable) shown.getDrawable()).getBitmap()));
    }

    @Test
    public void refusedUploadLeavesTheAvatarAsItWas() throws Exception {
        // The user starts with a known avatar, so after a refused upload every copy can be
        // compared with it.
        String old = ApiServer.picture("old-avatar");
        server.users.addUser("13800000802", "secret").avatar = old;
        Users.User user = openMine("13800000802");
        waitFor("the user's info", () -> old.equals(app().getClient().getUser().getAvatar()));
        // The upload gets this fixed string in place of a token from newUploadToken, and the test
        // expects the fail toast in return.
        server.route("GET", "api/qiniu_token", c -> "expired-token");
        try {
            click(R.id.btnUploadAvatar);
            takePhoto(600, 800);
            click(R.id.save);
            waitForToast(R.string.fail);
        } finally {
            // Restored in finally because the server is shared, so a failed assertion cannot leave
            // later tests with the fixed token.
            server.route("GET", "api/qiniu_token", c -> server.users.newUploadToken());
        }
        settle();
        // Three copies must still hold the old avatar: the server's user, the app's client and the
        // cached client.
        assertEquals(old, user.avatar);
        assertEquals(old, app().getClient().getUser().getAvatar());
        assertEquals(old, new ACacheHelper(app()).getClient().getUser().getAvatar());
    }

    @Test
    public void anUnreadableGalleryPictureGivesNoneAndAPhotoOutlivesTheScreenMadeAgain() throws Exception {
        Users.User user = openMine("13800000805");
        // an earlier pick's copy is still there
        picture(new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg"), 600, 800);
        // A gallery result whose URI no registered provider serves. The main tab must stay in
        // front rather than move on to the crop screen.
        shadowOf(front()).callOnActivityResult(Constants.REQUEST_CODE_GALLERY, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://missing.example/1")));
        // Half a second of real time passes before the looper is settled, giving any work outside
        // the main looper time to finish before the front activity is checked.
        Thread.sleep(500);
        settle();
        assertTrue(front() instanceof MainTabActivity);

        click(R.id.btnUploadAvatar);
        choose(1);
        Intent camera = external.remove(external.size() - 1);
        // The activity is recreated after the camera was asked for but before the photo exists, so
        // the camera result must still reach the crop screen after recreation.
        recreate();
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 600, 800);
        shadowOf(front()).callOnActivityResult(Constants.REQUEST_CODE_TAKE_PICTURE, Activity.RESULT_OK, null);
        waitFor("the crop screen", () -> front() instanceof CropImage);
        click(R.id.save);
        // Both the server's record and the app's client must end up with the same new URL.
        waitFor("the new avatar", () -> !user.avatar.isEmpty() && user.avatar.equals(app().getClient().getUser().getAvatar()));
    }

    @Test
    public void buyerShowAsksForTheAlipayAccountOnceAndIsListedNewestFirst() throws Exception {
        Users.User user = openMine("13800000803");
        click(R.id.btnUploadBuyerShow);
        // This first show is 1800x2400 and is uploaded 900 wide; it is listed second once a newer
        // show is posted.
        takePhoto(1800, 2400);
        click(R.id.save);
        // With no Alipay account on file, saving asks for one in a dialog before the show is
        // posted.
        waitFor("the Alipay account dialog", () -> lastAlert() != null && lastAlert().findViewById(R.id.etAlipayAccount) != null);
        ((EditText) lastAlert().findViewById(R.id.etAlipayAccount)).setText("buyer@alipay.example");
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(R.string.upload_buyer_show_success);
        // The account typed into the dialog is stored on the server's user.
        assertEquals("buyer@alipay.example", user.alipayAccount);

        // with an account now, the next show is posted at once
        ShadowToast.reset();
        // The toasts were reset first, so the wait below cannot be satisfied by the first upload's
        // toast.
        click(R.id.btnUploadBuyerShow);
        takePhoto(600, 800);
        click(R.id.save);
        waitForToast(R.string.upload_buyer_show_success);
        // No dialog this time, because the account the first upload stored is used.
        assertNull(lastAlert());

        click(R.id.btnTabBuyerShow);
        GridView grid = ((PullToRefreshGridView) view(R.id.ptrGridview)).getRefreshableView();
        waitFor("the buyer shows", () -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
        // Position 0 holds the 600x800 photo posted last, which keeps its width; position 1 holds
        // the 1800x2400 photo, scaled to 900 wide.
        assertEquals(600, uploaded(show(grid, 0)).getWidth());
        assertEquals(900, uploaded(show(grid, 1)).getWidth());
    }

    private static String show(GridView grid, int position) {
        // The adapter's items are Data.MessageBuyerShow messages; their image URL is what
        // uploaded() looks up.
        return ((Data.MessageBuyerShow) grid.getAdapter().getItem(position)).getImageUrl();
    }

    @Test
    public void buyerShowsComeTwelveAPageAndATapBrowsesThePicture() {
        String broken = "http://img.qiniu.example/missing.png";
        // Added before the other twelve, this show is the oldest, so newest first it lands at
        // position 12 on the second page.
        server.catalogue.addBuyerShow(broken);
        // Twelve more shows fill the first page exactly; show-12 is the newest and sits at
        // position 0.
        for (int i = 1; i <= 12; i++) {
            server.catalogue.addBuyerShow(ApiServer.picture("show-" + i));
        }
        launch(MainTabActivity.class, null);
        click(R.id.btnTabBuyerShow);
        PullToRefreshGridView plv = view(R.id.ptrGridview);
        GridView grid = plv.getRefreshableView();
        waitFor("the first page", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);
        assertEquals(2, grid.getNumColumns());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        settle();
        // Tapping position 0 opens a browse screen that carries that show's URL in its intent
        // under FLAG_PIC.
        assertEquals(ApiServer.picture("show-12"), front().getIntent().getStringExtra(Constants.FLAG_PIC));
        View spinner = view(R.id.pbLoading);
        // The spinner is gone once loading has ended; the drawable check then separates success
        // from failure.
        waitFor("the picture", () -> spinner.getVisibility() == View.GONE);
        assertNotNull(((ImageView) view(R.id.pvPic)).getDrawable());
        click(R.id.back);

        // The grid is scrolled to its last item so that an upward drag on the frame asks for the
        // next page.
        grid.setSelection(11);
        advance(100);
        drag(plv, 300, 100);
        waitFor("the next page", () -> grid.getAdapter().getCount() > 12);
        assertEquals(broken, show(grid, 12));
        // A null view is enough here; position 12 is the broken show on the second page.
        grid.performItemClick(null, 12, 12);
        settle();
        View failing = view(R.id.pbLoading);
        waitFor("the failure", () -> failing.getVisibility() == View.GONE);
        // A failed picture load ends with the spinner hidden and this toast text.
        assertEquals("Input/Output error", lastToast());
    }

    private void drag(View view, int fromY, int toY) {
        // All three events share the down time t; the move comes 50 ms later and the lift 100 ms
        // later, at x = 100. A drag from 300 to 100 passes through y = 200.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        settle();
    }

    @Test
    public void cameraPhotoIsProcessedToTheDesignQualityForTheScreen() throws Exception {
        openMine("13800000804");
        click(R.id.btnUploadAvatar);
        // An 1800x2400 photo is halved to the 900x1200 design size before the crop screen opens.
        takePhoto(1800, 2400);
        // The crop screen's intent holds the path of the processed file under IMAGE_PATH.
        BufferedImage processed = ImageIO.read(new File(front().getIntent().getStringExtra(CropImage.IMAGE_PATH)));
        assertEquals(900, processed.getWidth());
        assertEquals(1200, processed.getHeight());
        // Discard closes the crop screen without uploading and goes back to the main tab.
        click(R.id.discard);
        assertTrue(front() instanceof MainTabActivity);
    }

    @Test
    public void singlePickSelectsOneAtATimeAndFinishFollowsTheSelection() throws Exception {
        launch(SingleImagePickActivity.class, null);
        // With FILES empty the scan finds nothing and this toast appears.
        waitFor("the empty gallery's toast", () -> "一张图片没扫描到".equals(lastToast()));
        front().finish();
        settle();

        galleryPicture("old.jpg", 200, 200);
        // new.jpg gets _ID 2, and, as the final check shows, it stands at grid position 0.
        galleryPicture("new.jpg", 200, 300);
        SingleImagePickActivity pick = launch(SingleImagePickActivity.class, null);
        GridView grid = view(R.id.gvPics);
        waitFor("the gallery", () -> grid.getChildCount() == 2);
        Button finish = view(R.id.btnFinish);
        ImageView first = grid.getChildAt(0).findViewById(R.id.id_item_image);
        ImageView second = grid.getChildAt(1).findViewById(R.id.id_item_image);
        ImageView secondFlag = grid.getChildAt(1).findViewById(R.id.id_item_select);
        // Finish is enabled only while a picture is chosen.
        assertFalse(finish.isEnabled());
        first.performClick();
        assertTrue(finish.isEnabled());
        // Choosing the second picture takes the color filter off the first: only one picture is
        // marked at a time, by a filter and the selected flag drawable.
        second.performClick();
        assertNull(first.getColorFilter());
        assertNotNull(second.getColorFilter());
        assertEquals(R.drawable.pictures_selected, shadowOf(secondFlag.getDrawable()).getCreatedFromResId());
        // Tapping the chosen picture again unchooses it and disables Finish.
        second.performClick();
        assertNull(second.getColorFilter());
        assertEquals(R.drawable.picture_unselected, shadowOf(secondFlag.getDrawable()).getCreatedFromResId());
        assertFalse(finish.isEnabled());

        // the chosen row is recycled for another picture and drawn again elsewhere: a new choice clears it there
        first.performClick();
        // Child 0, which showed the chosen position 0, is rebound to position 1. Position 0 is
        // then drawn in a new view, which must carry the filter; the next choice must clear it
        // there.
        grid.getAdapter().getView(1, grid.getChildAt(0), grid);
        ImageView redrawn = grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_item_image);
        assertNotNull(redrawn.getColorFilter());
        second.performClick();
        assertNull(redrawn.getColorFilter());

        // Child 0 is rebound to position 0 so that its click chooses position 0 again.
        first = grid.getAdapter().getView(0, grid.getChildAt(0), grid).findViewById(R.id.id_item_image);
        first.performClick();
        click(R.id.btnFinish);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // Position 0 is FILES.get(1), new.jpg, the picture with the higher _ID.
        assertEquals(Gallery.FILES.get(1).getPath(), shadowOf(pick).getResultIntent().getStringExtra(Constants.FLAG_PIC));
    }

    @Test
    public void processImageFitsThePictureIntoTheQuality() throws Exception {
        ImageQuality quality = ImageQuality.createTeeDesignQuality(200, 300);
        // With this quality, 1000x1000 becomes 300x300 and 1200x600 becomes 300x150, each 300 wide
        // with its ratio kept. The 150x100 picture, already smaller, keeps its size.
        Bitmap square = PhotoUtils.processImage(app(), picture(new File(app().getCacheDir(), "s.jpg"), 1000, 1000).getPath(), quality);
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        Bitmap wide = PhotoUtils.processImage(app(), picture(new File(app().getCacheDir(), "w.jpg"), 1200, 600).getPath(), quality);
        assertEquals(300, wide.getWidth());
        assertEquals(150, wide.getHeight());
        Bitmap small = PhotoUtils.processImage(app(), picture(new File(app().getCacheDir(), "t.jpg"), 150, 100).getPath(), quality);
        assertEquals(150, small.getWidth());
        assertEquals(100, small.getHeight());
    }
}
