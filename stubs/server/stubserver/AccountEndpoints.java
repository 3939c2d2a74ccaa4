// Stand-in backend: forgotten password, WeChat login and phone binding.
// WeChat's servers are not here: an auth code "c" stands for the WeChat account with unionid "wx-union-c".
package stubserver;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

class AccountEndpoints {
    private final StubServer s;
    private final SecureRandom random = new SecureRandom();

    AccountEndpoints(StubServer s) {
        this.s = s;
        s.on("POST /api/sys/user/sendcaptchafgtbyuser", false, r -> {
            String phone = r.param("mobile");
            if (phone == null || !s.users.containsKey(phone)) return fail(500, "该手机号未注册");
            return sendCode(phone);
        });
        s.on("PUT /api/sys/user/forgetpassword", false, r -> {
            String phone = r.param("phone");
            StubServer.User u = phone == null ? null : s.users.get(phone);
            if (u == null) return fail(500, "该手机号未注册");
            if (!checkCode(u.phone, r.param("code"))) return fail(500, "验证码错误");
            String password = r.param("newPassword");
            if (password == null || password.length() < 6) return fail(500, "密码不能小于六位");
            u.password = password;
            return ok(null);
        });
        s.on("GET /api/mobileBand", false, r -> {
            String phone = r.param("mobile");
            if (phone == null || !phone.matches("1\\d{10}")) return fail(500, "请输入正确的手机号");
            return sendCode(phone);
        });
        s.on("POST /api/wxlogin", false, r -> {
            if (blank(r.param("code"))) return fail(500, "微信授权失败");
            String unionid = "wx-union-" + r.param("code");
            for (StubServer.User u : s.users.values()) {
                if (unionid.equals(u.wxUnionid)) return ok(wxLogin(u));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("status", 0);
            d.put("unionid", unionid);
            return ok(d);
        });
        // with unionid: binds a phone (SMS code) to that WeChat and logs in; without: binds WeChat (auth code) to the caller
        s.on("POST /api/mobile", false, r -> r.param("unionid") != null ? bindPhone(r) : bindWx(r));
    }

    private StubServer.Reply bindPhone(StubServer.Req r) {
        String phone = r.param("mobile");
        if (phone == null || !checkCode(phone, r.param("code"))) return fail(500, "验证码错误");
        StubServer.User u = s.users.computeIfAbsent(phone, p -> {
            StubServer.User n = new StubServer.User();
            n.phone = p;
            n.nickName = "用户" + p.substring(p.length() - 4);
            return n;
        });
        if (!blank(u.wxUnionid) && !u.wxUnionid.equals(r.param("unionid"))) return fail(500, "该手机号已绑定其他微信");
        u.wxUnionid = r.param("unionid");
        return ok(wxLogin(u));
    }

    private StubServer.Reply bindWx(StubServer.Req r) {
        if (r.user == null) return fail(401, "登录已过期，请重新登录");
        if (blank(r.param("code"))) return fail(500, "微信授权失败");
        String unionid = "wx-union-" + r.param("code");
        for (StubServer.User u : s.users.values()) {
            if (unionid.equals(u.wxUnionid) && u != r.user) return fail(500, "该微信已绑定其他账号");
        }
        r.user.wxUnionid = unionid;
        return ok(null);
    }

    private Map<String, Object> wxLogin(StubServer.User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userType", u.type);
        d.put("status", 1);
        d.put("token", s.tokenFor(u.phone));
        return d;
    }

    private StubServer.Reply sendCode(String phone) {
        s.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    /** The code matches the last one sent to the phone, which is then used up. */
    private boolean checkCode(String phone, String code) {
        if (code == null || !code.equals(s.smsCodes.get(phone))) return false;
        s.smsCodes.remove(phone);
        return true;
    }
}
