/*
 * Part of the API server stand-in: the seeded catalogue (products by category and status, home covers and banners,
 * the design screen's styles, shapes and backgrounds), likes, the users' custom designs and buyer shows.
 */
package apiserver;

import com.drarinix.mobile.etee.proto.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Seeds fourteen products per category on construction (pids 101 to 142), then twelve
 * design-screen products (pids 901 to 912, category "custom") through customInfo, all in one
 * products map. register installs the routes on the server. Listings filter by category and
 * optional status, mark is_like for the given user_id and are cut into pages of page_size (default
 * 12) from page_number 1. Likes and custom designs are kept per user id and created on first use.
 * Unknown product ids raise a no_product Fail.
 */
public class Catalogue {

    static final String[] CATEGORIES = {"male", "female", "child"};
    static final String[] COLORS = {"白色", "黑色", "红色"};
    static final String[] SIZES = {"S", "M", "L"};

    private final ApiServer mServer;
    /** Products by pid, in seeding order; custom products are kept apart. */
    public final Map<Integer, Data.MessageProduct> products = Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    private final Map<Integer, String> mCategory = new ConcurrentHashMap<>();
    private final Map<Integer, String> mStatus = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> mLikes = new ConcurrentHashMap<>();
    private final Map<String, List<Data.MessageProduct>> mCustom = new ConcurrentHashMap<>();
    private final List<Data.MessageBuyerShow> mShows = new CopyOnWriteArrayList<>();

    Catalogue(ApiServer server) {
        mServer = server;
        int pid = 100;
        for (String category : CATEGORIES) {
            // 14 products a category: more than one page of 12
            for (int i = 0; i < 14; i++) {
                pid++;
                add(pid, category, i % 2 == 0 ? "hot_sale" : "new_product", category + " tee " + (i + 1),
                        59 + i, 49 + i, i % 3 == 0 ? 3 : 2);
            }
        }
        // the design screen's products exist from the start, so a custom cart row can be ordered
        customInfo();
    }

    /** Adds a catalogue product with a picture per colour, those colours and three sizes. */
    public Data.MessageProduct add(int pid, String category, String status, String name, float price, float prePrice,
                                   int colors) {
        Data.MessageProduct.Builder product = Data.MessageProduct.newBuilder().setId("p" + pid).setPid(pid)
                .setName(name).setPrice(price).setPrePrice(prePrice).setLikeCount(pid % 7).setOrderCount(pid % 11)
                .setIntro("<p>" + name + "</p>");
        Data.MessageAttribute.Builder color = Data.MessageAttribute.newBuilder().setCode("color");
        for (int c = 0; c < colors; c++) {
            product.addPictures(Data.MessagePicture.newBuilder().setUrl(ApiServer.picture("p" + pid + "-" + c)));
            color.addItems(Data.MessageAttributeItem.newBuilder().setValue(COLORS[c]));
        }
        Data.MessageAttribute.Builder size = Data.MessageAttribute.newBuilder().setCode("size");
        for (String s : SIZES) {
            size.addItems(Data.MessageAttributeItem.newBuilder().setValue(s));
        }
        Data.MessageProduct built = product.addAttrs(color).addAttrs(size).build();
        products.put(pid, built);
        mCategory.put(pid, category);
        mStatus.put(pid, status);
        return built;
    }

    public Data.MessageProduct product(String id) {
        for (Data.MessageProduct product : products.values()) {
            if (product.getId().equals(id)) {
                return product;
            }
        }
        return null;
    }

