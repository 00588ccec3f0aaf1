/*
 * Checks the app's helpers as its screens call them, using JUnit on Robolectric with login, app
 * and waitFor inherited from AppTest. The first test talks to a server through send, which shares
 * the answer field with the listener it registers: send clears the field, fires the request, then
 * blocks until the listener has filled it. The other tests call helpers directly and share no
 * state, except the activity stack singleton and the default time zone, which one test restores.
 */
package com.drarinix.mobile.etee.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drarinix.mobile.etee.AppTest;
import com.drarinix.mobile.etee.alipay.PayResult;
import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.app.EteeApplication;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.network.api.tee.GetTeeProductParam;
import com.drarinix.mobile.etee.network.api.user.UserAvatarParam;
import com.drarinix.mobile.etee.network.api.user.order.GetUserOrderParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.proto.Proto;
import com.drarinix.mobile.etee.ui.activity.MainTabActivity;
import com.drarinix.mobile.etee.ui.activity.SplashActivity;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.drarinix.mobile.etee.utils.etee.EteeHttpUtils;
import com.drarinix.mobile.etee.utils.etee.EteeValueGetUtils;
import com.drarinix.mobile.etee.widget.wheel.WheelView;
import com.drarinix.mobile.etee.widget.wheel.adapters.ArrayWheelAdapter;
import com.duowan.mobile.netroid.Listener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** The rules the jobs rest on, through the app's own helpers as its screens call them. */
public class RulesTest extends AppTest {

    /**
     * Last response parsed by send's listener; null means none has arrived yet, which is the
     * condition send waits on.
     */
    private Proto.ResponseString answer;

