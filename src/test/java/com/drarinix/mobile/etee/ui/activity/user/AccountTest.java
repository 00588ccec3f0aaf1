/*
 * Covers login, registration and password reset against the test server's user store. The checks
 * cover toasts, result intents, the application's client and its cached copy, and whether the
 * client survives restartApp. Verify codes work only for the mobile they were sent to and only
 * once, and the server refuses a client whose user id was swapped. assertPage is public and static
 * so MineTest can reuse it; it checks the web screen and then fetches the same URL over HTTP.
 */
package com.drarinix.mobile.etee.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.drarinix.mobile.etee.AppTest;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.EteeApplication;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.MainTabActivity;
import com.drarinix.mobile.etee.ui.activity.common.BrowseUrlActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserForgetPwdActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserLoginActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserRegisterActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserRegisterFinishActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserSetNewPwdActivity;
import com.drarinix.mobile.etee.ui.fragment.tab.MineFragment;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apiserver.Users;

/** Jobs 11 to 13: login, register, forgotten password; the rules of verify codes and OAuth clients. */
public class AccountTest extends AppTest {

    /**
     * Server messages compared with toasts: the first after a wrong password, the second after a
     * rejected code.
     */
    private static final String WRONG = "手机号或密码错误";
    private static final String BAD_CODE = "验证码错误";

