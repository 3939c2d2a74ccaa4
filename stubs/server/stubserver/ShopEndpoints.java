// Stand-in backend: a shop's page (detail, menu, comments, recommendations) and the users' carts.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fill;
import static stubserver.StubServer.ok;

public class ShopEndpoints {

    public static class Shop {
        public String shopNo;
        public String serviceAreaId;
        public String pcid;
        /** sub-category (mall/category/list?pid=pcid) */
        public String ccid = "";
        public String name;
        public String logoUrl = "";
        public String score;
        public int saleMonth;
        public String intro = "";
        /** comma-joined */
        public String tags = "";
        public String address;
        /** comma-joined */
        public String shopPicUrl = "";
        public String servicePhone;
        public String runningTime;
    }

    public static class Category {
        public String shopNo;
        public String id;
        public String name;
    }

    public static class Goods {
        public String goodsId;
        public String shopNo;
        public String categoryId;
        public String name;
        public String picUrl = "";
        public String price;
        public String servicePrice = "0";
        public int saleMonth;
        /** off sale: no longer on the menu, marked in the carts that still hold it */
        public boolean expire;
    }

    public static class Comment {
        public int id;
        public String shopNo;
        public String orderNo = "";
        public String nickName;
        public String avatarUrl = "";
        public int score;
        public String content = "";
        public String createTime;
        /** comma-joined */
        public String picUrls = "";
        /** comma-joined: 味道赞, 回头客 */
        public String labels = "";
        public String reply = "";
        public String replyTime = "";
    }

    public static class CartItem {
        public int cartId;
        public String phone;
        public String shopNo;
        public String goodsId;
        public int count;
    }

    /** Comment filters: id, name; the chip of id N shows the count field the app reads for N. */
    private static final String[][] FILTERS = {
            {"5", "全部"}, {"7", "最新"}, {"1", "好评"}, {"2", "有图"}, {"3", "味道赞"}, {"4", "回头客"}, {"6", "近期差评"}};

