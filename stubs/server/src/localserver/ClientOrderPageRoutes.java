// Stand-in for the delivery service's backend, for local runs and tests: the web order form a signed-in
// client opens in the app (OrderCreate: <apiUrl>order/ShopAddOrderPageWeb, or
// order/ShopEditOrderPageWeb?oid=..&isRestart=.. to change an order still looking for a courier or to
// repeat one). The first request carries the client's Bearer token; the form then carries a key of
// its own. The client gives the pickup and delivery addresses (a street of the form's directory and a
// building number) with a phone each; the order is made or changed and the page sends the browser to
// http://app.redirect/shopMyOrders, which the app takes over.
package localserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ClientOrderPageRoutes {
    static final String ADD = "order/ShopAddOrderPageWeb";
    static final String EDIT = "order/ShopEditOrderPageWeb";
    static final String APP_REDIRECT = "http://app.redirect/shopMyOrders";

    private ClientOrderPageRoutes() {
    }

    /** An open form: whose it is and the order it changes (null: a new order). */
    private static final class Form {
        final int userId;
        final Integer orderId;

        Form(int userId, Integer orderId) {
            this.userId = userId;
            this.orderId = orderId;
        }
    }

    static void register(LocalServer s) {
        Store st = s.store();
        Map<String, Form> forms = new HashMap<>();

        s.route("GET", ADD, r -> {
            String key = UUID.randomUUID().toString().replace("-", "");
            forms.put(key, new Form(r.user().id, null));
            return Page.html(form(r, key, null, ""));
        });

        s.route("GET", EDIT, r -> {
            Store.User u = r.user();
            OrderFormRoutes.Order o = st.orderForm.orders.get(parse(r.param("oid")));
            if (o == null || o.clientId != u.id) throw new Api.Error(Api.INVALID, "Заказ не найден");
            boolean repeat = "true".equals(r.param("isRestart"));
            if (!repeat && st.clientOrders.of(o.id).status != ClientOrderRoutes.SEARCHING) {
                return Page.html(page("Заказ №" + o.id, "<p>Курьер уже найден: заказ нельзя изменить</p>"));
            }
            String key = UUID.randomUUID().toString().replace("-", "");
            forms.put(key, new Form(u.id, repeat ? null : o.id));
            return Page.html(form(r, key, o, ""));
        });

        s.route("POST", ADD, r -> {
            Form f = forms.get(r.param("key"));
            if (f == null) throw new Api.Error(Api.INVALID, "Форма устарела, откройте её снова");
            Store.User u = st.users.get(f.userId);
            List<Map<String, String>> dots = new ArrayList<>();
            dots.add(GuestOrderPageRoutes.dot(r.param("from_street"), r.param("from_building"), r.param("from_phone"), r.param("from_name")));
            dots.add(GuestOrderPageRoutes.dot(r.param("to_street"), r.param("to_building"), r.param("to_phone"), r.param("to_name")));
            OrderFormRoutes.Order o = new OrderFormRoutes.Order(0, u.id);
            o.dots = dots;
            o.typePay = OrderFormRoutes.PAY_CASH;
            o.services = new ArrayList<>();
            try {
                OrderFormRoutes.validate(o, u);
            } catch (Api.Error e) {
                return Page.html(form(r, r.param("key"), o, e.getMessage()));
            }
            if (f.orderId != null && st.clientOrders.of(f.orderId).status != ClientOrderRoutes.SEARCHING) {
                return Page.html(page("Заказ №" + f.orderId, "<p>Курьер уже найден: заказ нельзя изменить</p>"));
            }
            OrderFormRoutes.Order kept = f.orderId == null ? st.orderForm.add(u) : st.orderForm.orders.get(f.orderId);
            kept.dots = dots;
            kept.typePay = o.typePay;
            if (kept.services == null) kept.services = o.services;
            OrderFormRoutes.price(kept);
            forms.remove(r.param("key"));
            return Page.redirect(APP_REDIRECT);
        });
    }

    private static int parse(String v) {
        try {
            return v == null ? -1 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String form(Request r, String key, OrderFormRoutes.Order o, String error) {
        StringBuilder streets = new StringBuilder("<datalist id=\"streets\">");
        for (OrderFormRoutes.Street st : OrderFormRoutes.STREETS) streets.append("<option value=\"").append(Page.escape(st.name)).append("\">");
        streets.append("</datalist>");
        return page(o == null || o.id == 0 ? "Создание заказа" : "Заказ №" + o.id, (error.isEmpty() ? "" : "<p class=\"error\">" + Page.escape(error) + "</p>")
                + "<form method=\"post\" action=\"http://" + r.headers.getFirst("Host") + LocalServer.PREFIX + ADD + "\">" + streets
                + "<input type=\"hidden\" name=\"key\" value=\"" + key + "\">"
                + "<h2>Откуда</h2>" + point("from", o, 0) + "<h2>Куда</h2>" + point("to", o, 1)
                + "<p><button type=\"submit\">Сохранить</button></p></form>");
    }

    private static String point(String prefix, OrderFormRoutes.Order o, int i) {
        Map<String, String> d = o == null || o.dots.size() <= i ? Map.of() : o.dots.get(i);
        return "<p><input name=\"" + prefix + "_street\" list=\"streets\" placeholder=\"Улица\" value=\"" + value(d, "[address_street]") + "\"> "
                + "<input name=\"" + prefix + "_building\" placeholder=\"Дом\" value=\"" + value(d, "[address_building]") + "\"></p>"
                + "<p><input name=\"" + prefix + "_name\" placeholder=\"Имя\" value=\"" + value(d, "[name]") + "\"> "
                + "<input name=\"" + prefix + "_phone\" placeholder=\"Телефон\" value=\"" + value(d, "[phone]") + "\"></p>";
    }

    private static String value(Map<String, String> d, String key) {
        return Page.escape(d.getOrDefault(key, ""));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Page.escape(title)
                + "</title></head><body><h1>" + Page.escape(title) + "</h1>" + body + "</body></html>";
    }
}
