/*
 * Exercises app start: the splash is launched as a launcher intent and 3000 ms of looper time is
 * advanced, then the test checks where the first-open flag and the server's version send the user.
 * The first-open flag is kept through ACacheHelper. Tests that change server.version or stop the
 * shared server restore them in finally, so later tests start with version 1.0.0 and a running
 * server. Other tests drive the guide pager, the bottom tabs with their text colors, the double
 * back press that exits, and the Home banners and buttons.
 */
package com.drarinix.mobile.etee.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.drarinix.mobile.etee.AppTest;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.ui.activity.tee.cart.TeeCartActivity;
import com.drarinix.mobile.etee.ui.activity.tee.category.ManTeeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.category.WomanTeeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.custom.MakeTeeActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserLoginActivity;
import com.drarinix.mobile.etee.ui.fragment.tab.HomeFragment;
import com.drarinix.mobile.etee.ui.fragment.tab.MineFragment;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.drarinix.mobile.etee.widget.autoscrollviewpager.AutoScrollViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;

/** Jobs 1 to 5: start and update check, update, first-run guide, main tabs, Home. */
public class StartTest extends AppTest {

    private void openApp() {
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // 3000 ms of looper time is what every start in this file is given before the next screen
        // is checked.
        advance(3000);
    }

    @Test
    public void firstOpenShowsTheGuideAndLaterOpensTheHomeTab() {
        openApp();
        waitFor("the guide", () -> front() instanceof GuideActivity);

        // With the first-open flag false, a second start skips the guide and opens Home.
        new ACacheHelper(RuntimeEnvironment.getApplication()).putIsFirstOpen(false);
        openApp();
        waitFor("the main tab", () -> front() instanceof MainTabActivity);
        assertNotNull(((MainTabActivity) front()).getSupportFragmentManager().findFragmentByTag(HomeFragment.FRAGMENT_TAG));
    }

