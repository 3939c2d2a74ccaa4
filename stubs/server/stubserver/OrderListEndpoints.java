// Stand-in backend: the user's order list (by status, keyword, category and period, paged) and the order filter's categories.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.ok;

public class OrderListEndpoints {

    private final StubServer s;

    public OrderListEndpoints(StubServer s) {
        this.s = s;
        s.on("GET /mall/category/siftList", false, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (AreaEndpoints.Category c : s.area.categories) {
                if ("0".equals(c.pid)) rows.add(ShopEndpoints.map("id", c.id, "name", c.name));
            }
            return ok(rows);
        });
        s.on("GET /mall/order/orderList", true, r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (s.order.orders) {
                for (OrderEndpoints.Order o : s.order.orders) {
                    Map<String, Object> row = record(o);
                    if (o.phone.equals(r.user.phone) && matches(o, row, r)) all.add(row);
                }
            }
            all.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("createTime")).reversed());
            return ok(ShopEndpoints.map("records", ShopEndpoints.page(all, r), "total", all.size()));
        });
    }

    /** The order as a row of OrderTabItemBean's records. */
    private Map<String, Object> record(OrderEndpoints.Order o) {
        Map<String, Object> d = s.order.detail(o);
        ShopEndpoints.Shop shop = s.shop.shops.get(o.shopNo);
        List<Map<String, Object>> shopVo = new ArrayList<>();
        int num = 0;
        for (Object g : (List<?>) d.get("goods")) {
            Map<?, ?> goods = (Map<?, ?>) g;
            shopVo.add(ShopEndpoints.map("goodsId", goods.get("goodsId"), "goodsName", goods.get("goodsName"), "urls", goods.get("picUrl")));
            num += (Integer) goods.get("count");
        }
        Map<String, Object> row = ShopEndpoints.map("orderNo", o.orderNo, "status", o.status, "shopNo", o.shopNo);
        row.put("name", shop.name);
        row.put("pcid", shop.pcid);
        row.put("createTime", o.createTime);
        row.put("price", d.get("totalFee"));
        row.put("goodsNum", num);
        row.put("shopVo", shopVo);
        return row;
    }

    /** status, orderNoOrName (order number or a goods name), pcid (category ids, comma-joined), timeType. */
    private static boolean matches(OrderEndpoints.Order o, Map<String, Object> row, StubServer.Req r) throws ParseException {
        if (!blank(r.param("status")) && o.status != Integer.parseInt(r.param("status"))) return false;
        String key = r.param("orderNoOrName");
        if (!blank(key) && !o.orderNo.contains(key)
                && ((List<?>) row.get("shopVo")).stream().noneMatch(g -> ((Map<?, ?>) g).get("goodsName").toString().contains(key))) {
            return false;
        }
        if (!blank(r.param("pcid")) && !ShopEndpoints.split(r.param("pcid")).contains(row.get("pcid"))) return false;
        String time = r.param("timeType");
        if (blank(time)) return true;
        long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.createTime).getTime();
        if (!time.contains("-")) {
            // 10, 20, 30: the last 1, 3 or 6 months
            Calendar from = Calendar.getInstance();
            from.add(Calendar.MONTH, "10".equals(time) ? -1 : "20".equals(time) ? -3 : -6);
            return created >= from.getTimeInMillis();
        }
        // "start-end": the days' midnights in milliseconds, either may be empty; the end day is included
        String[] range = time.split("-", 2);
        return (blank(range[0]) || created >= Long.parseLong(range[0]))
                && (blank(range[1]) || created < Long.parseLong(range[1]) + 24 * 3600 * 1000L);
    }
}
