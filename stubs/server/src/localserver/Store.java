// Stand-in for the delivery service's backend, for local runs and tests: the in-memory state
// (cities, transport kinds, users, sessions, confirmation codes) and the rules on it.
//
// Seed set created at start:
//   cities   1 Москва, 2 Санкт-Петербург, 3 Казань
//   courier  (type "1", confirmed) login 79990000001 or courier@local.test, password courier1
//   client   (type "2", confirmed) login 79990000002 or client@local.test,  password client1
// A phone is accepted in any writing ("+7 (999) 000-00-01", "89990000001"): only its digits count.
package localserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {
    static final long TOKEN_LIFETIME_MS = 30L * 24 * 60 * 60 * 1000;
    static final long CODE_LIFETIME_MS = 10L * 60 * 1000;

    static final class City {
        final int code;
        final String name;

        City(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    static final class User {
        final int id;
        final String type;
        final String phone;
        String email;
        String fio;
        int city;
        String salt;
        String passwordHash;
        int approval;
        int legalEntityType;
        String rating = "0";
        String balance = "0";
        String bonusAcc = "0";
        String bonusFreezed = "0";
        String gcmToken;
        final Map<String, String> device = new LinkedHashMap<>();
        Double lat;
        Double lng;
        long locationAt;
        long lastCommentAppAt;
        /** FilterSettings keys with the defaults the app's model has. */
        final Map<String, Object> settings = new LinkedHashMap<>();
        // Courier profile (CourierProfileRoutes): site, avatar (a data: URI of the uploaded
        // photo), auto-assignment, visibility to employers, employers (shop user id -> since),
        // self-employment data, referral code and referrer, rating changes.
        String site = "";
        String avatar = "";
        int autoWork;
        int autoWorkEnabled;
        boolean crmVisible;
        final Map<Integer, Long> employers = new LinkedHashMap<>();
        Map<String, Object> selfEmployed;
        String promoCode;
        Integer referrerId;
        final List<Map<String, Object>> ratingLog = new ArrayList<>();
        // A client's chosen and refused couriers (ids), counted in the courier's statistics.
        final java.util.Set<Integer> favorites = new java.util.LinkedHashSet<>();
        final java.util.Set<Integer> blacklist = new java.util.LinkedHashSet<>();

        User(int id, String type, String phone) {
            this.id = id;
            this.type = type;
            this.phone = phone;
            settings.put("min_price", 0);
            settings.put("sort_type_order", 0);
            settings.put("has_pesh", 1);
            settings.put("has_auto", 0);
            settings.put("has_auto_middle", 0);
            settings.put("has_auto_big", 0);
            settings.put("app_push", 1);
            settings.put("app_push_sound", 1);
            settings.put("app_push_vibro", 1);
            settings.put("order_hide_comission", 1);
            settings.put("max_weight", 0);
            settings.put("order_day_visible", 1);
            settings.put("admin_push", 0);
        }

        boolean isCourier() {
            return "1".equals(type);
        }
    }

    static final class Session {
        final String token;
        final int userId;
        long expiresAt;

        Session(String token, int userId, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    final Map<Integer, City> cities = new LinkedHashMap<>();
    /** Transport kinds in the order the filter reads them (foot, car, middle, big); weight in grams. */
    final List<Map<String, Object>> transport = new ArrayList<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** Booked duties and their routes (DutyRoutes). */
    final DutyRoutes.Book duties = new DutyRoutes.Book();
    /** Online checks, tax-service binding and notices, jacket selfies (CheckOnlineRoutes). */
    final CheckOnlineRoutes.Book checkOnline = new CheckOnlineRoutes.Book();
    /** FAQ, support tickets, push settings and news notifications (SupportRoutes). */
    final SupportRoutes.Desk support = new SupportRoutes.Desk();
    /** Bank cards, payments and the balance history (BalanceRoutes; the order form binds cards too). */
    final BalanceRoutes.Book balance = new BalanceRoutes.Book();
    /** Orders made on the order form (OrderFormRoutes). */
    final OrderFormRoutes.Book orderForm = new OrderFormRoutes.Book();
    /** What happens to those orders afterwards: courier, status, rates, the clients' blacklists (ClientOrderRoutes). */
    final ClientOrderRoutes.Book clientOrders = new ClientOrderRoutes.Book();
    /** Orders couriers took and their points' steps (CourierOrderRoutes). */
    final CourierOrderRoutes.Book courierOrders = new CourierOrderRoutes.Book();
    /** Couriers' hidden orders and premium accounts (AvailableOrderRoutes). */
    final AvailableOrderRoutes.Book available = new AvailableOrderRoutes.Book();
    /** Push tokens of devices that sent theirs without a session (AccountRoutes). */
    final java.util.Set<String> deviceTokens = new java.util.HashSet<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastSent = new HashMap<>();
    private int nextUserId = 1;

    Store() {
        addCity(1, "Москва");
        addCity(2, "Санкт-Петербург");
        addCity(3, "Казань");
        addTransport(1, "Пешком", 10_000);
        addTransport(2, "Легковой автомобиль", 200_000);
        addTransport(3, "Средний автомобиль", 700_000);
        addTransport(4, "Грузовой автомобиль", 1_500_000);
        User courier = addUser("1", "79990000001", "courier1", "Курьер Тестовый", 1, "courier@local.test");
        courier.approval = 1;
        courier.rating = "5";
        User client = addUser("2", "79990000002", "client1", "Клиент Тестовый", 1, "client@local.test");
        client.approval = 1;
        client.legalEntityType = 1;
    }

    private void addCity(int code, String name) {
        cities.put(code, new City(code, name));
    }

    private void addTransport(int id, String name, int weight) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("id", id);
        car.put("name", name);
        car.put("app_name", name);
        car.put("is_visible", 1);
        car.put("weight", weight);
        transport.add(car);
    }

    // ---- users ----

    /** Digits only; a leading 8 of an 11-digit number is the country code 7. */
    static String normalizePhone(String phone) {
        if (phone == null) return "";
        String d = phone.replaceAll("\\D", "");
        if (d.length() == 11 && d.charAt(0) == '8') d = "7" + d.substring(1);
        return d;
    }

    User addUser(String type, String phone, String password, String fio, int city, String email) {
        User u = new User(nextUserId++, type, normalizePhone(phone));
        u.fio = fio;
        u.city = city;
        u.email = email == null || email.isEmpty() ? null : email.trim();
        setPassword(u, password);
        users.put(u.id, u);
        return u;
    }

    /** By e-mail (case-insensitive) when the login holds "@", else by phone. */
    User findByLogin(String login) {
        if (login == null) return null;
        String l = login.trim();
        if (l.contains("@")) {
            for (User u : users.values()) {
                if (u.email != null && u.email.equalsIgnoreCase(l)) return u;
            }
            return null;
        }
        return findByPhone(l);
    }

    User findByPhone(String phone) {
        String p = normalizePhone(phone);
        if (p.isEmpty()) return null;
        for (User u : users.values()) {
            if (u.phone.equals(p)) return u;
        }
        return null;
    }

    void setPassword(User u, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        u.salt = HexFormat.of().formatHex(salt);
        u.passwordHash = hash(u.salt, password);
    }

    boolean checkPassword(User u, String password) {
        return password != null && MessageDigest.isEqual(
                u.passwordHash.getBytes(StandardCharsets.US_ASCII),
                hash(u.salt, password).getBytes(StandardCharsets.US_ASCII));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt.getBytes(StandardCharsets.US_ASCII));
            return HexFormat.of().formatHex(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- sessions ----

    String issueToken(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        sessions.put(token, new Session(token, u.id, System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        return token;
    }

    User requireUser(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || !users.containsKey(s.userId)) {
            throw new Api.Error(401, Api.AUTH_REQUIRED, "Требуется авторизация");
        }
        if (System.currentTimeMillis() >= s.expiresAt) {
            throw new Api.Error(401, Api.SESSION_EXPIRED, "Сессия истекла, войдите заново");
        }
        return users.get(s.userId);
    }

    void revoke(String token) {
        if (token != null) sessions.remove(token);
    }

    void revokeAll(User u) {
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().userId == u.id) it.remove();
        }
    }

    /** Ends a session's lifetime now; the token then answers {@link Api#SESSION_EXPIRED}. */
    boolean expire(String token) {
        Session s = sessions.get(token);
        if (s == null) return false;
        s.expiresAt = System.currentTimeMillis();
        return true;
    }

    // ---- confirmation codes (kept per phone, as if sent by SMS) ----

    /** A new 4-digit code for the phone; it replaces the previous one. */
    String sendCode(String phone) {
        return sendCode(phone, 4);
    }

    /** A new code of the given number of digits (1 to 9) for the phone; it replaces the previous one. */
    String sendCode(String phone, int digits) {
        String p = normalizePhone(phone);
        int bound = (int) Math.pow(10, digits);
        String code = String.format(Locale.ROOT, "%0" + digits + "d", random.nextInt(bound));
        codes.put(p, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        lastSent.put(p, code);
        return code;
    }

    boolean checkCode(String phone, String code) {
        Code c = codes.get(normalizePhone(phone));
        return c != null && code != null && System.currentTimeMillis() < c.expiresAt
                && c.value.equals(code.trim());
    }

    void consumeCode(String phone) {
        codes.remove(normalizePhone(phone));
    }

    String lastCode(String phone) {
        return lastSent.get(normalizePhone(phone));
    }

    // ---- finished orders and clients' rates (courier statistics, top couriers, rating history) ----

    /** A delivered order, recorded by the order routes when the courier finishes it. */
    static final class Finished {
        final int orderId;
        final int courierId;
        final int clientId;
        final int price;
        final long at;

        Finished(int orderId, int courierId, int clientId, int price, long at) {
            this.orderId = orderId;
            this.courierId = courierId;
            this.clientId = clientId;
            this.price = price;
            this.at = at;
        }
    }

    final List<Finished> finished = new ArrayList<>();

    void orderFinished(int orderId, int courierId, int clientId, int price) {
        finished.add(new Finished(orderId, courierId, clientId, price, System.currentTimeMillis()));
    }

    /** A client's rate (1 to 5) moves the courier's rating by stars - 3, never below 0, and logs it. */
    void rateCourier(User courier, int stars, String reason) {
        if (stars < 1 || stars > 5) throw new Api.Error(Api.INVALID, "Оценка должна быть от 1 до 5");
        int before = parseRating(courier.rating);
        int after = Math.max(0, before + stars - 3);
        courier.rating = String.valueOf(after);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("date", formatDate(System.currentTimeMillis()));
        log.put("ratingBefore", before);
        log.put("ratingValue", Math.abs(after - before));
        log.put("ratingAfter", after);
        log.put("reason", reason);
        courier.ratingLog.add(log);
    }

    static int parseRating(String rating) {
        try {
            return (int) Math.round(Double.parseDouble(rating));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- JSON as the app's models read it ----

    static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    /** A date as formatDate writes it (the order form's dates too), or null when there is none. */
    static Date parseDate(String v) {
        try {
            return v == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(v);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Keys of com.app.peshkariki.Model.User. */
    Map<String, Object> userJson(User u) {
        City city = cities.get(u.city);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("type", u.type);
        m.put("email", u.email);
        m.put("fio", u.fio == null ? "" : u.fio);
        m.put("phone", u.phone);
        m.put("rating", u.rating);
        m.put("approval", u.approval);
        m.put("bonus_acc", u.bonusAcc);
        m.put("bonus_freezed", u.bonusFreezed);
        m.put("balance", u.balance);
        m.put("city", String.valueOf(u.city));
        m.put("recurrent_pay_status", 0);
        m.put("site", u.site);
        m.put("is_on_duty", duties.onDuty(u.id) ? 1 : 0);
        m.put("has_active_duties", duties.hasDuties(u.id) ? 1 : 0);
        m.put("is_duty_enabled", 0);
        m.put("duty_soon", duties.dutySoon(u.id) ? 1 : 0);
        m.put("duty_can_be_enabled", 0);
        if (u.isCourier() && u.selfEmployed == null) u.selfEmployed = CourierProfileRoutes.newSelfEmployed();
        m.put("self_employed_data", u.selfEmployed);
        m.put("waiting_orders", new ArrayList<>());
        m.put("auto_work", u.autoWork);
        m.put("auto_work_enabled", u.autoWorkEnabled);
        m.put("needEditCheckOnline", checkOnline.needsFix(u.id));
        m.put("legal_entity_type", u.legalEntityType);
        m.put("avatar", u.avatar);
        m.put("city_string", city == null ? "" : city.name);
        m.put("verified", checkOnline.approved(u.id) ? 1 : 0);
        available.putPremium(u, m);
        m.put("revenue", 0);
        m.put("auto_rec_pay", 0);
        m.put("has_testing", 0);
        m.put("is_our_courier", 0);
        m.put("is_our_shuttle", 0);
        Map<String, Object> fns = new LinkedHashMap<>();
        fns.put("status", checkOnline.fnsStatus(u.id));
        fns.put("message", checkOnline.fnsMessage.get(u.id));
        m.put("fns", fns);
        m.put("new_message", checkOnline.unread(u.id));
        m.put("crm_visible", u.crmVisible);
        m.put("is_crm", !u.employers.isEmpty());
        return m;
    }

    /** Keys of com.app.peshkariki.Model.OtherSettings. */
    Map<String, Object> otherJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cars", transport);
        m.put("hiddenOrders", String.valueOf(available.hiddenBy(u).size()));
        return m;
    }
}
