// Stand-in backend: the consult payment's prepay orders (WeChat PayReq fields or Alipay orderInfo); nothing is paid here.
package stubserver;

import static stubserver.StubServer.fail;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Consults ([consults]: id, phone of its user, amount, title); success of the pay endpoint is code 0. */
public class PayEndpoints {
    private static final String MCH_ID = "1900000109";
    private static final String MCH_KEY = "stand-in-merchant-key";
    /** consult id -> consult record */
    private final Map<String, Map<String, String>> consults = new LinkedHashMap<>();
    /** consult id -> payMode of its latest prepay order */
    public final Map<String, String> prepays = new ConcurrentHashMap<>();

    PayEndpoints(StubServer s) {
        for (Map<String, String> c : s.section("consults")) {
            consults.put(c.get("id"), c);
        }
        s.on("POST /api/etConsult/pay", true, r -> {
            Map<String, String> c = consults.get(r.param("id"));
            if (c == null || !c.get("phone").equals(r.user.phone)) return fail(500, "订单不存在");
            String mode = r.param("payMode");
            Object data;
            if ("1".equals(mode)) {
                data = wxOrder();
            } else if ("2".equals(mode)) {
                data = aliOrder(c);
            } else {
                return fail(500, "请选择支付方式");
            }
            prepays.put(c.get("id"), mode);
            return new StubServer.Reply(0, "操作成功", data);
        });
    }

    /** PayReq fields, signed as WeChat's APP pay signs them; partnerId goes Base64 (the real one is RSA-encrypted). */
    private Map<String, Object> wxOrder() throws Exception {
        Map<String, Object> d = new LinkedHashMap<>();
        // A random id rather than one issued by WeChat's unified order, so WeChat cannot pay it.
        d.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        d.put("partnerId", Base64.getEncoder().encodeToString(MCH_ID.getBytes(StandardCharsets.UTF_8)));
        d.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        d.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        String signed = "appid=YOUR_WX_APP_ID&noncestr=" + d.get("nonceStr") + "&package=Sign=WXPay&partnerid=" + MCH_ID
                + "&prepayid=" + d.get("prepayId") + "&timestamp=" + d.get("timeStamp") + "&key=" + MCH_KEY;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        d.put("sign", String.format("%032X", new BigInteger(1, md5)));
        return d;
    }

    /** Alipay's app-pay orderInfo for the consult's amount. */
    private String aliOrder(Map<String, String> c) {
        String biz = "{\"out_trade_no\":\"" + c.get("id") + "-" + System.currentTimeMillis() + "\",\"total_amount\":\""
                + c.get("amount") + "\",\"subject\":\"" + c.get("title") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        // Unlike a real Alipay orderInfo, this one carries no timestamp, sign_type or sign.
        return "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&version=1.0&biz_content="
                + URLEncoder.encode(biz, StandardCharsets.UTF_8);
    }
}