    /** What the seeded picture URLs serve: a small solid PNG. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP4v90XK2IYWhIAezaAwbdJ7+4AAAAASUVORK5CYII=");

    public final Map<String, Shop> shops = new LinkedHashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final List<Comment> comments = Collections.synchronizedList(new ArrayList<>());
    public final List<CartItem> cart = Collections.synchronizedList(new ArrayList<>());
    private int nextCartId = 1;

    public ShopEndpoints(StubServer s) {
        for (Map<String, String> rec : s.section("shops")) {
            Shop shop = fill(new Shop(), rec);
            shops.put(shop.shopNo, shop);
        }
        for (Map<String, String> rec : s.section("shopCategories")) categories.add(fill(new Category(), rec));
        for (Map<String, String> rec : s.section("goods")) {
            Goods g = fill(new Goods(), rec);
            goods.put(g.goodsId, g);
        }
        for (Map<String, String> rec : s.section("comments")) comments.add(fill(new Comment(), rec));
        for (Map<String, String> rec : s.section("carts")) {
            CartItem c = fill(new CartItem(), rec);
            c.cartId = nextCartId++;
            cart.add(c);
        }
        for (Shop shop : shops.values()) {
            picture(s, shop.logoUrl);
            for (String url : split(shop.shopPicUrl)) picture(s, url);
        }
        for (Goods g : goods.values()) picture(s, g.picUrl);
        for (Comment c : comments) for (String url : split(c.picUrls)) picture(s, url);

        s.on("GET /mall/shop/detail", false, r -> {
            Shop shop = shops.get(r.param("shopNo"));
            if (shop == null) return StubServer.fail(500, "店铺不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("commNum", commentsOf(shop.shopNo).size());
            d.put("logoUrl", shop.logoUrl);
            d.put("name", shop.name);
            d.put("score", shop.score);
            d.put("saleMonth", shop.saleMonth);
            d.put("intro", shop.intro);
            d.put("tags", split(shop.tags));
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Category c : categories) {
                if (c.shopNo.equals(shop.shopNo)) cats.add(map("id", c.id, "name", c.name));
            }
            d.put("categoryList", cats);
            d.put("address", shop.address);
            d.put("shopPicUrl", split(shop.shopPicUrl));
            d.put("servicePhone", shop.servicePhone);
            d.put("runningTime", shop.runningTime);
            return ok(d);
        });
        s.on("GET /mall/shop/category/goods", false, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Goods g : goods.values()) {
                if (g.expire || !g.shopNo.equals(r.param("shopNo")) || !g.categoryId.equals(r.param("id"))) continue;
                CartItem c = r.user == null ? null : find(r.user.phone, g.shopNo, g.goodsId);
                rows.add(map("goodsId", g.goodsId, "picUrl", g.picUrl, "name", g.name, "price", g.price,
                        "userCheckedCount", c == null ? 0 : c.count, "saleMonth", g.saleMonth));
            }
            return ok(rows);
        });
        s.on("GET /mall/cart", true, r -> ok(cartOf(r.user.phone, r.param("shopNo"))));
        s.on("POST /mall/cart", true, r -> {
            String shopNo = r.param("shopNo");
            if (!goods.containsKey(r.param("goodsId"))) return StubServer.fail(500, "商品不存在");
            addToCart(r.user.phone, shopNo, r.param("goodsId"), Boolean.parseBoolean(r.param("isAddCart")) ? 1 : -1);
            return ok(true);
        });
        s.on("POST /mall/cart/cartAddByGoodsList", true, r -> {
            for (Object id : (List<?>) r.json.getOrDefault("goodsId", new ArrayList<>())) {
                addToCart(r.user.phone, r.param("shopNo"), String.valueOf(id), 1);
            }
            return ok(true);
        });
        s.on("GET /mall/comment", false, r -> {
            List<Comment> all = commentsOf(r.param("shopNo"));
            List<Map<String, Object>> chips = new ArrayList<>();
            for (String[] f : FILTERS) {
                Map<String, Object> chip = map("id", f[0], "name", f[1]);
                chip.put("allOfComments", filter(all, "5").size());
                chip.put("newComments", filter(all, "7").size());
                chip.put("goodsComments", filter(all, "1").size());
                chip.put("picturesAndVideosComments", filter(all, "2").size());
                chip.put("deliciousComments", filter(all, "3").size());
                chip.put("repeatCustomerReviewsComments", filter(all, "4").size());
                chip.put("recentBadReviewsComments", filter(all, "6").size());
                chips.add(chip);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Comment c : page(filter(all, r.param("id")), r)) {
                Map<String, Object> row = map("id", c.id, "avatarUrl", c.avatarUrl, "nickName", c.nickName);
                row.put("userCreateTime", c.createTime);
                row.put("score", c.score);
                row.put("userContent", c.content);
                row.put("picUrls", c.picUrls);
                row.put("commentsPicUrls", split(c.picUrls));
                row.put("businessComments", blank(c.reply) ? null
                        : map("pid", c.shopNo, "businessContent", c.reply, "timeMessage", c.replyTime));
                rows.add(row);
            }
            return ok(map("commentNum", chips, "commentListByUser", rows));
        });
        s.on("GET /mall/shop/refresh", false, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Shop shop : shops.values()) {
                String pcid = r.param("pCid");
                if (!shop.serviceAreaId.equals(r.param("serviceAreaId"))
                        || !(blank(pcid) || "null".equals(pcid) || shop.pcid.equals(pcid))) continue;
                List<Comment> cs = commentsOf(shop.shopNo);
                long good = cs.stream().filter(c -> c.score >= 4).count();
                Map<String, Object> row = map("pcid", shop.pcid, "name", shop.name, "shopNo", shop.shopNo);
                row.put("tags", shop.tags);
                row.put("logoUrl", shop.logoUrl);
                row.put("goodCommRate", cs.isEmpty() ? "100" : String.valueOf(good * 100 / cs.size()));
                row.put("runningTime", shop.runningTime);
                row.put("avgScore", (int) Math.round(cs.stream().mapToInt(c -> c.score).average().orElse(5)));
                row.put("monthlySales", shop.saleMonth);
                rows.add(row);
            }
            return ok(rows);
        });
    }

    /** The user's cart in one shop, as GET mall/cart answers it: null when it is empty. */
    public Map<String, Object> cartOf(String phone, String shopNo) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int num = 0;
        BigDecimal total = BigDecimal.ZERO;
        synchronized (cart) {
            for (CartItem c : cart) {
                if (!c.phone.equals(phone) || !c.shopNo.equals(shopNo)) continue;
                Goods g = goods.get(c.goodsId);
                Map<String, Object> row = map("cartId", c.cartId, "goodsId", g.goodsId, "goodsName", g.name);
                row.put("picUrl", g.picUrl);
                row.put("isExpire", g.expire);
                row.put("count", c.count);
                row.put("price", g.price);
                row.put("servicePrice", new BigDecimal(g.servicePrice).multiply(BigDecimal.valueOf(c.count)));
                rows.add(row);
                num += c.count;
                if (!g.expire) total = total.add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(c.count)));
            }
        }
        return rows.isEmpty() ? null : map("goodsList", rows, "goodsNum", num, "totalPrice", total.setScale(2).toPlainString());
    }

    /** Adds (delta 1) or removes (delta -1) one unit; a row that reaches 0 leaves the cart. */
    public void addToCart(String phone, String shopNo, String goodsId, int delta) {
        synchronized (cart) {
            CartItem c = find(phone, shopNo, goodsId);
            if (c == null && delta > 0) {
                c = new CartItem();
                c.cartId = nextCartId++;
                c.phone = phone;
                c.shopNo = shopNo;
                c.goodsId = goodsId;
                cart.add(c);
            }
            if (c == null) return;
            c.count += delta;
            if (c.count <= 0) cart.remove(c);
        }
    }

    public CartItem find(String phone, String shopNo, String goodsId) {
        synchronized (cart) {
            for (CartItem c : cart) {
                if (c.phone.equals(phone) && c.shopNo.equals(shopNo) && c.goodsId.equals(goodsId)) return c;
            }
        }
        return null;
    }

    public List<Comment> commentsOf(String shopNo) {
        synchronized (comments) {
            return comments.stream().filter(c -> c.shopNo.equals(shopNo)).collect(Collectors.toList());
        }
    }

    /** The comments a filter id picks; no id = all, in the order they were written. */
    private static List<Comment> filter(List<Comment> all, String id) {
        Predicate<Comment> p = "1".equals(id) ? c -> c.score >= 4
                : "2".equals(id) ? c -> !blank(c.picUrls)
                : "3".equals(id) ? c -> split(c.labels).contains("味道赞")
                : "4".equals(id) ? c -> split(c.labels).contains("回头客")
                : "6".equals(id) ? c -> c.score <= 2
                : c -> true;
        List<Comment> l = all.stream().filter(p).collect(Collectors.toList());
        if ("7".equals(id)) l.sort(Comparator.comparing((Comment c) -> c.createTime).reversed());
        return l;
    }

    static <T> List<T> page(List<T> l, StubServer.Req r) {
        return page(l, r, "pageNum", "pageSize");
    }

    /** The page of l that the request's numName/sizeName parameters ask for (page 1 of 10 by default). */
    static <T> List<T> page(List<T> l, StubServer.Req r, String numName, String sizeName) {
        int num = blank(r.param(numName)) ? 1 : Integer.parseInt(r.param(numName));
        int size = blank(r.param(sizeName)) ? 10 : Integer.parseInt(r.param(sizeName));
        int from = Math.min(l.size(), (num - 1) * size);
        return l.subList(from, Math.min(l.size(), from + size));
    }

    static void picture(StubServer s, String url) {
        int i = url.indexOf("/files/");
        if (i >= 0) s.files.put(url.substring(i + "/files/".length()), PICTURE);
    }

    static List<String> split(String s) {
        return blank(s) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(",")));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
