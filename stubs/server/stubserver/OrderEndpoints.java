// Stand-in backend: food orders (submit from the cart, detail, cancel, review) and the picture uploads (multipart and OSS).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.fill;
import static stubserver.StubServer.ok;

public class OrderEndpoints {

    /** Order states as the app reads them. */
    public static final int UNPAID = 10, CANCELLED = 20, PREPARING = 30, PREPARED = 40, TO_REVIEW = 50, DONE = 60;

    public static class Order {
        public String orderNo;
        public String phone;
        public String shopNo;
        public int status;
        /** pickup code */
        public String code = "";
        public String createTime;
        public String remark = "";
        /** 10 堂食, 20 自提 */
        public String getGoodsType = "10";
        public String payType = "10";
        public String cancelReason = "";
        /** goodsId*count, comma-joined */
        public String goods = "";
    }

    public final List<Order> orders = Collections.synchronizedList(new ArrayList<>());
    /** OSS security tokens handed out by //api/aliToken */
    public final Set<String> ossTokens = ConcurrentHashMap.newKeySet();
    /** the statusCode //api/aliToken answers with; other than "200" means no token */
    public volatile String ossStatusCode = "200";
    private final StubServer s;
    private int seq = 1;

    public OrderEndpoints(StubServer s) {
        this.s = s;
        for (Map<String, String> rec : s.section("orders")) orders.add(fill(new Order(), rec));

        s.on("POST /mall/order/submit", true, this::submit);
        s.on("GET /mall/order/appOrderDetail", true, r -> {
            Order o = find(r);
            return o == null ? fail(500, "订单不存在") : ok(detail(o));
        });
        s.on("PUT /mall/order/orderCancellationReason", true, r -> {
            Order o = find(r);
            if (o == null) return fail(500, "订单不存在");
            if (o.status != UNPAID) return fail(500, "订单已无法取消");
            if (blank(r.param("message"))) return fail(500, "请选择取消原因");
            o.status = CANCELLED;
            o.cancelReason = r.param("message");
            return ok(true);
        });
        s.on("POST /mall/comment", true, this::comment);
        s.on("POST /resource/oss/upload", true, this::upload);
        s.on("POST /api/aliToken", false, r -> {
            String token = UUID.randomUUID().toString();
            ossTokens.add(token);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("statusCode", ossStatusCode);
            d.put("accessKeyId", "STS.stand-in");
            d.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            d.put("securityToken", token);
            return ok(d);
        });
        s.onRaw("PUT /luchengjia/", this::ossPut);
        s.onRaw("GET /luchengjia/", (r, ex) -> {
            byte[] b = s.files.get(r.path.substring(1));
            if (b == null) return false;
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
            return true;
        });
    }

    private StubServer.Reply submit(StubServer.Req r) {
        List<?> ids = (List<?>) r.json.get("cartIds");
        if (ids == null || ids.isEmpty()) return fail(500, "请选择商品");
        List<ShopEndpoints.CartItem> items = new ArrayList<>();
        for (Object id : ids) {
            ShopEndpoints.CartItem c = null;
            synchronized (s.shop.cart) {
                for (ShopEndpoints.CartItem it : s.shop.cart) {
                    if (it.cartId == ((Number) id).intValue() && it.phone.equals(r.user.phone)) c = it;
                }
            }
            if (c == null || !c.shopNo.equals(r.param("shopNo"))) return fail(500, "购物车商品不存在");
            if (s.shop.goods.get(c.goodsId).expire) return fail(500, "商品已失效，请重新选择");
            items.add(c);
        }
        Order o = new Order();
        synchronized (this) {
            o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", seq++);
        }
        o.phone = r.user.phone;
        o.shopNo = r.param("shopNo");
        o.status = UNPAID;
        o.code = String.valueOf(1000 + Math.abs(o.orderNo.hashCode()) % 9000);
        o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        o.remark = blank(r.param("remark")) ? "" : r.param("remark");
        o.getGoodsType = "20".equals(r.param("getGoodsType")) ? "20" : "10";
        o.payType = r.param("payType");
        List<String> goods = new ArrayList<>();
        for (ShopEndpoints.CartItem c : items) {
            goods.add(c.goodsId + "*" + c.count);
            s.shop.cart.remove(c);
        }
        o.goods = String.join(",", goods);
        orders.add(o);
        return ok(detail(o));
    }

