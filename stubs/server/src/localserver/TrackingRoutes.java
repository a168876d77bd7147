// Stand-in for the delivery service's backend, for local runs and tests: order tracking
// (app/retrofit/RetrofitApi) - an order found by its number and the phone of one of its recipients,
// and the orders whose recipient is the signed-in user - over the orders made on the order form.
package localserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TrackingRoutes {
    private TrackingRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store();

        s.route("POST", "order/searchTrackingOrder", r -> {
            String oid = r.param("oid");
            String phone = Store.normalizePhone(r.param("phone") == null ? "" : r.param("phone"));
            if (oid == null || oid.trim().isEmpty()) throw new Api.Error(Api.INVALID, "Укажите номер заказа");
            if (phone.isEmpty()) throw new Api.Error(Api.INVALID, "Укажите номер телефона");
            OrderFormRoutes.Order o = st.orderForm.orders.get(parseId(oid));
            // An order is shown only to someone who knows the phone of one of its points.
            if (o == null || !hasPhone(o, phone)) throw new Api.Error(Api.INVALID, "Заказ с таким номером и телефоном не найден");
            Map<String, Object> res = Api.ok();
            res.put("orders", perPoint(o));
            return res;
        });

        s.route("POST", "order/searchTrackingOrders", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> found = new ArrayList<>();
            // One entry per point the user receives at: the pickup point and that point (the list
            // shows the order from the sender's point and opens the recipient's point).
            for (OrderFormRoutes.Order o : st.orderForm.orders.values()) {
                if (o.clientId == u.id) continue;
                Map<String, Object> whole = orderJson(o);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> dots = (List<Map<String, Object>>) whole.get("dots");
                for (int i = 1; i < o.dots.size(); i++) {
                    if (!Store.normalizePhone(o.dots.get(i).get("[phone]")).equals(Store.normalizePhone(u.phone))) continue;
                    Map<String, Object> one = new LinkedHashMap<>(whole);
                    one.put("dots", List.of(dots.get(0), dots.get(i)));
                    found.add(one);
                }
            }
            Map<String, Object> res = Api.ok();
            res.put("orders", found);
            return res;
        });
    }

    private static int parseId(String oid) {
        try {
            return Integer.parseInt(oid.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean hasPhone(OrderFormRoutes.Order o, String phone) {
        for (Map<String, String> dot : o.dots) {
            String p = dot.get("[phone]");
            if (p != null && Store.normalizePhone(p).equals(phone)) return true;
        }
        return false;
    }

    /**
     * Tracking answers with one entry per point of the order, each holding that point alone (the app
     * joins the points back and reads each point's delivery sum from its entry).
     */
    private static List<Map<String, Object>> perPoint(OrderFormRoutes.Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> whole = orderJson(o);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> dots = (List<Map<String, Object>>) whole.get("dots");
        for (Map<String, Object> dot : dots) {
            Map<String, Object> one = new LinkedHashMap<>(whole);
            one.put("dots", List.of(dot));
            list.add(one);
        }
        return list;
    }

    /** The order in the shape the app reads (Model/OrderX): no courier is assigned to it yet. */
    static Map<String, Object> orderJson(OrderFormRoutes.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("status", 1);
        m.put("status_str", "Ищем курьера");
        m.put("comment", "");
        m.put("price", o.price);
        m.put("delivery_sum", String.valueOf(o.price));
        m.put("shop_name", o.shopName);
        m.put("shop_inner_id", o.shopInnerId);
        m.put("id_type_auto", o.car);
        Map<String, Object> courier = new LinkedHashMap<>();
        courier.put("fio", null);
        courier.put("phone", null);
        courier.put("coordinates", null);
        m.put("courier", courier);
        List<Map<String, Object>> dots = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm", Locale.ROOT);
        for (int i = 0; i < o.dots.size(); i++) {
            Map<String, String> d = o.dots.get(i);
            Map<String, Object> dot = new LinkedHashMap<>();
            dot.put("id", o.id + "-" + (i + 1));
            dot.put("order_id", String.valueOf(o.id));
            String street = d.getOrDefault("[address_street]", "");
            String building = d.getOrDefault("[address_building]", "");
            dot.put("address", street + (building.isEmpty() ? "" : ", " + building));
            dot.put("apartment", d.get("[address_apartments]"));
            Map<String, Object> coordinates = new LinkedHashMap<>();
            coordinates.put("lat", parseDouble(d.get("[lat]")));
            coordinates.put("lng", parseDouble(d.get("[lng]")));
            dot.put("coordinates", coordinates);
            String from = d.getOrDefault("[dateFrom]", "");
            String to = d.getOrDefault("[dateTo]", "");
            // The point's own day and hours; the order's making day when the point has no time.
            Date at = Store.parseDate(from);
            Date till = Store.parseDate(to);
            dot.put("date", day.format(at == null ? new Date(o.createdAt) : at));
            dot.put("time", at == null ? "" : hours.format(at) + " - " + (till == null ? "" : hours.format(till)));
            dot.put("timeRaw", from);
            dot.put("name", d.getOrDefault("[name]", ""));
            dot.put("phone", d.getOrDefault("[phone]", ""));
            dot.put("target", d.get("[target]"));
            // No metro near the point: the lists show its name and colour only when set.
            dot.put("metro", Map.of("color", "", "short_name", "", "distance", ""));
            dot.put("distance_from_metro", 0);
            dot.put("kkm_cheque_created", 0);
            dot.put("current_status", i == 0 ? "Ожидает курьера" : "Ожидает доставки");
            List<Map<String, Object>> items = new ArrayList<>();
            for (int j = 0; d.containsKey("[items][" + j + "][name]"); j++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", j + 1);
                item.put("name", d.get("[items][" + j + "][name]"));
                item.put("price", (int) parseDouble(d.get("[items][" + j + "][price]")));
                item.put("quant", Math.max(1, (int) parseDouble(d.get("[items][" + j + "][quant]"))));
                item.put("weight", d.get("[items][" + j + "][weight]"));
                items.add(item);
            }
            dot.put("items", items);
            dots.add(dot);
        }
        m.put("dots", dots);
        return m;
    }

    private static double parseDouble(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
