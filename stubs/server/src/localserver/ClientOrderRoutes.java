// Stand-in for the delivery service's backend, for local runs and tests: a client's orders after
// they are made on the order form (OrderFormRoutes) - the active list and the archive, one order's
// card, cancelling, cancelling with the courier's fine, the courier took the goods, finishing,
// rating the courier, raising the courier's extra pay, the client's favourite and blacklisted
// couriers, the client's promo code and cashless details.
//
// An order's status: 1 looking for a courier, 2 a courier is on the way to the pickup, 3 the courier
// took the goods, 4 finished, 5 cancelled (4 and 5 are the archive).
// Rules:
//   an order is cancelled only before the courier took the goods;
//   a courier who has not come by the end of the pickup window may be fined (COURIER_FINE rubles
//   off the balance) and the order is cancelled with it;
//   a courier is put on the client's blacklist with a reason of at least 11 characters; a courier
//   blacklisted while on the way is taken off the order, which goes back to looking for a courier;
//   a courier is never given the orders of a client either of them refused (see mayTake);
//   a courier is rated 1 to 5 once the order is finished; the first rate moves the courier's rating.
package localserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ClientOrderRoutes {
    static final int SEARCHING = 1;
    static final int COURIER_ON_WAY = 2;
    static final int GOODS_TAKEN = 3;
    static final int FINISHED = 4;
    static final int CANCELLED = 5;
    static final int COURIER_FINE = 300;
    static final int PAGE = 20;
    /** Extra pay offered to the courier on the raise-price sheet (key -> rubles). */
    static final int[] RAISES = {50, 100, 200, 300};

    private ClientOrderRoutes() {
    }

    /** What happens to an order after the form: courier, status, rate, cancel reason. */
    static final class State {
        int status = SEARCHING;
        Integer courierId;
        int rating;
        String cancelReason;
        int raiseKey;
    }

    static final class Book {
        final Map<Integer, State> states = new LinkedHashMap<>();
        /** Client id -> courier id -> the reason the courier was blacklisted. */
        final Map<Integer, Map<Integer, String>> reasons = new LinkedHashMap<>();

        State of(int orderId) {
            return states.computeIfAbsent(orderId, k -> new State());
        }

        /** A courier takes an order still looking for one, unless the client or the courier refused the other. */
        void assign(Store st, OrderFormRoutes.Order o, Store.User courier) {
            if (!mayTake(st, o, courier)) throw new Api.Error(Api.INVALID, "Заказ недоступен");
            State s = of(o.id);
            s.courierId = courier.id;
            s.status = COURIER_ON_WAY;
        }

        boolean mayTake(Store st, OrderFormRoutes.Order o, Store.User courier) {
            Store.User client = st.users.get(o.clientId);
            return of(o.id).status == SEARCHING && !refused(st, courier).contains(o.clientId)
                    && (client == null || !client.blacklist.contains(courier.id));
        }
    }

    static void register(LocalServer s) {
        Store st = s.store();
        Book book = st.clientOrders;

        s.route("POST", "order/getMyOrders", r -> {
            Store.User u = r.user();
            int after = parseInt(r.param("lastNum"), 0);
            List<Map<String, Object>> list = new ArrayList<>();
            int row = 0;
            for (OrderFormRoutes.Order o : newestFirst(st, u)) {
                int status = book.of(o.id).status;
                if (status == FINISHED || status == CANCELLED) continue;
                row++;
                if (row <= after || list.size() >= PAGE) continue;
                Map<String, Object> m = json(st, o, u);
                m.put("row_num", row);
                list.add(m);
            }
            Map<String, Object> res = Api.ok();
            res.put("orders", list);
            res.put("info", null);
            return res;
        });

        s.route("POST", "order/GetArchiveOrders", r -> {
            Store.User u = r.user();
            // Pages of the archive follow the id of the last order of the previous page.
            int before = parseInt(r.param("order_id"), Integer.MAX_VALUE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (OrderFormRoutes.Order o : newestFirst(st, u)) {
                int status = book.of(o.id).status;
                if (status != FINISHED && status != CANCELLED || o.id >= before || list.size() >= PAGE) continue;
                Map<String, Object> m = json(st, o, u);
                m.put("is_archive_order", true);
                list.add(m);
            }
            Map<String, Object> res = Api.ok();
            res.put("orders", list);
            return res;
        });

        s.route("POST", "order/getOrder", r -> {
            Store.User u = r.user();
            OrderFormRoutes.Order o = own(st, r);
            Map<String, Object> statuses = new LinkedHashMap<>();
            for (int i = SEARCHING; i <= CANCELLED; i++) statuses.put(String.valueOf(i), statusText(i));
            Map<String, Object> res = Api.ok();
            res.put("order", json(st, o, u));
            res.put("statuses", statuses);
            return res;
        });

        s.route("POST", "order/shopcancelOrder", r -> {
            OrderFormRoutes.Order o = own(st, r);
            State state = book.of(o.id);
            if (state.status != SEARCHING && state.status != COURIER_ON_WAY) {
                throw new Api.Error(Api.INVALID, "Заказ уже нельзя отменить");
            }
            state.status = CANCELLED;
            state.cancelReason = r.param("reason");
            return done("Заказ №" + o.id + " отменён");
        });

        s.route("POST", "order/shopCancelOrderWithCourierFine", r -> {
            OrderFormRoutes.Order o = own(st, r);
            State state = book.of(o.id);
            if (state.status != COURIER_ON_WAY || !late(o)) {
                throw new Api.Error(Api.INVALID, "Курьера можно оштрафовать, только если он не приехал к концу времени забора");
            }
            Store.User courier = st.users.get(state.courierId);
            st.balance.move(courier, BalanceRoutes.RUBLES, -COURIER_FINE, "Штраф: не приехал за заказом №" + o.id);
            state.status = CANCELLED;
            state.cancelReason = "Курьер не явился";
            return done("Заказ №" + o.id + " отменён, курьер оштрафован на " + COURIER_FINE + " ₽");
        });

        s.route("POST", "order/shopOrderTakenByCourier", r -> {
            OrderFormRoutes.Order o = own(st, r);
            State state = book.of(o.id);
            if (state.status != COURIER_ON_WAY) throw new Api.Error(Api.INVALID, "Курьер ещё не назначен");
            state.status = GOODS_TAKEN;
            return done("Курьер забрал груз");
        });

        s.route("POST", "order/ShopFinishOrder", r -> {
            OrderFormRoutes.Order o = own(st, r);
            State state = book.of(o.id);
            if (state.status != GOODS_TAKEN) throw new Api.Error(Api.INVALID, "Курьер ещё не забрал груз");
            state.status = FINISHED;
            st.orderFinished(o.id, state.courierId, o.clientId, (int) o.price);
            return done("Заказ №" + o.id + " завершён");
        });

        s.route("POST", "order/SetCourierWorkRating", r -> {
            OrderFormRoutes.Order o = own(st, r);
            State state = book.of(o.id);
            if (state.status != FINISHED) throw new Api.Error(Api.INVALID, "Оценить курьера можно после завершения заказа");
            int stars = parseInt(r.param("rating"), 0);
            if (state.rating == 0) st.rateCourier(st.users.get(state.courierId), stars, "Оценка за заказ №" + o.id);
            else if (stars < 1 || stars > 5) throw new Api.Error(Api.INVALID, "Оценка должна быть от 1 до 5");
            state.rating = stars;
            return done(null);
        });

        s.route("POST", "order/AddCourierToFavorites", r -> {
            Store.User courier = courierOf(st, own(st, r));
            Store.User u = r.user();
            u.blacklist.remove(courier.id);
            u.favorites.add(courier.id);
            return done(null);
        });

        s.route("POST", "order/RemoveCourierFromFavorites", r -> {
            Store.User courier = courierOf(st, own(st, r));
            r.user().favorites.remove(courier.id);
            return done(null);
        });

        s.route("POST", "order/AddUserToBlacklist", r -> {
            OrderFormRoutes.Order o = own(st, r);
            Store.User courier = courierOf(st, o);
            String reason = r.param("reason") == null ? "" : r.param("reason").trim();
            if (reason.length() < 11) throw new Api.Error(Api.INVALID, "Укажите причину (не короче 11 символов)");
            Store.User u = r.user();
            u.favorites.remove(courier.id);
            u.blacklist.add(courier.id);
            book.reasons.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(courier.id, reason);
            State state = book.of(o.id);
            if (state.status == COURIER_ON_WAY) {
                state.status = SEARCHING;
                state.courierId = null;
            }
            return done(null);
        });

        s.route("POST", "order/RemoveUserFromBlacklist", r -> {
            Store.User courier = courierOf(st, own(st, r));
            unblock(st, r.user(), courier.id);
            return done(null);
        });

        s.route("GET", "User/GetBlackList", r -> {
            Store.User u = r.user();
            Map<Integer, String> reasons = book.reasons.getOrDefault(u.id, Map.of());
            Map<String, Object> res = Api.ok();
            res.put("blacklist", people(st, refused(st, u), reasons));
            return res;
        });

        s.route("POST", "User/DeleteFromBlackList", r -> {
            Store.User u = r.user();
            int id = parseInt(r.require("shop_id"), -1);
            if (!refused(st, u).contains(id)) throw new Api.Error(Api.INVALID, "Его нет в чёрном списке");
            unblock(st, u, id);
            return done(null);
        });

        s.route("POST", "User/getWhiteList", r -> {
            Store.User u = r.user();
            Map<String, Object> res = Api.ok();
            // A courier's list holds the clients who chose the courier.
            List<Integer> ids = new ArrayList<>(u.favorites);
            if (u.isCourier()) for (Store.User c : st.users.values()) if (c.favorites.contains(u.id)) ids.add(c.id);
            res.put("whitelist", people(st, ids, Map.of()));
            return res;
        });

        s.route("POST", "order/GetAdditionOrderPrice", r -> {
            OrderFormRoutes.Order o = own(st, r, "order_id");
            State state = book.of(o.id);
            Map<String, Object> list = new LinkedHashMap<>();
            for (int i = 0; i < RAISES.length; i++) list.put(String.valueOf(i + 1), String.valueOf(RAISES[i]));
            Map<String, Object> res = Api.ok();
            res.put("list_price", list);
            res.put("selected_price_key", state.raiseKey);
            res.put("input_price", state.raiseKey == 0 ? o.courierAddition : 0);
            return res;
        });

        s.route("POST", "order/SetAdditionOrderPrice", r -> {
            OrderFormRoutes.Order o = own(st, r, "order_id");
            State state = book.of(o.id);
            if (state.status != SEARCHING) throw new Api.Error(Api.INVALID, "Курьер уже найден");
            int key = parseInt(r.param("selected_price_key"), 0);
            int input = parseInt(r.param("input_price"), 0);
            if (key < 0 || key > RAISES.length || input < 0) throw new Api.Error(Api.INVALID, "Неверная доплата");
            state.raiseKey = key;
            o.courierAddition = key > 0 ? RAISES[key - 1] : input;
            OrderFormRoutes.price(o);
            return done("Доплата курьеру: " + o.courierAddition + " ₽");
        });

        s.route("POST", "user/getPromoCode", r -> {
            Store.User u = r.user();
            String code = CourierProfileRoutes.promoCode(st, u);
            Map<String, Object> res = Api.ok();
            res.put("promoCode", code);
            res.put("form_text", "Поделитесь промокодом " + code + " с друзьями: он даёт скидку на первый заказ");
            return res;
        });

        s.route("POST", "user/getCashless", r -> {
            Store.User u = r.user();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cashless_fio", u.fio);
            info.put("cashless_inn", null);
            info.put("cashless_kpp", null);
            info.put("cashless_name", null);
            info.put("cashless_ogrn", null);
            Map<String, Object> billing = new LinkedHashMap<>();
            billing.put("cashless_billing_bik", null);
            billing.put("cashless_billing_checking_acc", null);
            billing.put("cashless_billing_correspondent_acc", null);
            billing.put("cashless_billing_legal_address", null);
            Map<String, Object> res = Api.ok();
            res.put("CashlessInfo", info);
            res.put("CashlessBilling", billing);
            return res;
        });
    }

    /** Whom the user refuses: a client's couriers, a courier's clients (kept by CourierOrderRoutes). */
    static java.util.Set<Integer> refused(Store st, Store.User u) {
        return u.isCourier() ? st.courierOrders.blacklist.computeIfAbsent(u.id, k -> new java.util.LinkedHashSet<>()) : u.blacklist;
    }

    private static void unblock(Store st, Store.User u, int id) {
        refused(st, u).remove(id);
        Map<Integer, String> reasons = st.clientOrders.reasons.get(u.id);
        if (reasons != null) reasons.remove(id);
    }

    private static List<Map<String, Object>> people(Store st, Iterable<Integer> ids, Map<Integer, String> reasons) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) {
            Store.User c = st.users.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("fio", c == null ? "" : c.fio);
            m.put("reason", reasons.get(id));
            list.add(m);
        }
        return list;
    }

    private static Map<String, Object> done(String message) {
        Map<String, Object> res = Api.ok();
        res.put("message", message);
        return res;
    }

    /** The client's orders, newest first (CourierOrderRoutes answers the same paths for couriers). */
    private static List<OrderFormRoutes.Order> newestFirst(Store st, Store.User u) {
        List<OrderFormRoutes.Order> list = new ArrayList<>();
        for (OrderFormRoutes.Order o : st.orderForm.orders.values()) if (o.clientId == u.id) list.add(0, o);
        return list;
    }

    private static OrderFormRoutes.Order own(Store st, Request r) {
        return own(st, r, "oid");
    }

    /** The signed-in client's own order named by the parameter. */
    private static OrderFormRoutes.Order own(Store st, Request r, String param) {
        Store.User u = r.user();
        OrderFormRoutes.Order o = st.orderForm.orders.get(parseInt(r.param(param), -1));
        if (o == null || o.clientId != u.id) throw new Api.Error(Api.INVALID, "Заказ не найден");
        return o;
    }

    private static Store.User courierOf(Store st, OrderFormRoutes.Order o) {
        Integer id = st.clientOrders.of(o.id).courierId;
        if (id == null) throw new Api.Error(Api.INVALID, "Курьер ещё не назначен");
        return st.users.get(id);
    }

    /** The pickup window is over (the end of the first point's time has passed). */
    static boolean late(OrderFormRoutes.Order o) {
        Date to = Store.parseDate(o.dots.isEmpty() ? null : o.dots.get(0).get("[dateTo]"));
        return to != null && to.getTime() < System.currentTimeMillis();
    }

    static String statusText(int status) {
        switch (status) {
            case COURIER_ON_WAY: return "Курьер едет за грузом";
            case GOODS_TAKEN: return "Курьер везёт заказ";
            case FINISHED: return "Выполнен";
            case CANCELLED: return "Отменён";
            default: return "Ищем курьера";
        }
    }

    /** The order as the client's screens read it (Model/OrderX), with the buttons its state allows. */
    static Map<String, Object> json(Store st, OrderFormRoutes.Order o, Store.User viewer) {
        State state = st.clientOrders.of(o.id);
        Map<String, Object> m = TrackingRoutes.orderJson(o);
        m.put("status", state.status);
        m.put("status_str", statusText(state.status));
        m.put("total_sum", o.price);
        m.put("total_sum_str", "руб");
        m.put("courier_addition", o.courierAddition);
        m.put("courier_work_rating", state.rating);
        m.put("type", 0);
        m.put("cancelMsg", null);
        Store.User courier = state.courierId == null ? null : st.users.get(state.courierId);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("fio", courier == null ? null : courier.fio);
        c.put("phone", courier == null ? null : courier.phone);
        c.put("rating", courier == null ? null : courier.rating);
        c.put("avatar", courier == null ? null : courier.avatar);
        c.put("coordinates", courier == null || courier.lat == null ? null : Map.of("lat", courier.lat, "lng", courier.lng));
        m.put("courier", c);
        // The photos the courier took on the order (CourierOrderRoutes).
        CourierOrderRoutes.Taken taken = st.courierOrders.taken.get(o.id);
        m.put("photos", taken == null ? new ArrayList<String>() : taken.photos);
        Store.User client = st.users.get(o.clientId);
        List<String> inputs = new ArrayList<>();
        if (courier != null && client != null && state.status != CANCELLED) {
            inputs.add(client.favorites.contains(courier.id) ? "removeWhiteList" : "addFavoriteList");
            inputs.add(client.blacklist.contains(courier.id) ? "removeBlackList" : "addBlackList");
        }
        switch (state.status) {
            case SEARCHING:
                inputs.add("btn_edit");
                break;
            case COURIER_ON_WAY:
                // The list shows the last key's button: "not appeared" once the pickup window is over.
                inputs.add("btn_courier_appeared");
                if (late(o)) inputs.add("btn_courier_not_appeared");
                break;
            case GOODS_TAKEN:
                inputs.add("btn_finish_order");
                break;
            case FINISHED:
                inputs.add("btn_set_courier_rating");
                inputs.add("btn_repeat_order");
                break;
            default:
                inputs.add("btn_repeat_order");
        }
        m.put("inputs", inputs);
        return m;
    }

    private static int parseInt(String v, int otherwise) {
        try {
            return v == null ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