    private StubServer.Reply comment(StubServer.Req r) {
        Order o = find(r);
        if (o == null) return fail(500, "订单不存在");
        if (o.status != TO_REVIEW) return fail(500, "该订单不能评价");
        int score = blank(r.param("score")) ? 0 : (int) Double.parseDouble(r.param("score"));
        if (score < 1 || score > 5) return fail(500, "请打分");
        ShopEndpoints.Comment c = new ShopEndpoints.Comment();
        synchronized (s.shop.comments) {
            c.id = s.shop.comments.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        }
        c.shopNo = o.shopNo;
        c.orderNo = o.orderNo;
        c.nickName = r.user.nickName;
        c.avatarUrl = r.user.headUrl;
        c.score = score;
        c.content = blank(r.param("content")) ? "" : r.param("content");
        c.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        List<String> pics = new ArrayList<>();
        if (r.json.get("picUrls") instanceof List) {
            for (Object p : (List<?>) r.json.get("picUrls")) pics.add(String.valueOf(p));
        }
        c.picUrls = String.join(",", pics);
        s.shop.comments.add(c);
        o.status = DONE;
        ShopEndpoints.Shop shop = s.shop.shops.get(o.shopNo);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("serviceAreaId", shop.serviceAreaId);
        d.put("pcid", shop.pcid);
        return ok(d);
    }

    /** One multipart part with a filename: its bytes go under /files/upload/, whose URL is answered. */
    private StubServer.Reply upload(StubServer.Req r) {
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) return fail(500, "请选择文件");
        String boundary = body.substring(0, eol);
        int name = body.indexOf("filename=\"");
        int start = body.indexOf("\r\n\r\n", eol);
        int end = body.indexOf("\r\n" + boundary, start);
        if (name < 0 || start < 0 || end < 0) return fail(500, "请选择文件");
        String file = body.substring(name + 10, body.indexOf('"', name + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + "_" + file;
        s.files.put(key, body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", "http://203.0.113.10:8080/files/" + key);
        return ok(d);
    }

    /** The OSS SDK's object PUT (any host, path = /object key): needs a security token from //api/aliToken. */
    private boolean ossPut(StubServer.Req r, HttpExchange ex) throws Exception {
        // Only the x-oss-security-token header is checked, against the tokens handed out by
        // //api/aliToken. OSS itself also checks the request's Authorization signature, which is
        // made with the access key secret, but this stub never reads that header. So a PUT with a
        // known token gets a 200 whatever its signature is.
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        int status = token != null && ossTokens.contains(token) ? 200 : 403;
        if (status == 200) {
            s.files.put(r.path.substring(1), r.body);
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(r.body)) md5.append(String.format("%02X", b));
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        }
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        byte[] b = status == 200 ? new byte[0]
                : "<Error><Code>InvalidAccessKeyId</Code><Message>The security token is invalid.</Message></Error>"
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
        return true;
    }

    /** The caller's order named by orderNo, or null. */
    private Order find(StubServer.Req r) {
        synchronized (orders) {
            for (Order o : orders) {
                if (o.orderNo.equals(r.param("orderNo")) && o.phone.equals(r.user.phone)) return o;
            }
        }
        return null;
    }

    /** The order as OrderContentBean reads it. */
    public Map<String, Object> detail(Order o) {
        ShopEndpoints.Shop shop = s.shop.shops.get(o.shopNo);
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal service = BigDecimal.ZERO;
        List<Map<String, Object>> goods = new ArrayList<>();
        for (String gc : ShopEndpoints.split(o.goods)) {
            ShopEndpoints.Goods g = s.shop.goods.get(gc.split("\\*")[0]);
            int count = Integer.parseInt(gc.split("\\*")[1]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goodsId", Integer.parseInt(g.goodsId));
            row.put("goodsName", g.name);
            row.put("picUrl", g.picUrl);
            row.put("price", g.price);
            row.put("count", count);
            goods.add(row);
            fee = fee.add(new BigDecimal(g.price).multiply(BigDecimal.valueOf(count)));
            service = service.add(new BigDecimal(g.servicePrice).multiply(BigDecimal.valueOf(count)));
        }
        // 自提, and every order of a pid 2 shop (到店自提), pays the service price
        if (!"20".equals(o.getGoodsType) && !"2".equals(shop.pcid)) service = BigDecimal.ZERO;
        Map<String, Object> shopMap = new LinkedHashMap<>();
        shopMap.put("name", shop.name);
        shopMap.put("shopNo", shop.shopNo);
        shopMap.put("pcid", shop.pcid);
        shopMap.put("servicePhone", shop.servicePhone);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", o.orderNo);
        d.put("orderStatus", o.status);
        d.put("code", o.code);
        d.put("createTime", o.createTime);
        d.put("totalServicePrice", service.setScale(2).toPlainString());
        d.put("totalFee", fee.add(service).setScale(2).toPlainString());
        d.put("remark", o.remark);
        d.put("shop", shopMap);
        d.put("goods", goods);
        return d;
    }
}
