// Stand-in for the delivery service's backend, for local runs and tests: the start and account
// endpoints of app/api/ApiService2 (login, registration, number confirmation, password recovery,
// cities, captcha check, profile, device data, push token, location, logout).
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    /** typeNotice of a code sent by SMS (ConfirmViewModel treats "1" and "3" as a phone call). */
    static final String NOTICE_SMS = "2";
    /** typeNotice of a code sent to the e-mail of an e-mail login (the app's e-mail code screen). */
    static final String NOTICE_EMAIL = "5";

    private AccountRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store();

        s.route("POST", "auth/login", r -> {
            String login = r.param("LoginForm[username]");
            String password = r.param("LoginForm[password]");
            Store.User u = st.findByLogin(login);
            Map<String, Object> res;
            if (u == null) {
                res = Api.fail(Api.UNKNOWN_LOGIN, "Пользователь с таким логином не найден");
            } else if (!st.checkPassword(u, password)) {
                res = Api.fail(Api.WRONG_PASSWORD, "Неверный пароль");
            } else {
                saveDevice(r, u);
                res = Api.ok();
                res.put("token", st.issueToken(u));
                res.put("user", st.userJson(u));
            }
            // ResponseUserAuth reads the error code from "errorCode".
            res.put("errorCode", res.get("code"));
            return res;
        });

        s.route("POST", "auth/register", r -> {
            String type = r.require("User[type]");
            String phone = Store.normalizePhone(r.require("User[phone]"));
            String pass = r.param("User[pass]");
            String fio = r.param("User[fio]");
            String email = r.param("User[email]");
            String city = r.require("User[city]");
            if (!type.equals("1") && !type.equals("2")) throw new Api.Error(Api.INVALID, "Неизвестный тип пользователя");
            if (phone.length() != 11) throw new Api.Error(Api.INVALID, "Неверный номер телефона");
            if (pass == null || pass.length() < 6) throw new Api.Error(Api.INVALID, "Пароль должен быть не короче 6 символов");
            if (type.equals("2") && (fio == null || fio.trim().isEmpty())) throw new Api.Error(Api.INVALID, "Укажите контактное лицо");
            int cityCode = parseInt(city);
            if (!st.cities.containsKey(cityCode)) throw new Api.Error(Api.INVALID, "Неизвестный город");
            if (st.findByPhone(phone) != null) {
                throw new Api.Error(Api.PHONE_TAKEN, "Пользователь с таким телефоном уже зарегистрирован");
            }
            if (email != null && !email.trim().isEmpty() && st.findByLogin(email) != null) {
                throw new Api.Error(Api.INVALID, "Пользователь с таким e-mail уже зарегистрирован");
            }
            Store.User u = st.addUser(type, phone, pass, fio == null ? "" : fio.trim(), cityCode, email);
            saveDevice(r, u);
            st.sendCode(u.phone);
            Map<String, Object> res = Api.ok();
            res.put("token", st.issueToken(u));
            res.put("user", st.userJson(u));
            res.put("typeNotice", Integer.parseInt(NOTICE_SMS));
            return res;
        });

        s.route("POST", "auth/sendConfirmNumber", r -> {
            Store.User u = r.user();
            if (u.approval != 0) throw new Api.Error(Api.INVALID, "Номер уже подтверждён");
            st.sendCode(u.phone);
            Map<String, Object> res = Api.ok();
            res.put("typeNotice", NOTICE_SMS);
            return res;
        });

        s.route("POST", "auth/confirmnumber", r -> {
            Store.User u = r.user();
            if (!st.checkCode(u.phone, r.param("code"))) throw new Api.Error(Api.INVALID, "Неверный код");
            st.consumeCode(u.phone);
            u.approval = 1;
            return Api.ok();
        });

        s.route("POST", "auth/recoverySendCode", r -> {
            Store.User u = st.findByLogin(r.param("recovery[username]"));
            if (u == null) throw new Api.Error(Api.UNKNOWN_LOGIN, "Пользователь с таким логином не найден");
            st.sendCode(u.phone);
            Map<String, Object> res = Api.ok();
            res.put("typeNotice", r.param("recovery[username]").contains("@") ? NOTICE_EMAIL : NOTICE_SMS);
            return res;
        });

        s.route("POST", "auth/recoveryCheckCode", r -> {
            recoveryUser(st, r);
            return Api.ok();
        });

        s.route("POST", "auth/recoveryPassword", r -> {
            Store.User u = recoveryUser(st, r);
            String pass = r.param("recovery[password]");
            if (pass == null || pass.length() < 6) throw new Api.Error(Api.INVALID, "Пароль должен быть не короче 6 символов");
            if (!pass.equals(r.param("recovery[password_repeat]"))) throw new Api.Error(Api.INVALID, "Пароли не совпадают");
            st.setPassword(u, pass);
            st.consumeCode(u.phone);
            st.revokeAll(u);
            return Api.ok();
        });

        s.route("POST", "toolkit/GetCitiesList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.City c : st.cities.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("city_code", c.code);
                m.put("city_name", c.name);
                list.add(m);
            }
            Map<String, Object> res = Api.ok();
            res.put("cities", list);
            return res;
        });

        // No captcha service runs here: "success": false tells the app that no captcha is asked
        // for, and captcha tokens sent with other calls are not checked.
        s.route("GET", "toolkit/GetCheckCaptcha", r -> Api.fail(0, "Капча не используется"));

        s.route("POST", "User/get", r -> {
            Store.User u = r.user();
            Map<String, Object> res = Api.ok();
            res.put("user", st.userJson(u));
            res.put("settings", u.settings);
            res.put("other", st.otherJson(u));
            res.put("has_new_push", false);
            return res;
        });

        s.route("POST", "user/saveGcmToken", r -> {
            String token = r.require("gcm_token");
            // The launcher sends the device's token at every start, before anyone signs in: a
            // device without a session is kept apart from the users' tokens.
            if (r.bearer() == null) {
                st.deviceTokens.add(token);
                return Api.ok();
            }
            r.user().gcmToken = token;
            return Api.ok();
        });

        s.route("POST", "user/saveVersionApp", r -> {
            saveDevice(r, r.user());
            return Api.ok();
        });

        s.route("POST", "user/SaveLastCommentApp", r -> {
            r.user().lastCommentAppAt = System.currentTimeMillis();
            return Api.ok();
        });

        s.route("POST", "user/Location", r -> {
            Store.User u = r.user();
            double lat = parseCoordinate(r.param("coords[lat]"), 90);
            double lng = parseCoordinate(r.param("coords[lng]"), 180);
            u.lat = lat;
            u.lng = lng;
            u.locationAt = System.currentTimeMillis();
            return Api.ok();
        });

        s.route("POST", "auth/logout", r -> {
            st.revoke(r.bearer());
            return Api.ok();
        });
    }

    /** The user named by recovery[username] whose recovery[code] matches the code sent. */
    private static Store.User recoveryUser(Store st, Request r) {
        Store.User u = st.findByLogin(r.param("recovery[username]"));
        if (u == null) throw new Api.Error(Api.UNKNOWN_LOGIN, "Пользователь с таким логином не найден");
        if (!st.checkCode(u.phone, r.param("recovery[code]"))) throw new Api.Error(Api.INVALID, "Неверный код");
        return u;
    }

    private static void saveDevice(Request r, Store.User u) {
        for (String key : new String[]{"versionOS", "brand", "model", "versionApp", "platform"}) {
            String v = r.param("UserDevice[" + key + "]");
            if (v != null) u.device.put(key, v);
        }
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double parseCoordinate(String v, double limit) {
        try {
            double d = Double.parseDouble(v.trim());
            if (Math.abs(d) <= limit) return d;
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new Api.Error(Api.INVALID, "Неверные координаты");
    }
}
