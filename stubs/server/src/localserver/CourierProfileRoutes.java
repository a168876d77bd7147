// Stand-in for the delivery service's backend, for local runs and tests: the courier's profile
// endpoints of app/api/ApiService2 (avatar, profile fields, password, settings, self-employment
// bank data, statistics and top couriers, rating history, referral program, auto-assignment,
// work in staff for employers).
//
// Seed: two more couriers (so that the top of couriers has its three places) and the seed client
// as the seed courier's employer.
// Rules kept here: statistics and the top of couriers are summed from Store.finished (orders the
// couriers delivered); the rating history is Store.rateCourier's log; a referral reward is due
// once the invited courier has delivered REFERRAL_ORDERS orders.
package localserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CourierProfileRoutes {
    static final int REFERRAL_ORDERS = 10;
    static final int REFERRAL_REWARD = 500;
    static final int TOP_SIZE = 15;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private CourierProfileRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store();
        seed(st);

        s.route("POST", "user/changeAvatar", r -> {
            Store.User u = r.user();
            if (r.files().isEmpty() || r.files().get(0).bytes.length == 0) {
                throw new Api.Error(Api.INVALID, "Фото не получено");
            }
            Request.Upload f = r.files().get(0);
            String type = imageType(f.bytes);
            if (type == null) throw new Api.Error(Api.INVALID, "Файл не является изображением");
            u.avatar = "data:" + type + ";base64," + Base64.getEncoder().encodeToString(f.bytes);
            Map<String, Object> res = Api.ok();
            res.put("data", u.avatar);
            return res;
        });

        s.route("POST", "User/ChangeProfile", r -> {
            Store.User u = r.user();
            String fio = r.param("User[fio]");
            String email = r.param("User[email]");
            String city = r.param("User[city]");
            String site = r.param("User[site]");
            if (fio == null && email == null && city == null && site == null) {
                throw new Api.Error(Api.INVALID, "Нет данных для сохранения");
            }
            if (fio != null && fio.trim().isEmpty()) throw new Api.Error(Api.INVALID, "Укажите ФИО");
            if (site != null && site.trim().isEmpty()) throw new Api.Error(Api.INVALID, "Укажите сайт");
            if (email != null) checkEmail(st, u, email);
            int cityCode = city == null ? u.city : parseInt(city);
            if (!st.cities.containsKey(cityCode)) throw new Api.Error(Api.INVALID, "Неизвестный город");
            if (fio != null) u.fio = fio.trim();
            if (site != null) u.site = site.trim();
            if (email != null) u.email = email.trim();
            u.city = cityCode;
            return Api.ok();
        });

        s.route("POST", "User/EditProfile", r -> {
            Store.User u = r.user();
            String email = r.param("userData[email]");
            String old = r.param("userData[pass][old]");
            Map<String, Object> res = Api.ok();
            if (old != null) {
                String pass = r.param("userData[pass][new]");
                if (!st.checkPassword(u, old)) throw new Api.Error(Api.WRONG_PASSWORD, "Неверный текущий пароль");
                if (pass == null || pass.length() < 6) throw new Api.Error(Api.INVALID, "Пароль должен быть не короче 6 символов");
                if (!pass.equals(r.param("userData[pass][repeatNew]"))) throw new Api.Error(Api.INVALID, "Пароли не совпадают");
                if (pass.equals(old)) throw new Api.Error(Api.INVALID, "Новый пароль совпадает с текущим");
                st.setPassword(u, pass);
                // Every other session ends; this device goes on with the new token.
                st.revokeAll(u);
                res.put("token", st.issueToken(u));
            } else if (email != null) {
                checkEmail(st, u, email);
                u.email = email.trim();
            } else {
                throw new Api.Error(Api.INVALID, "Нет данных для сохранения");
            }
            res.put("errors", null);
            return res;
        });

        s.route("POST", "user/setSettings", r -> {
            Store.User u = r.user();
            int changed = 0;
            for (Map.Entry<String, List<String>> e : r.allParams().entrySet()) {
                String k = e.getKey();
                if (!k.startsWith("settings[") || !k.endsWith("]") || e.getValue().isEmpty()) continue;
                String key = k.substring(9, k.length() - 1);
                if (!u.settings.containsKey(key)) throw new Api.Error(Api.INVALID, "Неизвестная настройка " + key);
                int v = parseInt(e.getValue().get(0));
                if (v < 0) throw new Api.Error(Api.INVALID, "Неверное значение настройки " + key);
                u.settings.put(key, v);
                changed++;
            }
            if (changed == 0) throw new Api.Error(Api.INVALID, "Нет настроек для сохранения");
            return Api.ok();
        });

        s.route("POST", "user/UpdateSelfEmployedData", r -> {
            Store.User u = r.user();
            Map<String, Object> se = u.selfEmployed == null ? newSelfEmployed() : new LinkedHashMap<>(u.selfEmployed);
            String inn = r.param("inn");
            if (inn != null) {
                if (!inn.trim().matches("\\d{12}")) throw new Api.Error(Api.INVALID, "ИНН должен состоять из 12 цифр");
                se.put("inn", inn.trim());
            } else if (((String) se.get("inn")).isEmpty()) {
                throw new Api.Error(Api.INVALID, "Не заполнено поле inn");
            }
            String bik = r.require("bik");
            String acc = r.require("checking_acc");
            if (!bik.matches("\\d{9}")) throw new Api.Error(Api.INVALID, "БИК должен состоять из 9 цифр");
            if (!acc.matches("\\d{20}")) throw new Api.Error(Api.INVALID, "Расчётный счёт должен состоять из 20 цифр");
            se.put("bik", bik);
            se.put("checking_acc", acc);
            u.selfEmployed = se;
            return Api.ok();
        });

        s.route("POST", "user/getStats", r -> {
            Store.User u = courier(r);
            Map<String, Object> res = Api.ok();
            res.put("stats", stats(st, u));
            int invited = 0;
            int rewarded = 0;
            for (Store.User f : st.users.values()) {
                if (f.referrerId != null && f.referrerId == u.id) {
                    invited++;
                    if (delivered(st, f.id) >= REFERRAL_ORDERS) rewarded++;
                }
            }
            res.put("referrals", period(rewarded * REFERRAL_REWARD, invited));
            int fav = 0;
            int black = 0;
            for (Store.User c : st.users.values()) {
                if (c.favorites.contains(u.id)) fav++;
                if (c.blacklist.contains(u.id)) black++;
            }
            Map<String, Object> lists = new LinkedHashMap<>();
            lists.put("blacklistCounter", String.valueOf(black));
            lists.put("favoriteCounter", String.valueOf(fav));
            res.put("lists", lists);
            res.put("topCourier", top(st));
            return res;
        });

        s.route("POST", "user/ratingHistory", r -> {
            Store.User u = courier(r);
            List<Map<String, Object>> logs = new ArrayList<>(u.ratingLog);
            java.util.Collections.reverse(logs);
            Map<String, Object> res = Api.ok();
            res.put("logs", logs);
            return res;
        });

        s.route("GET", "referralProgram/getInfo", r -> {
            Store.User u = courier(r);
            Store.User referrer = u.referrerId == null ? null : st.users.get(u.referrerId);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("isReferral", referrer != null);
            info.put("referrerFio", referrer == null ? null : referrer.fio);
            info.put("referrerPromocode", referrer == null ? null : promoCode(st, referrer));
            info.put("yourPromocode", promoCode(st, u));
            Map<String, Object> text = new LinkedHashMap<>();
            text.put("title", "Приглашайте друзей");
            text.put("description", "Поделитесь своим промокодом. Когда приглашённый курьер выполнит "
                    + REFERRAL_ORDERS + " заказов, вы получите " + REFERRAL_REWARD + " ₽.");
            text.put("toCopyByButton", "Становись курьером! При регистрации введи мой промокод: " + promoCode(st, u));
            info.put("text", text);
            List<Map<String, Object>> invited = new ArrayList<>();
            for (Store.User f : st.users.values()) {
                if (f.referrerId == null || f.referrerId != u.id) continue;
                int done = delivered(st, f.id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("fio", f.fio);
                m.put("completedOrders", done);
                m.put("isRewardReceived", done >= REFERRAL_ORDERS);
                invited.add(m);
            }
            info.put("referralsUsers", invited);
            Map<String, Object> res = Api.ok();
            res.put("information", info);
            return res;
        });

        s.route("POST", "referralProgram/setReferrer", r -> {
            Store.User u = courier(r);
            String code = r.require("promocode").toUpperCase(Locale.ROOT);
            if (u.referrerId != null) throw new Api.Error(Api.INVALID, "Промокод уже применён");
            Store.User owner = null;
            for (Store.User o : st.users.values()) {
                if (code.equals(o.promoCode)) owner = o;
            }
            if (owner == null || !owner.isCourier()) throw new Api.Error(Api.INVALID, "Промокод не найден");
            if (owner.id == u.id) throw new Api.Error(Api.INVALID, "Нельзя применить свой промокод");
            if (owner.referrerId != null && owner.referrerId == u.id) {
                throw new Api.Error(Api.INVALID, "Нельзя применить промокод приглашённого вами курьера");
            }
            u.referrerId = owner.id;
            return Api.ok();
        });

        s.route("POST", "autowork/GetTextAutowork", r -> {
            courier(r);
            Map<String, Object> res = Api.ok();
            res.put("message", "Автоназначение подбирает вам заказы рядом с вами и назначает их без "
                    + "вашего участия. Назначенный заказ появляется в разделе «Мои заказы». Отказ от "
                    + "назначенного заказа снижает рейтинг. Выключить автоназначение можно в любой момент.");
            return res;
        });

        s.route("POST", "user/AutoworkChange", r -> {
            Store.User u = courier(r);
            String v = r.require("autowork");
            if (!v.equals("0") && !v.equals("1")) throw new Api.Error(Api.INVALID, "Неверное значение autowork");
            if (v.equals("1") && u.autoWorkEnabled != 1) throw new Api.Error(Api.INVALID, "Автоназначение вам недоступно");
            u.autoWork = Integer.parseInt(v);
            return Api.ok();
        });

        s.route("POST", "Crm/GetShopsList", r -> {
            Store.User u = courier(r);
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : u.employers.entrySet()) {
                Store.User shop = st.users.get(e.getKey());
                if (shop == null) continue;
                String id = String.valueOf(shop.id);
                Map<String, Object> crm = new LinkedHashMap<>();
                crm.put("id", id);
                crm.put("shop_id", id);
                crm.put("courier_id", String.valueOf(u.id));
                long last = 0;
                for (Store.Finished f : st.finished) {
                    if (f.courierId == u.id && f.clientId == shop.id) last = Math.max(last, f.at);
                }
                crm.put("last_finished_order", last == 0 ? null : Store.formatDate(last));
                crm.put("date", Store.formatDate(e.getValue()));
                Map<String, Object> sh = new LinkedHashMap<>();
                sh.put("id", id);
                sh.put("fio", shop.fio);
                sh.put("avatar", shop.avatar);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("crm_data", crm);
                m.put("shop", sh);
                shops.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shops", shops);
            Map<String, Object> res = Api.ok();
            res.put("data", data);
            return res;
        });

        s.route("POST", "Crm/DeleteShop", r -> {
            Store.User u = courier(r);
            int shopId = parseInt(r.require("shop_id"));
            if (u.employers.remove(shopId) == null) throw new Api.Error(Api.INVALID, "Вы не состоите в штате этого работодателя");
            // Leaving the last employer ends the work in staff, and with it the visibility.
            if (u.employers.isEmpty()) u.crmVisible = false;
            return Api.ok();
        });

        s.route("POST", "Crm/ChangeVisibleCourier", r -> {
            Store.User u = courier(r);
            String v = r.require("val");
            if (u.employers.isEmpty()) throw new Api.Error(Api.INVALID, "Вы не состоите в штате");
            if (v.equals("1") || v.equalsIgnoreCase("true")) u.crmVisible = true;
            else if (v.equals("0") || v.equalsIgnoreCase("false")) u.crmVisible = false;
            else throw new Api.Error(Api.INVALID, "Неверное значение val");
            Map<String, Object> res = Api.ok();
            res.put("data", u.crmVisible ? "Свободные заказы показаны" : "Свободные заказы скрыты");
            return res;
        });
    }

    private static void seed(Store st) {
        Store.User courier = st.findByPhone(LocalServer.SEED_COURIER_LOGIN);
        Store.User client = st.findByPhone(LocalServer.SEED_CLIENT_LOGIN);
        for (Store.User u : st.users.values()) {
            if (u.isCourier()) u.autoWorkEnabled = 1;
        }
        Store.User second = st.addUser("1", "79990000003", "courier3", "Курьер Второй", 1, "courier3@local.test");
        Store.User third = st.addUser("1", "79990000004", "courier4", "Курьер Третий", 1, "courier4@local.test");
        for (Store.User u : new Store.User[]{second, third}) {
            u.approval = 1;
            u.rating = "5";
            u.autoWorkEnabled = 1;
        }
        if (courier != null && client != null) courier.employers.put(client.id, System.currentTimeMillis());
    }

    /** The picture format by the file's first bytes (JPEG, PNG, GIF, WebP), or null. */
    static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return null;
    }

    /** The signed-in user, who must be a courier. */
    private static Store.User courier(Request r) {
        Store.User u = r.user();
        if (!u.isCourier()) throw new Api.Error(Api.INVALID, "Доступно только курьерам");
        return u;
    }

    private static void checkEmail(Store st, Store.User u, String email) {
        String e = email.trim();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Api.Error(Api.INVALID, "Некорректный e-mail");
        Store.User other = st.findByLogin(e);
        if (other != null && other.id != u.id) throw new Api.Error(Api.INVALID, "Пользователь с таким e-mail уже зарегистрирован");
    }

    static Map<String, Object> newSelfEmployed() {
        Map<String, Object> se = new LinkedHashMap<>();
        se.put("inn", "");
        se.put("bik", "");
        se.put("checking_acc", "");
        se.put("is_self_employed", false);
        se.put("has_uploaded_contract", false);
        se.put("add_check_request_id", null);
        se.put("add_check_text", null);
        return se;
    }

    /** The user's own referral code, made on first use (6 characters, unique). */
    static String promoCode(Store st, Store.User u) {
        if (u.promoCode != null) return u.promoCode;
        java.util.Random random = new java.util.Random();
        String code;
        boolean taken;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            code = b.toString();
            taken = false;
            for (Store.User o : st.users.values()) taken |= code.equals(o.promoCode);
        } while (taken);
        u.promoCode = code;
        return code;
    }

    private static int delivered(Store st, int courierId) {
        int n = 0;
        for (Store.Finished f : st.finished) {
            if (f.courierId == courierId) n++;
        }
        return n;
    }

    /** Income and orders of today, this week (from Monday), this month and in all. */
    private static Map<String, Object> stats(Store st, Store.User u) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        long[] from = {
                today.atStartOfDay(zone).toInstant().toEpochMilli(),
                today.with(DayOfWeek.MONDAY).atStartOfDay(zone).toInstant().toEpochMilli(),
                today.withDayOfMonth(1).atStartOfDay(zone).toInstant().toEpochMilli(),
                Long.MIN_VALUE};
        long[] sum = new long[4];
        int[] count = new int[4];
        for (Store.Finished f : st.finished) {
            if (f.courierId != u.id) continue;
            for (int i = 0; i < 4; i++) {
                if (f.at >= from[i]) {
                    sum[i] += f.price;
                    count[i]++;
                }
            }
        }
        String[] names = {"day", "week", "month", "total"};
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) m.put(names[i], period(sum[i], count[i]));
        return m;
    }

    private static Map<String, Object> period(long sum, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sum", String.valueOf(sum));
        m.put("count", String.valueOf(count));
        return m;
    }

    /** Couriers by the sum of their delivered orders, highest first, at most TOP_SIZE. */
    private static List<Map<String, Object>> top(Store st) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User c : st.users.values()) {
            if (!c.isCourier()) continue;
            int sum = 0;
            int count = 0;
            for (Store.Finished f : st.finished) {
                if (f.courierId == c.id) {
                    sum += f.price;
                    count++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c.fio);
            m.put("sum", sum);
            m.put("countOrder", count);
            m.put("rating", Store.parseRating(c.rating));
            m.put("photo", c.avatar);
            m.put("is_premium", false);
            list.add(m);
        }
        list.sort(Comparator.comparingInt((Map<String, Object> m) -> (Integer) m.get("sum")).reversed());
        return list.size() > TOP_SIZE ? new ArrayList<>(list.subList(0, TOP_SIZE)) : list;
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