    /** The screen in front is the web page of that title and address, and the server serves that page. */
    public static void assertPage(Activity front, int title, String url) throws Exception {
        // The title is checked against the resource string, and JavaScript must be on in the web
        // view.
        assertTrue(front instanceof BrowseUrlActivity);
        assertEquals(front.getString(title), ((TextView) front.findViewById(R.id.tvHeaderTitle)).getText().toString());
        WebView web = front.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Fetches the page directly and expects status 200 and a body containing <html>.
        // readAllBytes needs Java 9 or later.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html>"));
        }
    }

    /**
     * Expects the phone number to be typed already; it only fills the password and taps login.
     */
    private void login(String password) {
        type(R.id.etPassword, password);
        click(R.id.btnLogin);
    }

    @Test
    public void loginSendsNothingWhenEmptyToastsAWrongPasswordAndKeepsTheClientAfterARestart() throws Exception {
        server.users.addUser("13900000011", "right");
        UserLoginActivity screen = launch(UserLoginActivity.class, null);
        type(R.id.etPhoneNumber, "13900000011");
        // A password of only spaces leaves no dialog and no toast, so nothing was sent.
        login("  ");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(lastToast());

        login("wrong");
        waitFor("the refusal", () -> WRONG.equals(lastToast()));
        // A refused login sets no client.
        assertNull(app().getClient());

        login("right");
        waitFor("the login", screen::isFinishing);
        assertEquals(screen.getString(R.string.login_success), lastToast());
        // Success finishes the screen with RESULT_OK and an is_refresh_activity extra of true.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("is_refresh_activity", false));
        Data.MessageClient client = app().getClient();
        assertEquals("13900000011", client.getUser().getMobile());

        // After the restart the client read back equals the logged-in one, so the Mine tab adds
        // its fragment rather than sending the user to log in.
        assertEquals(client, restartApp().getClient());
        MainTabActivity main = launch(MainTabActivity.class, null);
        click(R.id.btnTabMine);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(MineFragment.FRAGMENT_TAG));
    }

    @Test
    public void registerANewMobileThenLogInAgainAfterARestart() throws Exception {
        String mobile = "13900000012";
        MainTabActivity main = launch(MainTabActivity.class, null);
        click(R.id.btnTabMine);
        click(R.id.btnRegister);
        assertTrue(front() instanceof UserRegisterActivity);
        type(R.id.etPhoneNumber, mobile);
        click(R.id.btnGetVerifyCode);
        // Waits until the server has issued a code for the mobile before the toast is checked.
        waitFor("the code", () -> server.users.code(mobile) != null);
        waitFor("the toast", () -> front().getString(R.string.send_verify_code_success).equals(lastToast()));

        // The box starts checked: the first tap unchecks it and disables Next, and the second
        // checks it again.
        view(R.id.cbIsAgree).performClick();
        assertFalse(view(R.id.btnNext).isEnabled());
        view(R.id.cbIsAgree).performClick();
        assertTrue(view(R.id.btnNext).isEnabled());
        click(R.id.tvAgreement);
        assertPage(front(), R.string.user_use_agreement, "http://api.shopapp.example/api/page?code=terms");
        front().finish();
        settle();

        type(R.id.etVerifyCode, server.users.code(mobile));
        click(R.id.btnNext);
        waitFor("the password screen", () -> front() instanceof UserRegisterFinishActivity);
        type(R.id.etPassword, "newpass");
        click(R.id.btnFinish);
        waitFor("the main tab", () -> front() == main);
        assertEquals(main.getString(R.string.register_success), lastToast());
        assertEquals(mobile, app().getClient().getUser().getMobile());
        // The cached copy equals the client in memory.
        assertEquals(app().getClient(), new ACacheHelper(main).getClient());

        assertEquals(mobile, restartApp().getClient().getUser().getMobile());
        UserLoginActivity login = launch(UserLoginActivity.class, null);
        type(R.id.etPhoneNumber, mobile);
        login("newpass");
        waitFor("the login", login::isFinishing);
        assertEquals(mobile, app().getClient().getUser().getMobile());
    }

    @Test
    public void forgottenPasswordIsResetThenTheNewOneLogsIn() {
        String mobile = "13900000013";
        server.users.addUser(mobile, "old");
        MainTabActivity main = launch(MainTabActivity.class, null);
        click(R.id.btnTabMine);
        // With no user logged in, the Mine tab shows the login screen, whose header-right button
        // opens password reset.
        click(R.id.tvHeaderRight);
        assertTrue(front() instanceof UserForgetPwdActivity);
        // The reset form hides the agreement row that registration shows.
        assertEquals(View.GONE, view(R.id.layoutAgreement).getVisibility());
        type(R.id.etPhoneNumber, mobile);
        click(R.id.btnGetVerifyCode);
        waitFor("the code", () -> server.users.code(mobile) != null);
        // Prefixing x makes the code wrong.
        type(R.id.etVerifyCode, "x" + server.users.code(mobile));
        click(R.id.btnNext);
        waitFor("the refusal", () -> BAD_CODE.equals(lastToast()));
        type(R.id.etVerifyCode, server.users.code(mobile));
        click(R.id.btnNext);
        waitFor("the new password screen", () -> front() instanceof UserSetNewPwdActivity);
        type(R.id.etPassword, "new");
        click(R.id.btnFinish);
        waitFor("the main tab", () -> front() == main);
        assertEquals(main.getString(R.string.reset_password_success), lastToast());

        UserLoginActivity login = launch(UserLoginActivity.class, null);
        type(R.id.etPhoneNumber, mobile);
        login("old");
        // The old password is refused once the new one is set.
        waitFor("the refusal", () -> WRONG.equals(lastToast()));
        login("new");
        waitFor("the login", login::isFinishing);
    }

    @Test
    public void aCodeIsGoodOnceAndOnlyForItsMobile() {
        launch(UserRegisterActivity.class, null);
        type(R.id.etPhoneNumber, "13900000014");
        click(R.id.btnGetVerifyCode);
        waitFor("the code", () -> server.users.code("13900000014") != null);
        String code = server.users.code("13900000014");

        type(R.id.etPhoneNumber, "13900000015");
        type(R.id.etVerifyCode, code);
        click(R.id.btnNext);
        // A code sent to one mobile is refused for another.
        waitFor("the refusal", () -> BAD_CODE.equals(lastToast()));

        type(R.id.etPhoneNumber, "13900000014");
        click(R.id.btnNext);
        waitFor("the password screen", () -> front() instanceof UserRegisterFinishActivity);
        front().finish();
        settle();
        // Clears earlier toasts so the wait sees a new refusal rather than the earlier one.
        ShadowToast.reset();
        click(R.id.btnNext);
        // The same code is refused the second time, and the screen stays on registration.
        waitFor("the refusal", () -> BAD_CODE.equals(lastToast()));
        assertTrue(front() instanceof UserRegisterActivity);
    }

    @Test
    public void aClientOfOneUserCannotSignForAnother() {
        Data.MessageClient mine = login("13900000016", "mine");
        Users.User other = server.users.addUser("13900000017", "theirs");
        // Builds the user's own client with the other user's id swapped in and hands it to the
        // new-password screen.
        Data.MessageClient forged = mine.toBuilder().setUser(mine.getUser().toBuilder().setId(other.id)).build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSetNewPwdActivity.class)
                .putExtra("client", forged);
        UserSetNewPwdActivity screen = launch(UserSetNewPwdActivity.class, intent);
        type(R.id.etPassword, "stolen");
        click(R.id.btnFinish);
        waitFor("the refusal", () -> "无权操作该用户".equals(lastToast()));
        // The refusal leaves the other user's password unchanged, and the screen stays open.
        assertEquals("theirs", other.password);
        assertFalse(screen.isFinishing());
    }
}
