/*
 * Part of the API server stand-in: provinces, cities and districts, the users' addresses and orders. An order is
 * priced here from the catalogue, never from what the app sends.
 */
package apiserver;

import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.proto.Form;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Orders {

    private final ApiServer mServer;
    private final Data.MessageProvinceContainer.Builder mProvinces = Data.MessageProvinceContainer.newBuilder();
    private final Data.MessageCityContainer.Builder mCities = Data.MessageCityContainer.newBuilder();
    private final Data.MessageDistrictContainer.Builder mDistricts = Data.MessageDistrictContainer.newBuilder();
    private final Map<String, List<Data.MessageAddress>> mAddresses = new ConcurrentHashMap<>();
    private final Map<String, List<Data.MessageOrder>> mOrders = new ConcurrentHashMap<>();
    private final AtomicInteger mIds = new AtomicInteger(1000);

    Orders(ApiServer server) {
        mServer = server;
        String[][] provinces = {{"广东省", "广州市", "深圳市"}, {"浙江省", "杭州市", "宁波市"}, {"北京市", "北京市"}, {"澳门特别行政区"}};
        int cityId = 0, districtId = 0;
        for (int p = 0; p < provinces.length; p++) {
            mProvinces.addItems(Data.MessageProvince.newBuilder().setProvinceId(p + 1).setName(provinces[p][0]));
            for (int c = 1; c < provinces[p].length; c++) {
                cityId++;
                mCities.addItems(Data.MessageCity.newBuilder().setCityId(cityId).setProvinceId(p + 1)
                        .setName(provinces[p][c]));
                for (int d = 1; d <= 2; d++) {
                    districtId++;
                    mDistricts.addItems(Data.MessageDistrict.newBuilder().setDistrictId(districtId)
                            .setCityId(cityId).setName(provinces[p][c].replace("市", "") + d + "区"));
                }
            }
        }
    }

    void register() {
        mServer.route("GET", "api/provinces", c -> mProvinces.build());
        mServer.route("GET", "api/cities", c -> mCities.build());
        mServer.route("GET", "api/districts", c -> mDistricts.build());
        mServer.route("GET", "api/oauth1/addresses", c -> Data.MessageAddressContainer.newBuilder()
                .addAllItems(Catalogue.page(addresses(c.client.user.id), c)).build());
        mServer.route("POST", "api/oauth1/address", c -> {
            Data.MessageAddress.Builder address = Data.MessageAddress.newBuilder()
                    .setId(c.get("address_id") != null ? c.get("address_id") : String.valueOf(mIds.incrementAndGet()))
                    .setName(required(c, "name")).setMobile(required(c, "mobile")).setDetail(required(c, "detail"));
            for (Data.MessageProvince p : mProvinces.getItemsList()) {
                if (p.getProvinceId() == c.getInt("province_id", 0)) address.setProvince(p);
            }
            for (Data.MessageCity city : mCities.getItemsList()) {
                if (city.getCityId() == c.getInt("city_id", 0)) address.setCity(city);
            }
            for (Data.MessageDistrict d : mDistricts.getItemsList()) {
                if (d.getDistrictId() == c.getInt("district_id", 0)) address.setDistrict(d);
            }
            if (!address.hasProvince() || !address.hasCity() || !address.hasDistrict()) {
                throw new ApiServer.Fail("bad_area", "请选择所在地区");
            }
            List<Data.MessageAddress> list = addresses(c.client.user.id);
            int index = indexOf(list, address.getId());
            if (c.get("address_id") != null && index < 0) {
                throw new ApiServer.Fail("no_address", "地址不存在");
            }
            if (index >= 0) {
                list.set(index, address.build());
            } else {
                list.add(0, address.build());
            }
            return address.build();
        });
        mServer.route("GET", "api/oauth1/address/delete", c -> {
            List<Data.MessageAddress> list = addresses(c.client.user.id);
            int index = indexOf(list, c.get("address_id"));
            if (index < 0) {
                throw new ApiServer.Fail("no_address", "地址不存在");
            }
            list.remove(index);
            return null;
        });
        mServer.route("POST", "api/oauth1/order", c -> order(c.client.user.id,
                Form.MessageFormPostOrder.parseFrom(Base64.getMimeDecoder().decode(required(c, "data")))));
        mServer.route("GET", "api/oauth1/orders", c -> {
            List<Data.MessageOrder> list = new ArrayList<>();
            String status = c.get("status");
            for (Data.MessageOrder order : orders(c.client.user.id)) {
                String name = order.getStatus().getName();
                boolean complete = name.equals("complete");
                if (status == null || status.isEmpty() || status.equals("complete") == complete) {
                    list.add(order);
                }
            }
            return Data.MessageOrderContainer.newBuilder().addAllItems(Catalogue.page(list, c)).build();
        });
    }

    private static String required(ApiServer.Call c, String name) throws ApiServer.Fail {
        String value = c.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.Fail("missing_" + name, "请填写完整信息");
        }
        return value;
    }

    private static int indexOf(List<Data.MessageAddress> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public List<Data.MessageAddress> addresses(String userId) {
        return mAddresses.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
    }

    public List<Data.MessageOrder> orders(String userId) {
        return mOrders.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
    }

    /** Stores an order with status not_pay, each product priced from the catalogue. */
    private Data.MessageOrder order(String userId, Form.MessageFormPostOrder form) throws ApiServer.Fail {
        if (form.getProductsCount() == 0) {
            throw new ApiServer.Fail("empty_order", "订单没有商品");
        }
        Data.MessageOrder.Builder order = Data.MessageOrder.newBuilder()
                .setNumber(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + mIds.incrementAndGet())
                .setDateCreated(utcNow())
                .setStatus(Data.MessageStatus.newBuilder().setName("not_pay").setContent("待付款"))
                .setAddress(Data.MessageAddressEmbedded.newBuilder().setName(form.getName())
                        .setMobile(form.getMobile()).setDetail(form.getDetail()))
                .setRemarks(form.getRemarks());
        float total = 0;
        for (Form.MessageFormProduct item : form.getProductsList()) {
            Data.MessageProduct product = mServer.catalogue.product(item.getId());
            if (product == null || item.getPayCount() < 1) {
                throw new ApiServer.Fail("bad_product", "商品不存在");
            }
            boolean custom = item.hasPrintShape() && !item.getPrintShape().isEmpty();
            float price = !custom || item.getIsPreferential() ? product.getPrePrice() : product.getPrice();
            Data.MessageProductEmbedded.Builder embedded = Data.MessageProductEmbedded.newBuilder()
                    .setPid(product.getPid()).setIsCustom(custom).setName(product.getName())
                    .setPreview(item.getPreview()).setPayPrice(price).setPayCount(item.getPayCount());
            for (Form.MessageFormAttribute attr : item.getAttrsList()) {
                embedded.addAttrs(Data.MessageAttribute.newBuilder().setCode(attr.getCode())
                        .addItems(Data.MessageAttributeItem.newBuilder().setValue(attr.getValue())));
            }
            order.addProducts(embedded);
            total += price * item.getPayCount();
            if (custom) {
                // the design joins the user's wardrobe, its preview and print shape as its two pictures
                mServer.catalogue.custom(userId).add(0, product.toBuilder().clearPictures()
                        .addPictures(Data.MessagePicture.newBuilder().setUrl(item.getPreview()))
                        .addPictures(Data.MessagePicture.newBuilder().setUrl(item.getPrintShape())).build());
            }
        }
        Data.MessageOrder built = order.setTotalPrice(total).build();
        orders(userId).add(0, built);
        return built;
    }

    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
