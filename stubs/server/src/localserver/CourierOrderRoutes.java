// Stand-in for the delivery service's backend, for local runs and tests: the courier's side of an
// order (order/getMyOrders, getOrder, getInstruction, ChangeDotStatus, confirmFinishCode, late
// reasons, returns, photos, refusal, archive, blacklisting the client) and the payment of a point by
// QR code. The order's status and courier are ClientOrderRoutes' (a courier takes an order through
// its Book.assign); this keeps each point's steps: the pick-up point first, each point finished with
// the 3-digit code sent to that point's phone when the courier first works on the order. The
// client's screens read the same status (2 -> 3 on pick-up, 4 on the last point). Paths the client
// uses too are answered by ClientOrderRoutes for clients.
package localserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class CourierOrderRoutes {
    private CourierOrderRoutes() {
    }

    // Point statuses, in the order a courier moves a point through them.
    static final int WAITING = 0;
    static final int EN_ROUTE = 1;
    static final int ARRIVED = 2;
    static final int DONE = 3;

    /** A point farther than this from the courier's coordinates can't be marked reached without a photo. */
    static final double ARRIVAL_KM = 1.0;
    /** ChangeStatusResultCoroutine shows the "take a photo" dialog for this code. */
    static final int FAR_FROM_ADDRESS = 8;

    // QR payment statuses (payment.qr.PaymentQrStatus.fromCode).
    static final int QR_IN_PROGRESS = 0;
    static final int QR_PAID = 1;
    static final int QR_FAILED = 3;

    static final class Point {
        final String id;
        int status = WAITING;
        String code;
        String lateReason;
        /** Returned quantity by item id. */
        final Map<Integer, Integer> returned = new LinkedHashMap<>();
        String qrKey;
        long qrCreatedAt;
        int qrStatus = -1;

        Point(String id) {
            this.id = id;
        }
    }

    /** The courier's work on an order. */
    static final class Taken {
        final OrderFormRoutes.Order order;
        final int courierId;
        final List<Point> points = new ArrayList<>();
        final List<String> photos = new ArrayList<>();
        boolean archived;
        /** A photo sent after a "far from the address" refusal lets the next arrival through. */
        boolean photoProof;

        Taken(OrderFormRoutes.Order order, int courierId) {
            this.order = order;
            this.courierId = courierId;
        }
    }

    static final class Book {
        final Map<Integer, Taken> taken = new LinkedHashMap<>();
        /** Clients each courier refuses to work for. */
        final Map<Integer, Set<Integer>> blacklist = new LinkedHashMap<>();

        /**
         * The courier's work on an order assigned to the courier; made on first use, when each
         * point's finish code is sent to its phone.
         */
        Taken of(Store st, Store.User courier, String oid) {
            OrderFormRoutes.Order o = st.orderForm.orders.get(parseId(oid));
            ClientOrderRoutes.State state = o == null ? null : st.clientOrders.of(o.id);
            if (state == null || state.courierId == null || state.courierId != courier.id) {
                throw new Api.Error(Api.INVALID, "Заказ не найден");
            }
            Taken t = taken.get(o.id);
            if (t == null || t.courierId != courier.id) {
                t = new Taken(o, courier.id);
                for (int i = 0; i < o.dots.size(); i++) {
                    Point p = new Point(o.id + "-" + (i + 1));
                    p.code = st.sendCode(o.dots.get(i).getOrDefault("[phone]", ""), 3);
                    t.points.add(p);
                }
                taken.put(o.id, t);
            }
            // The client may confirm the pick-up from the client's side.
            if (state.status >= ClientOrderRoutes.GOODS_TAKEN) t.points.get(0).status = DONE;
            return t;
        }

        /** The point of a point id ("<order>-<n>") and the courier's work on its order. */
        Point point(Store st, Store.User u, String did) {
            Taken t = of(st, u, did == null ? "" : did.split("-")[0]);
            for (Point p : t.points) if (p.id.equals(did)) return p;
            throw new Api.Error(Api.INVALID, "Адрес не найден");
        }
    }

    /** The handler ClientOrderRoutes registered for a path the client uses too. */
    private static LocalServer.Handler forCouriers(LocalServer s, String method, String path, LocalServer.Handler courier) {
        LocalServer.Handler client = s.handler(method, path);
        LocalServer.Handler h = r -> r.user().isCourier() || client == null ? courier.handle(r) : client.handle(r);
        s.route(method, path, h);
        return h;
    }

    static void register(LocalServer s) {
        Store st = s.store();
        Book book = st.courierOrders;

        // The active list keeps finished orders until the courier sends them to the archive.
        forCouriers(s, "POST", "order/getMyOrders", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> orders = new ArrayList<>();
            for (OrderFormRoutes.Order o : st.orderForm.orders.values()) {
                ClientOrderRoutes.State state = st.clientOrders.of(o.id);
                if (state.courierId == null || state.courierId != u.id || state.status == ClientOrderRoutes.CANCELLED) continue;
                Taken t = book.of(st, u, String.valueOf(o.id));
                if (!t.archived) orders.add(0, json(st, t, u));
            }
            Map<String, Object> res = Api.ok();
            res.put("orders", orders);
            res.put("info", null);
            return res;
        });

        forCouriers(s, "POST", "order/GetArchiveOrders", r -> {
            Store.User u = r.user();
            int before = r.param("order_id") == null ? Integer.MAX_VALUE : parseId(r.param("order_id"));
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Taken t : book.taken.values()) {
                if (t.courierId == u.id && t.archived && t.order.id < before) orders.add(0, json(st, t, u));
            }
            Map<String, Object> res = Api.ok();
            res.put("orders", orders);
            return res;
        });

        s.route("POST", "order/archiveOrder", r -> {
            Taken t = book.of(st, r.user(), r.require("oid"));
            if (st.clientOrders.of(t.order.id).status != ClientOrderRoutes.FINISHED) {
                throw new Api.Error(Api.INVALID, "В архив можно отправить только завершенный заказ");
            }
            t.archived = true;
            return Api.ok();
        });

        forCouriers(s, "POST", "order/getOrder", r -> {
            Store.User u = r.user();
            Taken t;
            try {
                t = book.of(st, u, r.require("oid"));
            } catch (Api.Error e) {
                // OrderCourierFragment shows "order not found" for 404.
                throw new Api.Error(404, e.getMessage());
            }
            Map<String, Object> statuses = new LinkedHashMap<>();
            for (int i = ClientOrderRoutes.SEARCHING; i <= ClientOrderRoutes.CANCELLED; i++) {
                statuses.put(String.valueOf(i), ClientOrderRoutes.statusText(i));
            }
            Map<String, Object> res = Api.ok();
            res.put("order", json(st, t, u));
            res.put("statuses", statuses);
            return res;
        });

        s.route("POST", "order/getInstruction", r -> {
            Taken t = book.of(st, r.user(), r.require("oid"));
            Point next = next(t);
            List<String> header = new ArrayList<>();
            header.add(next == null ? "Заказ выполнен" : "Следующий адрес: " + address(t, next));
            if (next != null) header.add("Завершите адрес кодом из SMS получателя");
            Map<String, Object> instruction = new LinkedHashMap<>();
            instruction.put("header", header);
            instruction.put("body", new ArrayList<>());
            Map<String, Object> res = Api.ok();
            res.put("instruction", instruction);
            return res;
        });

        s.route("POST", "order/ChangeDotStatus", r -> {
            Store.User u = r.user();
            Point p = book.point(st, u, r.require("did"));
            Taken t = book.of(st, u, p.id.split("-")[0]);
            int status = parseId(r.require("status"));
            if (p != next(t)) throw new Api.Error(Api.INVALID, "Сначала завершите предыдущий адрес");
            if (status != p.status + 1 || status >= DONE) throw new Api.Error(Api.INVALID, "Этот статус сейчас недоступен");
            if (status == ARRIVED) {
                if (late(t, p) && p.lateReason == null) throw new Api.Error(Api.INVALID, "Укажите причину опоздания");
                double lat = num(r.param("coords[lat]"));
                double lng = num(r.param("coords[lng]"));
                Map<String, String> dot = t.order.dots.get(t.points.indexOf(p));
                double km = OrderFormRoutes.km(lat, lng, num(dot.get("[lat]")), num(dot.get("[lng]")));
                if (lat != 0 && lng != 0 && km > ARRIVAL_KM && !t.photoProof) {
                    throw new Api.Error(FAR_FROM_ADDRESS, "Вы далеко от адреса. Сфотографируйте место, чтобы подтвердить прибытие");
                }
                t.photoProof = false;
            }
            p.status = status;
            return Api.ok();
        });

        s.route("POST", "order/addReasonLateOnDot", r -> {
            Point p = book.point(st, r.user(), r.require("did"));
            String reason = r.require("reason_late");
            if (reason.length() < 5) throw new Api.Error(Api.INVALID, "Причина опоздания слишком короткая");
            p.lateReason = reason;
            return Api.ok();
        });

        s.route("POST", "order/confirmFinishCode", r -> {
            Store.User u = r.user();
            Taken t = book.of(st, u, r.require("oid"));
            Point p = book.point(st, u, r.require("did"));
            if (p != next(t) || p.status != ARRIVED) throw new Api.Error(Api.INVALID, "Сначала отметьте прибытие на адрес");
            if (!p.code.equals(r.require("code"))) throw new Api.Error(Api.INVALID, "Неверный код");
            p.status = DONE;
            ClientOrderRoutes.State state = st.clientOrders.of(t.order.id);
            Map<String, Object> res = Api.ok();
            if (next(t) == null) {
                state.status = ClientOrderRoutes.FINISHED;
                st.orderFinished(t.order.id, t.courierId, t.order.clientId, (int) t.order.price);
                res.put("message", "Заказ №" + t.order.id + " завершён");
            } else {
                state.status = ClientOrderRoutes.GOODS_TAKEN;
                res.put("message", "Адрес завершён, следующий: " + address(t, next(t)));
            }
            return res;
        });

        // The courier refuses the order: it goes back to looking for a courier.
        s.route("POST", "order/cancelOrder", r -> {
            Taken t = book.of(st, r.user(), r.require("oid"));
            ClientOrderRoutes.State state = st.clientOrders.of(t.order.id);
            if (state.status != ClientOrderRoutes.COURIER_ON_WAY) {
                throw new Api.Error(Api.INVALID, "Нельзя отказаться от заказа после получения отправления");
            }
            state.status = ClientOrderRoutes.SEARCHING;
            state.courierId = null;
            book.taken.remove(t.order.id);
            return Api.ok();
        });

        // items[<point id>][<item id>] = quantity the recipient did not buy.
        s.route("POST", "order/returnItems", r -> {
            Store.User u = r.user();
            Taken t = book.of(st, u, r.require("oid"));
            int count = 0;
            for (Map.Entry<String, List<String>> e : r.allParams().entrySet()) {
                String k = e.getKey();
                if (!k.startsWith("items[")) continue;
                String[] parts = k.substring(6, k.length() - 1).split("\\]\\[");
                Point p = book.point(st, u, parts[0]);
                int itemId = parseId(parts[1]);
                int quant = parseId(e.getValue().get(0));
                if (quant <= 0 || quant > itemQuant(t, p, itemId)) throw new Api.Error(Api.INVALID, "Неверное количество товара");
                p.returned.put(itemId, quant);
                if (r.param("lateReason") != null) p.lateReason = r.param("lateReason");
                count++;
            }
            if (count == 0) throw new Api.Error(Api.INVALID, "Отметьте количество купленных товаров");
            Map<String, Object> res = Api.ok();
            res.put("message", "Возврат оформлен");
            return res;
        });

        s.route("POST", "order/savePhoto", r -> {
            Taken t = book.of(st, r.user(), r.require("OrderPhoto[oid]"));
            if (r.files().isEmpty()) throw new Api.Error(Api.INVALID, "Фото не получено");
            Request.Upload f = r.files().get(0);
            t.photos.add("data:" + (f.contentType == null ? "image/jpeg" : f.contentType) + ";base64,"
                    + Base64.getEncoder().encodeToString(f.bytes));
            t.photoProof = true;
            return Api.ok();
        });

        s.route("POST", "order/DeletePhoto", r -> {
            Store.User u = r.user();
            String photo = r.require("photo");
            for (Taken t : book.taken.values()) {
                if (t.courierId == u.id && t.photos.remove(photo)) return Api.ok();
            }
            throw new Api.Error(Api.INVALID, "Фото не найдено");
        });

        forCouriers(s, "POST", "order/AddUserToBlacklist", r -> {
            Store.User u = r.user();
            Taken t = book.of(st, u, r.require("oid"));
            if (r.require("reason").length() <= 10) throw new Api.Error(Api.INVALID, "Укажите причину (длиннее 10 символов)");
            book.blacklist.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(t.order.clientId);
            return Api.ok();
        });

        forCouriers(s, "POST", "order/RemoveUserFromBlacklist", r -> {
            Store.User u = r.user();
            Taken t = book.of(st, u, r.require("oid"));
            Set<Integer> list = book.blacklist.get(u.id);
            if (list == null || !list.remove(t.order.clientId)) throw new Api.Error(Api.INVALID, "Заказчика нет в черном списке");
            return Api.ok();
        });

        // The recipient pays for the point's goods (and, paying cash, the delivery at the pick-up)
        // on the page the QR code leads to.
        s.route("GET", "qrPayment/getQrCode", r -> {
            Store.User u = r.user();
            Point p = book.point(st, u, r.require("did"));
            Taken t = book.of(st, u, p.id.split("-")[0]);
            long sum = sum(t, p);
            if (sum <= 0) throw new Api.Error(Api.INVALID, "По этому адресу оплата не требуется");
            if (p.qrStatus == QR_PAID) throw new Api.Error(Api.INVALID, "Адрес уже оплачен");
            p.qrKey = UUID.randomUUID().toString().replace("-", "");
            p.qrCreatedAt = System.currentTimeMillis();
            p.qrStatus = QR_IN_PROGRESS;
            Map<String, Object> res = Api.ok();
            res.put("qrLink", base(r) + "qrPayment/page?key=" + p.qrKey);
            res.put("informationForPayment", "Сумма к оплате: " + sum + " ₽");
            res.put("information", "Покажите QR-код получателю для оплаты");
            return res;
        });

        s.route("GET", "qrPayment/getQrCodeStatus", r -> {
            Point p = book.point(st, r.user(), r.require("did"));
            if (p.qrStatus < 0) throw new Api.Error(Api.INVALID, "QR-код не выдавался");
            Map<String, Object> res = Api.ok();
            res.put("qrStatus", p.qrStatus);
            res.put("message", p.qrStatus == QR_PAID ? "Оплата получена" : p.qrStatus == QR_FAILED ? "Оплата отклонена" : "Ожидаем оплату");
            return res;
        });

        s.route("GET", "qrPayment/page", r -> {
            Point p = byKey(book, r.param("key"));
            if (p == null || p.qrStatus != QR_IN_PROGRESS) return Page.html(page("Оплата", "<p>Ссылка недействительна.</p>"));
            return Page.html(page("Оплата заказа",
                    "<form method=\"post\" action=\"" + base(r) + "qrPayment/page\">"
                            + "<input type=\"hidden\" name=\"key\" value=\"" + Page.escape(p.qrKey) + "\">"
                            + "<p><input name=\"card_number\" placeholder=\"Номер карты\"></p>"
                            + "<p><input name=\"card_date\" placeholder=\"ММ/ГГ\"></p>"
                            + "<p><input name=\"card_cvc\" placeholder=\"CVC\"></p>"
                            + "<p><button type=\"submit\">Оплатить</button></p></form>"));
        });

        s.route("POST", "qrPayment/page", r -> {
            Point p = byKey(book, r.param("key"));
            if (p == null || p.qrStatus != QR_IN_PROGRESS) return Page.html(page("Оплата", "<p>Ссылка недействительна.</p>"));
            String number = r.param("card_number") == null ? "" : r.param("card_number").replaceAll("\\D", "");
            boolean ok = BalanceRoutes.validCard(number, r.param("card_date"), r.param("card_cvc"));
            p.qrStatus = ok ? QR_PAID : QR_FAILED;
            return Page.redirect(base(r) + "qrPayment/result?key=" + p.qrKey);
        });

        s.route("GET", "qrPayment/result", r -> {
            Point p = byKey(book, r.param("key"));
            boolean ok = p != null && p.qrStatus == QR_PAID;
            return Page.html(page(ok ? "Оплачено" : "Ошибка", ok ? "<p>Оплата прошла.</p>" : "<p>Оплата отклонена: проверьте данные карты.</p>"));
        });
    }

    /** The first point not yet finished, or null when all are. */
    static Point next(Taken t) {
        for (Point p : t.points) if (p.status != DONE) return p;
        return null;
    }

    /** Late once the end of the point's time window has passed. */
    private static boolean late(Taken t, Point p) {
        Date to = Store.parseDate(t.order.dots.get(t.points.indexOf(p)).get("[dateTo]"));
        return to != null && to.getTime() < System.currentTimeMillis();
    }

    private static String address(Taken t, Point p) {
        Map<String, String> d = t.order.dots.get(t.points.indexOf(p));
        String building = d.getOrDefault("[address_building]", "");
        return d.getOrDefault("[address_street]", "") + (building.isEmpty() ? "" : ", " + building);
    }

    private static int itemQuant(Taken t, Point p, int itemId) {
        String q = t.order.dots.get(t.points.indexOf(p)).get("[items][" + (itemId - 1) + "][quant]");
        return q == null ? 0 : Math.max(1, (int) num(q));
    }

    /** What the recipient of the point pays: its goods less the returned ones, plus a cash delivery at the pick-up. */
    private static long sum(Taken t, Point p) {
        int i = t.points.indexOf(p);
        Map<String, String> d = t.order.dots.get(i);
        long sum = i == 0 && t.order.typePay == OrderFormRoutes.PAY_CASH ? t.order.price : 0;
        for (int j = 0; d.containsKey("[items][" + j + "][name]"); j++) {
            int quant = Math.max(1, (int) num(d.get("[items][" + j + "][quant]"))) - p.returned.getOrDefault(j + 1, 0);
            sum += Math.round(num(d.get("[items][" + j + "][price]"))) * quant;
        }
        return sum;
    }

    private static Point byKey(Book book, String key) {
        if (key == null) return null;
        for (Taken t : book.taken.values()) for (Point p : t.points) if (key.equals(p.qrKey)) return p;
        return null;
    }

    private static String pointStatusText(int i, int status) {
        switch (status) {
            case WAITING: return "Ожидает визита курьера";
            case EN_ROUTE: return "Курьер выехал на адрес";
            case ARRIVED: return "Курьер приехал на адрес";
            default: return i == 0 ? "Отправление получено" : "Доставлено";
        }
    }

    /** The order as the courier's screens read it (Model/OrderX): each point's step and the next one offered. */
    static Map<String, Object> json(Store st, Taken t, Store.User courier) {
        Map<String, Object> m = ClientOrderRoutes.json(st, t.order, courier);
        m.put("inputs", new ArrayList<>());
        m.put("is_archive_order", t.archived);
        m.put("photos", t.photos);
        AvailableOrderRoutes.pay(m, t.order);
        // The order screen shows it with its delay timer, followed by a "Подробнее" link to support.
        m.put("courierLateMsg", "Вы опаздываете на адрес: предупредите получателя. ");
        m.put("total_sum_str", t.order.price + " ₽");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> dots = (List<Map<String, Object>>) m.get("dots");
        Point next = next(t);
        for (int i = 0; i < dots.size(); i++) {
            Point p = t.points.get(i);
            Map<String, Object> dot = dots.get(i);
            dot.put("current_status", pointStatusText(i, p.status));
            List<Map<String, Object>> available = new ArrayList<>();
            if (p == next && p.status < ARRIVED) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("status_id", p.status + 1);
                a.put("name", p.status == WAITING ? "Выехал на адрес" : "Приехал на адрес");
                a.put("needCoords", p.status + 1 == ARRIVED);
                a.put("isLate", p.status + 1 == ARRIVED && late(t, p) && p.lateReason == null);
                available.add(a);
            } else if (p == next && sum(t, p) > 0 && p.qrStatus != QR_PAID) {
                // Payment is taken on arrival; the QR code is the method offered here.
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("status_id", DONE);
                a.put("name", "Получить оплату");
                a.put("name_of_payment_method", List.of(Map.of("name", "qr", "text", "Оплата по QR-коду")));
                available.add(a);
            }
            dot.put("available_status", available);
            dot.put("is_hide_button_change_status", available.isEmpty());
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> items = (List<Map<String, Object>>) dot.get("items");
            for (Map<String, Object> item : items) item.put("return_quant", p.returned.getOrDefault((Integer) item.get("id"), 0));
            Map<String, Object> qr = new LinkedHashMap<>();
            qr.put("qrWasGenerated", p.qrKey != null);
            qr.put("qrCreatedDate", p.qrKey == null ? "" : Store.formatDate(p.qrCreatedAt));
            qr.put("payed", p.qrStatus == QR_PAID);
            dot.put("qrPayment", qr);
        }
        return m;
    }

    private static double num(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseId(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String base(Request r) {
        return "http://" + r.headers.getFirst("Host") + LocalServer.PREFIX;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Page.escape(title)
                + "</title></head><body><h1>" + Page.escape(title) + "</h1>" + body + "</body></html>";
    }
}
