/*
 * Drives the tee design screen, the wardrobe and the custom add-to-cart window against the test
 * server, with native graphics so that bitmaps hold real pixels. Pictures are compared by their
 * centre pixel: a view counts as showing a served picture once its bitmap's centre equals that of
 * the server's picture in the image loader's disk cache. The helpers startMaking, pickInWindow and
 * finishDesign are used in that order. A style has to be confirmed before making starts, and
 * finishing saves two pictures and opens the cart window, which later checks reach through
 * popup(). The saved cart row is read back through ActiveAndroid's Select.
 */
package com.drarinix.mobile.etee.ui.activity.tee.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.drarinix.mobile.etee.AppTest;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.ImageQuality;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.MainTabActivity;
import com.drarinix.mobile.etee.ui.activity.mine.wardrobe.MyWardrobeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.TeeDetailsActivity;
import com.drarinix.mobile.etee.ui.window.CustomAddCartWindow;
import com.drarinix.mobile.etee.utils.BitmapUtils;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;
import cn.sharesdk.onekeyshare.OnekeyShare;

/** Jobs 26 to 28: the wardrobe, design a tee, a custom tee to the cart with the share discount. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignTest extends AppTest {

    /**
     * RED and PURPLE are exact ARGB colours expected from the text colour strip. PHOTO fills the
     * fake camera picture so its pixels can be found in the design view and in the saved file.
     */
    private static final int RED = 0xFFE60012, PURPLE = 0xFF920783, PHOTO = Color.rgb(20, 40, 200);
    /**
     * QUALITY sets the size of the rendered design file; designFile picks that file by its
     * optional width, and the scaling test uses its height.
     */
    private static final ImageQuality QUALITY = ImageQuality.defaultTeeDesignQuality();

    /** The device: storage mounted; views animate as Android's do (the cart window is filled off the main thread). */
    @Before
    public void device() {
        // Mounted storage lets the screen save pictures into the public Pictures directory, which
        // designFile and the file count read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowView.setUseRealViewAnimations(true);
    }

    /**
     * Returns the newest popup window the application has shown, or null if none has been shown
     * yet; inPopup would then fail with a NullPointerException.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Always reads the newest popup, so views found here belong to whichever window opened last;
     * the cast to V is unchecked.
     */
    private <V extends View> V inPopup(int id) {
        return popup().getContentView().findViewById(id);
    }

    /**
     * Settles after the click so the popup's reaction, such as a dismiss or a price change, has
     * happened before the next check.
     */
    private void clickInPopup(int id) {
        inPopup(id).performClick();
        settle();
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps an item of a horizontal list, as a finger would. */
    private void tapItem(AdapterView<?> list, int index) {
        View child = list.getChildAt(index);
        // Aims at the child's centre, minus the list's horizontal scroll, so the point falls on
        // the child as drawn. For example, left 200, width 100 and scrollX 50 give x = 200.
        float x = child.getLeft() + child.getWidth() / 2f - list.getScrollX(), y = child.getTop() + child.getHeight() / 2f;
        // A DOWN and an UP at the same point, with no MOVE between them, reads as a tap rather
        // than a drag.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Calls the item listener directly and skips touch handling, unlike tapItem.
     */
    private void clickItem(AdapterView<?> list, int index) {
        list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index));
        settle();
    }

    /**
     * The pixel at the middle, for example (300, 380) for a 600×760 bitmap. A null bitmap gives 0,
     * which never equals an opaque colour.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The colour of the server's picture of that name (each name has its own). */
    private static int served(String name) {
        // The disk cache is keyed by the picture's URL. Both a missing file and an undecodable one
        // give 0, through centre(null).
        File file = ImageLoader.getInstance().getDiskCache().get(ApiServer.picture(name));
        return file == null ? 0 : centre(BitmapFactory.decodeFile(file.getPath()));
    }

    private void waitShows(ImageView view, String name) {
        // Only a BitmapDrawable can pass, so a placeholder of any other drawable type keeps the
        // wait going.
        waitFor(name, () -> view.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) view.getDrawable()).getBitmap()) == served(name));
    }

    /** The view in the page the pager shows. */
    private static <V extends View> V inPage(ViewPager pager, int id) {
        // Pages sit side by side, and the page in view is the one whose left edge equals the
        // pager's scroll. With 480-pixel pages showing the second page, that means scrollX 480 and
        // the child at left 480. The neighbouring pages carry the same ids, which is why this
        // check is needed.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(id);
            }
        }
        // Reached when no child starts at the scroll offset, for example before the pager has laid
        // out.
        throw new AssertionError("no page in front");
    }

    /** On the design screen: the first style, then start. */
    private MakeTeeActivity startMaking() {
        // Waits for the default model so the style window has data, then confirms the window's
        // initial choice without picking one.
        waitShows(view(R.id.ivModel), "custom-default");
        click(R.id.btnSelectStyle);
        clickInPopup(R.id.btnSure);
        click(R.id.btnStartMake);
        // Making goes on in a MakeTeeActivity; the cast fails if another screen is in front.
        return (MakeTeeActivity) front();
    }

    /**
     * Opens a chooser with button, taps item index in its horizontal list, and waits for the
     * screen's own image view to show the picture before confirming.
     */
    private void pickInWindow(int button, int index, int image, String picture) {
        click(button);
        tapItem(inPopup(R.id.hlistview), index);
        waitShows(view(image), picture);
        clickInPopup(R.id.btnSure);
    }

    private void finishDesign() {
        // No settle here: the wait below polls until the cart window shows, and the two pictures
        // have been saved by then.
        view(R.id.tvHeaderRight).performClick();
        waitFor("the cart window", () -> popup() instanceof CustomAddCartWindow && popup().isShowing());
    }

    /** The rendered design among the saved pictures (the other is the tee). */
    private static Bitmap designFile() {
        Bitmap design = null;
        // Keeps the last file whose width equals the optional width; the tee picture has the
        // screen's width instead. A missing directory or a non-image file would throw here.
        for (File file : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            design = bitmap.getWidth() == QUALITY.getOptionalWidth() ? bitmap : design;
        }
        assertNotNull(design);
        return design;
    }

    @Test
    public void designATee() throws Exception {
        MakeTeeActivity make = launch(MakeTeeActivity.class, null);
        ImageView model = view(R.id.ivModel);
        waitShows(model, "custom-default");
        // Starting before any style is confirmed only toasts and leaves the footer hidden.
        click(R.id.btnStartMake);
        assertEquals(make.getString(R.string.please_choose_style), lastToast());
        assertEquals(View.GONE, view(R.id.layoutTeeStyleFooter).getVisibility());

        // the style window: the second tab shows its first style, then its second style is tapped
        click(R.id.btnSelectStyle);
        ViewGroup tabs = inPopup(R.id.indicator);
        assertEquals(3, tabs.getChildCount());
        // Opening a tab previews its first style on the model at once, before any tap.
        tabs.getChildAt(1).performClick();
        waitShows(model, "style-1-0");
        // inPage chooses the list of the visible page, because the neighbouring pages hold lists
        // with the same id.
        tapItem(inPage(inPopup(R.id.viewPager), R.id.hlistview), 1);
        waitShows(model, "style-1-1");
        clickInPopup(R.id.btnSure);
        click(R.id.btnStartMake);
        assertEquals(View.VISIBLE, view(R.id.layoutTeeStyleFooter).getVisibility());

        // the style's second product, its third colour, a shape, a background
        pickInWindow(R.id.btnChooseModel, 1, R.id.ivModel, "p908-0");
        AdapterView<?> colors = view(R.id.lvColor);
        // Three colours for the chosen product; index 2 is the third, previewed as p908-2.
        assertEquals(3, colors.getCount());
        clickItem(colors, 2);
        waitShows(model, "p908-2");
        pickInWindow(R.id.btnChooseShape, 0, R.id.ivShape, "shape-0");
        pickInWindow(R.id.btnChooseBg, 0, R.id.ivBg, "bg-0");

        // a photo from the camera, which writes it where it was asked to
        click(R.id.btnChoosePicture);
        // Item 1 of the picture-source dialog is the camera. Its request intent is the last one in
        // external and carries EXTRA_OUTPUT.
        shadowOf(lastAlert()).clickOnItem(1);
        settle();
        Uri output = external.get(external.size() - 1).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test acts as the camera: it writes a 600×760 PNG filled with PHOTO to the path the
        // screen asked for.
        Bitmap photo = Bitmap.createBitmap(600, 760, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries null data, since the photo lies at the output path.
        shadowOf(make).callOnActivityResult(0x1002, Activity.RESULT_OK, null);
        View photoView = view(R.id.touchView);
        // Polled rather than asserted at once, because the photo reaches the design view only
        // after a wait.
        waitFor("the photo", () -> centre(BitmapUtils.getBitmapFromDesignView(photoView)) == PHOTO);

        // a line of text, one size larger, red, to the left
        click(R.id.btnWriteWords);
        type(R.id.etContent, "Hi");
        click(R.id.btnTextLarger);
        // A MOVE at 2.5/8 of the strip's width lands mid third swatch (index 2). With width 800
        // that is x = 250, inside the 200–300 swatch, which gives RED.
        touch(view(R.id.layoutTeeTextColor), MotionEvent.ACTION_MOVE, view(R.id.layoutTeeTextColor).getWidth() * 2.5f / 8, 5);
        click(R.id.btnTextLeft);
        click(R.id.btnTextSure);
        TextView label = view(R.id.tvContent);
        assertEquals("Hi", text(label));
        // 21 is one step up from the default size of 20.
        assertEquals(21f, label.getTextSize(), 0.01);
        assertEquals(RED, label.getCurrentTextColor());

        finishDesign();
        // Two saved pictures: the rendered design and the tee.
        assertEquals(2, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
        Bitmap design = designFile();
        assertEquals(QUALITY.getOptionalHeight(), design.getHeight());
        // the background in a corner, outside the shape's oval mask; the photo inside it; the text at the left
        assertEquals(served("bg-0"), design.getPixel(5, design.getHeight() - 5));
        assertEquals(PHOTO, design.getPixel(design.getWidth() / 2, design.getHeight() / 4));
        // Scores the middle row: each RED pixel in the left quarter adds 1, and each one further
        // right subtracts 1000. Any stray red makes the sum negative; for example, 3 left and 1
        // right give -997. A sum above 0 therefore needs red on the left only.
        int red = 0;
        for (int x = 0; x < design.getWidth(); x++) {
            red += design.getPixel(x, design.getHeight() / 2) == RED ? (x < design.getWidth() / 4 ? 1 : -1000) : 0;
        }
        assertTrue(red > 0);
        // the cart window shows the tee picture and the product
        assertEquals("custom tee 908", text(inPopup(R.id.tvName)));
        Bitmap tee = ((BitmapDrawable) ((ImageView) inPopup(R.id.ivPic)).getDrawable()).getBitmap();
        // The tee picture keeps the on-screen size of layoutMakeTee, unlike the design file, which
        // is scaled to QUALITY.
        assertEquals(view(R.id.layoutMakeTee).getWidth(), tee.getWidth());
        assertEquals(view(R.id.layoutMakeTee).getHeight(), tee.getHeight());
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsMadeAgainReachesTheDesign() throws Exception {
        launch(MakeTeeActivity.class, null);
        startMaking();
        click(R.id.btnChoosePicture);
        shadowOf(lastAlert()).clickOnItem(1);
        settle();
        // The output URI is taken before the screen is rebuilt.
        Uri output = external.get(external.size() - 1).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Rebuilds the screen while the camera is out. The result is then delivered to the new
        // instance, so the output path has to survive the rebuild.
        recreate();
        Bitmap photo = Bitmap.createBitmap(600, 760, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        startMaking();
        // The result goes to front(), the new instance, after a style is confirmed again.
        shadowOf(front()).callOnActivityResult(0x1002, Activity.RESULT_OK, null);
        View photoView = view(R.id.touchView);
        waitFor("the photo", () -> centre(BitmapUtils.getBitmapFromDesignView(photoView)) == PHOTO);
    }

    @Test
    public void customTeeGoesToTheCartAtTheSharePriceAndBackToTheMainTab() {
        launch(MainTabActivity.class, null);
        click(R.id.btnTabMake);
        startMaking();
        finishDesign();
        // Confirm stays disabled until a size is chosen.
        assertFalse(inPopup(R.id.btnSure).isEnabled());
        // Size index 1 is stored as M.
        clickItem(inPopup(R.id.gvTeeSize), 1);
        assertTrue(inPopup(R.id.btnSure).isEnabled());
        // Add raises the count from 1 to 2.
        clickInPopup(R.id.btnAdd);
        assertEquals("2", text(inPopup(R.id.etCount)));
        // Sharing switches the shown price to the share price of 79.0.
        clickInPopup(R.id.btnShare);
        assertEquals("￥ 79.0", text(inPopup(R.id.tvPrePrice)));
        // The shared image path is kept so it can be matched with the row's preview path.
        String shared = OnekeyShare.getLastShown().getImagePath();

        clickInPopup(R.id.btnSure);
        waitFor("the main tab", () -> front() instanceof MainTabActivity);
        assertEquals(front().getString(R.string.product_add_to_cart), lastToast());
        // executeSingle reads the one row the confirm wrote.
        EteeCart row = new Select().from(EteeCart.class).executeSingle();
        assertTrue(row.isCustom && row.isPreferential);
        assertEquals(79f, row.price, 0.001);
        assertEquals(2, row.count);
        assertEquals("M", row.size);
        // A product with colours stores its first colour by default, and p901 is the first style's
        // product.
        assertEquals("白色", row.color);
        assertEquals("p901", row.productId);
        assertEquals(shared, row.previewPath);
        // The print shape file is the design render, so its width is the optional width.
        assertEquals(QUALITY.getOptionalWidth(), BitmapFactory.decodeFile(row.printShapePath).getWidth());
        // The image loader also caches the preview under the row's id as text; equal heights show
        // it holds the same picture.
        File cached = ImageLoader.getInstance().getDiskCache().get(row.getId() + "");
        assertEquals(BitmapFactory.decodeFile(row.previewPath).getHeight(),
                BitmapFactory.decodeFile(cached.getPath()).getHeight());
    }

    @Test
    public void aStyleProductWithoutColoursGoesToTheCartWithoutOne() {
        // Drops the first attribute of product 901 on the shared server. The finally block puts
        // the original back so other tests see the catalogue unchanged.
        Data.MessageProduct first = server.catalogue.products.get(901);
        server.catalogue.products.put(901, first.toBuilder().removeAttrs(0).build());
        try {
            launch(MakeTeeActivity.class, null);
            startMaking();
            finishDesign();
            clickItem(inPopup(R.id.gvTeeSize), 0);
            clickInPopup(R.id.btnSure);
            // The window closing is the sign that the row has been written.
            waitFor("the row", () -> !popup().isShowing());
            // Without colours the row's colour is the empty string, not null.
            assertEquals("", new Select().from(EteeCart.class).<EteeCart>executeSingle().color);
        } finally {
            server.catalogue.products.put(901, first);
        }
    }

    /** A user who likes a product and has, as an order would leave it, a custom design in the wardrobe. */
    private Data.MessageProduct openWardrobe(String mobile) {
        // The user likes p101 and owns custom product 950. Its picture 0 is the preview and
        // picture 1 the print; 99 and 79 are the full and share prices the tests expect.
        String user = login(mobile, "secret").getUser().getId();
        server.catalogue.likes(user).add("p101");
        Data.MessageProduct design = server.catalogue.add(950, "custom", "", "my design", 99, 79, 3).toBuilder()
                .clearPictures().addPictures(Data.MessagePicture.newBuilder().setUrl(ApiServer.picture("preview")))
                .addPictures(Data.MessagePicture.newBuilder().setUrl(ApiServer.picture("print"))).build();
        server.catalogue.custom(user).add(design);
        launch(MyWardrobeActivity.class, null);
        return design;
    }

    /** The grid of the wardrobe's tab, once the server has filled it. */
    private AdapterView<?> wardrobeTab(int tab) {
        ((ViewGroup) view(R.id.indicator)).getChildAt(tab).performClick();
        // Settles after the tab click so the pager moves to that tab's page.
        settle();
        ViewPager pager = view(R.id.viewPager);
        // Waits until the server has filled the grid, then looks the grid up again. Exactly one
        // item is expected: the liked product on tab 0 and the custom design on tab 1.
        waitFor("the tab's list", () -> DesignTest.<PullToRefreshGridView>inPage(pager, R.id.ptrGridview)
                .getRefreshableView().getCount() > 0);
        GridView grid = DesignTest.<PullToRefreshGridView>inPage(pager, R.id.ptrGridview).getRefreshableView();
        assertEquals(1, grid.getCount());
        return grid;
    }

    @Test
    public void wardrobeListsFavouritesAndCustomDesignsThatGoToTheCart() {
        openWardrobe("13800000026");
        clickItem(wardrobeTab(0), 0);
        // A liked product opens its details with the numeric id, so p101 becomes 101.
        assertTrue(front() instanceof TeeDetailsActivity);
        assertEquals(101, front().getIntent().getIntExtra("product_id", 0));
        // Finishing the details screen returns to the wardrobe for the next tab.
        front().finish();
        settle();

        clickItem(wardrobeTab(1), 0);
        assertTrue(popup() instanceof CustomAddCartWindow && popup().isShowing());
        assertEquals("my design", text(inPopup(R.id.tvName)));
        // The reminder is hidden for a design from the wardrobe.
        assertEquals(View.GONE, inPopup(R.id.tvReminder).getVisibility());
        // Size index 2 is stored as L.
        clickItem(inPopup(R.id.gvTeeSize), 2);
        clickInPopup(R.id.btnAdd);
        clickInPopup(R.id.btnSure);
        waitFor("the row", () -> !popup().isShowing());
        assertEquals(front().getString(R.string.product_add_to_cart), lastToast());
        assertTrue(front() instanceof MyWardrobeActivity);
        EteeCart row = new Select().from(EteeCart.class).executeSingle();
        // Without a share the row is not preferential and keeps the full price of 99.
        assertTrue(row.isCustom && !row.isPreferential);
        assertEquals(99f, row.price, 0.001);
        assertEquals(2, row.count);
        assertEquals("L", row.size);
        assertEquals("白色", row.color);
        // A wardrobe design stores the server URLs rather than local file paths.
        assertEquals(ApiServer.picture("preview"), row.previewUrl);
        assertEquals(ApiServer.picture("print"), row.printShapeUrl);
    }

    @Test
    public void aCompletedShareSwitchesToThePrePriceUntilTheNextProduct() {
        Data.MessageProduct design = openWardrobe("13800000027");
        AdapterView<?> grid = wardrobeTab(1);
        clickItem(grid, 0);
        // These views are held across both product clicks, so the later checks on them only pass
        // if the second click reuses the same window.
        TextView price = inPopup(R.id.tvPrePrice), share = inPopup(R.id.btnShare);
        // The offer shows 20, which is 99 minus 79.
        String offer = String.format(front().getString(R.string.click_me_share_to_reduce), 20);
        assertEquals("￥ 99.0", text(price));
        assertEquals(offer, text(share));
        clickInPopup(R.id.btnShare);
        // The shared image is the design's first picture, its preview.
        assertEquals(design.getPictures(0).getUrl(), OnekeyShare.getLastShown().getImageUrl());
        assertEquals("￥ 79.0", text(price));
        assertEquals(front().getString(R.string.already_share_price), text(share));
        clickItem(inPopup(R.id.gvTeeSize), 0);
        ((TextView) inPopup(R.id.etCount)).setText("3");
        clickInPopup(R.id.btnSure);
        waitFor("the row", () -> !popup().isShowing());
        EteeCart row = new Select().from(EteeCart.class).executeSingle();
        assertTrue(row.isPreferential);
        assertEquals(3, row.count);
        assertEquals(79f, row.price, 0.001);

        // the next product starts at the full price, with no size
        clickItem(grid, 0);
        assertEquals("￥ 99.0", text(price));
        assertEquals(offer, text(share));
        assertFalse(inPopup(R.id.btnSure).isEnabled());
    }

    @Test
    public void textSizeStaysWithinItsBoundsAndTheStripPicksTheColourUnderTheDrag() {
        launch(MakeTeeActivity.class, null);
        MakeTeeActivity make = startMaking();
        click(R.id.btnWriteWords);
        TextView editor = view(R.id.etContent);
        assertEquals(View.VISIBLE, editor.getVisibility());
        // Ten presses from 20 would give 10, but the size stops at 11.
        for (int i = 0; i < 10; i++) {
            click(R.id.btnTextSmaller);
        }
        assertEquals(11f, editor.getTextSize(), 0.01);
        // presses past a bound do not pile up: the other button answers at once
        click(R.id.btnTextLarger);
        // A single press up reaches 12 at once, so the presses below the floor were not counted.
        assertEquals(12f, editor.getTextSize(), 0.01);
        // Ninety presses from 12 would give 102, but the size stops at 99.
        for (int i = 0; i < 90; i++) {
            click(R.id.btnTextLarger);
        }
        assertEquals(99f, editor.getTextSize(), 0.01);
        click(R.id.btnTextSmaller);
        assertEquals(98f, editor.getTextSize(), 0.01);

        // eight swatches across the screen; only a drag picks, and only over a swatch
        View strip = view(R.id.layoutTeeTextColor);
        // Each step is an action, an x given in half-swatches, and the colour expected after it. A
        // MOVE over swatch 3 gives RED. A DOWN over swatch 8 changes nothing. A MOVE past the
        // eighth swatch keeps RED, and a MOVE back over swatch 8 gives PURPLE. A MOVE left of the
        // strip expects black.
        int swatch = make.getResources().getDisplayMetrics().widthPixels / 8;
        int[][] steps = {{MotionEvent.ACTION_MOVE, swatch * 5 / 2, RED}, {MotionEvent.ACTION_DOWN, swatch * 15 / 2, RED},
                {MotionEvent.ACTION_MOVE, swatch * 17 / 2, RED}, {MotionEvent.ACTION_MOVE, swatch * 15 / 2, PURPLE},
                {MotionEvent.ACTION_MOVE, -swatch / 2, Color.BLACK}};
        for (int[] step : steps) {
            // y = 5 keeps every touch near the strip's top edge.
            touch(strip, step[0], step[1], 5);
            assertEquals(step[2], editor.getCurrentTextColor());
        }
    }

    @Test
    public void theRenderIsScaledByTheLargerRatioAndThenUndone() {
        launch(MakeTeeActivity.class, null);
        startMaking();
        pickInWindow(R.id.btnChooseBg, 1, R.id.ivBg, "bg-1");
        click(R.id.btnWriteWords);
        type(R.id.etContent, "H");
        click(R.id.btnTextSure);
        View design = view(R.id.layoutTeeDesign);
        // Counts the text's black rows in the view at its screen size, for comparison with the
        // file.
        int textRows = blackRows(BitmapUtils.getBitmapFromDesignView(design));

        finishDesign();
        Bitmap file = designFile();
        // 1200 / 190 beats 900 / 150: the background reaches every edge of the file, the text grows alike
        float scale = QUALITY.getHeight() * 1f / design.getHeight();
        int bg = served("bg-1");
        assertEquals(bg, file.getPixel(0, file.getHeight() - 1));
        assertEquals(bg, file.getPixel(file.getWidth() - 1, file.getHeight() - 1));
        // The tolerance of one scale allows one source row to round either way.
        assertEquals(textRows * scale, blackRows(file), scale);
        // then the text and the design view are back at their own sizes and place
        settle();
        assertEquals(20f, ((TextView) view(R.id.tvContent)).getTextSize(), 0.01);
        assertEquals(150, design.getWidth());
        assertEquals(190, design.getHeight());
        // The design view hangs in its own container again after the render.
        assertEquals(R.id.rly_design_container, ((View) design.getParent()).getId());
    }

    /** The rows that hold the text's black. */
    private static int blackRows(Bitmap bitmap) {
        // Counts the rows with at least one pixel exactly black; anti-aliased grey does not count.
        // The break stops a row from being counted twice.
        int rows = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == Color.BLACK) {
                    rows++;
                    break;
                }
            }
        }
        return rows;
    }
}
