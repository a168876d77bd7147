// Stand-in for the delivery service's backend, for local runs and tests: the web order form that the
// app opens for a guest (CreateOrderWeb: <apiUrl>order/ShopPublicAddOrderPageWeb). The guest gives
// the pickup and delivery addresses (a street of the form's directory and a building number) with a
// phone each, confirms the pickup phone with the code sent to it, and the order is made for the client
// of that phone (a new client when the phone is unknown); the page then sends the browser to
// http://app.redirect/shopMyOrders?token=<the client's session>, which the app takes over.
package localserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class GuestOrderPageRoutes {
    static final String PATH = "order/ShopPublicAddOrderPageWeb";
    static final String APP_REDIRECT = "http://app.redirect/shopMyOrders?token=";

    private GuestOrderPageRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store();
        // Orders waiting for the code, by the key the code page carries.
        Map<String, OrderFormRoutes.Order> waiting = new HashMap<>();

        s.route("GET", PATH, r -> Page.html(form(r, "")));

        s.route("POST", PATH, r -> {
            String key = r.param("key");
            if (key == null) {
                OrderFormRoutes.Order o = new OrderFormRoutes.Order(0, 0);
                o.dots = new java.util.ArrayList<>();
                try {
                    o.dots.add(dot(r.param("from_street"), r.param("from_building"), r.param("from_phone"), r.param("from_name")));
                    o.dots.add(dot(r.param("to_street"), r.param("to_building"), r.param("to_phone"), r.param("to_name")));
                    o.typePay = OrderFormRoutes.PAY_CASH;
                    OrderFormRoutes.validate(o, null);
                } catch (Api.Error e) {
                    return Page.html(form(r, e.getMessage()));
                }
                key = UUID.randomUUID().toString().replace("-", "");
                waiting.put(key, o);
                String phone = Store.normalizePhone(o.dots.get(0).get("[phone]"));
                st.sendCode(phone);
                return Page.html(codeForm(r, key, phone, ""));
            }
            OrderFormRoutes.Order draft = waiting.get(key);
            if (draft == null) return Page.html(form(r, "Форма устарела, заполните её снова"));
            String phone = Store.normalizePhone(draft.dots.get(0).get("[phone]"));
            if (!st.checkCode(phone, r.param("code"))) return Page.html(codeForm(r, key, phone, "Неверный код"));
            st.consumeCode(phone);
            waiting.remove(key);
            Store.User u = st.findByPhone(phone);
            if (u == null) {
                // The guest becomes a client with a password nobody knows; it can be recovered.
                u = st.addUser("2", phone, UUID.randomUUID().toString(), draft.dots.get(0).get("[name]"), 1, null);
            }
            u.approval = 1;
            OrderFormRoutes.Order o = st.orderForm.add(u);
            o.dots = draft.dots;
            o.typePay = draft.typePay;
            o.services = new java.util.ArrayList<>();
            OrderFormRoutes.price(o);
            return Page.redirect(APP_REDIRECT + st.issueToken(u));
        });
    }

    /** A point of the order at a building of a street of the form's directory. */
    static Map<String, String> dot(String street, String building, String phone, String name) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("[phone]", phone == null ? "" : phone);
        d.put("[name]", name == null ? "" : name.trim());
        for (OrderFormRoutes.Street st : OrderFormRoutes.STREETS) {
            if (st.name.equalsIgnoreCase(street == null ? "" : street.trim())) {
                int n;
                try {
                    n = Integer.parseInt(building == null ? "" : building.trim());
                } catch (NumberFormatException e) {
                    break;
                }
                if (n < 1) break;
                double[] point = st.building(n);
                d.put("[address_street]", st.name);
                d.put("[address_building]", String.valueOf(n));
                d.put("[lat]", String.valueOf(point[0]));
                d.put("[lng]", String.valueOf(point[1]));
                d.put("[city_id]", String.valueOf(st.city));
            }
        }
        return d;
    }

    private static String base(Request r) {
        return "http://" + r.headers.getFirst("Host") + LocalServer.PREFIX;
    }

    private static String form(Request r, String error) {
        StringBuilder streets = new StringBuilder("<datalist id=\"streets\">");
        for (OrderFormRoutes.Street st : OrderFormRoutes.STREETS) streets.append("<option value=\"").append(Page.escape(st.name)).append("\">");
        streets.append("</datalist>");
        return page("Новый заказ", (error.isEmpty() ? "" : "<p class=\"error\">" + Page.escape(error) + "</p>")
                + "<form method=\"post\" action=\"" + base(r) + PATH + "\">" + streets
                + "<h2>Откуда</h2>" + point("from") + "<h2>Куда</h2>" + point("to")
                + "<p><button type=\"submit\">Заказать</button></p></form>");
    }

    private static String point(String prefix) {
        return "<p><input name=\"" + prefix + "_street\" list=\"streets\" placeholder=\"Улица\"> "
                + "<input name=\"" + prefix + "_building\" placeholder=\"Дом\"></p>"
                + "<p><input name=\"" + prefix + "_name\" placeholder=\"Имя\"> "
                + "<input name=\"" + prefix + "_phone\" placeholder=\"Телефон\"></p>";
    }

    private static String codeForm(Request r, String key, String phone, String error) {
        return page("Подтверждение телефона", (error.isEmpty() ? "" : "<p class=\"error\">" + Page.escape(error) + "</p>")
                + "<p>Код отправлен на номер +" + phone + "</p>"
                + "<form method=\"post\" action=\"" + base(r) + PATH + "\">"
                + "<input type=\"hidden\" name=\"key\" value=\"" + key + "\">"
                + "<p><input name=\"code\" placeholder=\"Код\"></p>"
                + "<p><button type=\"submit\">Подтвердить</button></p></form>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Page.escape(title)
                + "</title></head><body><h1>" + Page.escape(title) + "</h1>" + body + "</body></html>";
    }
}
