/*
 * Covers the Mine tab for a logged-in user: the phone number, an avatar refreshed from the server,
 * the screens its buttons open, and logout from the avatar menu or the button. Settings keeps the
 * push switch in ACacheHelper and registers or unregisters push to match, dials the service phone
 * and opens the legal page. A product's size chart opens its page too. opens() checks each screen
 * and closes it again, so calls can follow one another from the same tab.
 */
package com.drarinix.mobile.etee.ui.fragment.tab;

import static com.drarinix.mobile.etee.ui.activity.user.AccountTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarinix.mobile.etee.AppTest;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.Constants;
import com.drarinix.mobile.etee.ui.activity.MainTabActivity;
import com.drarinix.mobile.etee.ui.activity.mine.SettingsActivity;
import com.drarinix.mobile.etee.ui.activity.mine.address.AddressManageActivity;
import com.drarinix.mobile.etee.ui.activity.mine.order.MyOrderActivity;
import com.drarinix.mobile.etee.ui.activity.mine.wardrobe.MyWardrobeActivity;
import com.drarinix.mobile.etee.ui.activity.tee.TeeDetailsActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserLoginActivity;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.drarinix.mobile.etee.widget.switchbutton.SwitchButton;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Jobs 14, 19 and 20: the Mine tab and logout, settings, web pages. */
public class MineTest extends AppTest {

    private MainTabActivity openMine(String mobile) {
        // Logs in before the main screen launches, so the tab opens for that user.
        login(mobile, "pw");
        MainTabActivity main = launch(MainTabActivity.class, null);
        click(R.id.btnTabMine);
        return main;
    }

    /**
     * Compares the exact class, so a subclass would fail; finishing and settling return to the
     * tab.
     */
    private void opens(int button, Class<? extends Activity> screen) {
        click(button);
        assertEquals(screen, front().getClass());
        front().finish();
        settle();
    }

    @Test
    public void mineShowsTheUserTakesAChangedAvatarAndOpensItsScreens() throws Exception {
        login("13900000021", "pw");
        // The avatar changes on the server after login, so the client kept from login holds the
        // old one.
        server.users.user("13900000021").avatar = ApiServer.picture("avatar21");
        MainTabActivity main = launch(MainTabActivity.class, null);
        click(R.id.btnTabMine);
        assertEquals("13900000021", ((TextView) view(R.id.tvPhoneNumber)).getText().toString());
        ImageView avatar = view(R.id.civAvatar);
        // Waits until the application's client carries the new avatar URL; the cached copy must
        // match it.
        waitFor("the new avatar", () -> ApiServer.picture("avatar21").equals(app().getClient().getUser().getAvatar()));
        assertEquals(app().getClient(), new ACacheHelper(main).getClient());
        // a loaded picture, neither the layout's placeholder nor the nothing shown for no avatar
        android.graphics.drawable.Drawable.ConstantState placeholder =
                main.getResources().getDrawable(R.drawable.ic_launcher).getConstantState();
        // Passes only once a drawable is set whose constant state is not the launcher icon's.
        waitFor("the avatar shown", () -> avatar.getDrawable() != null
                && avatar.getDrawable().getConstantState() != placeholder);

        opens(R.id.btnMyOrder, MyOrderActivity.class);
        opens(R.id.btnMyWardrobe, MyWardrobeActivity.class);
        opens(R.id.btnAddressManage, AddressManageActivity.class);
        opens(R.id.btnSettings, SettingsActivity.class);
        click(R.id.btnCustomerServiceInfo);
        assertPage(front(), R.string.customer_service_info, "http://api.shop.example/api/page?code=service");
        front().finish();
        settle();

        click(R.id.civAvatar);
        // Item 0 of the avatar menu sets the upload type to avatar and shows the picture-mode
        // choices.
        shadowOf(lastAlert()).clickOnItem(0);
        settle();
        assertEquals(Constants.TYPE_UPLOAD_AVATAR, main.mUploadPicType);
        assertEquals(main.getResources().getStringArray(R.array.pic_mode).length,
                shadowOf(lastAlert()).getItems().length);
    }

    @Test
    public void logoutFromTheMenuOrTheButtonAsksThenClearsTheClientAlsoAfterARestart() throws Exception {
        MainTabActivity main = openMine("13900000022");
        click(R.id.civAvatar);
        // The avatar menu has two items; item 1 asks whether to log out.
        assertEquals(2, shadowOf(lastAlert()).getItems().length);
        shadowOf(lastAlert()).clickOnItem(1);
        settle();
        assertEquals(main.getString(R.string.is_user_logout), shadowOf(lastAlert()).getMessage().toString());
        // The negative button keeps the user logged in.
        lastAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("13900000022", app().getClient().getUser().getMobile());
        click(R.id.civAvatar);
        shadowOf(lastAlert()).clickOnItem(1);
        settle();
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertLoggedOut(main);

        main = openMine("13900000023");
        click(R.id.btnLogout);
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertLoggedOut(main);

        // The cleared client stays cleared after a restart, and the Mine tab leads to the login
        // screen.
        assertNull(restartApp().getClient());
        launch(MainTabActivity.class, null);
        click(R.id.btnTabMine);
        assertTrue(front() instanceof UserLoginActivity);
    }

    private void assertLoggedOut(MainTabActivity main) {
        // The client is cleared both in memory and in the cache.
        assertNull(app().getClient());
        assertNull(new ACacheHelper(main).getClient());
        // Home is shown again and the Mine fragment is removed; the home tab's text takes
        // base_red.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.FRAGMENT_TAG).isHidden());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MineFragment.FRAGMENT_TAG));
        assertEquals(main.getResources().getColor(R.color.base_red),
                ((TextView) main.findViewById(R.id.btnTabHome)).getCurrentTextColor());
    }

    @Test
    public void settingsStoresThePushSwitchDialsAndOpensTheLegalPage() throws Exception {
        SettingsActivity settings = launch(SettingsActivity.class, null);
        // Push starts on; turning it off stores false and unregisters.
        assertTrue(((SwitchButton) view(R.id.sbIsOpenPush)).isChecked());
        click(R.id.sbIsOpenPush);
        assertFalse(new ACacheHelper(settings).getIsOpenPush());
        assertFalse(XGPushManager.isRegistered());
        settings.finish();
        settle();

        launch(SettingsActivity.class, null);
        // The new screen reads the stored false.
        assertFalse(((SwitchButton) view(R.id.sbIsOpenPush)).isChecked());
        click(R.id.sbIsOpenPush);
        // Reads the same stored value through a helper built on the finished screen.
        assertTrue(new ACacheHelper(settings).getIsOpenPush());
        assertTrue(XGPushManager.isRegistered());

        click(R.id.btnCustomerServicePhone);
        // The first captured intent is the dial of the service number.
        assertEquals(Intent.ACTION_DIAL, external.get(0).getAction());
        assertEquals("tel:400000000", external.get(0).getDataString());
        click(R.id.btnLegal);
        assertPage(front(), R.string.legal_disclaimer, "http://api.shop.example/api/page?code=law");
    }

    @Test
    public void theSizeChartOfAProductOpensItsPage() throws Exception {
        launch(TeeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeeDetailsActivity.class).putExtra("product_id", 101));
        // The add-to-cart popup holds the size chart row, which opens its page.
        click(R.id.btnAddCart);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layoutSizeExplain).performClick();
        settle();
        assertPage(front(), R.string.size_explain, "http://api.shirtstore.example/api/page?code=sizes");
    }
}
