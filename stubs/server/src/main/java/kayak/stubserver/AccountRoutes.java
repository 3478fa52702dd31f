package kayak.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The passport endpoints of spaceship.login.AccountApi (/pass/spaceship/...). Their envelope is
 * the one spaceship.login.ResultDeserializer reads: {"result": 1, ...fields} on success (the
 * fields of AccountResponse / TokenInfo / SnsBindResponse / AccountSecurityInfo stand at the top
 * level) and {"result": code, "error_msg": text} otherwise (ResultErrorConsumer: result != 1).
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    private static final String P = "/pass/spaceship/";

    static void register(Map<String, ApiRoutes.Route> r) {
        // the code is made here; tests read it with StubServer.lastSmsCode(phone)
        r.put(P + "sms/code", c -> {
            String phone = phone(c);
            String code = c.store.newSmsCode();
            c.store.smsCodes.put(key(c.req.param("countryCode"), phone), code);
            c.store.lastSmsByPhone.put(phone, code);
            return new JsonObject();
        });
        // AccountResponse: TokenInfo fields (passToken, spaceship.api_st, userId, ssecurity) and isNewUser
        r.put(P + "login/mobileCode", c -> {
            String phone = phone(c);
            String cc = c.req.param("countryCode");
            checkCode(c, cc, phone, c.req.param("smsCode"));
            Store.User u = c.store.userByPhone(norm(cc), phone);
            if (u == null) {
                u = c.store.userByPhone(null, phone);
            }
            if (u == null) {
                u = newUser(c, cc, phone);
            }
            return token(c.store.login(u), u);
        });
        r.put(P + "register/mobile", c -> {
            String phone = phone(c);
            String cc = c.req.param("countryCode");
            String password = c.req.need("password");
            checkCode(c, cc, phone, c.req.param("smsCode"));
            if (c.store.userByPhone(null, phone) != null) {
                throw new ApiError(400, "this phone number already has an account");
            }
            Store.User u = newUser(c, cc, phone);
            c.store.passwords.put(u.userId, password);
            return token(c.store.login(u), u);
        });
        r.put(P + "login/password", c -> {
            String phone = phone(c);
            Store.User u = c.store.userByPhone(null, phone);
            String password = c.req.need("password");
            if (u == null || !password.equals(c.store.passwords.get(u.userId))) {
                throw new ApiError(400, "wrong phone number or password");
            }
            return token(c.store.login(u), u);
        });
        r.put(P + "password/verifySms", c -> {
            String phone = phone(c);
            String cc = c.req.param("countryCode");
            String code = c.req.param("smsCode");
            if (c.store.userByPhone(null, phone) == null) {
                throw new ApiError(ApiError.NOT_FOUND, "no account has this phone number");
            }
            checkCodeKeep(c, cc, phone, code);
            return new JsonObject();
        });
        r.put(P + "password/rest", c -> {
            String phone = phone(c);
            Store.User u = c.store.userByPhone(null, phone);
            if (u == null) {
                throw new ApiError(ApiError.NOT_FOUND, "no account has this phone number");
            }
            checkCode(c, c.req.param("countryCode"), phone, c.req.param("smsCode"));
            c.store.passwords.put(u.userId, c.req.need("password"));
            return token(c.store.login(u), u);
        });
        // a new session for the passToken that the cookie jar sends; the renewed token goes on answering the
        // requests that still carry it (a session ends when the app forgets its token, or at account cancel)
        r.put(P + "login/passToken", c -> {
            String passToken = c.req.cookie("passToken");
            if (Call.blank(passToken)) {
                passToken = c.req.param("passToken");
            }
            Store.Session old = Call.blank(passToken) ? null : c.store.sessionByPassToken(passToken);
            Store.User u = old == null ? null : c.store.users.get(old.userId);
            if (u == null || u.cancelled) {
                throw new ApiError(100110000, "the login has expired, please log in again");
            }
            return token(c.store.login(u), u);
        });
        // AccountSecurityInfo
        r.put(P + "sns/info", c -> {
            Store.User me = c.me();
            JsonObject o = new JsonObject();
            o.addProperty("userId", me.userId);
            o.addProperty("bindPhone", me.phone);
            o.add("bindSnsDetail", new JsonArray());
            return o;
        });
        // SnsBindResponse
        r.put(P + "phone/bind", c -> {
            Store.User me = c.me();
            String phone = phone(c);
            String cc = c.req.param("countryCode");
            checkCode(c, cc, phone, c.req.param("smsCode"));
            bindPhone(c, me, cc, phone);
            return bound(me);
        });
        r.put(P + "phone/rebind/origin", c -> {
            Store.User me = c.me();
            String phone = phone(c);
            if (!phone.equals(me.phone)) {
                throw new ApiError(400, "this is not the phone number of the account");
            }
            checkCodeKeep(c, c.req.param("countryCode"), phone, c.req.param("smsCode"));
            return bound(me);
        });
        r.put(P + "phone/rebind/new", c -> {
            Store.User me = c.me();
            String phone = phone(c);
            String cc = c.req.param("countryCode");
            // the app sends the new phone's code (its originCode is "0"): that is the code checked
            checkCode(c, cc, phone, c.req.param("smsCode"));
            bindPhone(c, me, cc, phone);
            return bound(me);
        });
        // no outside sign-in provider (WeChat, QQ, Weibo, carrier one-key) is reachable from here
        ApiRoutes.Route noProvider = c -> {
            throw new ApiError(400, "sign-in through " + c.req.param("appId", "this provider") + " is not available on this server");
        };
        r.put(P + "sns/login/code", noProvider);
        r.put(P + "sns/login/accessToken", noProvider);
        r.put(P + "sns/bind/code", noProvider);
        r.put(P + "sns/bind/accessToken", noProvider);
        r.put(P + "login/mobileQuick", noProvider);
        r.put(P + "phone/quickbind", noProvider);
        r.put(P + "sns/unbind", c -> {
            c.requireUser();
            throw new ApiError(ApiError.NOT_FOUND, "no " + c.req.param("type") + " account is bound");
        });
        // QR login: no web page hands out QR tokens, so every token is unknown
        ApiRoutes.Route qr = c -> {
            c.requireUser();
            throw new ApiError(ApiError.NOT_FOUND, "unknown QR code " + c.req.param("qrToken"));
        };
        r.put(P + "login/qrcode/scan", qr);
        r.put(P + "login/qrcode/accept", qr);
        r.put(P + "login/qrcode/cancel", qr);
    }

    private static String phone(Call c) {
        String phone = c.req.need("phone").replaceAll("[\\s-]", "");
        if (!phone.matches("\\d{5,15}")) {
            throw new ApiError(400, "not a phone number: " + phone);
        }
        return phone;
    }

    private static String norm(String countryCode) {
        if (Call.blank(countryCode)) {
            return "+86";
        }
        return countryCode.startsWith("+") ? countryCode : "+" + countryCode;
    }

    private static String key(String countryCode, String phone) {
        return norm(countryCode) + phone;
    }

    /** Checks the code sent to the phone, and uses it up. */
    private static void checkCode(Call c, String countryCode, String phone, String code) {
        checkCodeKeep(c, countryCode, phone, code);
        c.store.smsCodes.remove(key(countryCode, phone));
    }

    private static void checkCodeKeep(Call c, String countryCode, String phone, String code) {
        String sent = c.store.smsCodes.get(key(countryCode, phone));
        if (sent == null) {
            throw new ApiError(ApiError.WRONG_SMS_CODE, "no code was sent to this phone number");
        }
        if (code == null || !sent.equals(code.trim())) {
            throw new ApiError(ApiError.WRONG_SMS_CODE, "wrong verification code");
        }
    }

    private static Store.User newUser(Call c, String countryCode, String phone) {
        Store.User u = new Store.User();
        u.userId = c.store.newUserId();
        u.phone = phone;
        u.countryCode = norm(countryCode);
        u.nickName = "Listener " + phone.substring(phone.length() - 4);
        u.isNewUser = true;
        c.store.users.put(u.userId, u);
        return u;
    }

    private static void bindPhone(Call c, Store.User me, String countryCode, String phone) {
        Store.User other = c.store.userByPhone(null, phone);
        if (other != null && other != me) {
            throw new ApiError(400, "this phone number belongs to another account");
        }
        me.phone = phone;
        me.countryCode = norm(countryCode);
    }

    private static JsonObject bound(Store.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", me.userId);
        return o;
    }

    private static JsonObject token(Store.Session s, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", s.userId);
        o.addProperty("passToken", s.passToken);
        o.addProperty("spaceship.api_st", s.token);
        o.addProperty("ssecurity", s.ssecurity);
        o.addProperty("isNewUser", u.isNewUser);
        return o;
    }
}
