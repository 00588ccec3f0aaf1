/*
 * Drives the address screens for one logged-in user. The server's address list for that user is
 * edited directly as a Java list, so every save and delete can be counted. The list comes in pages
 * of twelve inside a pull-to-refresh frame; pullUp scrolls to the end and drags upward to ask for
 * the next page. Adding needs every field and a full area from three linked wheels in a popup. The
 * same form edits an address, and a long press deletes one after a confirmation dialog.
 */
package com.drarinix.mobile.etee.ui.activity.mine.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarinix.mobile.etee.AppTest;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.widget.wheel.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;

/** Job 22: the address list, adding with the area wheels, editing and deleting. */
public class AddressTest extends AppTest {

    private ListView list() {
        // The adapter belongs to the inner ListView of the pull-to-refresh frame.
        return ((PullToRefreshListView) view(R.id.ptrListview)).getRefreshableView();
    }

    private static View row(ListView list, int position) {
        // A fresh row view is built each time, with nothing recycled, so it shows only the
        // adapter's item at that position.
        return list.getAdapter().getView(position, null, list);
    }

    private static String name(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvName)).getText().toString();
    }

    /** The wheel's shown item: the middle one of its seven slots. */
    private static String shown(View window, int wheel) {
        return ((TextView) ((WheelView) window.findViewById(wheel)).getChildAt(3)).getText().toString();
    }

    private void pullUp(ListView list) {
        // Selecting the last row puts the list at its end, where a pull from the bottom asks for
        // more.
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
        PullToRefreshListView frame = view(R.id.ptrListview);
        long t = SystemClock.uptimeMillis();
        // The drag starts 20 pixels above the frame's bottom and goes 200 pixels up, in two steps
        // of 100.
        int y = frame.getHeight() - 20;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y - 100, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y - 200, 0));
        settle();
    }

    @Test
    public void addressesAreListedAddedWithTheAreaWheelsEditedAndDeleted() {
        Data.MessageClient client = login("13800000022", "secret");
        // This is the server's list itself: rows added here seed the user's addresses, and later
        // saves and deletes show up in its size.
        List<Data.MessageAddress> saved = server.orders.addresses(client.getUser().getId());
        for (int i = 0; i < 12; i++) {
            // Twelve saved addresses fill exactly the first page.
            saved.add(Data.MessageAddress.newBuilder().setId("s" + i).setName("旧" + i).setDetail("路" + i).build());
        }
        launch(AddressManageActivity.class, null);
        ListView list = list();
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 12);

        // add: a missing field sends nothing
        click(R.id.tvHeaderRight);
        assertTrue(front() instanceof AddAddressActivity);
        type(R.id.etName, "李四");
        type(R.id.etPhoneNumber, "13700000000");
        type(R.id.etDetails, "中山路2号");
        click(R.id.tvHeaderRight);
        assertEquals("请填写完整信息", lastToast());
        // No area had been picked, so nothing reached the server.
        assertEquals(12, saved.size());

        // the three wheels: the province picks the cities, the city the districts
        // the name field has the focus (Robolectric's activity tells it only when told)
        shadowOf(front()).setCurrentFocus(view(R.id.etName));
        click(R.id.btnArea);
        // The area picker is the application's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View window = popup.getContentView();
        waitFor("the areas", () -> ((WheelView) window.findViewById(R.id.wheelArea)).getChildCount() > 0);
        // The wheels start on the first province, its first city and that city's first district.
        assertEquals("广东省", shown(window, R.id.wheelProvince));
        assertEquals("广州市", shown(window, R.id.wheelCity));
        assertEquals("广州1区", shown(window, R.id.wheelArea));
        // a province without cities leaves the other two wheels empty
        ((WheelView) window.findViewById(R.id.wheelProvince)).setCurrentItem(3);
        assertEquals("", shown(window, R.id.wheelCity));
        assertEquals("", shown(window, R.id.wheelArea));
        // and such an area is not sent
        window.findViewById(R.id.btnSure).performClick();
        settle();
        // The button shows the province's name, yet the save below is still refused.
        assertEquals("澳门特别行政区", ((TextView) view(R.id.btnArea)).getText().toString());
        ShadowToast.reset();
        click(R.id.tvHeaderRight);
        assertEquals("请填写完整信息", lastToast());
        assertEquals(12, saved.size());
        click(R.id.btnArea);
        ((WheelView) window.findViewById(R.id.wheelProvince)).setCurrentItem(1);
        // Changing the province refills the city wheel and, through the new first city, the
        // district wheel.
        assertEquals("杭州市", shown(window, R.id.wheelCity));
        assertEquals("杭州1区", shown(window, R.id.wheelArea));
        ((WheelView) window.findViewById(R.id.wheelCity)).setCurrentItem(1);
        assertEquals("宁波1区", shown(window, R.id.wheelArea));
        ((WheelView) window.findViewById(R.id.wheelArea)).setCurrentItem(1);
        window.findViewById(R.id.btnSure).performClick();
        settle();
        // The chosen province, city and district are joined without separators.
        assertEquals("浙江省宁波市宁波2区", ((TextView) view(R.id.btnArea)).getText().toString());
        click(R.id.tvHeaderRight);
        // The new address tops the list once the form closes.
        waitFor("the list again", () -> front() instanceof AddressManageActivity && "收货人:李四".equals(name(list, 0)));
        assertEquals(13, saved.size());
        // The server now holds 13 addresses, but the list still shows only its first page of 12.
        assertEquals(12, list.getAdapter().getCount());
        Data.MessageAddress added = saved.get(0);
        // The saved address carries the district id of the district picked on the wheel.
        assertEquals(8, added.getDistrict().getDistrictId());

        // the next page comes with a pull up at the end; a refused page is asked for again
        ApiServer.Route addresses = server.route("GET", "api/oauth1/addresses", c -> {
            throw new ApiServer.Fail("busy", "稍后再试");
        });
        try {
            pullUp(list);
            waitFor("the refusal", () -> "稍后再试".equals(lastToast()));
        } finally {
            server.route("GET", "api/oauth1/addresses", addresses);
        }
        // After the refusal, the same pull asks for the second page again and this time gets the
        // 13th address.
        pullUp(list);
        waitFor("the second page", () -> list.getAdapter().getCount() == 13);

        // edit keeps the area and sends the address id
        list.performItemClick(row(list, 0), 0, 0);
        settle();
        assertTrue(front() instanceof AddAddressActivity);
        assertEquals("李四", ((TextView) view(R.id.etName)).getText().toString());
        type(R.id.etName, "李五");
        click(R.id.tvHeaderRight);
        waitFor("the edited row", () -> front() instanceof AddressManageActivity && "收货人:李五".equals(name(list, 0)));
        assertEquals(13, saved.size());
        // Editing sends the same id, so the server replaces the address and the count stays at 13.
        assertEquals(added.getId(), saved.get(0).getId());
        // The area was not touched in the edit, yet the district id survives.
        assertEquals(8, saved.get(0).getDistrict().getDistrictId());

        // a long press asks, then deletes
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        // The long press only asks first; nothing is deleted until the positive button is tapped.
        assertEquals("确定要删除该地址吗？", shadowOf(lastAlert()).getMessage().toString());
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the row gone", () -> !"收货人:李五".equals(name(list, 0)));
        // 12 addresses are left on the server.
        assertEquals(12, saved.size());
        // the list had gone back to its first page when the edit closed
        assertEquals(11, list.getAdapter().getCount());
    }
}
