/*
 * Drives the catalogue screens end to end under Robolectric: category tabs with their paged grids,
 * product details, liking, sharing and the add-to-cart window, all against the in-process test
 * server that AppTest provides. The helpers at the top find a tab's grid once its first page has
 * arrived and replay a finger pull on it. The later helpers open a details screen, read the favour
 * button's icon and work the cart popup. Tests that change the shared server (a route, extra
 * products, a stopped server) put it back in a finally block, so later tests see the seeded
 * catalogue.
 */
package com.drarinix.mobile.etee.ui.activity.tee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarinix.mobile.etee.AppTest;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.database.CartDBHelper;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.tee.category.ChildTeeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.category.ManTeeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.category.WomanTeeActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserLoginActivity;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;
import cn.sharesdk.onekeyshare.OnekeyShare;

/** Jobs 6 to 10: category lists, product details, like / unlike, add to cart, share. */
public class CatalogueTest extends AppTest {

    /** The grid of a category screen's tab, once its first page is in. */
    private PullToRefreshGridView grid(int tab) {
        // The fragment is looked up by the tag the support FragmentPagerAdapter gives each page,
        // "android:switcher:" + pager id + ":" + position. The pager must already have created
        // that tab's page, or page is null.
        Fragment page = ((FragmentActivity) front()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        PullToRefreshGridView grid = (PullToRefreshGridView) page.getView().findViewById(R.id.ptrGridview);
        // A null adapter means the first page has not arrived yet, so waiting here lets callers
        // count and read items at once.
        waitFor("page 1 of tab " + tab, () -> grid.getRefreshableView().getAdapter() != null);
        return grid;
    }

    private static int count(PullToRefreshGridView grid) {
        return grid.getRefreshableView().getAdapter().getCount();
    }

    /**
     * The adapter holds protobuf products; like count(), this reads an adapter that is null before
     * grid() has waited.
     */
    private static Data.MessageProduct item(PullToRefreshGridView grid, int position) {
        return (Data.MessageProduct) grid.getRefreshableView().getAdapter().getItem(position);
    }

    /** A pull as the finger makes it: down, a move past the threshold, up; scrolled to the grid's start or end first. */
    private void pull(PullToRefreshGridView grid, boolean down) {
        // Scrolling to position 0 for a pull down, or to the last item for a pull up, puts the
        // grid at the edge where the library reads the drag as a pull rather than a scroll.
        grid.getRefreshableView().setSelection(down ? 0 : count(grid) - 1);
        settle();
        long t = SystemClock.uptimeMillis();
        // The gesture starts 20 px inside the top or bottom edge and travels 200 px away from it:
        // a pull down goes from y 20 to 220, and a pull up on a 600 px grid goes from 580 to 380.
        float from = down ? 20 : grid.getHeight() - 20;
        float to = down ? from + 200 : from - 200;
        // All three events share the down time t, with the move 50 ms and the up 100 ms later, so
        // the grid sees them as one gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
        // The looper runs again so the work queued by the release starts before the caller checks
        // the grid.
        settle();
    }

    /**
     * The man category's first tab holds a full page of 12, and its third and second tabs hold 7
     * each. A grid row shows the pre-price, the struck-through price and the like count, and a tap
     * opens details for that product.
     */
    @Test
    public void categoryTabsListTheirProductsAndATapOpensDetails() {
        launch(ManTeeActivity.class, null);
        PullToRefreshGridView all = grid(0);
        assertEquals(12, count(all));
        ViewGroup tabs = view(R.id.indicator);
        tabs.getChildAt(2).performClick();
        settle();
        assertEquals(7, count(grid(2)));
        tabs.getChildAt(1).performClick();
        settle();
        PullToRefreshGridView hot = grid(1);
        assertEquals(1, ((android.support.v4.view.ViewPager) view(R.id.viewPager)).getCurrentItem());
        assertEquals(7, count(hot));
        // For example, pid 103 gives (103 - 101) % 2 = 0, while 102 would give 1 and fail.
        for (int i = 0; i < count(hot); i++) {
            // the seed's hot sellers are the even places of a category
            assertEquals(0, (item(hot, i).getPid() - 101) % 2);
        }

        // getView builds a fresh row for position 1 from the adapter, so the checked texts are the
        // ones the adapter writes, not those of a laid-out child.
        View row = hot.getRefreshableView().getAdapter().getView(1, null, hot.getRefreshableView());
        Data.MessageProduct product = item(hot, 1);
        assertEquals("￥ " + product.getPrePrice(), ((TextView) row.findViewById(R.id.tvPrePrice)).getText().toString());
        TextView price = row.findViewById(R.id.tvPrice);
        assertEquals("￥ " + product.getPrice(), price.getText().toString());
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(product.getLikeCount() + "", ((TextView) row.findViewById(R.id.tvFavors)).getText().toString());

        // The tap uses that row with position 1 and id 1, and details must then carry the
        // product's pid as the product_id extra.
        hot.getRefreshableView().performItemClick(row, 1, 1);
        settle();
        assertTrue(front() instanceof TeeDetailsActivity);
        assertEquals(product.getPid(), front().getIntent().getIntExtra("product_id", 0));
        // Finishing details returns to the category screen before the other categories are
        // launched.
        front().finish();
        settle();

        launch(WomanTeeActivity.class, null);
        // In the seeded catalogue the woman and child categories start at pid 115 and pid 129.
        assertEquals(115, item(grid(0), 0).getPid());
        launch(ChildTeeActivity.class, null);
        assertEquals(129, item(grid(0), 0).getPid());
    }

    /**
     * Page 1 of the all tab is full at 12, so a pull up asks for page 2, which adds 2 (12 + 2 =
     * 14, with pid 113 at index 12). The hot tab's 7 falls short of a page, so there only a pull
     * down reloads.
     */
    @Test
    public void aFullPageLetsAPullUpLoadTheNextAndAShortPageDoesNot() throws Exception {
        launch(ManTeeActivity.class, null);
        PullToRefreshGridView all = grid(0);
        assertEquals(12, count(all));
        // a refused page 2 is asked for again by the next pull
        ApiServer.Route products = server.route("GET", "api/products", c -> {
            throw new ApiServer.Fail("busy", "稍后再试");
        });
        try {
            pull(all, false);
            // The toast must show exactly the message the stubbed route throws.
            waitFor("the refusal", () -> "稍后再试".equals(lastToast()));
        } finally {
            server.route("GET", "api/products", products);
        }
        // This second pull up must fetch page 2, so the refused page is not skipped.
        pull(all, false);
        waitFor("page 2", () -> count(all) == 14);
        assertEquals(113, item(all, 12).getPid());

        ((ViewGroup) view(R.id.indicator)).getChildAt(1).performClick();
        settle();
        PullToRefreshGridView hot = grid(1);
        assertEquals(7, count(hot));
        // products added after that short page: a pull up does not ask for page 2, a pull down reloads page 1
        for (int pid = 200; pid < 206; pid++) {
            // Six hot male products, pids 200 to 205, raise the hot category to 13 on the server
            // while the grid still shows 7.
            server.catalogue.add(pid, "male", "hot_sale", "late tee " + pid, 80, 70, 2);
        }
        try {
            pull(hot, false);
            // The sleep gives any request a pull up might send time to land, so an unchanged 7
            // shows that none was made.
            Thread.sleep(1000);
            settle();
            assertEquals(7, count(hot));
            pull(hot, true);
            // After the reload page 1 is full again with 12 of the 13, so a pull up now asks for
            // page 2, whose only item is pid 205.
            waitFor("a full page 1", () -> count(hot) == 12);
            pull(hot, false);
            waitFor("page 2", () -> count(hot) == 13);
            assertEquals(205, item(hot, 12).getPid());
        } finally {
            for (int pid = 200; pid < 206; pid++) {
                // Removing the added pids restores the seed's hot category for other tests.
                server.catalogue.products.remove(pid);
            }
        }
    }

    private TeeDetailsActivity open(int pid) {
        TeeDetailsActivity details = launch(TeeDetailsActivity.class, new Intent().putExtra("product_id", pid));
        // A non-empty name means the product has been fetched and bound, so callers can read the
        // other fields right away.
        waitFor("the product", () -> ((TextView) view(R.id.tvName)).getText().length() > 0);
        return details;
    }

    private int favourIcon() {
        // The icon is the button's top compound drawable (index 1 of left, top, right, bottom).
        // The Robolectric shadow reports the resource it was created from, which is compared with
        // ic_favor and ic_favor_full.
        return shadowOf(((Button) view(R.id.btnFavor)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void detailsShowTheProductFromTheTlsServer() throws Exception {
        Data.MessageProduct product = server.catalogue.products.get(102);
        open(102);
        assertEquals(product.getName(), ((TextView) view(R.id.tvHeaderTitle)).getText().toString());
        // Unlike the grid row, details put no space after ￥.
        assertEquals("￥" + product.getPrePrice(), ((TextView) view(R.id.tvPrePrice)).getText().toString());
        assertEquals("￥" + product.getPrice(), ((TextView) view(R.id.tvPrice)).getText().toString());
        assertEquals(product.getOrderCount() + "", ((TextView) view(R.id.tvSales)).getText().toString());
        assertEquals(product.getIntro(), shadowOf((WebView) view(R.id.wvIntro)).getLastLoadDataWithBaseURL().data);
        // Pid 102 gives two pager pages and two indicator children.
        assertEquals(2, ((android.support.v4.view.ViewPager) view(R.id.vpTee)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) view(R.id.indicator)).getChildCount());
        assertEquals(R.drawable.ic_favor, favourIcon());

        // With the server stopped the load fails: the no-connection toast appears, the content
        // layout is hidden and the option layout is shown. The finally block restarts the server
        // for later tests.
        server.stop();
        try {
            launch(TeeDetailsActivity.class, new Intent().putExtra("product_id", 102));
            waitFor("the failure", () -> front().getString(R.string.no_connection_error).equals(lastToast()));
            assertFalse(view(R.id.layoutBaseContent).isShown());
            assertTrue(view(R.id.layoutBaseOption).isShown());
        } finally {
            server.start();
        }
    }

    /**
     * A like made while logged in shows again only with a user. Logged out, the icon is empty and
     * favour sends the user to login; after logging in, details reload with the filled icon, and
     * from then on each tap toggles the like.
     */
    @Test
    public void favourAsksForLoginThenLikesAndUnlikes() throws Exception {
        // the user likes the product once, then logs out
        server.users.addUser("13800000071", "secret");
        login("13800000071", "secret");
        open(101);
        click(R.id.btnFavor);
        waitFor("the like", () -> favourIcon() == R.drawable.ic_favor_full);
        front().finish();
        settle();
        // The cached client and the application's in-memory client are both removed, so the app
        // holds a user from neither source.
        new ACacheHelper(RuntimeEnvironment.getApplication()).removeClient();
        app().setClient(null);

        open(101);
        assertEquals(R.drawable.ic_favor, favourIcon());
        click(R.id.btnFavor);
        assertTrue(front() instanceof UserLoginActivity);
        type(R.id.etPhoneNumber, "13800000071");
        type(R.id.etPassword, "secret");
        click(R.id.btnLogin);
        waitFor("the reload with the user", () -> front() instanceof TeeDetailsActivity
                && favourIcon() == R.drawable.ic_favor_full);
        click(R.id.btnFavor);
        waitFor("the unlike", () -> favourIcon() == R.drawable.ic_favor);
        click(R.id.btnFavor);
        waitFor("the like again", () -> favourIcon() == R.drawable.ic_favor_full);
    }

    @Test
    public void aBadSignatureIsRefusedAndToasted() {
        Data.MessageClient client = login("13800000072", "secret");
        open(103);
        // Only the secret is swapped after login, so the like request carries a signature the
        // server rejects. Its message is toasted and the icon stays empty.
        app().setClient(client.toBuilder().setClientSecret("wrong").build());
        click(R.id.btnFavor);
        waitFor("the refusal", () -> "签名错误".equals(lastToast()));
        assertEquals(R.drawable.ic_favor, favourIcon());
    }

    @Test
    public void shareHandsOnTheFirstPicture() {
        open(102);
        // The share button must hand OnekeyShare the URL of the product's first picture.
        click(R.id.ibtnHeaderRight);
        assertEquals(server.catalogue.products.get(102).getPictures(0).getUrl(),
                OnekeyShare.getLastShown().getImageUrl());
    }

    private View cartWindow() {
        click(R.id.btnAddCart);
        // Each call taps add-to-cart and takes the application's latest popup, so it returns the
        // window that tap opened.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** A tap on the window's button; the looper then runs, as ButterKnife's clicks wait for it between taps. */
    private void tap(View window, int id) {
        window.findViewById(id).performClick();
        settle();
    }

    /**
     * The selection is sent as an item click with no view, with position and id both equal to
     * position.
     */
    private void pick(View window, int grid, int position) {
        ((GridView) window.findViewById(grid)).performItemClick(null, position, position);
    }

    /**
     * Sure stays disabled until both a colour and a size are picked; pid 102 offers 2 colours and
     * 3 sizes.
     */
    @Test
    public void addToCartStoresThePickedColourAndSize() {
        Data.MessageProduct product = server.catalogue.products.get(102);
        open(102);
        View window = cartWindow();
        assertEquals(2, ((GridView) window.findViewById(R.id.gvTeeColor)).getAdapter().getCount());
        assertEquals(3, ((GridView) window.findViewById(R.id.gvTeeSize)).getAdapter().getCount());
        Button sure = window.findViewById(R.id.btnSure);
        assertFalse(sure.isEnabled());
        pick(window, R.id.gvTeeColor, 1);
        assertFalse(sure.isEnabled());
        pick(window, R.id.gvTeeSize, 2);
        assertTrue(sure.isEnabled());
        // The count steps from 1 to 2 to 3 and back to 2. The typed 6 then becomes 7 on the next
        // add, and 7 is stored.
        tap(window, R.id.btnAdd);
        tap(window, R.id.btnAdd);
        tap(window, R.id.btnReduce);
        // a typed count is the one the buttons step from and the one stored
        ((TextView) window.findViewById(R.id.etCount)).setText("6");
        tap(window, R.id.btnAdd);
        tap(window, R.id.btnSure);
        assertEquals(front().getString(R.string.product_add_to_cart), lastToast());
        List<EteeCart> rows = CartDBHelper.getList();
        assertEquals(1, rows.size());
        EteeCart row = rows.get(0);
        // Colour 1 and size 2 are stored as 黑色 and L, the id as the string p102, the price as the
        // product's pre-price, and the picture as the one at index 1, the same index as the picked
        // colour.
        assertEquals("p102", row.productId);
        assertEquals("黑色", row.color);
        assertEquals("L", row.size);
        assertEquals(7, row.count);
        assertEquals(product.getPrePrice(), row.price, 0);
        assertEquals(product.getPictures(1).getUrl(), row.picture);
    }

    @Test
    public void productsWithoutSizesOrPicturesOpen() {
        // Pid 301 drops the attribute at index 1 and pid 302 drops all its pictures. Both must
        // still open, and the finally block removes them from the shared catalogue.
        server.catalogue.products.put(301, server.catalogue.add(301, "", "", "no sizes", 60, 50, 2).toBuilder()
                .removeAttrs(1).build());
        server.catalogue.products.put(302, server.catalogue.add(302, "", "", "no pictures", 60, 50, 2).toBuilder()
                .clearPictures().build());
        try {
            open(301);
            View window = cartWindow();
            pick(window, R.id.gvTeeColor, 0);
            // With no size to pick, a colour alone leaves sure disabled, so 301 is never added.
            assertFalse(window.findViewById(R.id.btnSure).isEnabled());

            // without pictures: shared without one, added to the cart without one
            open(302);
            click(R.id.ibtnHeaderRight);
            assertEquals(null, OnekeyShare.getLastShown().getImageUrl());
            window = cartWindow();
            pick(window, R.id.gvTeeColor, 1);
            pick(window, R.id.gvTeeSize, 0);
            tap(window, R.id.btnSure);
            // This is the only row added in the test, because sure stayed disabled for 301.
            assertEquals(null, CartDBHelper.getList().get(0).picture);
        } finally {
            server.catalogue.products.remove(301);
            server.catalogue.products.remove(302);
        }
    }

    /**
     * Reduce at 1 keeps the count at 1. The second window's picks and its count of 2 are still set
     * when the window opens again, so a bare sure adds 2 more to that same row (2 + 2 = 4) instead
     * of making a third row.
     */
    @Test
    public void theSameColourAndSizeAddToTheirRowAndCountsStayWithin1To999() {
        open(102);
        View window = cartWindow();
        // count belongs to the first window but is read after later openings, so the test relies
        // on every opening showing the same content view.
        TextView count = window.findViewById(R.id.etCount);
        tap(window, R.id.btnReduce);
        assertEquals("1", count.getText().toString());
        pick(window, R.id.gvTeeColor, 0);
        pick(window, R.id.gvTeeSize, 1);
        tap(window, R.id.btnSure);
        window = cartWindow();
        pick(window, R.id.gvTeeColor, 1);
        pick(window, R.id.gvTeeSize, 2);
        tap(window, R.id.btnAdd);
        tap(window, R.id.btnSure);
        tap(cartWindow(), R.id.btnSure);
        List<EteeCart> rows = CartDBHelper.getList();
        assertEquals(2, rows.size());
        assertEquals("白色 M 1", rows.get(0).color + " " + rows.get(0).size + " " + rows.get(0).count);
        assertEquals("黑色 L 4", rows.get(1).color + " " + rows.get(1).size + " " + rows.get(1).count);

        window = cartWindow();
        // The loop makes 998 taps. Wherever the count starts, the field shows 999 afterwards and
        // the stored row holds 999, so neither goes above it.
        for (int i = 2; i <= 999; i++) {
            tap(window, R.id.btnAdd);
        }
        assertEquals("999", count.getText().toString());
        tap(window, R.id.btnSure);
        assertEquals(999, CartDBHelper.getList().get(1).count);
    }
}
