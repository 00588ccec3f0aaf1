/*
 * Carries the cart through checkout, payment and order history against the test server. Rows are
 * written straight into the cart database, the cart screen edits and totals them, checkout picks a
 * saved address and posts the order, and order details hand payment to the Alipay and WeChat
 * classes, whose next result some tests set. mClient, set from login in the tests that place
 * orders, is what orders() and checkoutWithAddress() use to look up the user's lists on the
 * server, so it must be assigned before they run. checkoutWithAddress() followed by pay() is the
 * order-placing path several tests share.
 */
package com.drarinix.mobile.etee.ui.activity.tee.cart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.drarinix.mobile.etee.AppTest;
import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.database.CartDBHelper;
import com.drarinix.mobile.etee.entity.EteeCart;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.MainTabActivity;
import com.drarinix.mobile.etee.ui.activity.mine.address.AddressManageActivity;
import com.drarinix.mobile.etee.ui.activity.mine.order.MyOrderActivity;
import com.drarinix.mobile.etee.ui.activity.tee.TeeDetailsActivity;
import com.drarinix.mobile.etee.ui.activity.user.verify.UserLoginActivity;
import com.drarinix.mobile.etee.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/** Jobs 21 and 23 to 25, 29: cart, checkout, order details and payment, my orders, WeChat registration. */
public class CartOrderTest extends AppTest {

    /**
     * Null until a test assigns the result of login; orders() and checkoutWithAddress()
     * dereference it.
     */
    private Data.MessageClient mClient;

    /**
     * Saves a cart row for a catalogue product with colour 白色, the given size, count and price,
     * and the product's first picture. getPictures(0) throws for a product with no pictures, so id
     * must name a product with at least one.
     */
    private static EteeCart row(String id, String size, int count, float price) {
        Data.MessageProduct product = server.catalogue.product(id);
        EteeCart cart = new EteeCart();
        cart.productId = id;
        cart.product = product.toByteArray();
        cart.color = "白色";
        cart.size = size;
        cart.count = count;
        cart.price = price;
        cart.picture = product.getPictures(0).getUrl();
        cart.isPreferential = true;
        cart.save();
        return cart;
    }

    /** Two catalogue rows (p101 at 49 x 2, p102 at 50 x 1) and a custom design (p901 at 99) whose files are on disk. */
    private EteeCart cartOfThree() throws IOException {
        // These give a total of 2 x 49 + 1 x 50 + 1 x 99 = 247, which the cart test checks.
        row("p101", "M", 2, 49);
        row("p102", "L", 1, 50);
        EteeCart custom = row("p901", "S", 1, 99);
        custom.isCustom = true;
        custom.isPreferential = false;
        custom.previewPath = file("preview.png");
        custom.printShapePath = file("shape.png");
        // The custom flags are set after row() has already saved, so the row must be saved again
        // to keep them.
        custom.save();
        return custom;
    }

