// Stand-in backend: a service area's mall categories, its shop lists (sorted, filtered, paged) and the goods search.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fill;
import static stubserver.StubServer.ok;

public class AreaEndpoints {

    public static class Category {
        public String id;
        /** "0" for the top level */
        public String pid = "0";
        public String name;
        public String iconUrl = "";
    }

    public final List<Category> categories = new ArrayList<>();
    private final ShopEndpoints shop;

    public AreaEndpoints(StubServer s) {
        shop = s.shop;
        for (Map<String, String> rec : s.section("categories")) categories.add(fill(new Category(), rec));

        s.on("GET /mall/category/list", false, r -> {
            String pid = blank(r.param("pid")) ? "0" : r.param("pid");
            return ok(categories.stream().filter(c -> c.pid.equals(pid)).collect(Collectors.toList()));
        });
        // sortType: the chosen sort ids, comma-joined, applied in that order
        s.on("GET /mall/serviceArea/shop", false, r -> ok(records(shops(r, null, null), r)));
        s.on("GET /mall/serviceArea/shop/common", false, r -> ok(records(shops(r, r.param("pcid"), r.param("ccid")), r)));
        // answers with the rows at the top level, beside code and msg
        s.onRaw("GET /mall/goods/getAppGoods", (r, ex) -> {
            String pcid = r.param("pCid");
            String name = r.param("name") == null ? "" : r.param("name");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (ShopEndpoints.Goods g : shop.goods.values()) {
                ShopEndpoints.Shop sh = shop.shops.get(g.shopNo);
                if (g.expire || !inArea(sh, r) || !matches(pcid, sh.pcid) || !g.name.contains(name)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", g.name);
                row.put("shopNo", g.shopNo);
                row.put("picUrl", g.picUrl);
                row.put("shopName", sh.name);
                row.put("price", g.price);
                row.put("saleMonth", g.saleMonth);
                rows.add(row);
            }
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", 200);
            env.put("msg", "查询成功");
            env.put("rows", ShopEndpoints.page(rows, r));
            StubServer.sendJson(ex, env);
            return true;
        });
    }

    /** The area's shops in the category (when given) whose name holds the keyword, in the sortType order. */
    private List<ShopEndpoints.Shop> shops(StubServer.Req r, String pcid, String ccid) {
        String keyword = r.param("keyword") == null ? "" : r.param("keyword");
        List<ShopEndpoints.Shop> l = shop.shops.values().stream()
                .filter(sh -> inArea(sh, r) && matches(pcid, sh.pcid) && matches(ccid, sh.ccid) && sh.name.contains(keyword))
                .collect(Collectors.toList());
        Comparator<ShopEndpoints.Shop> order = null;
        for (String id : ShopEndpoints.split(r.param("sortType"))) {
            Comparator<ShopEndpoints.Shop> c = "commRate".equals(id) ? Comparator.comparingDouble(this::goodCommRate)
                    : "saleMonth".equals(id) ? Comparator.comparingInt(sh -> sh.saleMonth)
                    : "score".equals(id) ? Comparator.comparingDouble(sh -> Double.parseDouble(sh.score))
                    : null;
            if (c != null) order = order == null ? c.reversed() : order.thenComparing(c.reversed());
        }
        if (order != null) l.sort(order);
        return l;
    }

    private Map<String, Object> records(List<ShopEndpoints.Shop> shops, StubServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ShopEndpoints.Shop sh : ShopEndpoints.page(shops, r)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pcid", sh.pcid);
            row.put("shopNo", sh.shopNo);
            row.put("name", sh.name);
            row.put("tags", sh.tags);
            row.put("logoUrl", sh.logoUrl);
            row.put("score", sh.score);
            row.put("goodCommRate", String.format("%.1f", goodCommRate(sh)));
            row.put("runningTime", sh.runningTime);
            row.put("saleMonth", sh.saleMonth);
            rows.add(row);
        }
        return ShopEndpoints.map("records", rows);
    }

    /** Share of the shop's comments scored 4 or 5, in percent; 100 with no comments. */
    private double goodCommRate(ShopEndpoints.Shop sh) {
        List<ShopEndpoints.Comment> cs = shop.commentsOf(sh.shopNo);
        return cs.isEmpty() ? 100 : cs.stream().filter(c -> c.score >= 4).count() * 100.0 / cs.size();
    }

    /** No area given (the app may send none, or "null") means every area. */
    private static boolean inArea(ShopEndpoints.Shop sh, StubServer.Req r) {
        return matches(r.param("serviceAreaId"), sh.serviceAreaId);
    }

    private static boolean matches(String wanted, String value) {
        return blank(wanted) || "null".equals(wanted) || wanted.equals(value);
    }
}