    /**
     * Sends one signed request, GET or POST, and returns only after the reply has been parsed into
     * answer.
     */
    private void send(boolean post, com.drarinix.mobile.etee.network.api.IAPIParam param) {
        // Cleared first so an answer left by an earlier call cannot end the wait at once.
        answer = null;
        Listener<byte[]> listener = new Listener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                try {
                    answer = Proto.ResponseString.parseFrom(response);
                } catch (Exception e) {
                    // A reply that is not a ResponseString fails loudly instead of leaving answer
                    // null.
                    throw new RuntimeException(e);
                }
            }
        };
        if (post) {
            EteeHttp.oauthPost(param, listener);
        } else {
            EteeHttp.oauthGet(param, listener);
        }
        // The lambda is polled until the listener has stored a reply.
        waitFor("the answer", () -> answer != null);
    }

    @Test
    public void queryAndFormCarryExactlyTheSignedFields() throws Exception {
        // The query keeps field order is_custom, category, page_number, page_size; the empty first
        // argument and the null fourth argument add no field.
        assertEquals("api/products?is_custom=0&category=male&page_number=1&page_size=12",
                EteeHttpUtils.getGetString(new GetTeeProductParam("", 0, "male", null, 1, 12)));

        Data.MessageClient client = login("13900000001", "secret");
        // Holds a space, an ampersand and the characters ~ and *, so the encoded form must still
        // match the signature and come back unchanged.
        String avatar = "http://img.qiniu.example/a b.png?x=1&y=~*";
        assertTrue(new String(EteeHttpUtils.getPostBytes(new UserAvatarParam(client.getUser().getId(), avatar)),
                StandardCharsets.UTF_8).contains("avatar="));
        // the server checks the signature against the fields it receives
        send(true, new UserAvatarParam(client.getUser().getId(), avatar));
        assertEquals("", answer.getFail().getValue());
        assertEquals(avatar, Data.MessageUser.parseFrom(answer.getContentString()).getAvatar());
        send(false, new GetUserOrderParam(client.getUser().getId(), 1, 12, ""));
        assertEquals("", answer.getFail().getValue());

        // a client of another user cannot act for this one
        send(false, new GetUserOrderParam("10999", 1, 12, ""));
        // A user id other than the logged-in one is refused with the fail name forbidden.
        assertEquals("forbidden", answer.getFail().getName());
    }

    @Test
    public void cachedClientIsTheOneTheAppHoldsUntilLogout() {
        EteeApplication app = app();
        // No client exists before the first login.
        assertNull(app.getClient());
        Data.MessageClient client = login("13900000002", "secret");
        assertEquals(client, app.getClient());
        // a restart reads the cache back
        assertEquals(client, new ACacheHelper(app).getClient());

        // Both the cache and the in-memory client must be cleared; clearing only one would leave
        // the user logged in through the other.
        new ACacheHelper(app).removeClient();
        app.setClient(null);
        assertNull(app.getClient());
        assertNull(new ACacheHelper(app).getClient());
    }

    @Test
    public void activityStackFinishRules() {
        ActivityManager manager = ActivityManager.getInstance();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).get();
        Activity main = Robolectric.buildActivity(MainTabActivity.class).get();
        Activity other = Robolectric.buildActivity(Activity.class).get();
        Activity other2 = Robolectric.buildActivity(Activity.class).get();
        // Stack order is splash, main, other, other2.
        for (Activity a : Arrays.asList(splash, main, other, other2)) {
            manager.addActivity(a);
        }
        // Expected to finish every activity except MainTabActivity, leaving a count of 1.
        manager.finishAllBackMainTab();
        assertTrue(splash.isFinishing() && other.isFinishing() && other2.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(1, manager.getActivityCount());

        Activity splash2 = Robolectric.buildActivity(SplashActivity.class).get();
        manager.addActivity(splash2);
        manager.finishAllExceptSplash();
        assertTrue(main.isFinishing());
        assertFalse(splash2.isFinishing());

        manager.finishActivity(SplashActivity.class);
        assertTrue(splash2.isFinishing());
        assertEquals(0, manager.getActivityCount());
    }

    @Test
    public void versionsCompareByNumberAndAMajorStepForcesTheUpdate() {
        // the app is 1.0.0
        assertTrue(VersionUtils.isLessThan(RuntimeEnvironment.getApplication(), "1.0.10"));
        assertFalse(VersionUtils.isLessThan(RuntimeEnvironment.getApplication(), "1.0"));
        assertFalse(VersionUtils.isLessThan(RuntimeEnvironment.getApplication(), "0.9.9"));
        // A higher first part (2 against 1) forces the update; 1.9.9 keeps the same first part and
        // does not.
        assertTrue(VersionUtils.isForceUpdate(RuntimeEnvironment.getApplication(), "2.0"));
        assertFalse(VersionUtils.isForceUpdate(RuntimeEnvironment.getApplication(), "1.9.9"));
    }

    @Test
    public void amountsTimesAndPayAnswers() throws Exception {
        // Yuan to fen: 12.5 gives 1250, "149.0" (the float's string) gives 14900, 0.01 gives 1.
        assertEquals("1250", AmountUtils.changeY2F("12.5"));
        assertEquals("14900", AmountUtils.changeY2F(149.0f + ""));
        assertEquals("1", AmountUtils.changeY2F("0.01"));

        TimeZone zone = TimeZone.getDefault();
        // Fixed to UTC+8 so 08:30Z always prints as 16:30; the finally block restores the zone for
        // other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2015-06-01 16:30:00", TimeUtils.getTimeFromUTC("2015-06-01T08:30:00Z",
                    TimeUtils.DEFAULT_DATE_FORMAT));
        } finally {
            TimeZone.setDefault(zone);
        }

        // Values sit inside braces; the result keeps its own inner braces and quotes, an empty
        // memo gives "", and an empty string leaves the status null.
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={partner=\"x\"&sign={abc}}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("partner=\"x\"&sign={abc}", paid.getResult());
        assertEquals("", paid.getMemo());
        assertNull(new PayResult("").getResultStatus());
    }

    @Test
    public void addressAttributeAndOrderLookUps() {
        Data.MessageAddress address = Data.MessageAddress.newBuilder()
                .setProvince(Data.MessageProvince.newBuilder().setName("广东省"))
                .setCity(Data.MessageCity.newBuilder().setName("广州市"))
                .setDistrict(Data.MessageDistrict.newBuilder().setName("天河区")).setDetail("体育西路1号").build();
        // Province, city, district and detail are joined with no separator.
        assertEquals("广东省广州市天河区体育西路1号", EteeValueGetUtils.getUserDetailAddress(address));

        Data.MessageAttribute size = Data.MessageAttribute.newBuilder().setCode("size").build();
        Data.MessageAttribute color = Data.MessageAttribute.newBuilder().setCode("color").build();
        // Lookups match on code and return the same instance; a missing code gives null.
        assertSame(color, EteeValueGetUtils.getColorMessageAttribute(Arrays.asList(size, color)));
        assertSame(size, EteeValueGetUtils.getSizeMessageAttribute(Arrays.asList(size, color)));
        assertNull(EteeValueGetUtils.getColorMessageAttribute(Arrays.asList(size)));

        Data.MessageOrder order = Data.MessageOrder.newBuilder()
                .addProducts(Data.MessageProductEmbedded.newBuilder().setPreview("a.png"))
                .addProducts(Data.MessageProductEmbedded.newBuilder().setPreview("b.png")).build();
        assertEquals(Arrays.asList("a.png", "b.png"), EteeValueGetUtils.getOrderPicsList(order));

        // a custom row counts its preview and its print shape until each is uploaded
        EteeCart custom = new EteeCart();
        custom.isCustom = true;
        custom.previewUrl = "http://img.qiniu.example/p.png";
        EteeCart plain = new EteeCart();
        List<EteeCart> rows = new ArrayList<>(Arrays.asList(custom, plain));
        // The custom row with only a preview URL counts 1 and the plain row adds nothing.
        assertEquals(1, EteeValueGetUtils.getUploadPicsCount(rows));
    }

    @Test
    public void wheelReportsEachChangeOfItem() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(new ArrayWheelAdapter<>(RuntimeEnvironment.getApplication(), new String[]{"a", "b", "c"}));
        List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));
        // The wheel starts at item 0, so the first change reports 0>2.
        wheel.setCurrentItem(2);
        // Setting the current item again reports nothing.
        wheel.setCurrentItem(2);
        // Item 5 is past the three entries and is ignored, leaving item 2 and no report.
        wheel.setCurrentItem(5);
        assertEquals(Arrays.asList("0>2"), changes);
        assertEquals(2, wheel.getCurrentItem());
    }
}
