// Stand-in for the delivery service's backend, for local runs and tests: the courier duty
// endpoints of app/api/ApiService2 (tariffs by date, start stations, sign-up, booked duties and
// their cancel, the current duty's route, the archive, the tariff map) and the duty state.
//
// A duty is a shift booked by a courier for a day and a tariff (its hours), starting from a metro
// station. A booked duty is active while the clock is within its hours, ends when its hours are
// over and goes to the archive then. What the dispatcher does (start a courier's duty now, give it
// the route's points, mark a point visited, close the duty) is done through the public static
// methods below, since the app has no way to do it.
package localserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DutyRoutes {
    /** A courier needs at least this rating (Store.User.rating) to book a duty. */
    static final int REQUIRED_RATING = 4;
    /** Days ahead, today included, that can be booked. */
    static final int BOOKING_DAYS = 7;
    /** Archive entries per page. */
    static final int PAGE = 10;

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    static final DateTimeFormatter HOURS = DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT);

    private DutyRoutes() {
    }

    static final class Tariff {
        final int id;
        final String name;
        final int hoursStart;
        final int hoursEnd;
        final int courierPay;

        Tariff(int id, String name, int hoursStart, int hoursEnd, int courierPay) {
            this.id = id;
            this.name = name;
            this.hoursStart = hoursStart;
            this.hoursEnd = hoursEnd;
            this.courierPay = courierPay;
        }

        int hours() {
            return hoursEnd - hoursStart;
        }
    }

    static final class Metro {
        final String id;
        final String name;
        final String line;
        final String color;

        Metro(String id, String name, String line, String color) {
            this.id = id;
            this.name = name;
            this.line = line;
            this.color = color;
        }
    }

    /** A point of a duty's route: an address to deliver to, paid to the courier on the spot. */
    static final class Dot {
        final int id;
        final long orderId;
        final String address;
        final double lat;
        final double lng;
        final String payment;
        boolean visited;

        Dot(int id, long orderId, String address, double lat, double lng, String payment) {
            this.id = id;
            this.orderId = orderId;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.payment = payment;
        }
    }

    static final class Duty {
        final int id;
        final int courierId;
        final Tariff tariff;
        final Metro metro;
        final LocalDateTime start;
        LocalDateTime end;
        final LocalDateTime assigned;
        boolean canceled;
        final List<Dot> dots = new ArrayList<>();

        Duty(int id, int courierId, Tariff tariff, Metro metro, LocalDateTime start, LocalDateTime end) {
            this.id = id;
            this.courierId = courierId;
            this.tariff = tariff;
            this.metro = metro;
            this.start = start;
            this.end = end;
            this.assigned = LocalDateTime.now();
        }

        boolean activeAt(LocalDateTime now) {
            return !canceled && !now.isBefore(start) && now.isBefore(end);
        }

        boolean endedAt(LocalDateTime now) {
            return !canceled && !now.isBefore(end);
        }

        boolean overlaps(LocalDateTime from, LocalDateTime to) {
            return !canceled && from.isBefore(end) && start.isBefore(to);
        }
    }

    /** The duty state of one server (Store.duties). */
    static final class Book {
        final List<Tariff> tariffs = new ArrayList<>();
        final List<Metro> metros = new ArrayList<>();
        final Map<Integer, Duty> duties = new LinkedHashMap<>();
        private int nextDuty = 1;
        private int nextDot = 1;

        Book() {
            tariffs.add(new Tariff(1, "Утро", 9, 13, 1200));
            tariffs.add(new Tariff(2, "Вечер", 17, 21, 1200));
            tariffs.add(new Tariff(3, "День", 10, 16, 1800));
            tariffs.add(new Tariff(4, "Полдень", 12, 18, 1800));
            tariffs.add(new Tariff(5, "Полный день", 10, 18, 2400));
            metros.add(new Metro("1", "Охотный Ряд", "Сокольническая", "#EF161E"));
            metros.add(new Metro("2", "Театральная", "Замоскворецкая", "#2DBE2C"));
            metros.add(new Metro("3", "Курская", "Арбатско-Покровская", "#0078BE"));
            metros.add(new Metro("4", "Киевская", "Филёвская", "#00BFFF"));
            metros.add(new Metro("5", "Таганская", "Кольцевая", "#8D5B2D"));
        }

        Tariff tariff(String id) {
            for (Tariff t : tariffs) {
                if (String.valueOf(t.id).equals(id == null ? null : id.trim())) return t;
            }
            return null;
        }

        Metro metro(String id) {
            for (Metro m : metros) {
                if (m.id.equals(id == null ? null : id.trim())) return m;
            }
            return null;
        }

        Duty add(Store.User u, Tariff t, Metro m, LocalDateTime start, LocalDateTime end) {
            Duty d = new Duty(nextDuty++, u.id, t, m, start, end);
            duties.put(d.id, d);
            return d;
        }

        List<Duty> of(int courierId) {
            List<Duty> list = new ArrayList<>();
            for (Duty d : duties.values()) {
                if (d.courierId == courierId && !d.canceled) list.add(d);
            }
            return list;
        }

        Duty active(int courierId) {
            LocalDateTime now = LocalDateTime.now();
            for (Duty d : of(courierId)) {
                if (d.activeAt(now)) return d;
            }
            return null;
        }

        /** Store.userJson's is_on_duty. */
        boolean onDuty(int courierId) {
            return active(courierId) != null;
        }

        /** Store.userJson's duty_soon: a booked duty starts within a day. */
        boolean dutySoon(int courierId) {
            LocalDateTime now = LocalDateTime.now();
            for (Duty d : of(courierId)) {
                if (d.start.isAfter(now) && d.start.isBefore(now.plusDays(1))) return true;
            }
            return false;
        }

        /** Store.userJson's has_active_duties: a booked duty is not over yet. */
        boolean hasDuties(int courierId) {
            LocalDateTime now = LocalDateTime.now();
            for (Duty d : of(courierId)) {
                if (now.isBefore(d.end)) return true;
            }
            return false;
        }
    }

    static void register(LocalServer s) {
        Store st = s.store();
        Book book = st.duties;

        s.route("POST", "payment/GetTarifMap", r -> {
            r.user();
            Map<String, String> map = new LinkedHashMap<>();
            for (Tariff t : book.tariffs) {
                String key = String.valueOf(t.hours());
                String old = map.get(key);
                if (old == null || Integer.parseInt(old) < t.courierPay) map.put(key, String.valueOf(t.courierPay));
            }
            Map<String, Object> res = Api.ok();
            res.put("tarif", map);
            res.put("dutyRenriTo", REQUIRED_RATING);
            return res;
        });

        s.route("POST", "duty/GetStartMetroList", r -> {
            courier(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Metro m : book.metros) list.add(metroJson(m));
            Map<String, Object> res = Api.ok();
            res.put("list", list);
            return res;
        });

        s.route("POST", "duty/GetTariffsByDate", r -> {
            Store.User u = courier(r);
            LocalDate day = bookableDay(r.param("date"));
            LocalDateTime now = LocalDateTime.now();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Tariff t : book.tariffs) {
                LocalDateTime from = day.atTime(t.hoursStart, 0);
                if (!from.isAfter(now) || overlapsBooked(book, u, from, day.atTime(t.hoursEnd, 0))) continue;
                list.add(tariffJson(t));
            }
            Map<String, Object> res = Api.ok();
            res.put("tariffs", list);
            return res;
        });

        s.route("POST", "duty/SignUpForDuty", r -> {
            Store.User u = courier(r);
            LocalDate day = bookableDay(r.param("date"));
            Tariff t = book.tariff(r.param("tariff_id"));
            if (t == null) throw new Api.Error(Api.INVALID, "Тариф не найден");
            Metro m = book.metro(r.param("start_metro_id"));
            if (m == null) throw new Api.Error(Api.INVALID, "Выберите станцию метро");
            if (rating(u) < REQUIRED_RATING) {
                throw new Api.Error(Api.INVALID, "Для записи на дежурство нужен рейтинг не ниже " + REQUIRED_RATING);
            }
            LocalDateTime from = day.atTime(t.hoursStart, 0);
            LocalDateTime to = day.atTime(t.hoursEnd, 0);
            if (!from.isAfter(LocalDateTime.now())) throw new Api.Error(Api.INVALID, "Это время уже прошло");
            if (overlapsBooked(book, u, from, to)) throw new Api.Error(Api.INVALID, "В это время у вас уже есть дежурство");
            book.add(u, t, m, from, to);
            Map<String, Object> res = Api.ok();
            res.put("message", "Вы записаны на дежурство");
            return res;
        });

        s.route("POST", "duty/GetDuties", r -> {
            Store.User u = courier(r);
            LocalDateTime now = LocalDateTime.now();
            List<Duty> booked = new ArrayList<>();
            for (Duty d : book.of(u.id)) {
                if (now.isBefore(d.end)) booked.add(d);
            }
            booked.sort((a, b) -> a.start.compareTo(b.start));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Duty d : booked) list.add(myDutyJson(d, now));
            Map<String, Object> res = Api.ok();
            res.put("duties", list);
            return res;
        });

        s.route("POST", "duty/CancelDuty", r -> {
            Store.User u = courier(r);
            Duty d = book.duties.get(parseInt(r.param("id")));
            if (d == null || d.courierId != u.id || d.canceled || d.endedAt(LocalDateTime.now())) {
                throw new Api.Error(Api.INVALID, "Дежурство не найдено");
            }
            d.canceled = true;
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("dutySoon", book.dutySoon(u.id) ? 1 : 0);
            state.put("isOnDuty", book.onDuty(u.id) ? 1 : 0);
            Map<String, Object> res = Api.ok();
            res.put("message", "Вы сняты с дежурства");
            res.put("data", state);
            return res;
        });

        s.route("POST", "duty/routeList", r -> {
            Store.User u = courier(r);
            Duty d = book.active(u.id);
            if (d == null) throw new Api.Error(Api.INVALID, "У вас нет текущего дежурства");
            List<Map<String, Object>> visited = new ArrayList<>();
            List<Map<String, Object>> current = new ArrayList<>();
            List<Map<String, Object>> upcoming = new ArrayList<>();
            for (Dot dot : d.dots) {
                if (dot.visited) visited.add(routeJson(u, d, dot));
                else if (current.isEmpty()) current.add(routeJson(u, d, dot));
                else upcoming.add(routeJson(u, d, dot));
            }
            Map<String, Object> route = new LinkedHashMap<>();
            route.put("visited", visited);
            route.put("upcoming", upcoming);
            route.put("current", current);
            Map<String, Object> res = Api.ok();
            res.put("route", route);
            return res;
        });

        s.route("POST", "duty/GetArchiveDuties", r -> {
            Store.User u = courier(r);
            String cursor = r.param("duty_id");
            int before = cursor == null || cursor.isEmpty() ? Integer.MAX_VALUE : parseInt(cursor);
            LocalDateTime now = LocalDateTime.now();
            List<Duty> ended = new ArrayList<>();
            for (Duty d : book.of(u.id)) {
                if (d.endedAt(now) && d.id < before) ended.add(d);
            }
            ended.sort((a, b) -> Integer.compare(b.id, a.id));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Duty d : ended.subList(0, Math.min(PAGE, ended.size()))) list.add(archiveJson(d));
            Map<String, Object> res = Api.ok();
            res.put("duties_info", list);
            return res;
        });
    }

    // ---- what the dispatcher does ----

    /**
     * Starts a duty of the courier (by login) now, as the dispatcher assigns it: from the start of
     * the current hour, for the given hours, from the first station. Returns the duty's id.
     */
    public static int startDutyNow(LocalServer s, String courierLogin, int hours) {
        synchronized (s.store()) {
            Store st = s.store();
            Store.User u = st.findByLogin(courierLogin);
            if (u == null || !u.isCourier()) throw new IllegalArgumentException("no courier " + courierLogin);
            LocalDateTime from = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
            Tariff t = new Tariff(0, "Назначено диспетчером", from.getHour(), from.getHour() + hours, 300 * hours);
            return st.duties.add(u, t, st.duties.metros.get(0), from, from.plusHours(hours)).id;
        }
    }

    /**
     * Adds a point to the route of a duty: an order of the seed client (Store.orderForm) from the
     * duty's station to the address, given to the duty's courier. Returns its order id.
     */
    public static long addRouteDot(LocalServer s, int dutyId, String address, double lat, double lng, String payment) {
        synchronized (s.store()) {
            Store st = s.store();
            Book book = st.duties;
            Duty d = book.duties.get(dutyId);
            if (d == null) throw new IllegalArgumentException("no duty " + dutyId);
            OrderFormRoutes.Order o = st.orderForm.add(st.findByLogin(LocalServer.SEED_CLIENT_LOGIN));
            o.dots = new ArrayList<>(List.of(new LinkedHashMap<>(Map.of("[address_street]", "метро " + d.metro.name)),
                    new LinkedHashMap<>(Map.of("[address_street]", address, "[lat]", String.valueOf(lat), "[lng]", String.valueOf(lng)))));
            o.services = new ArrayList<>();
            OrderFormRoutes.price(o);
            st.clientOrders.assign(st, o, st.users.get(d.courierId));
            Dot dot = new Dot(book.nextDot++, o.id, address, lat, lng, payment);
            d.dots.add(dot);
            return dot.orderId;
        }
    }

    /** Marks the duty's current point visited: the next one becomes current. */
    public static void visitCurrentDot(LocalServer s, int dutyId) {
        synchronized (s.store()) {
            for (Dot dot : s.store().duties.duties.get(dutyId).dots) {
                if (!dot.visited) {
                    dot.visited = true;
                    return;
                }
            }
        }
    }

    /** Closes the duty now: it leaves the booked duties and goes to the archive. */
    public static void finishDuty(LocalServer s, int dutyId) {
        synchronized (s.store()) {
            Duty d = s.store().duties.duties.get(dutyId);
            d.end = LocalDateTime.now();
        }
    }

    // ---- rules ----

    private static Store.User courier(Request r) {
        Store.User u = r.user();
        if (!u.isCourier()) throw new Api.Error(Api.INVALID, "Дежурства доступны только курьерам");
        return u;
    }

    /** A day from today to BOOKING_DAYS - 1 days ahead, written yyyy-MM-dd. */
    private static LocalDate bookableDay(String date) {
        LocalDate day;
        try {
            day = LocalDate.parse(date == null ? "" : date.trim(), DAY);
        } catch (DateTimeParseException e) {
            throw new Api.Error(Api.INVALID, "Неверная дата");
        }
        LocalDate today = LocalDate.now();
        if (day.isBefore(today)) throw new Api.Error(Api.INVALID, "Нельзя записаться на прошедший день");
        if (!day.isBefore(today.plusDays(BOOKING_DAYS))) {
            throw new Api.Error(Api.INVALID, "Запись открыта на " + BOOKING_DAYS + " дней вперёд");
        }
        return day;
    }

    private static boolean overlapsBooked(Book book, Store.User u, LocalDateTime from, LocalDateTime to) {
        for (Duty d : book.of(u.id)) {
            if (d.overlaps(from, to)) return true;
        }
        return false;
    }

    private static double rating(Store.User u) {
        try {
            return Double.parseDouble(u.rating);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    // ---- JSON as the app's models read it ----

    /** Keys of com.app.peshkariki.Model.Tariff. */
    private static Map<String, Object> tariffJson(Tariff t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("name", t.name);
        m.put("pay", t.courierPay);
        m.put("hours_start", t.hoursStart);
        m.put("hours_end", t.hoursEnd);
        m.put("deleted", 0);
        m.put("courier_pay", t.courierPay);
        return m;
    }

    /** Keys of com.app.peshkariki.Model.DutyMetro. */
    private static Map<String, Object> metroJson(Metro metro) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", metro.id);
        m.put("short_name", metro.name);
        m.put("line", metro.line);
        m.put("color", metro.color);
        return m;
    }

    /** Keys of com.app.peshkariki.Model.MyDuty. */
    private static Map<String, Object> myDutyJson(Duty d, LocalDateTime now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("courier_id", String.valueOf(d.courierId));
        m.put("start_time", TIME.format(d.start));
        m.put("end_time", TIME.format(d.end));
        m.put("tariff_id", String.valueOf(d.tariff.id));
        m.put("manager_id", "");
        m.put("date_assign", TIME.format(d.assigned));
        m.put("canceled", 0);
        m.put("payed", 0);
        m.put("payed_sum", 0);
        m.put("manager_payed_status", null);
        m.put("payed_date", "");
        m.put("tariff", tariffJson(d.tariff));
        m.put("is_active_now", d.activeAt(now) ? 1 : 0);
        Map<String, Object> modal = new LinkedHashMap<>();
        modal.put("title", "Отмена дежурства");
        modal.put("body", "Отменить дежурство " + DAY.format(d.start) + " с " + HOURS.format(d.start)
                + " до " + HOURS.format(d.end) + "?");
        m.put("cancel_modal", modal);
        return m;
    }

    /** Keys of com.app.peshkariki.Model.RendaVan with its Dot (DutyDot) and Order (DutyOrder). */
    private static Map<String, Object> routeJson(Store.User u, Duty d, Dot dot) {
        Map<String, Object> coordinates = new LinkedHashMap<>();
        coordinates.put("lat", dot.lat);
        coordinates.put("lng", dot.lng);
        Map<String, Object> metro = new LinkedHashMap<>();
        metro.put("color", d.metro.color);
        metro.put("short_name", d.metro.name);
        metro.put("distance", null);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", String.valueOf(dot.id));
        p.put("order_id", String.valueOf(dot.orderId));
        p.put("name", "");
        p.put("distance_from_metro", 0.0);
        p.put("kkm_cheque_created", "0");
        p.put("phone", "");
        p.put("coordinates", coordinates);
        p.put("time", HOURS.format(d.start) + " - " + HOURS.format(d.end));
        p.put("date", DAY.format(d.start));
        p.put("target", "");
        p.put("address", dot.address);
        p.put("apartment", "");
        p.put("metro", metro);
        p.put("items", new ArrayList<>());
        p.put("inputs", null);
        p.put("payment", dot.payment);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", dot.orderId);
        order.put("status", dot.visited ? 4 : 2);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(dot.id));
        m.put("user_id", String.valueOf(u.id));
        m.put("duty_id", String.valueOf(d.id));
        m.put("dot_id", String.valueOf(dot.id));
        m.put("algo_time_start", TIME.format(d.start));
        m.put("algo_time_end", TIME.format(d.end));
        m.put("Dot", p);
        m.put("Order", order);
        return m;
    }

    /** Keys of com.app.peshkariki.Model.ArchiveDuty. */
    private static Map<String, Object> archiveJson(Duty d) {
        int visited = 0;
        for (Dot dot : d.dots) {
            if (dot.visited) visited++;
        }
        Map<String, Object> metro = new LinkedHashMap<>();
        metro.put("name", d.metro.name);
        metro.put("color", d.metro.color);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("working_time", DAY.format(d.start) + " " + HOURS.format(d.start) + " - " + HOURS.format(d.end));
        m.put("earnings", d.tariff.courierPay);
        m.put("number_of_points_visited", visited);
        m.put("metro_info", metro);
        return m;
    }
}