    private static String file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The written bytes are later compared with what the server received, and calling this
        // again recreates a deleted file.
        Files.write(file.toPath(), ("design " + name).getBytes());
        return file.getPath();
    }

    /** The list of the screen in front. */
    private ListView list() {
        return ((PullToRefreshListView) view(R.id.ptrListview)).getRefreshableView();
    }

    /**
     * getView builds a new row on each call, so a row fetched after a change shows the adapter's
     * current data, and its buttons act on that data.
     */
    private static View rowView(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String message() {
        return shadowOf(lastAlert()).getMessage().toString();
    }

    /**
     * Presses the latest alert's positive button, then lets the looper run so the dialog's action
     * completes.
     */
    private void confirm() {
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private List<Data.MessageOrder> orders() {
        return server.orders.orders(mClient.getUser().getId());
    }

    /** From the cart to checkout, where the first saved address is chosen. */
    private void checkoutWithAddress() {
        // The server's list is changed in place, so an address seeded here is the one the address
        // screen then loads.
        List<Data.MessageAddress> saved = server.orders.addresses(mClient.getUser().getId());
        if (saved.isEmpty()) {
            saved.add(Data.MessageAddress.newBuilder().setId("a1").setName("张三").setMobile("13900000000")
                    .setDetail("文三路1号")
                    .setProvince(Data.MessageProvince.newBuilder().setProvinceId(2).setName("浙江省"))
                    .setCity(Data.MessageCity.newBuilder().setCityId(3).setProvinceId(2).setName("杭州市"))
                    .setDistrict(Data.MessageDistrict.newBuilder().setDistrictId(5).setCityId(3).setName("杭州1区"))
                    .build());
        }
        click(R.id.btnPay);
        assertTrue(front() instanceof TeeCartPayActivity);
        // Pay stays disabled until an address is chosen and is enabled once the picked address
        // comes back to checkout.
        assertFalse(view(R.id.btnPay).isEnabled());
        click(R.id.layoutAddress);
        assertTrue(front() instanceof AddressManageActivity);
        ListView addresses = list();
        waitFor("the addresses", () -> addresses.getAdapter() != null && addresses.getAdapter().getCount() > 0);
        addresses.performItemClick(rowView(addresses, 0), 0, 0);
        settle();
        assertTrue(front() instanceof TeeCartPayActivity);
        // The address line joins province, city, district and detail with no separator.
        assertEquals("浙江省杭州市杭州1区文三路1号", text(R.id.tvAddress));
        assertTrue(view(R.id.btnPay).isEnabled());
    }

    /** Pays at checkout with the remark; the order details open. */
    private Data.MessageOrder pay(String remark) {
        type(R.id.etOrderRemarks, remark);
        // The order count taken before paying lets the check below require exactly one new order.
        int before = orders().size();
        click(R.id.btnPay);
        waitFor("the order details", () -> front() instanceof OrderDetailsActivity);
        assertEquals(before + 1, orders().size());
        // Index 0 is taken as the new order, so the server's list is expected to be newest first.
        return orders().get(0);
    }

    /**
     * Edit mode, from the header, turns pay off and shows the row editors. + on p101 makes 3, - on
     * p102 stays at 1, and deleting p102 after the dialog leaves 3 x 49 + 99 = 246.
     */
    @Test
    public void cartShowsTotalsEditsCountsDeletesAndPays() throws Exception {
        cartOfThree();
        TeeCartActivity cart = launch(TeeCartActivity.class, null);
        ListView list = list();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("合计：￥247.00", text(R.id.tvTotal));

        // edit: + saves the count, - stops at 1, pay is off
        click(R.id.tvHeaderRight);
        assertFalse(view(R.id.btnPay).isEnabled());
        assertEquals(View.VISIBLE, rowView(list, 0).findViewById(R.id.layoutEdit).getVisibility());
        rowView(list, 0).findViewById(R.id.btnAdd).performClick();
        rowView(list, 1).findViewById(R.id.btnReduce).performClick();
        assertEquals(3, CartDBHelper.getList().get(0).count);
        assertEquals(1, CartDBHelper.getList().get(1).count);
        // The shown count comes from a freshly built row, so it reflects the saved 3.
        assertEquals("3", ((TextView) rowView(list, 0).findViewById(R.id.etCount)).getText().toString());

        // delete asks first
        rowView(list, 1).findViewById(R.id.btnDelete).performClick();
        assertEquals("确定要删除该商品吗？", message());
        confirm();
        assertEquals(2, CartDBHelper.getList().size());
        click(R.id.tvHeaderRight);
        assertTrue(view(R.id.btnPay).isEnabled());
        assertEquals("合计：￥246.00", text(R.id.tvTotal));

        // a catalogue row opens its details; pay asks a logged-out user to log in, a logged-in one checks out
        list.performItemClick(rowView(list, 0), 0, 0);
        // Row 0, whose product id is the string p101, opens details with the int extra 101.
        settle();
        assertTrue(front() instanceof TeeDetailsActivity);
        assertEquals(101, front().getIntent().getIntExtra("product_id", 0));
        front().finish();
        settle();
        // With no user, pay sends to login; after login the same button opens checkout.
        click(R.id.btnPay);
        assertTrue(front() instanceof UserLoginActivity);
        front().finish();
        settle();
        login("13800000021", "secret");
        click(R.id.btnPay);
        assertTrue(front() instanceof TeeCartPayActivity);
        front().finish();
        settle();

        // deleting the last row shows the empty view
        click(R.id.tvHeaderRight);
        // Each pass deletes whatever is now at position 0 and confirms, which empties both
        // remaining rows.
        for (int i = 0; i < 2; i++) {
            rowView(list, 0).findViewById(R.id.btnDelete).performClick();
            confirm();
        }
        assertTrue(CartDBHelper.getList().isEmpty());
        // With no rows the total bar is gone and the list's empty view shows; its close button
        // finishes the cart.
        assertEquals(View.GONE, view(R.id.layoutCartTotal).getVisibility());
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        list.getEmptyView().findViewById(R.id.btnClose).performClick();
        assertTrue(cart.isFinishing());
    }

    /**
     * The cart starts in edit mode at 2 x 49 = 98. Adding colour 1 and size 0 from details, then
     * checking the cart, returns to the same instance with 2 rows, a total of 98 + 49 = 147, pay
     * enabled and the header showing the edit label again.
     */
    @Test
    public void theCartOpenedAgainFromDetailsShowsItsNewRowTotalAndMode() {
        row("p101", "M", 2, 49);
        TeeCartActivity cart = launch(TeeCartActivity.class, null);
        assertEquals("合计：￥98.00", text(R.id.tvTotal));
        click(R.id.tvHeaderRight);
        ListView list = list();
        list.performItemClick(rowView(list, 0), 0, 0);
        settle();
        waitFor("the product", () -> front() instanceof TeeDetailsActivity && text(R.id.tvName).length() > 0);
        click(R.id.btnAddCart);
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((GridView) window.findViewById(R.id.gvTeeColor)).performItemClick(null, 1, 1);
        ((GridView) window.findViewById(R.id.gvTeeSize)).performItemClick(null, 0, 0);
        window.findViewById(R.id.btnSure).performClick();
        settle();
        click(R.id.btnCheckCart);
        // The existing cart activity is brought back rather than created anew, so its list and
        // total must be refreshed on return.
        assertTrue(front() == cart);
        assertEquals(2, list().getAdapter().getCount());
        assertEquals("合计：￥147.00", text(R.id.tvTotal));
        assertTrue(view(R.id.btnPay).isEnabled());
        assertEquals(front().getString(R.string.edit), text(R.id.tvHeaderRight));
    }

    /**
     * Checkout totals the cart's own prices, but the server prices the order itself, the custom
     * design's file is uploaded, and the cart is emptied after paying.
     */
    @Test
    public void checkoutUploadsDesignsPostsTheOrderPricedByTheServerAndEmptiesTheCart() throws Exception {
        mClient = login("13800000023", "secret");
        cartOfThree();
        // a price the client holds that the server does not ask
        EteeCart cheap = CartDBHelper.getList().get(1);
        // Row 1 (p102) is cut to 1, so checkout shows 98 + 1 + 99 = 198, while the server records
        // 2 x 49 + 50 + 99 = 247.
        cheap.price = 1;
        cheap.save();
        TeeCartActivity cart = launch(TeeCartActivity.class, null);
        checkoutWithAddress();
        assertEquals("合计：￥198.00", text(R.id.tvTotal));
        TeeCartPayActivity checkout = (TeeCartPayActivity) front();
        Data.MessageOrder order = pay("请尽快发货");
        // Paying finishes both the cart and checkout screens, so back does not return to either.
        assertTrue(cart.isFinishing() && checkout.isFinishing());

        assertEquals("not_pay", order.getStatus().getName());
        assertEquals(2 * 49 + 50 + 99, order.getTotalPrice(), 0.001);
        assertEquals("请尽快发货", order.getRemarks());
        assertEquals("浙江省杭州市杭州1区文三路1号", order.getAddress().getDetail());
        assertEquals(3, order.getProductsCount());
        Data.MessageProductEmbedded custom = order.getProducts(2);
        assertTrue(custom.getIsCustom());
        String prefix = "http://img.qiniu.example/";
        assertTrue(custom.getPreview().startsWith(prefix));
        // The preview URL is the prefix plus a key, and the bytes the server stored under that key
        // must match what file() wrote for preview.png.
        assertArrayEquals("design preview.png".getBytes(), server.upload(custom.getPreview().substring(prefix.length())));
        assertTrue(CartDBHelper.getList().isEmpty());
    }

    /**
     * A custom row that already has a previewUrl keeps it. With its print-shape file deleted, pay
     * toasts the missing file, stays on checkout and posts nothing; once the file is rewritten,
     * the order goes through with the earlier preview URL.
     */
    @Test
    public void onlyDesignsWithoutAnUploadAreSentFirstAndAMissingFileStopsTheOrder() throws Exception {
        mClient = login("13800000024", "secret");
        EteeCart custom = cartOfThree();
        custom.previewUrl = "http://img.qiniu.example/earlier.png";
        custom.save();
        new File(custom.printShapePath).delete();
        launch(TeeCartActivity.class, null);
        checkoutWithAddress();
        click(R.id.btnPay);
        waitFor("the toast", () -> "设计文件不存在".equals(lastToast()));
        assertTrue(front() instanceof TeeCartPayActivity);
        assertTrue(orders().isEmpty());

        file("shape.png");
        Data.MessageOrder order = pay("");
        assertEquals("http://img.qiniu.example/earlier.png", order.getProducts(2).getPreview());
    }

    /**
     * A ready not_pay order for 49, opened directly in details so payment can be tried without
     * checkout or a login.
     */
    private static Data.MessageOrder unpaid() {
        return Data.MessageOrder.newBuilder().setNumber("20150601083000").setTotalPrice(49)
                .setDateCreated("2015-06-01T08:30:00Z")
                .setStatus(Data.MessageStatus.newBuilder().setName("not_pay").setContent("待付款"))
                .setAddress(Data.MessageAddressEmbedded.newBuilder().setName("张三").setMobile("13900000000")
                        .setDetail("浙江省杭州市杭州1区文三路1号")).build();
    }

    private String payAndRead(int button) {
        launch(OrderDetailsActivity.class, new Intent().putExtra("order", unpaid()));
        click(button);
        // The payment's result arrives as an alert, and its message is read before confirm closes
        // it.
        waitFor("the payment's answer", () -> lastAlert() != null);
        String shown = message();
        confirm();
        return shown;
    }

    @Test
    public void orderDetailsShowTheOrderAndUnpaidPaymentsGoBackToTheMainTab() throws Exception {
        mClient = login("13800000025", "secret");
        row("p101", "M", 1, 49);
        // MainTabActivity is launched first so it lies under the order screens, and each unpaid
        // payment's dialog returns to it once confirmed.
        launch(MainTabActivity.class, null);
        launch(TeeCartActivity.class, null);
        checkoutWithAddress();
        Data.MessageOrder order = pay("");
        assertEquals("订单号：" + order.getNumber(), text(R.id.tvOrderNumber));
        // The price shows as 49.0, the number's default Java text, and the date as yyyy-MM-dd
        // HH:mm:ss after its prefix.
        assertEquals("订单金额：￥49.0", text(R.id.tvOrderPrice));
        assertTrue(text(R.id.tvOrderDate).matches("下单时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("收货人:张三", text(R.id.tvName));
        assertEquals("浙江省杭州市杭州1区文三路1号", text(R.id.tvAddress));
        // An empty remark is shown as 无.
        assertEquals("无", text(R.id.tvRemarks));
        assertEquals(1, ((ViewGroup) view(R.id.lvTee)).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.layoutPay).getVisibility());

        click(R.id.btnAlipay);
        waitFor("Alipay's answer", () -> lastAlert() != null);
        assertEquals("支付失败", message());
        confirm();
        assertTrue(front() instanceof MainTabActivity);

        // The same order is opened again to try WeChat, because the first dialog left details.
        launch(OrderDetailsActivity.class, new Intent().putExtra("order", order));
        click(R.id.btnWechatPay);
        // WeChat's answer is shown on WXPayEntryActivity, which is in front right after the tap,
        // while Alipay's answer appears on details.
        assertTrue(front() instanceof WXPayEntryActivity);
        assertEquals("支付已取消", message());
        confirm();
        assertTrue(front() instanceof MainTabActivity);
    }

    /** The unpaid answers are job 24's; these are the others. */
    @Test
    public void resultDialogFollowsEachPaymentStatus() {
        // Each status or error code is set on the payment class before its tap and decides the
        // dialog message asserted after it.
        PayTask.setNextResultStatus("9000");
        assertEquals("支付成功", payAndRead(R.id.btnAlipay));
        PayTask.setNextResultStatus("8000");
        assertEquals("支付结果确认中", payAndRead(R.id.btnAlipay));
        WXAPIFactory.setNextPayErrCode(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", payAndRead(R.id.btnWechatPay));
        WXAPIFactory.setNextPayErrCode(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", payAndRead(R.id.btnWechatPay));
    }

    @Test
    public void myOrdersListEachStatusAndOpenTheirDetails() throws Exception {
        mClient = login("13800000026", "secret");
        row("p101", "M", 1, 49);
        launch(TeeCartActivity.class, null);
        checkoutWithAddress();
        Data.MessageOrder placed = pay("");
        front().finish();
        settle();
        // Two copies of the placed order, with prefixed numbers and other statuses, go to the
        // front of the server list, giving the order P, C, then the placed order.
        orders().add(0, placed.toBuilder().setNumber("C" + placed.getNumber())
                .setStatus(Data.MessageStatus.newBuilder().setName("complete").setContent("已完成")).build());
        orders().add(0, placed.toBuilder().setNumber("P" + placed.getNumber())
                .setStatus(Data.MessageStatus.newBuilder().setName("in_progress").setContent("进行中")).build());

        MyOrderActivity activity = launch(MyOrderActivity.class, null);
        android.support.v4.view.ViewPager pager = view(R.id.viewPager);
        ViewGroup tabs = view(R.id.indicator);
        // Each row lists, in order, the number prefixes expected on one tab: tab 0 has all three,
        // tab 1 the in_progress and not_pay orders, tab 2 the complete one. For example, tab 1
        // expects "P" + number and then the bare number.
        String[][] numbers = {{"P", "C", ""}, {"P", ""}, {"C"}};
        ListView list = null;
        for (int tab = 0; tab < 3; tab++) {
            tabs.getChildAt(tab).performClick();
            settle();
            assertEquals(tab, pager.getCurrentItem());
            // Each tab's list is found through its pager fragment tag and waited on until it holds
            // exactly the expected count.
            ListView shown = ((PullToRefreshListView) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab).getView()
                    .findViewById(R.id.ptrListview)).getRefreshableView();
            String[] expected = numbers[tab];
            waitFor("the orders of tab " + tab,
                    () -> shown.getAdapter() != null && shown.getAdapter().getCount() == expected.length);
            for (int i = 0; i < expected.length; i++) {
                assertEquals(expected[i] + placed.getNumber(),
                        ((Data.MessageOrder) shown.getAdapter().getItem(i)).getNumber());
            }
            // After the loop, list is tab 2's list, whose only row is the complete order.
            list = shown;
        }
        assertEquals("已完成", ((TextView) rowView(list, 0).findViewById(R.id.tvOrderStatus)).getText().toString());
        list.performItemClick(rowView(list, 0), 0, 0);
        settle();
        assertTrue(front() instanceof OrderDetailsActivity);
        // A complete order hides the pay layout.
        assertEquals(View.GONE, view(R.id.layoutPay).getVisibility());
        ((ViewGroup) view(R.id.lvTee)).getChildAt(0).performClick();
        // Tapping the order's first product line opens details for pid 101.
        settle();
        assertTrue(front() instanceof TeeDetailsActivity);
        assertEquals(101, front().getIntent().getIntExtra("product_id", 0));
    }

    @Test
    public void weChatRefreshRegistersTheAppId() {
        // The registered ids are cleared first, so the assertion sees only what the refresh
        // broadcast registers, and it must be exactly one id.
        WXAPIFactory.getRegisteredAppIds().clear();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        settle();
        assertEquals("[YOUR_WECHAT_APP_ID]", WXAPIFactory.getRegisteredAppIds().toString());
    }
}
