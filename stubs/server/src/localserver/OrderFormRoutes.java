// Stand-in for the delivery service's backend, for local runs and tests: the order form's endpoints
// of app/api/ApiService2 - the form's properties (cars, weights, time slots, cities, services,
// payment methods, the user's cards, an earlier order to repeat), the address search and reverse
// geocoding over a small street directory, the price of an order being built, its check, promo
// codes, creating and editing orders, the phone confirmation of a guest (who becomes a client), the
// guest's card binding page and the extra services offered after an order is created.
//
// The price (rubles) of an order:
//   tariff of the car + per-kilometre rate × the distance between consecutive points (straight
//   line, rounded up) + 100 for each delivery point after the first + 10 for each started kilogram
//   of the shipments above the first + the chosen services + the courier's extra pay + for a
//   buy-out or cash collection 2% of the shipments' price (at least 50);
//   a pickup starting 17:00-19:59 is high demand: the delivery part (tariff, distance, points,
//   weight) costs 20% more;
//   a promo code lowers the delivery part by its discount.
// An order is refused (CheckValidate, CreateOrder, Edit) when a point has no address or no phone,
// when the payment method is not one of the form's, or when the shipments are heavier than the car
// carries.
package localserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class OrderFormRoutes {
    /** Payment methods of the form ("value"): cash to the courier, the balance, a bank card. */
    static final int PAY_CASH = 1;
    static final int PAY_BALANCE = 2;
    static final int PAY_CARD = 5;
    /** Monetary operations of an order (type_delivery). */
    static final int OP_NONE = 0;
    static final int OP_GET_CASH = 1;
    static final int OP_BUY_OUT = 2;

    /** Cars of the form: id (0 to 3), name, carried weight in grams, tariff, rate per km. */
    static final Object[][] CARS = {
            {0, "Пешком", 10_000, 200, 25},
            {1, "Легковой автомобиль", 200_000, 350, 35},
            {2, "Средний автомобиль", 700_000, 800, 55},
            {3, "Грузовой автомобиль", 1_500_000, 1500, 80},
    };
    /** Weights offered for a shipment (grams) and the car they are offered with. */
    static final int[][] WEIGHTS = {
            {500, 0}, {1000, 0}, {3000, 0}, {5000, 0}, {10_000, 0},
            {20_000, 1}, {50_000, 1}, {100_000, 1}, {200_000, 1},
            {300_000, 2}, {500_000, 2}, {700_000, 2},
            {1_000_000, 3}, {1_500_000, 3},
    };
    /** Services: id, alias, name, price, description, important. */
    static final Object[][] SERVICES = {
            {1, "sms", "SMS-уведомления получателю", 20, "Получатель узнает о курьере и времени доставки по SMS.", true},
            {2, "thermo", "Термосумка", 100, "Курьер повезёт груз в термосумке.", true},
            {3, "insurance", "Страхование груза", 150, "Стоимость груза возместят при утере или порче.", false},
            {4, "documents", "Возврат документов", 200, "Курьер вернёт подписанные документы отправителю.", false},
            {5, "fragile", "Хрупкий груз", 120, "Курьер повезёт груз отдельно и бережно.", false},
    };
    /** Promo codes and their discount of the delivery part, in percent. */
    static final Map<String, Integer> PROMO = new LinkedHashMap<>();

    static {
        PROMO.put("START10", 10);
        PROMO.put("ДРУГ15", 15);
    }

    static final int DOTS_LIMIT = 10;
    static final int ITEMS_LIMIT = 10;
    static final int MIN_ITEMS_COST = 100;
    static final int MAX_ITEMS_COST = 50_000;
    static final int MAX_ITEM_COST = 50_000;
    static final int BUYOUT_LIMIT = 20_000;

    private OrderFormRoutes() {
    }

    /** A street of the directory: its city, name and the point of its building 1. */
    static final class Street {
        final int city;
        final String name;
        final double lat;
        final double lng;

        Street(int city, String name, double lat, double lng) {
            this.city = city;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }

        /** Buildings go along the street, about 25 m apart. */
        double[] building(int n) {
            return new double[]{lat + (n - 1) * 0.0002, lng + (n - 1) * 0.0001};
        }
    }

    static final List<Street> STREETS = new ArrayList<>();

    static {
        STREETS.add(new Street(1, "Тверская улица", 55.7601, 37.6112));
        STREETS.add(new Street(1, "улица Арбат", 55.7494, 37.5913));
        STREETS.add(new Street(1, "Ленинский проспект", 55.7072, 37.5853));
        STREETS.add(new Street(1, "Кутузовский проспект", 55.7411, 37.5322));
        STREETS.add(new Street(1, "Профсоюзная улица", 55.6782, 37.5635));
        STREETS.add(new Street(2, "Невский проспект", 59.9343, 30.3351));
        STREETS.add(new Street(2, "Литейный проспект", 59.9425, 30.3480));
        STREETS.add(new Street(3, "улица Баумана", 55.7887, 49.1221));
    }

    static final double[][] CITY_CENTERS = {{0, 0}, {55.7558, 37.6173}, {59.9386, 30.3141}, {55.7963, 49.1088}};

    /** An order made on the form. */
    static final class Order {
        final int id;
        final int clientId;
        final long createdAt = System.currentTimeMillis();
        List<Map<String, String>> dots;
        int car;
        int typePay;
        int operation;
        String shopName;
        String shopInnerId;
        int courierAddition;
        List<Integer> services;
        String promo;
        Integer bankCardId;
        int ewalletType;
        String ewallet;
        long price;
        List<Map<String, Object>> lines;
        /** Services added after creation (order/SetServicesForGuest). */
        final List<Integer> extraServices = new ArrayList<>();
        String status = "new";

        Order(int id, int clientId) {
            this.id = id;
            this.clientId = clientId;
        }
    }

    /** The orders made on the form. */
    static final class Book {
        final Map<Integer, Order> orders = new LinkedHashMap<>();
        private int nextId = 1001;

        Order add(Store.User u) {
            Order o = new Order(nextId++, u.id);
            orders.put(o.id, o);
            return o;
        }

        Order lastOf(Store.User u) {
            Order last = null;
            for (Order o : orders.values()) if (o.clientId == u.id) last = o;
            return last;
        }
    }

    /** A card page opened for a guest who became a client (OrderForm/SberbankPay). */
    private static final class CardPage {
        final int userId;
        boolean done;

        CardPage(int userId) {
            this.userId = userId;
        }
    }

    static void register(LocalServer s) {
        Store st = s.store();
        Book book = st.orderForm;
        Map<String, CardPage> cardPages = new LinkedHashMap<>();

        s.route("POST", "OrderForm/GetProps", r -> {
            Store.User u = optionalUser(r);
            Map<String, Object> props = new LinkedHashMap<>();
            props.put("form", form(st, u));
            String orderId = r.param("order_id");
            if (orderId != null && !orderId.isBlank()) {
                Order o = book.orders.get((int) BalanceRoutes.parseSum(orderId));
                if (o == null || u == null || o.clientId != u.id) throw new Api.Error(Api.INVALID, "Заказ не найден");
                props.put("order", repeat(o));
            }
            Map<String, Object> res = Api.ok();
            res.put("props", props);
            return res;
        });

        s.route("POST", "OrderForm/getAddress", r -> {
            String query = r.param("str_data");
            List<Map<String, Object>> list = new ArrayList<>();
            if (query != null && query.trim().length() > 2) {
                String q = query.trim().toLowerCase(Locale.ROOT).replace(",", " ");
                String number = null;
                List<String> words = new ArrayList<>();
                for (String w : q.split("\\s+")) {
                    if (w.matches("\\d+[а-я]?")) number = w;
                    else if (!w.isEmpty()) words.add(w);
                }
                for (Street street : STREETS) {
                    String name = street.name.toLowerCase(Locale.ROOT);
                    String city = st.cities.get(street.city).name.toLowerCase(Locale.ROOT);
                    boolean all = !words.isEmpty();
                    for (String w : words) {
                        if (!name.contains(w) && !city.contains(w)) all = false;
                    }
                    if (!all) continue;
                    if (number != null) {
                        list.add(suggestion(st, street, number));
                    } else {
                        for (int b = 1; b <= 3; b++) list.add(suggestion(st, street, String.valueOf(b)));
                    }
                }
            }
            Map<String, Object> res = Api.ok();
            res.put("suggestions", list);
            return res;
        });

        s.route("POST", "OrderForm/GetAdresByCoord", r -> {
            double lat = parseDouble(r.require("lat"));
            double lng = parseDouble(r.require("lng"));
            Map<String, Object> answer = new LinkedHashMap<>();
            Street best = null;
            int bestBuilding = 0;
            double bestKm = 0.3;
            for (Street street : STREETS) {
                for (int b = 1; b <= 60; b++) {
                    double[] p = street.building(b);
                    double km = km(lat, lng, p[0], p[1]);
                    if (km < bestKm) {
                        bestKm = km;
                        best = street;
                        bestBuilding = b;
                    }
                }
            }
            if (best != null) {
                answer.put("city", st.cities.get(best.city).name);
                answer.put("prigorodName", "");
                answer.put("address", best.name);
                answer.put("building", String.valueOf(bestBuilding));
            }
            Map<String, Object> res = Api.ok();
            res.put("answer", answer);
            return res;
        });

        s.route("POST", "OrderForm/GetCheckPrint", r -> {
            Store.User u = optionalUser(r);
            Order o = parse(r, new Order(0, u == null ? 0 : u.id));
            price(o);
            Map<String, Object> res = Api.ok();
            res.put("checkPrint", o.lines);
            List<Map<String, Object>> services = new ArrayList<>();
            for (int id : o.services) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("visible", true);
                m.put("checked", true);
                m.put("editable", true);
                services.add(m);
            }
            res.put("services", services);
            res.put("payMetods", payMethods(u));
            res.put("high_demand", highDemand(o));
            return res;
        });

        s.route("POST", "OrderForm/CheckValidate", r -> {
            Store.User u = optionalUser(r);
            Order o = parse(r, new Order(0, u == null ? 0 : u.id));
            validate(o, u);
            Map<String, Object> res = Api.ok();
            res.put("message", "Заказ можно оформить");
            return res;
        });

        s.route("POST", "OrderForm/CheckPromo", r -> {
            String code = r.param("promocode");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("validCode", code != null && PROMO.containsKey(code.trim().toUpperCase(Locale.ROOT)));
            Map<String, Object> res = Api.ok();
            res.put("data", data);
            return res;
        });

        s.route("POST", "OrderForm/CreateOrder", r -> {
            Store.User u = r.user();
            Order o = parse(r, book.add(u));
            try {
                validate(o, u);
            } catch (Api.Error e) {
                book.orders.remove(o.id);
                throw e;
            }
            price(o);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("oid", String.valueOf(o.id));
            Map<String, Object> res = Api.ok();
            res.put("message", "Заказ №" + o.id + " создан. Стоимость доставки " + o.price + " ₽");
            res.put("data", data);
            return res;
        });

        s.route("POST", "OrderForm/Edit", r -> {
            Store.User u = r.user();
            Order old = book.orders.get((int) BalanceRoutes.parseSum(r.param("order[orderId]")));
            if (old == null || old.clientId != u.id) throw new Api.Error(Api.INVALID, "Заказ не найден");
            Order o = parse(r, new Order(old.id, u.id));
            validate(o, u);
            price(o);
            book.orders.put(o.id, o);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("oid", String.valueOf(o.id));
            Map<String, Object> res = Api.ok();
            res.put("message", "Заказ №" + o.id + " изменён. Стоимость доставки " + o.price + " ₽");
            res.put("data", data);
            return res;
        });

        s.route("POST", "OrderForm/SendRegistryCode", r -> {
            String phone = Store.normalizePhone(r.require("phone"));
            if (phone.length() != 11) throw new Api.Error(Api.INVALID, "Неверный номер телефона");
            // The app's code screen has five fields.
            st.sendCode(phone, 5);
            Map<String, Object> res = Api.ok();
            res.put("message", "Код отправлен на номер +" + phone);
            return res;
        });

        s.route("POST", "OrderForm/ConfirmRegistryCode", r -> {
            String phone = Store.normalizePhone(r.require("phone"));
            if (!st.checkCode(phone, r.param("code"))) throw new Api.Error(Api.INVALID, "Неверный код подтверждения");
            st.consumeCode(phone);
            Store.User u = st.findByPhone(phone);
            if (u == null) {
                // The guest becomes a client with a password nobody knows; it can be recovered.
                u = st.addUser("2", phone, java.util.UUID.randomUUID().toString(), "", 1, null);
                u.approval = 1;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", st.issueToken(u));
            data.put("user", st.userJson(u));
            Map<String, Object> res = Api.ok();
            res.put("data", data);
            return res;
        });

        s.route("POST", "OrderForm/SberbankPay", r -> {
            Store.User u = r.user();
            String key = java.util.UUID.randomUUID().toString().replace("-", "");
            cardPages.put(key, new CardPage(u.id));
            Map<String, Object> res = Api.ok();
            res.put("message", base(r) + "OrderForm/cardPage?key=" + key);
            return res;
        });

        s.route("GET", "OrderForm/cardPage", r -> {
            CardPage p = cardPages.get(r.param("key"));
            if (p == null || p.done) return Page.html(page("Привязка карты", "<p>Ссылка недействительна.</p>"));
            return Page.html(page("Привязка карты",
                    "<form method=\"post\" action=\"" + base(r) + "OrderForm/cardPage\">"
                            + "<input type=\"hidden\" name=\"key\" value=\"" + Page.escape(r.param("key")) + "\">"
                            + "<p><input name=\"card_number\" placeholder=\"Номер карты\"></p>"
                            + "<p><input name=\"card_date\" placeholder=\"ММ/ГГ\"></p>"
                            + "<p><input name=\"card_cvc\" placeholder=\"CVC\"></p>"
                            + "<p><button type=\"submit\">Привязать</button></p></form>"));
        });

        s.route("POST", "OrderForm/cardPage", r -> {
            CardPage p = cardPages.get(r.param("key"));
            String number = r.param("card_number") == null ? "" : r.param("card_number").replaceAll("\\D", "");
            if (p == null || p.done || !BalanceRoutes.validCard(number, r.param("card_date"), r.param("card_cvc"))) {
                return Page.redirect(base(r) + "OrderForm/card_recurrent_create_fail");
            }
            p.done = true;
            BalanceRoutes.Card card = st.balance.addCard(st.users.get(p.userId), number);
            return Page.redirect(base(r) + "OrderForm/card_recurrent_create?bank_card_id=" + card.id + "&type=" + card.system);
        });

        s.route("GET", "OrderForm/card_recurrent_create",
                r -> Page.html(page("Карта привязана", "<p>Карту можно выбрать для оплаты заказа.</p>")));
        s.route("GET", "OrderForm/card_recurrent_create_fail",
                r -> Page.html(page("Ошибка", "<p>Карту не удалось привязать: проверьте её данные.</p>")));

        s.route("POST", "order/GetServicesForGuest", r -> {
            Store.User u = r.user();
            Order o = book.lastOf(u);
            if (o == null) throw new Api.Error(Api.INVALID, "Заказ не найден");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] sv : SERVICES) {
                int id = (Integer) sv[0];
                if (o.services.contains(id)) continue;
                Map<String, Object> m = service(sv);
                m.put("checked", o.extraServices.contains(id));
                list.add(m);
            }
            Map<String, Object> res = Api.ok();
            res.put("services", list);
            res.put("orderId", String.valueOf(o.id));
            res.put("orderCost", String.valueOf(o.price));
            return res;
        });

        s.route("POST", "order/SetServicesForGuest", r -> {
            Store.User u = r.user();
            Order o = book.orders.get((int) BalanceRoutes.parseSum(r.param("oid")));
            if (o == null || o.clientId != u.id) throw new Api.Error(Api.INVALID, "Заказ не найден");
            o.extraServices.clear();
            for (int i = 0; r.param("services[" + i + "]") != null; i++) {
                int id = (int) BalanceRoutes.parseSum(r.param("services[" + i + "]"));
                Object[] sv = serviceById(id);
                if (sv == null) throw new Api.Error(Api.INVALID, "Неизвестная услуга");
                if (!o.services.contains(id)) o.extraServices.add(id);
            }
            price(o);
            Map<String, Object> res = Api.ok();
            res.put("message", "Услуги добавлены. Стоимость доставки " + o.price + " ₽");
            return res;
        });
    }

    // ---- the form ----

    /** The signed-in user, or none for a guest (whose app sends "Bearer " with no token). */
    private static Store.User optionalUser(Request r) {
        String h = r.headers.getFirst("Authorization");
        if (h == null || h.trim().equalsIgnoreCase("Bearer") || r.bearer() == null) return null;
        return r.user();
    }

    private static Map<String, Object> form(Store st, Store.User u) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("conditionCreate", true);
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Object[] c : CARS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c[0]);
            m.put("name", c[1]);
            m.put("app_name", c[1]);
            m.put("is_visible", 1);
            m.put("weight", c[2]);
            cars.add(m);
        }
        f.put("auto", cars);
        List<Map<String, Object>> ewallets = new ArrayList<>();
        String[] walletNames = {"На банковскую карту", "На номер телефона"};
        for (int i = 0; i < walletNames.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("text", walletNames[i]);
            m.put("value", i + 1);
            m.put("isDefaultChecked", i == 0);
            ewallets.add(m);
        }
        f.put("ewalletTypes", ewallets);
        f.put("promocode", null);
        f.put("isEdit", false);
        f.put("timeDots", timeDots());
        List<Map<String, Object>> weights = new ArrayList<>();
        for (int[] w : WEIGHTS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("weight", w[0]);
            m.put("type_auto", w[1]);
            weights.add(m);
        }
        f.put("autoWeight", weights);
        List<Map<String, Object>> cities = new ArrayList<>();
        for (Store.City c : st.cities.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.code);
            m.put("alias", "city" + c.code);
            m.put("name", c.name);
            m.put("anyMetro", c.code != 3);
            m.put("lat", CITY_CENTERS[c.code][0]);
            m.put("lng", CITY_CENTERS[c.code][1]);
            m.put("phone", "+78000000000");
            m.put("placeholder", List.of("Улица, дом"));
            m.put("regions", List.of(c.name));
            m.put("current_time", Store.formatDate(System.currentTimeMillis()));
            m.put("timezone", 3);
            cities.add(m);
        }
        f.put("cities", cities);
        f.put("userCity", u == null ? 1 : u.city);
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("dotsLimit", DOTS_LIMIT);
        settings.put("minItemsSumCost", MIN_ITEMS_COST);
        settings.put("maxItemsSumCost", MAX_ITEMS_COST);
        settings.put("maxItemCost", MAX_ITEM_COST);
        settings.put("itemsLimitInDot", ITEMS_LIMIT);
        settings.put("orderBuyoutLimit", BUYOUT_LIMIT);
        f.put("settings", settings);
        List<Map<String, Object>> services = new ArrayList<>();
        for (Object[] sv : SERVICES) services.add(service(sv));
        f.put("services", services);
        f.put("deliveryPaymentMethods", payMethods(u));
        List<Map<String, Object>> cards = new ArrayList<>();
        if (u != null) {
            for (BalanceRoutes.Card c : st.balance.cardsOf(u)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("mask", c.mask);
                m.put("type", c.system);
                m.put("sum", 0);
                m.put("issuer", c.system);
                m.put("selected_auto_pay", c.autoPay);
                cards.add(m);
            }
        }
        f.put("userBankCard", cards);
        return f;
    }

    private static Map<String, Object> service(Object[] sv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", sv[0]);
        m.put("alias", sv[1]);
        m.put("name", sv[2]);
        m.put("price", sv[3]);
        m.put("description", sv[4]);
        m.put("visible", true);
        m.put("checked", false);
        m.put("editable", true);
        m.put("is_important", sv[5]);
        return m;
    }

    private static Object[] serviceById(int id) {
        for (Object[] sv : SERVICES) if ((Integer) sv[0] == id) return sv;
        return null;
    }

    /** Cash and a bank card for everybody; the balance for a signed-in client. */
    private static List<Map<String, Object>> payMethods(Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(payMethod("Наличными курьеру", PAY_CASH, null));
        if (u != null) list.add(payMethod("С баланса", PAY_BALANCE, "Стоимость доставки спишется с баланса"));
        list.add(payMethod("Оплата банковской картой", PAY_CARD, "Стоимость доставки спишется с привязанной карты"));
        return list;
    }

    private static Map<String, Object> payMethod(String name, int value, String prompt) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("value", value);
        m.put("isActive", true);
        m.put("prompt", prompt);
        return m;
    }

    private static SimpleDateFormat apiFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getDefault());
        return f;
    }

    /** Today (the slots still ahead) and the next two days, every half hour from 09:00 to 21:00. */
    static List<Map<String, Object>> timeDots() {
        List<Map<String, Object>> days = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.ROOT);
        long now = System.currentTimeMillis();
        for (int d = 0; d < 3; d++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, d);
            c.set(Calendar.HOUR_OF_DAY, 9);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            List<Map<String, Object>> slots = new ArrayList<>();
            for (int i = 0; i <= 24; i++) {
                if (c.getTimeInMillis() > now) {
                    Map<String, Object> slot = new LinkedHashMap<>();
                    slot.put("toForm", hm.format(c.getTime()));
                    slot.put("toApi", apiFormat().format(c.getTime()));
                    slots.add(slot);
                }
                c.add(Calendar.MINUTE, 30);
            }
            if (slots.size() < 2) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("strTime", day.format(new Date(now + d * 86_400_000L)));
            m.put("strZoneTime", slots);
            days.add(m);
        }
        return days;
    }

    // ---- addresses ----

    private static Map<String, Object> suggestion(Store st, Street street, String number) {
        int n = Integer.parseInt(number.replaceAll("\\D", ""));
        double[] p = street.building(Math.max(1, n));
        String city = st.cities.get(street.city).name;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("region", city);
        // The full address, as a geocoder writes it: the city, the street and the building.
        m.put("address", city + ", " + street.name + ", " + number);
        m.put("apartment", null);
        m.put("building", number);
        m.put("input", street.name + ", " + number);
        m.put("isMetro", false);
        m.put("lat", p[0]);
        m.put("lng", p[1]);
        m.put("street", street.name);
        m.put("suburb", null);
        return m;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double parseDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            throw new Api.Error(Api.INVALID, "Неверные координаты");
        }
    }

    private static int parseInt(String v, int otherwise) {
        if (v == null) return otherwise;
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    // ---- an order from the form's parameters ----

    private static Order parse(Request r, Order o) {
        o.typePay = parseInt(r.param("order[Order][type_pay]"), -1);
        o.operation = parseInt(r.param("order[Order][type_delivery]"), OP_NONE);
        o.shopName = r.param("order[Order][shop_name]");
        o.shopInnerId = r.param("order[Order][shop_inner_id]");
        o.promo = r.param("order[Order][promo_code]");
        o.courierAddition = Math.max(0, parseInt(r.param("order[Order][courier_addition]"), 0));
        o.car = parseInt(r.param("order[Order][id_type_auto]"), 0);
        o.ewalletType = parseInt(r.param("order[Order][ewalletType]"), 0);
        o.ewallet = r.param("order[Order][ewallet]");
        String card = r.param("order[Order][bank_card_id]");
        o.bankCardId = card == null ? null : parseInt(card, -1);
        o.services = new ArrayList<>();
        for (int i = 0; r.param("order[Order][servicesArray][" + i + "]") != null; i++) {
            int id = parseInt(r.param("order[Order][servicesArray][" + i + "]"), -1);
            if (serviceById(id) != null && !o.services.contains(id)) o.services.add(id);
        }
        o.dots = new ArrayList<>();
        for (int i = 0; ; i++) {
            String prefix = "order[Dots][" + i + "]";
            Map<String, String> dot = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : r.allParams().entrySet()) {
                if (e.getKey().startsWith(prefix) && !e.getValue().isEmpty()) {
                    dot.put(e.getKey().substring(prefix.length()), e.getValue().get(0));
                }
            }
            if (dot.isEmpty()) break;
            o.dots.add(dot);
        }
        return o;
    }

    private static boolean hasAddress(Map<String, String> dot) {
        boolean street = notBlank(dot.get("[address_street]")) && notBlank(dot.get("[address_building]"));
        boolean point = notBlank(dot.get("[lat]")) && notBlank(dot.get("[lng]"));
        return street && point;
    }

    private static boolean notBlank(String v) {
        return v != null && !v.trim().isEmpty();
    }

    private static int gramsOf(Map<String, String> dot) {
        int grams = 0;
        for (int j = 0; dot.containsKey("[items][" + j + "][quant]"); j++) {
            grams += parseInt(dot.get("[items][" + j + "][weight]"), 0) * Math.max(1, parseInt(dot.get("[items][" + j + "][quant]"), 1));
        }
        return grams;
    }

    private static int itemsPriceOf(Map<String, String> dot) {
        int sum = 0;
        for (int j = 0; dot.containsKey("[items][" + j + "][quant]"); j++) {
            sum += parseInt(dot.get("[items][" + j + "][price]"), 0) * Math.max(1, parseInt(dot.get("[items][" + j + "][quant]"), 1));
        }
        return sum;
    }

    static void validate(Order o, Store.User u) {
        if (o.dots.size() < 2) throw new Api.Error(Api.INVALID, "Укажите адрес забора и хотя бы один адрес доставки");
        for (int i = 0; i < o.dots.size(); i++) {
            Map<String, String> dot = o.dots.get(i);
            String which = i == 0 ? "забора" : "доставки" + (o.dots.size() > 2 ? " №" + i : "");
            if (!hasAddress(dot)) throw new Api.Error(Api.INVALID, "Укажите адрес " + which);
            if (Store.normalizePhone(dot.get("[phone]")).length() != 11) {
                throw new Api.Error(Api.INVALID, "Укажите телефон на адресе " + which);
            }
        }
        boolean known = false;
        for (Map<String, Object> m : payMethods(u)) if ((Integer) m.get("value") == o.typePay) known = true;
        if (!known) throw new Api.Error(Api.INVALID, "Выберите способ оплаты");
        if (o.car < 0 || o.car >= CARS.length) throw new Api.Error(Api.INVALID, "Выберите способ доставки");
        int grams = 0;
        for (Map<String, String> dot : o.dots) grams += gramsOf(dot);
        if (grams > (Integer) CARS[o.car][2]) {
            throw new Api.Error(Api.INVALID, "Груз тяжелее, чем может взять " + ((String) CARS[o.car][1]).toLowerCase(Locale.ROOT));
        }
    }

    static boolean highDemand(Order o) {
        if (o.dots.isEmpty()) return false;
        String from = o.dots.get(0).get("[dateFrom]");
        if (from == null) return false;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(apiFormat().parse(from));
            int h = c.get(Calendar.HOUR_OF_DAY);
            return h >= 17 && h < 20;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Computes the order's price and its lines, the total first. */
    static void price(Order o) {
        int car = Math.max(0, Math.min(CARS.length - 1, o.car));
        List<Map<String, Object>> lines = new ArrayList<>();
        long tariff = (Integer) CARS[car][3];
        lines.add(line("Тариф «" + CARS[car][1] + "»", tariff, false));
        double kms = 0;
        Map<String, String> prev = null;
        for (Map<String, String> dot : o.dots) {
            if (prev != null && notBlank(prev.get("[lat]")) && notBlank(dot.get("[lat]"))) {
                kms += km(Double.parseDouble(prev.get("[lat]")), Double.parseDouble(prev.get("[lng]")),
                        Double.parseDouble(dot.get("[lat]")), Double.parseDouble(dot.get("[lng]")));
            }
            prev = dot;
        }
        long distance = (long) Math.ceil(kms) * (Integer) CARS[car][4];
        if (distance > 0) lines.add(line(String.format(Locale.ROOT, "Расстояние %.1f км", kms), distance, false));
        long points = Math.max(0, o.dots.size() - 2) * 100L;
        if (points > 0) lines.add(line("Дополнительные точки", points, false));
        int grams = 0;
        int itemsPrice = 0;
        for (Map<String, String> dot : o.dots) {
            grams += gramsOf(dot);
            itemsPrice += itemsPriceOf(dot);
        }
        long weight = grams > 1000 ? (long) (Math.ceil(grams / 1000.0) - 1) * 10 : 0;
        if (weight > 0) lines.add(line("Вес груза", weight, false));
        long delivery = tariff + distance + points + weight;
        if (highDemand(o)) {
            long extra = Math.round(delivery * 0.2);
            lines.add(line("Повышенный спрос", extra, false));
            delivery += extra;
        }
        if (o.promo != null && PROMO.containsKey(o.promo.trim().toUpperCase(Locale.ROOT))) {
            long discount = Math.round(delivery * PROMO.get(o.promo.trim().toUpperCase(Locale.ROOT)) / 100.0);
            lines.add(line("Промокод " + o.promo.trim(), -discount, false));
            delivery -= discount;
        }
        long total = delivery;
        List<Integer> all = new ArrayList<>(o.services);
        for (int id : o.extraServices) if (!all.contains(id)) all.add(id);
        for (int id : all) {
            Object[] sv = serviceById(id);
            lines.add(line((String) sv[2], (Integer) sv[3], false));
            total += (Integer) sv[3];
        }
        if (o.courierAddition > 0) {
            lines.add(line("Доплата курьеру", o.courierAddition, false));
            total += o.courierAddition;
        }
        if (o.operation == OP_BUY_OUT || o.operation == OP_GET_CASH) {
            long commission = Math.max(50, Math.round(itemsPrice * 0.02));
            lines.add(line(o.operation == OP_BUY_OUT ? "Комиссия за выкуп" : "Комиссия за приём наличных", commission, false));
            total += commission;
        }
        lines.add(0, line("Итого", total, true));
        o.price = total;
        o.lines = lines;
    }

    private static Map<String, Object> line(String name, long value, boolean bold) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("value", String.valueOf(value));
        m.put("bold", bold);
        return m;
    }

    // ---- an earlier order, to repeat it ----

    private static Map<String, Object> repeat(Order o) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("type_pay", o.typePay);
        Map<String, Object> operation = new LinkedHashMap<>();
        operation.put("value", o.operation);
        operation.put("text", o.operation == OP_BUY_OUT ? "Выкуп" : o.operation == OP_GET_CASH ? "Приём наличных" : "Без денежных операций");
        operation.put("commissionPst", o.operation == OP_NONE ? 0.0 : 2.0);
        operation.put("isDefaultChecked", o.operation == OP_NONE);
        info.put("type_delivery", operation);
        info.put("type_auto", o.car);
        info.put("shop_name", o.shopName);
        info.put("shop_inner_id", o.shopInnerId);
        info.put("courier_addition", o.courierAddition);
        List<Map<String, Object>> dots = new ArrayList<>();
        for (Map<String, String> d : o.dots) dots.add(repeatDot(d));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("info", info);
        m.put("pickupDot", dots.get(0));
        m.put("deliveryDots", dots.subList(1, dots.size()));
        m.put("payServices", o.services);
        return m;
    }

    private static Map<String, Object> repeatDot(Map<String, String> d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("city_id", parseInt(d.get("[city_id]"), 1));
        m.put("address", d.get("[address_street]"));
        m.put("building", d.get("[address_building]"));
        m.put("apartment", d.get("[address_apartments]"));
        m.put("lat", d.get("[lat]") == null ? null : Double.parseDouble(d.get("[lat]")));
        m.put("lng", d.get("[lng]") == null ? null : Double.parseDouble(d.get("[lng]")));
        m.put("phone", d.get("[phone]"));
        m.put("contact", d.get("[name]"));
        m.put("comment", d.get("[target]"));
        long from = seconds(d.get("[dateFrom]"));
        long to = d.get("[dateTo]") == null ? from : seconds(d.get("[dateTo]"));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from * 1000L);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long day = c.getTimeInMillis() / 1000L;
        m.put("date", day);
        m.put("time_from", from - day);
        m.put("time_to", to - day);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int j = 0; d.containsKey("[items][" + j + "][quant]"); j++) {
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("name", d.get("[items][" + j + "][name]"));
            it.put("price", d.get("[items][" + j + "][price]") == null ? null : parseInt(d.get("[items][" + j + "][price]"), 0));
            it.put("weight", d.get("[items][" + j + "][weight]") == null ? null : parseInt(d.get("[items][" + j + "][weight]"), 0));
            it.put("quant", parseInt(d.get("[items][" + j + "][quant]"), 1));
            items.add(it);
        }
        m.put("items", items);
        return m;
    }

    private static long seconds(String apiDate) {
        if (apiDate == null) return System.currentTimeMillis() / 1000L;
        try {
            return apiFormat().parse(apiDate).getTime() / 1000L;
        } catch (ParseException e) {
            return System.currentTimeMillis() / 1000L;
        }
    }

    // ---- pages ----

    private static String base(Request r) {
        return "http://" + r.headers.getFirst("Host") + LocalServer.PREFIX;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Page.escape(title)
                + "</title></head><body><h1>" + Page.escape(title) + "</h1>" + body + "</body></html>";
    }
}
