// Stand-in for the delivery service's backend, for local runs and tests: the courier's list of
// available orders (the clients' orders made on the order form that still look for a courier), the
// preview of one of them, taking one, hiding orders, the order filter's reset, reports of errors in
// an order and the premium account.
//
// Rules:
//   a courier sees an order ClientOrderRoutes.Book.mayTake allows (still looking for a courier, no
//   blacklist between the two) unless the courier hid it; the filter (user/setSettings) keeps only
//   the transport kinds switched on (has_pesh, has_auto, has_auto_middle, has_auto_big for the
//   form's cars 0-3), orders paying at least min_price rubles, weighing at most max_weight grams
//   (0: any weight), and with order_day_visible 2 or 3 only those picked up today or tomorrow;
//   the list is grouped by the pickup day (today, tomorrow, the day after, the rest), each group
//   nearest first, or earliest first when sort_type_order is 1;
//   the courier's commission is 15% of the order's price;
//   the first courier to take an order gets it (ClientOrderRoutes.Book.assign): it leaves every
//   list and shows in the courier's own orders; a second courier is told it is taken;
//   hiding orders takes an active premium account; the premium account is switched on for a day,
//   and renews while it stays switched on;
//   the list asks for a jacket selfie (code 1) until the courier sends one that day.
package localserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class AvailableOrderRoutes {
    static final int COMMISSION_PERCENT = 15;
    static final long PREMIUM_PERIOD_MS = 24L * 60 * 60 * 1000;
    static final String[] TRANSPORT_KEYS = {"has_pesh", "has_auto", "has_auto_middle", "has_auto_big"};
    static final String[] GROUPS = {"today", "tomorrow", "dayAfterTomorrow", "other"};

    private AvailableOrderRoutes() {
    }

    /** The couriers' hidden orders, premium accounts and reports of errors in orders. */
    static final class Book {
        final Map<Integer, Set<Integer>> hidden = new LinkedHashMap<>();
        /** Courier id -> end of the premium period. */
        final Map<Integer, Long> premiumUntil = new LinkedHashMap<>();
        /** Couriers whose premium account is switched on (it renews at the end of the period). */
        final Set<Integer> premiumOn = new LinkedHashSet<>();
        final List<String> reports = new ArrayList<>();

        Set<Integer> hiddenBy(Store.User u) {
            return hidden.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        }

        boolean premiumActive(Store.User u) {
            Long until = premiumUntil.get(u.id);
            long now = System.currentTimeMillis();
            while (until != null && until <= now && premiumOn.contains(u.id)) until += PREMIUM_PERIOD_MS;
            if (until != null) premiumUntil.put(u.id, until);
            return until != null && until > now;
        }

        /** The user's "premium" and "premium_info" keys (Model.User, PremiumInfoX). */
        void putPremium(Store.User u, Map<String, Object> m) {
            boolean active = premiumActive(u);
            long until = premiumUntil.getOrDefault(u.id, System.currentTimeMillis());
            m.put("premium", premiumOn.contains(u.id) ? "1" : "0");
            Map<String, Object> premium = new LinkedHashMap<>();
            premium.put("is_active", active ? 1 : 0);
            premium.put("premium_description", "Премиум-аккаунт подключается на сутки и продлевается, пока включён.");
            premium.put("premium_over_time", Store.formatDate(until));
            premium.put("premium_over_timeleft_text", active ? "Действует до " + new SimpleDateFormat("dd.MM HH:mm", Locale.ROOT).format(until) : "");
            premium.put("premium_title", "Премиум-аккаунт");
            premium.put("premium_list_advantages", List.of("Скрытие заказов из списка", "Фильтр заказов по цене и весу"));
            m.put("premium_info", premium);
        }
    }

    static void register(LocalServer s) {
        Store st = s.store();
        Book book = st.available;

        s.route("POST", "order/AvailableOrders", r -> {
            Store.User u = courier(r);
            String lat = r.param("coords[lat]");
            String lng = r.param("coords[lng]");
            if (lat != null && !lat.isBlank() && lng != null && !lng.isBlank()) {
                u.lat = parseDouble(lat);
                u.lng = parseDouble(lng);
                u.locationAt = System.currentTimeMillis();
            }
            Set<Integer> hidden = book.hiddenBy(u);
            int all = 0;
            int hiddenCount = 0;
            int filtered = 0;
            List<OrderFormRoutes.Order> shown = new ArrayList<>();
            for (OrderFormRoutes.Order o : st.orderForm.orders.values()) {
                if (!st.clientOrders.mayTake(st, o, u)) continue;
                all++;
                if (hidden.contains(o.id)) hiddenCount++;
                else if (!passes(u.settings, o)) filtered++;
                else shown.add(o);
            }
            boolean byTime = setting(u.settings, "sort_type_order") == 1;
            Comparator<OrderFormRoutes.Order> order = Comparator.comparingInt(AvailableOrderRoutes::groupOf);
            shown.sort(order.thenComparingDouble(o -> byTime ? pickupAt(o) : distanceKm(u, o)));
            List<Map<String, Object>> orders = new ArrayList<>();
            for (OrderFormRoutes.Order o : shown) orders.add(json(st, o, u));
            Map<String, Object> stat = new LinkedHashMap<>();
            stat.put("all", all);
            stat.put("hidden", hiddenCount);
            stat.put("message", hiddenCount == 0 ? null : "Скрыто заказов: " + hiddenCount + ". Нажмите, чтобы вернуть их в список");
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("allow_display_details", true);
            Map<String, Object> res = Api.ok();
            res.put("orders", orders);
            res.put("orderStat", stat);
            res.put("info", null);
            res.put("settings", settings);
            // A courier who has sent no jacket selfie today is asked for one (code 1; AvailableOrderResponse reads error_code).
            String today = Store.formatDate(System.currentTimeMillis()).substring(0, 10);
            if (st.checkOnline.jacketSelfies.getOrDefault(u.id, List.of()).stream().noneMatch(j -> ((String) j.get("date")).startsWith(today))) {
                res.put("code", 1);
                res.put("error_code", 1);
            }
            if (orders.isEmpty()) {
                res.put("message", filtered > 0 ? "Заказы есть, но фильтр их скрывает: " + filtered : "Доступных заказов пока нет");
                Map<String, Object> button = new LinkedHashMap<>();
                button.put("code", 1);
                button.put("name", "Сбросить фильтр");
                res.put("button_info", filtered > 0 ? button : null);
            }
            return res;
        });

        s.route("POST", "order/GetUntakenOrder", r -> {
            Store.User u = courier(r);
            OrderFormRoutes.Order o = order(st, r.param("oid"));
            if (!st.clientOrders.mayTake(st, o, u)) throw new Api.Error(Api.INVALID, "Заказ №" + o.id + " уже взят другим курьером");
            Map<String, Object> res = Api.ok();
            res.put("order", List.of(json(st, o, u)));
            return res;
        });

        s.route("POST", "order/take", r -> {
            Store.User u = courier(r);
            OrderFormRoutes.Order o = order(st, r.param("oid"));
            if (!st.clientOrders.mayTake(st, o, u)) throw new Api.Error(Api.INVALID, "Заказ №" + o.id + " уже взят другим курьером");
            st.clientOrders.assign(st, o, u);
            for (Set<Integer> h : book.hidden.values()) h.remove(o.id);
            Map<String, Object> res = Api.ok();
            // TakeOrderResponse reads error_code as a WeightLimit name; a taken order has none.
            res.remove("error_code");
            res.put("message", "Заказ №" + o.id + " ваш");
            return res;
        });

        s.route("POST", "user/hideOrder", r -> {
            Store.User u = courier(r);
            OrderFormRoutes.Order o = order(st, r.param("oid"));
            if (!book.premiumActive(u)) throw new Api.Error(Api.INVALID, "Скрывать заказы можно с премиум-аккаунтом");
            book.hiddenBy(u).add(o.id);
            return Api.ok();
        });

        s.route("POST", "user/ClearHideOrder", r -> {
            book.hiddenBy(courier(r)).clear();
            Map<String, Object> res = Api.ok();
            res.put("message", "Скрытые заказы возвращены");
            return res;
        });

        s.route("POST", "user/resetFilters", r -> {
            Store.User u = courier(r);
            for (String key : TRANSPORT_KEYS) u.settings.put(key, 1);
            u.settings.put("min_price", 0);
            u.settings.put("max_weight", 0);
            u.settings.put("order_day_visible", 1);
            return Api.ok();
        });

        s.route("POST", "user/premiumChange", r -> {
            Store.User u = courier(r);
            String premium = r.require("premium");
            if (!premium.equals("1") && !premium.equals("0")) throw new Api.Error(Api.INVALID, "Неверное значение premium");
            Map<String, Object> res = Api.ok();
            if (premium.equals("1")) {
                if (!book.premiumActive(u)) book.premiumUntil.put(u.id, System.currentTimeMillis() + PREMIUM_PERIOD_MS);
                book.premiumOn.add(u.id);
                res.put("message", "Премиум-аккаунт подключён до "
                        + new SimpleDateFormat("dd.MM HH:mm", Locale.ROOT).format(book.premiumUntil.get(u.id)));
            } else {
                book.premiumOn.remove(u.id);
                res.put("message", "Премиум-аккаунт не будет продлён");
            }
            return res;
        });

        s.route("POST", "order/setErrorInOrder", r -> {
            Store.User u = r.user();
            OrderFormRoutes.Order o = order(st, r.param("oid"));
            String message = r.require("message");
            if (message.isBlank()) throw new Api.Error(Api.INVALID, "Опишите ошибку в заказе");
            book.reports.add(u.id + ": №" + o.id + ": " + message.trim());
            return Api.ok();
        });
    }

    private static Store.User courier(Request r) {
        Store.User u = r.user();
        if (!u.isCourier()) throw new Api.Error(Api.INVALID, "Доступно только курьерам");
        return u;
    }

    private static OrderFormRoutes.Order order(Store st, String oid) {
        OrderFormRoutes.Order o = st.orderForm.orders.get((int) BalanceRoutes.parseSum(oid));
        if (o == null) throw new Api.Error(Api.INVALID, "Заказ не найден");
        return o;
    }

    private static int setting(Map<String, Object> settings, String key) {
        Object v = settings.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /** The courier's filter (Model.FilterSettings) lets the order through. */
    static boolean passes(Map<String, Object> settings, OrderFormRoutes.Order o) {
        int car = Math.max(0, Math.min(TRANSPORT_KEYS.length - 1, o.car));
        if (setting(settings, TRANSPORT_KEYS[car]) != 1) return false;
        if (o.price < setting(settings, "min_price")) return false;
        int maxWeight = setting(settings, "max_weight");
        if (maxWeight > 0 && grams(o) > maxWeight) return false;
        int day = setting(settings, "order_day_visible");
        return day != 2 && day != 3 || groupOf(o) == day - 2;
    }

    static int grams(OrderFormRoutes.Order o) {
        int grams = 0;
        for (Map<String, String> d : o.dots) {
            for (int j = 0; d.containsKey("[items][" + j + "][quant]"); j++) {
                grams += (int) parseDouble(d.get("[items][" + j + "][weight]")) * Math.max(1, (int) parseDouble(d.get("[items][" + j + "][quant]")));
            }
        }
        return grams;
    }

    /** The pickup time (the first point's start), or the order's making when it has none. */
    private static long pickupAt(OrderFormRoutes.Order o) {
        Date from = Store.parseDate(o.dots.isEmpty() ? null : o.dots.get(0).get("[dateFrom]"));
        return from == null ? o.createdAt : from.getTime();
    }

    /** Index in GROUPS of the pickup day. */
    static int groupOf(OrderFormRoutes.Order o) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long at = pickupAt(o);
        for (int i = 0; i < GROUPS.length - 1; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            if (at < day.getTimeInMillis()) return i;
        }
        return GROUPS.length - 1;
    }

    private static double distanceKm(Store.User u, OrderFormRoutes.Order o) {
        if (u.lat == null || u.lng == null || o.dots.isEmpty()) return 0;
        Map<String, String> d = o.dots.get(0);
        return OrderFormRoutes.km(u.lat, u.lng, parseDouble(d.get("[lat]")), parseDouble(d.get("[lng]")));
    }

    /** An available order as the courier's list reads it (Model.OrderX). */
    static Map<String, Object> json(Store st, OrderFormRoutes.Order o, Store.User courier) {
        Map<String, Object> m = ClientOrderRoutes.json(st, o, courier);
        pay(m, o);
        m.put("dist_to_start_dot", Math.round(distanceKm(courier, o) * 1000));
        m.put("payment_type", o.typePay == OrderFormRoutes.PAY_CASH ? "cash" : "cashless");
        m.put("pay_sum", String.valueOf(o.price));
        m.put("is_duty_order", false);
        m.put("near_to_inwork", 0);
        m.put("item_pay_sum", 0);
        m.put("return_amount", 0);
        m.put("group", GROUPS[groupOf(o)]);
        // The icon legend's keys (showOrderIconsDialog) that the order's own properties call for.
        List<String> icons = new ArrayList<>();
        if (o.car > 0) icons.add("auto");
        if (o.operation == OrderFormRoutes.OP_BUY_OUT) icons.add("with_buyout");
        if (ClientOrderRoutes.late(o)) icons.add("expired");
        if (o.courierAddition > 0) icons.add("high_priority");
        Store.User client = st.users.get(o.clientId);
        if (client != null && client.favorites.contains(courier.id)) icons.add("favorite_list");
        m.put("icons", icons);
        m.put("inputs", new ArrayList<>());
        List<Map<String, Object>> services = new ArrayList<>();
        for (Object[] sv : OrderFormRoutes.SERVICES) {
            if ((o.services == null || !o.services.contains((Integer) sv[0])) && !o.extraServices.contains((Integer) sv[0])) continue;
            if ("fragile".equals(sv[1])) icons.add("fragile");
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("id", sv[0]);
            service.put("name", sv[2]);
            service.put("description", sv[4]);
            service.put("hide_from_couriers", 0);
            services.add(service);
        }
        m.put("services", services);
        Map<String, Object> withdrawal = new LinkedHashMap<>();
        withdrawal.put("hasWithdrawalsForFee", false);
        withdrawal.put("message", null);
        m.put("withdrawalActions", withdrawal);
        return m;
    }

    /**
     * The courier's pay for the order and the shipment's weight, as the courier's lists read them (Model.OrderX):
     * courier_comission is a flag (1: a commission is taken, the lists show the clear earnings).
     */
    static void pay(Map<String, Object> m, OrderFormRoutes.Order o) {
        long commission = Math.round(o.price * COMMISSION_PERCENT / 100.0);
        m.put("courier_earnings", o.price);
        m.put("courier_comission", commission > 0 ? 1 : 0);
        m.put("courier_clear_earnings", o.price - commission);
        m.put("weight", grams(o));
    }

    private static double parseDouble(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
