// Stand-in backend: the my tab (profile, logout, real-name authentication, phone and password change, push binding,
// account removal), feedback and notices.
package stubserver;

import static stubserver.ShopEndpoints.map;
import static stubserver.ShopEndpoints.page;
import static stubserver.ShopEndpoints.split;
import static stubserver.StubServer.blank;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.fill;
import static stubserver.StubServer.ok;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MyEndpoints {

    /** A notice for every user; readBy holds the phones that have read it (comma-joined in the data file). */
    public static class Notice {
        public String id;
        public String title;
        public String content;
        public String createDate;
        public String readBy = "";
        public final List<String> readers = Collections.synchronizedList(new ArrayList<>());
    }

    public final List<Notice> notices = new ArrayList<>();
    /** feedback received: phone, content, picUrl */
    public final List<Map<String, Object>> suggestions = Collections.synchronizedList(new ArrayList<>());
    /** phone -> push binding type, "1" bound, "2" unbound */
    public final Map<String, String> push = new ConcurrentHashMap<>();
    private final StubServer s;
    private final SecureRandom random = new SecureRandom();

    MyEndpoints(StubServer s) {
        this.s = s;
        for (Map<String, String> rec : s.section("notices")) {
            Notice n = fill(new Notice(), rec);
            n.readers.addAll(split(n.readBy));
            notices.add(n);
        }
        s.on("GET /ucenter/user/getUserInfo", true, r -> ok(map("nickName", r.user.nickName, "avatarUrl", r.user.headUrl,
                "intro", r.user.intro, "ifTrue", !blank(r.user.idCard))));
        s.on("POST /auth/logout", true, r -> {
            s.tokens.values().removeIf(r.user.phone::equals);
            return ok(null);
        });
        // the caller's account, or the account of the given mobile
        s.on("GET /api/sys/user/getmobile", true, r -> {
            StubServer.User u = blank(r.param("mobile")) ? r.user : s.users.get(r.param("mobile"));
            if (u == null) return fail(500, "用户不存在");
            return ok(map("wxUnionid", u.wxUnionid, "headUrl", u.headUrl, "phone", u.phone, "nickName", u.nickName));
        });
        s.on("POST /api/sys/user/userInfo", true, r -> {
            StubServer.User u = r.user;
            if (r.param("nickName") != null) u.nickName = r.param("nickName");
            if (r.param("email") != null) u.email = r.param("email");
            if (r.param("industry") != null) u.industry = r.param("industry");
            if (r.param("company") != null) u.company = r.param("company");
            if (r.param("areaName") != null) u.areaName = r.param("areaName");
            if (r.param("areaId") != null) u.areaId = r.param("areaId");
            if (r.param("headUrl") != null) u.headUrl = r.param("headUrl");
            return ok(null);
        });
        s.on("POST /ucenter/user/submitUserInformation", true, r -> {
            if (!blank(r.user.idCard)) return fail(500, "您已完成实名认证");
            if (blank(r.param("name"))) return fail(500, "请输入真实姓名");
            if (r.param("idCard") == null || !r.param("idCard").matches("\\d{17}[\\dXx]")) return fail(500, "身份证号格式错误");
            r.user.realName = r.param("name");
            r.user.idCard = r.param("idCard");
            return ok(null);
        });
        s.on("GET /ucenter/user/getIdCardByUserId", true, r -> blank(r.user.idCard) ? fail(500, "您还未实名认证")
                : ok(map("name", r.user.realName, "idCard", r.user.idCard)));
        s.on("POST /api/sys/user/sendcaptchafgt", true, r -> {
            if (!r.user.phone.equals(r.param("mobile"))) return fail(500, "手机号与当前账号不符");
            s.smsCodes.put(r.user.phone, String.format("%06d", random.nextInt(1000000)));
            return ok(null);
        });
        s.on("PUT /api/sys/user/updatephone", true, this::updatePhone);
        s.on("PUT /api/sys/user/password", true, r -> {
            if (!r.user.password.equals(r.param("oldPassword"))) return fail(500, "原密码错误");
            if (r.param("newPassword") == null || r.param("newPassword").length() < 6) return fail(500, "密码不能小于六位");
            r.user.password = r.param("newPassword");
            return ok(null);
        });
        s.on("POST /api/sys/user/regMsgRegId", true, r -> {
            String type = r.param("type");
            if (!"1".equals(type) && !"2".equals(type)) return fail(500, "参数错误");
            push.put(r.user.phone, type);
            return ok(type);
        });
        s.on("POST /api/sys/user/logoff", true, r -> {
            String phone = r.user.phone;
            if (!phone.equals(r.param("phone")) || !checkCode(phone, r.param("code"))) return fail(500, "验证码错误");
            s.users.remove(phone);
            s.tokens.values().removeIf(phone::equals);
            s.removed.add(phone);
            return ok(null);
        });
        s.on("POST /api/yxSuggest", true, r -> {
            if (blank(r.param("content"))) return fail(500, "请输入问题与建议");
            if (blank(r.param("picUrl"))) return fail(500, "请选择图片");
            suggestions.add(map("phone", r.user.phone, "content", r.param("content"), "picUrl", r.param("picUrl")));
            return ok(null);
        });
        s.on("GET /api/notice", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Notice n : notices) {
                list.add(map("isRead", n.readers.contains(r.user.phone) ? "1" : "0", "title", n.title, "content", n.content,
                        "createDate", n.createDate));
            }
            return ok(map("list", page(list, r, "page", "limit")));
        });
        s.on("GET /api/notice/notReadNum", true, r -> ok(notices.stream().filter(n -> !n.readers.contains(r.user.phone)).count()));
        s.on("POST /api/notice/updateAllRead", true, r -> {
            for (Notice n : notices) if (!n.readers.contains(r.user.phone)) n.readers.add(r.user.phone);
            return new StubServer.Reply(200, "success", null);
        });
    }

    /** The code sent to the caller's phone, then the new phone: the account, its logins, orders and cart move over. */
    private StubServer.Reply updatePhone(StubServer.Req r) {
        String old = r.user.phone;
        String phone = r.param("newPhone");
        if (!old.equals(r.param("phone")) || !checkCode(old, r.param("code"))) return fail(500, "验证码错误");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(500, "请输入正确的手机号");
        if (s.users.containsKey(phone)) return fail(500, "该手机号已注册");
        s.users.remove(old);
        r.user.phone = phone;
        s.users.put(phone, r.user);
        s.tokens.replaceAll((t, p) -> p.equals(old) ? phone : p);
        synchronized (s.order.orders) {
            for (OrderEndpoints.Order o : s.order.orders) if (o.phone.equals(old)) o.phone = phone;
        }
        synchronized (s.shop.cart) {
            for (ShopEndpoints.CartItem c : s.shop.cart) if (c.phone.equals(old)) c.phone = phone;
        }
        return ok(null);
    }

    /** The code matches the last one sent to the phone, which is then used up. */
    private boolean checkCode(String phone, String code) {
        if (code == null || !code.equals(s.smsCodes.get(phone))) return false;
        s.smsCodes.remove(phone);
        return true;
    }
}
