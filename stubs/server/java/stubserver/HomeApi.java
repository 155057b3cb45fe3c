// Stand-in for the app's HTTP server: the home area (SMS code, login, user, ads, version, points, news) and the WeChat sign-in service.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi implements Api {
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Router r, State st) {
        r.post("api/user/setSmsCode", this::setSmsCode);
        r.post("api/user/login", this::login);
        r.post("api/user/getUserInfoToken", this::getUserInfoToken);
        r.post("api/user/updateUserInfoById", this::updateUserInfoById);
        r.post("api/ad/getAdIndexList", this::getAdIndexList);
        r.post("api/version/getAKPEdition", this::getAKPEdition);
        r.post("api/integral/getIntegral", this::getIntegral);
        r.post("api/integral/getIntegralList", this::getIntegralList);
        r.post("api/information/getInformationList", this::getInformationList);
        r.get("/sns/oauth2/access_token", this::wxAccessToken);
        r.get("/sns/userinfo", this::wxUserInfo);
    }

    /** Stands in for the SMS gateway: the code goes to the server log. */
    private Reply setSmsCode(Request req) {
        String phone = req.str("userMobilePhone");
        if (phone == null || !phone.matches("^1\\d{10}$")) {
            return Reply.error(2);
        }
        long now = System.currentTimeMillis();
        State.SmsCode c = req.state().smsCodes.get(phone);
        if (c == null || c.expiresAt < now) {
            c = new State.SmsCode();
            c.code = String.format("%06d", RANDOM.nextInt(1000000));
            req.state().smsCodes.put(phone, c);
        }
        c.expiresAt = now + CODE_LIFETIME_MS;
        StubServer.log("code for " + phone + ": " + c.code);
        return Reply.ok();
    }

    private Reply login(Request req) {
        State st = req.state();
        State.User u;
        if (req.num("isPhone") == 1) {
            String phone = req.str("userMobilePhone");
            State.SmsCode c = phone == null ? null : st.smsCodes.get(phone);
            if (c == null || c.expiresAt < System.currentTimeMillis() || !c.code.equals(req.str("userSmsCode"))) {
                return Reply.error(2);
            }
            u = st.userByPhone(phone);
            if (u == null) {
                u = st.newUser();
                u.userPhone = phone;
                u.userNickName = "用户" + phone.substring(7);
            }
        } else {
            String wxId = req.str("wxId");
            if (wxId == null || wxId.isEmpty()) {
                return Reply.error(0);
            }
            u = st.userByWx(wxId);
            if (u == null) {
                u = st.newUser();
                u.wxId = wxId;
                u.userNickName = req.str("userNickName");
                u.userPhoto = req.str("userPhoto");
                u.userSex = req.num("userSex") == 2 ? 1 : 0; // WeChat 2 = female
            }
        }
        u.token = State.token();
        req.login(u);
        return Reply.ok(st.fresh(u));
    }

    private Reply getUserInfoToken(Request req) {
        State.User u = req.state().userByToken(req.str("token"));
        if (u == null) {
            return Reply.error(7);
        }
        req.login(u);
        return Reply.ok(req.state().fresh(u));
    }

    /** Changes only the five profile fields; the zeros the app sends for the rest are ignored. */
    private Reply updateUserInfoById(Request req) {
        State.User u = req.state().user(req.id("userId"));
        if (u == null) {
            return Reply.error(11);
        }
        u.userNickName = req.str("userNickName");
        u.userRealName = req.str("userRealName");
        u.userBirthday = req.str("userBirthday");
        u.userAddress = req.str("userAddress");
        u.userSex = req.num("userSex");
        return Reply.ok();
    }

    private Reply getAdIndexList(Request req) {
        int type = req.num("adType");
        return Reply.ok(Reply.wrap("list", State.where(req.state().ads, a -> a.adType == type)));
    }

    private Reply getAKPEdition(Request req) {
        State.Version newest = new State.Version();
        for (State.Version v : req.state().versions) {
            if (v.versionEdition > newest.versionEdition) {
                newest = v;
            }
        }
        return Reply.ok(newest);
    }

    /** IntegralJson: the user's total and the months ("yyyy-MM") with records, newest first. */
    private Reply getIntegral(Request req) {
        long uid = req.id("ownerUserId");
        List<State.IntegralRecord> mine = State.where(req.state().integralRecords, r -> r.ownerUserId == uid);
        Map<String, Object> m = Reply.wrap("list", State.months(mine, r -> r.createTs));
        m.put("totalIntegral", req.state().integralTotal(uid, ""));
        return Reply.ok(m);
    }

    /** IntegralResponseJson: the records of the month in createTs, newest first, and the month total. */
    private Reply getIntegralList(Request req) {
        long uid = req.id("ownerUserId");
        String month = req.str("createTs") == null ? "" : req.str("createTs");
        List<Map<String, Object>> list = new ArrayList<>();
        List<State.IntegralRecord> records = new ArrayList<>(req.state().integralRecords);
        records.sort(Comparator.comparing((State.IntegralRecord r) -> String.valueOf(r.createTs)).reversed());
        for (State.IntegralRecord r : records) {
            if (r.ownerUserId == uid && r.createTs != null && r.createTs.startsWith(month)) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("userId", r.ownerUserId);
                o.put("integOperValue", r.integOperValue);
                o.put("integOperDesc", r.integOperDesc);
                o.put("createTs", r.createTs);
                list.add(o);
            }
        }
        Map<String, Object> m = Reply.wrap("list", list);
        m.put("totalIntegral", req.state().integralTotal(uid, month));
        return Reply.ok(m);
    }

    /** InformationResponseJson: the messages for that user and those for everyone, newest first. */
    private Reply getInformationList(Request req) {
        long uid = req.id("userId");
        List<State.Information> list = State.where(req.state().information, i -> i.userId == 0 || i.userId == uid);
        list.sort(Comparator.comparing((State.Information i) -> String.valueOf(i.createTs)).reversed());
        return Reply.ok(Reply.wrap("list", list));
    }

    /** WeChat sns/oauth2/access_token: the code names an account of the sign-in stand-in. */
    private Reply wxAccessToken(Request req) {
        String code = req.query("code");
        // WeChat accepts each code only once and also checks appid and secret; this stub ignores
        // those parameters and maps the same code to its account every time.
        State.WxAccount a = State.first(req.state().wxAccounts, o -> code != null && !code.isEmpty() && code.equals(o.code));
        if (a == null) {
            return Reply.json(wxError(40029, "invalid code"));
        }
        String token = State.token();
        req.state().wxTokens.put(token, a.openid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", token);
        // Unlike WeChat's tokens, these never lapse: expires_in is only reported, and wxUserInfo
        // accepts a stored token however old it is.
        m.put("expires_in", 7200);
        // This refresh token is random and stored nowhere, so unlike WeChat's it cannot be traded
        // for a new access token here.
        m.put("refresh_token", State.token());
        m.put("openid", a.openid);
        m.put("scope", "snsapi_userinfo");
        m.put("unionid", a.unionid);
        return Reply.json(m);
    }

    /** WeChat sns/userinfo, for an access token issued above. */
    private Reply wxUserInfo(Request req) {
        String openid = req.state().wxTokens.get(String.valueOf(req.query("access_token")));
        if (openid == null || !openid.equals(req.query("openid"))) {
            return Reply.json(wxError(40001, "invalid credential, access_token is invalid or not latest"));
        }
        State.WxAccount a = State.first(req.state().wxAccounts, o -> openid.equals(o.openid));
        if (a == null) {
            return Reply.json(wxError(46004, "not existing user"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openid", a.openid);
        m.put("nickname", a.nickname);
        m.put("sex", a.sex);
        m.put("province", a.province);
        m.put("city", a.city);
        m.put("country", a.country);
        m.put("headimgurl", a.headimgurl);
        m.put("privilege", new ArrayList<>());
        m.put("unionid", a.unionid);
        return Reply.json(m);
    }

    private static Map<String, Object> wxError(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", msg);
        return m;
    }
}