    void register() {
        mServer.route("GET", "api/home", c -> {
            Data.MessageHomeData.Builder home = Data.MessageHomeData.newBuilder();
            for (String category : new String[]{"custom_product", "male", "female", "child"}) {
                home.addCovers(Data.MessageCover.newBuilder().setCategory(category)
                        .setUrl(ApiServer.picture("cover-" + category)));
            }
            home.addBanners(banner("image", ApiServer.picture("banner-image-big")));
            home.addBanners(banner("product", "101"));
            home.addBanners(banner("category", "female"));
            return home.build();
        });
        mServer.route("GET", "api/products", c -> {
            List<Data.MessageProduct> list = new ArrayList<>();
            String status = c.get("status");
            for (Data.MessageProduct product : new ArrayList<>(products.values())) {
                if (product.getPid() > 0 && mCategory.get(product.getPid()).equals(c.get("category"))
                        && (status == null || status.isEmpty() || status.equals(mStatus.get(product.getPid())))) {
                    list.add(liked(product, c.get("user_id")));
                }
            }
            return Data.MessageProductContainer.newBuilder().addAllItems(page(list, c)).build();
        });
        mServer.route("GET", "api/product/", c -> {
            Data.MessageProduct product = products.get(Integer.valueOf(c.path.substring("api/product/".length())));
            if (product == null) {
                throw new ApiServer.Fail("no_product", "商品不存在");
            }
            return liked(product, c.get("user_id"));
        });
        mServer.route("POST", "api/oauth1/like", c -> {
            likes(c.client.user.id).add(existing(c.get("product_id")).getId());
            return null;
        });
        mServer.route("POST", "api/oauth1/like/delete", c -> {
            likes(c.client.user.id).remove(existing(c.get("product_id")).getId());
            return null;
        });
        mServer.route("GET", "api/oauth1/likes", c -> {
            List<Data.MessageProduct> list = new ArrayList<>();
            if (c.getInt("is_custom", 0) == 1) {
                list.addAll(custom(c.client.user.id));
            } else {
                for (String id : likes(c.client.user.id)) {
                    list.add(liked(product(id), c.client.user.id));
                }
            }
            return Data.MessageProductContainer.newBuilder().addAllItems(page(list, c)).build();
        });
        mServer.route("GET", "api/custom_basic_info", c -> customInfo());
        mServer.route("POST", "api/oauth1/buyershow", c -> {
            if (c.get("alipay_account") != null && !c.get("alipay_account").isEmpty()) {
                c.client.user.alipayAccount = c.get("alipay_account");
            }
            addBuyerShow(c.get("image_url"));
            return null;
        });
        mServer.route("GET", "api/buyershows", c ->
                Data.MessageBuyerShowContainer.newBuilder().addAllItems(page(mShows, c)).build());
    }

    /** Posts a buyer show; the list is kept newest first. */
    public void addBuyerShow(String imageUrl) {
        mShows.add(0, Data.MessageBuyerShow.newBuilder().setImageUrl(imageUrl).build());
    }

    private static Data.MessageBanner banner(String type, String content) {
        return Data.MessageBanner.newBuilder().setBannerType(type).setContent(content)
                .setUrl(ApiServer.picture("banner-" + type)).build();
    }

    private Data.MessageProduct existing(String id) throws ApiServer.Fail {
        Data.MessageProduct product = product(String.valueOf(id));
        if (product == null) {
            throw new ApiServer.Fail("no_product", "商品不存在");
        }
        return product;
    }

    /** The ids of the products a user likes. */
    public Set<String> likes(String userId) {
        return mLikes.computeIfAbsent(userId, k -> Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
    }

    private Data.MessageProduct liked(Data.MessageProduct product, String userId) {
        boolean like = userId != null && likes(userId).contains(product.getId());
        return product.toBuilder().setIsLike(like).build();
    }

    /** The custom designs of a user, newest first. */
    public List<Data.MessageProduct> custom(String userId) {
        return mCustom.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
    }

    static <T> List<T> page(List<T> list, ApiServer.Call c) {
        int size = c.getInt("page_size", 12);
        int from = Math.max(0, (c.getInt("page_number", 1) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** Three style tabs (men, women, children); each category carries products whose colours each have a picture. */
    private Data.MessageCustomDataContainer customInfo() {
        Data.MessageCustomDataContainer.Builder info = Data.MessageCustomDataContainer.newBuilder()
                .setCustomDefaultImage(ApiServer.picture("custom-default"));
        int pid = 900;
        for (int style = 0; style < 3; style++) {
            Data.MessageCustomBasicInfo.Builder tab = Data.MessageCustomBasicInfo.newBuilder();
            for (int item = 0; item < 2; item++) {
                Data.MessageCategoryItem.Builder category = Data.MessageCategoryItem.newBuilder()
                        .setImageUrl(ApiServer.picture("style-" + style + "-" + item));
                for (int model = 0; model < 2; model++) {
                    pid++;
                    Data.MessageProduct product = products.get(pid);
                    if (product == null) {
                        product = add(pid, "custom", "", "custom tee " + pid, 99, 79, 3);
                    }
                    category.addProducts(product);
                }
                tab.addItems(category);
            }
            info.addCustomBasicInfoItems(tab);
        }
        for (int i = 0; i < 3; i++) {
            // the url is the mask that clips the design, the basic image the shape's picture
            info.addShapeItems(Data.MessageShape.newBuilder().setUrl(ApiServer.picture("shape-mask-" + i))
                    .setBasicImageUrl(ApiServer.picture("shape-" + i)));
            info.addBackgroundItems(Data.MessageBackground.newBuilder().setUrl(ApiServer.picture("bg-" + i)));
        }
        return info.build();
    }
}