    @Test
    public void unreachableServerStillOpensTheMainTab() throws Exception {
        // With the server stopped the version check cannot succeed, and the app must still reach
        // the main tab.
        server.stop();
        try {
            openApp();
            waitFor("the main tab", () -> front() instanceof MainTabActivity);
        } finally {
            server.start();
        }
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedThenInstalled() {
        // 1.1.0 is newer than 1.0.0, the version restored in finally, so an update is offered.
        server.version = "1.1.0";
        try {
            openApp();
            waitFor("the offer", () -> lastAlert() != null);
            lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("the installer", () -> !external.isEmpty());
            // The first intent sent outside the app is the installer view for the downloaded APK.
            Intent install = external.get(0);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(install.getData().getPath());
            // The file is named after the offered version and must not be empty.
            assertEquals("etee-1.1.0.apk", apk.getName());
            assertTrue(apk.length() > 0);
            // After handing the APK to the installer, the app kills its own process.
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            server.version = "1.0.0";
        }
    }

    @Test
    public void failedDownloadGoesOnAsADeclinedOffer() throws Exception {
        server.version = "1.1.0";
        try {
            openApp();
            waitFor("the offer", () -> lastAlert() != null);
            // The server stops after the offer is shown, so accepting it makes the download fail.
            server.stop();
            lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("the guide", () -> front() instanceof GuideActivity);
            // The failed download shows the network error toast, starts no installer and carries
            // on to the guide, as a declined offer would.
            assertEquals(front().getString(R.string.network_error), lastToast());
            assertTrue(external.isEmpty());
        } finally {
            server.version = "1.0.0";
            server.start();
        }
    }

    @Test
    public void cancelledOfferGoesOnAndForcedUpdateDownloadsAtOnce() {
        // With 1.0.5 the offer can be declined. With 2.0.0 the installer follows without any
        // button being tapped.
        server.version = "1.0.5";
        try {
            openApp();
            waitFor("the offer", () -> lastAlert() != null);
            lastAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            waitFor("the guide", () -> front() instanceof GuideActivity);

            server.version = "2.0.0";
            openApp();
            waitFor("the installer", () -> !external.isEmpty());
            assertTrue(external.get(0).getData().getPath().endsWith("etee-2.0.0.apk"));
        } finally {
            server.version = "1.0.0";
        }
    }

    @Test
    public void guideSwipesToTheEndThenOpensTheMainTabOnce() {
        GuideActivity guide = launch(GuideActivity.class, null);
        android.support.v4.view.ViewPager pager = view(R.id.guide_viewPager);
        // Five pages, 0 to 4: each left swipe moves one page on and selects the indicator dot for
        // that page.
        for (int page = 1; page < 5; page++) {
            swipeLeft(pager);
            assertEquals(page, pager.getCurrentItem());
            assertTrue(((android.view.ViewGroup) view(R.id.guide_indicator)).getChildAt(page).isSelected());
        }
        // A swipe past the last page opens the main tab, finishes the guide and clears the
        // first-open flag.
        swipeLeft(pager);
        waitFor("the main tab", () -> front() instanceof MainTabActivity);
        assertTrue(guide.isFinishing());
        assertFalse(new ACacheHelper(RuntimeEnvironment.getApplication()).getIsFirstOpen());
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        new ACacheHelper(RuntimeEnvironment.getApplication()).putIsFirstOpen(false);
        MainTabActivity main = launch(MainTabActivity.class, null);
        int red = main.getResources().getColor(R.color.base_red);
        int grey = main.getResources().getColor(R.color.text_grey);
        // The selected tab's text is base_red and the others are text_grey.
        assertEquals(red, ((Button) view(R.id.btnTabHome)).getCurrentTextColor());

        click(R.id.btnTabBuyerShow);
        assertEquals(red, ((Button) view(R.id.btnTabBuyerShow)).getCurrentTextColor());
        assertEquals(grey, ((Button) view(R.id.btnTabHome)).getCurrentTextColor());

        click(R.id.btnTabMine);
        // Before login, the Mine tab opens the login screen instead.
        assertTrue(front() instanceof UserLoginActivity);
        front().finish();
        settle();

        login("13800000001", "secret");
        click(R.id.btnTabMine);
        assertEquals(red, ((Button) view(R.id.btnTabMine)).getCurrentTextColor());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(MineFragment.FRAGMENT_TAG));

        click(R.id.btnTabMake);
        // Make and Cart open screens of their own instead of switching tabs.
        assertTrue(front() instanceof MakeTeeActivity);
        front().finish();
        settle();
        click(R.id.btnTabShoppingCart);
        assertTrue(front() instanceof TeeCartActivity);
        front().finish();
        settle();

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same event is sent twice in a row: the first only shows the toast, and the second
        // finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.press_back_again_to_exit), lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsBannersAndItsButtonsOpenTheirScreens() {
        new ACacheHelper(RuntimeEnvironment.getApplication()).putIsFirstOpen(false);
        launch(MainTabActivity.class, null);
        AutoScrollViewPager banners = view(R.id.vpTee);
        waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        // 3100 ms of looper time moves the auto-scrolling banners from item 0 to item 1.
        advance(3100);
        assertEquals(1, banners.getCurrentItem());
        // the covers fill the four buttons by category
        for (int id : new int[]{R.id.btnCreateTee, R.id.btnManTee, R.id.btnWomanTee, R.id.btnChildTee}) {
            android.widget.ImageButton button = view(id);
            waitFor("the cover of " + id, () -> button.getDrawable() != null);
        }

        // The Man button opens the men's category screen.
        click(R.id.btnManTee);
        assertTrue(front() instanceof ManTeeActivity);
        front().finish();
        settle();
        // the third banner opens its category, the first its picture
        ((View) banners.getAdapter().instantiateItem(banners, 2)).performClick();
        settle();
        assertTrue(front() instanceof WomanTeeActivity);
        front().finish();
        settle();
        ((View) banners.getAdapter().instantiateItem(banners, 0)).performClick();
        settle();
        assertTrue(front() instanceof com.drarinix.mobile.etee.ui.activity.common.BrowseSinglePicActivity);
    }
}
