// Stand-in for the delivery service's backend, for local runs and tests: the balance endpoints of
// app/api/ApiService2 (bank cards, top-up and card binding through the payment page, withdrawal
// requests and their cancel, the operations history, the balance screen's notice) and the payment
// page itself, which a browser (the app's WebView) opens at the address payment/pay answers with.
//
// Money is kept in whole rubles in Store.User.balance. A payment is only ever made by the payment
// page's form: payment/pay just opens a pending payment, and the balance rises (or the card is
// bound) when the card data sent by that form is valid. The page then redirects to
// ".../uspeshnoe_popolnenie" or ".../oshibka_popolnenija", the addresses the app's WebView watches.
package localserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BalanceRoutes {
    /** History types of payment/getHistoryPagination. */
    static final int RUBLES = 0;
    static final int BONUS = 1;
    /** Entries per history page. */
    static final int PAGE = 20;
    /** Largest top-up and largest withdrawal to one card in one operation, rubles. */
    static final long MAX_TOP_UP = 100_000;
    static final long CASHOUT_CARD_LIMIT = 150_000;

    static final String STATUS_PENDING = "В обработке";
    static final String STATUS_CANCELED = "Отменена";

    private BalanceRoutes() {
    }

    static final class Card {
        final int id;
        final int userId;
        final String mask;
        final String system;
        int autoPay;

        Card(int id, int userId, String mask, String system) {
            this.id = id;
            this.userId = userId;
            this.mask = mask;
            this.system = system;
        }
    }

    static final class Entry {
        final int id;
        final int userId;
        final int type;
        final long from;
        final long to;
        final String date;
        final String text;
        Integer cashoutId;
        String status;

        Entry(int id, int userId, int type, long from, long to, String text) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.from = from;
            this.to = to;
            this.text = text;
            this.date = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(new Date());
        }
    }

    static final class Cashout {
        final int id;
        final int userId;
        final long sum;
        final Entry entry;
        boolean canceled;

        Cashout(int id, int userId, long sum, Entry entry) {
            this.id = id;
            this.userId = userId;
            this.sum = sum;
            this.entry = entry;
        }
    }

    static final class Payment {
        final int id;
        final String key;
        final int userId;
        /** Rubles to add; 0 for a card binding. */
        final long sum;
        /** The saved card that pays, or null when the page asks for a card. */
        final Card card;
        boolean done;

        Payment(int id, String key, int userId, long sum, Card card) {
            this.id = id;
            this.key = key;
            this.userId = userId;
            this.sum = sum;
            this.card = card;
        }

        boolean binding() {
            return sum == 0;
        }
    }

    /** The balance state of one server. */
    static final class Book {
        final Map<Integer, Card> cards = new LinkedHashMap<>();
        final List<Entry> entries = new ArrayList<>();
        final Map<Integer, Cashout> cashouts = new HashMap<>();
        final Map<Integer, Payment> payments = new HashMap<>();
        /** Notices of the user's screens by their key ("balance"), set by the service's staff. */
        final Map<String, String[]> notices = new HashMap<>();
        private final SecureRandom random = new SecureRandom();
        private int nextCard = 1;
        private int nextEntry = 1;
        private int nextCashout = 1;
        private int nextPayment = 1;

        List<Card> cardsOf(Store.User u) {
            List<Card> list = new ArrayList<>();
            for (Card c : cards.values()) {
                if (c.userId == u.id) list.add(c);
            }
            return list;
        }

        Card cardOf(Store.User u, String idOrMask) {
            if (idOrMask == null) return null;
            for (Card c : cardsOf(u)) {
                if (String.valueOf(c.id).equals(idOrMask.trim()) || c.mask.equals(idOrMask.trim())) return c;
            }
            return null;
        }

        /** Moves the user's rubles (or bonus) by delta and writes the operation to the history. */
        Entry move(Store.User u, int type, long delta, String text) {
            long from = type == BONUS ? rubles(u.bonusAcc) : rubles(u.balance);
            long to = from + delta;
            if (type == BONUS) u.bonusAcc = String.valueOf(to);
            else u.balance = String.valueOf(to);
            Entry e = new Entry(nextEntry++, u.id, type, from, to, text);
            entries.add(e);
            return e;
        }

        /** Binds the card (number) to the user, or finds it bound already; the first card pays automatically. */
        Card addCard(Store.User u, String number) {
            String mask = number.substring(0, 6) + "******" + number.substring(number.length() - 4);
            Card card = cardOf(u, mask);
            if (card == null) {
                card = new Card(nextCard++, u.id, mask, system(number));
                if (cardsOf(u).isEmpty()) card.autoPay = 1;
                cards.put(card.id, card);
            }
            return card;
        }

        Payment open(Store.User u, long sum, Card card) {
            byte[] b = new byte[12];
            random.nextBytes(b);
            Payment p = new Payment(nextPayment++, HexFormat.of().formatHex(b), u.id, sum, card);
            payments.put(p.id, p);
            return p;
        }
    }

    static void register(LocalServer s) {
        Store st = s.store();
        Book book = st.balance;

        s.route("POST", "payment/getcards", r -> {
            Store.User u = r.user();
            String type = r.param("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Card c : book.cardsOf(u)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("mask", c.mask);
                m.put("type", c.system);
                // For a withdrawal: the most one request may take to this card.
                m.put("sum", "cashout".equals(type) ? CASHOUT_CARD_LIMIT : 0);
                m.put("issuer", c.system);
                m.put("selected_auto_pay", c.autoPay);
                list.add(m);
            }
            Map<String, Object> res = Api.ok();
            res.put("cards", list);
            return res;
        });

        s.route("POST", "payment/pay", r -> {
            Store.User u = r.user();
            boolean binding = "1".equals(r.param("pay[binding]"));
            long sum = 0;
            if (!binding) {
                sum = parseSum(r.param("pay[sum]"));
                if (sum <= 0) throw new Api.Error(Api.INVALID, "Введите сумму пополнения");
                if (sum > MAX_TOP_UP) throw new Api.Error(Api.INVALID, "Сумма пополнения не больше " + MAX_TOP_UP + " ₽");
            }
            String cardId = r.param("pay[card_id]");
            Card card = null;
            if (!binding && cardId != null && !cardId.equals("-1") && !cardId.equals("null") && !cardId.isEmpty()) {
                card = book.cardOf(u, cardId);
                if (card == null) throw new Api.Error(Api.INVALID, "Карта не найдена");
            }
            Payment p = book.open(u, sum, card);
            String url = pageBase(r) + "payment/page?id=" + p.id + "&key=" + p.key;
            Map<String, Object> res = Api.ok();
            res.put("message", url);
            res.put("data", url);
            return res;
        });

        s.route("GET", "payment/page", r -> {
            Payment p = payment(book, r);
            if (p == null) return Page.html(page("Платёж не найден", "<p>Ссылка на оплату недействительна.</p>"));
            if (p.done) return Page.html(page("Платёж", "<p>Этот платёж уже проведён.</p>"));
            String what = p.binding() ? "Привязка карты" : "Пополнение баланса на " + p.sum + " ₽";
            StringBuilder form = new StringBuilder();
            form.append("<form method=\"post\" action=\"").append(pageBase(r)).append("payment/page\">")
                    .append("<input type=\"hidden\" name=\"id\" value=\"").append(p.id).append("\">")
                    .append("<input type=\"hidden\" name=\"key\" value=\"").append(p.key).append("\">");
            if (p.card != null) {
                form.append("<p>Карта ").append(Page.escape(p.card.mask)).append("</p>");
            } else {
                form.append("<p><input name=\"card_number\" placeholder=\"Номер карты\"></p>")
                        .append("<p><input name=\"card_date\" placeholder=\"ММ/ГГ\"></p>")
                        .append("<p><input name=\"card_cvc\" placeholder=\"CVC\"></p>");
            }
            form.append("<p><button type=\"submit\">Оплатить</button></p></form>");
            return Page.html(page(what, form.toString()));
        });

        s.route("POST", "payment/page", r -> {
            Payment p = payment(book, r);
            if (p == null || p.done) return Page.redirect(pageBase(r) + "payment/result/oshibka_popolnenija");
            Store.User u = st.users.get(p.userId);
            Card card = p.card;
            if (card == null) {
                String number = digits(r.param("card_number"));
                if (!validCard(number, r.param("card_date"), r.param("card_cvc"))) {
                    return Page.redirect(pageBase(r) + "payment/result/oshibka_popolnenija");
                }
                card = book.addCard(u, number);
            }
            p.done = true;
            if (!p.binding()) book.move(u, RUBLES, p.sum, "Пополнение баланса с карты " + card.mask);
            return Page.redirect(pageBase(r) + "payment/result/uspeshnoe_popolnenie");
        });

        s.route("GET", "payment/result/uspeshnoe_popolnenie",
                r -> Page.html(page("Успешное пополнение", "<p>Оплата прошла.</p>")));
        s.route("GET", "payment/result/oshibka_popolnenija",
                r -> Page.html(page("Ошибка", "<p>Оплата не прошла: проверьте данные карты.</p>")));

        s.route("POST", "Payment/DeleteCard", r -> {
            Store.User u = r.user();
            Card card = book.cardOf(u, r.require("card_id"));
            if (card == null) throw new Api.Error(Api.INVALID, "Карта не найдена");
            book.cards.remove(card.id);
            return Api.ok();
        });

        s.route("POST", "payment/SelectRecurrentCard", r -> {
            Store.User u = r.user();
            Card card = book.cardOf(u, r.require("card"));
            if (card == null) throw new Api.Error(Api.INVALID, "Карта не найдена");
            for (Card c : book.cardsOf(u)) c.autoPay = c == card ? 1 : 0;
            return Api.ok();
        });

        s.route("POST", "payment/getHistoryPagination", r -> {
            Store.User u = r.user();
            int type = (int) parseSum(r.param("type"));
            if (type != RUBLES && type != BONUS) throw new Api.Error(Api.INVALID, "Неизвестный тип истории");
            String logId = r.param("log_id");
            long before = logId == null || logId.isEmpty() ? Long.MAX_VALUE : parseSum(logId);
            List<Map<String, Object>> logs = new ArrayList<>();
            for (int i = book.entries.size() - 1; i >= 0 && logs.size() < PAGE; i--) {
                Entry e = book.entries.get(i);
                if (e.userId != u.id || e.type != type || e.id >= before) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(e.id));
                m.put("balance_from", e.from + " ₽");
                m.put("balance_to", e.to + " ₽");
                m.put("date", e.date);
                m.put("order_id", "-");
                m.put("text", e.text);
                long delta = e.to - e.from;
                m.put("value", (delta > 0 ? "+" : "") + delta + " ₽");
                m.put("cashout_id", e.cashoutId);
                m.put("status", e.status);
                logs.add(m);
            }
            Map<String, Object> res = Api.ok();
            res.put("logs", logs);
            return res;
        });

        s.route("POST", "payment/cashOut", r -> {
            Store.User u = r.user();
            long sum = parseSum(r.param("cashout[initial_value]"));
            if (sum <= 0) throw new Api.Error(Api.INVALID, "Введите сумму вывода");
            r.require("cashout[type]");
            Card card = book.cardOf(u, r.param("cashout[source_info]"));
            if (card == null) throw new Api.Error(Api.INVALID, "Выберите карту для вывода средств");
            long balance = rubles(u.balance);
            if (sum > balance) throw new Api.Error(Api.INVALID, "Недостаточно средств: доступно " + Math.max(balance, 0) + " ₽");
            if (sum > CASHOUT_CARD_LIMIT) throw new Api.Error(Api.INVALID, "На эту карту можно вывести не больше " + CASHOUT_CARD_LIMIT + " ₽");
            Entry e = book.move(u, RUBLES, -sum, "Заявка на вывод средств на карту " + card.mask);
            Cashout c = new Cashout(book.nextCashout++, u.id, sum, e);
            book.cashouts.put(c.id, c);
            e.cashoutId = c.id;
            e.status = STATUS_PENDING;
            Map<String, Object> res = Api.ok();
            res.put("message", "");
            res.put("textSelfEmploted", "");
            return res;
        });

        s.route("POST", "Payment/CashoutCancel", r -> {
            Store.User u = r.user();
            Cashout c = book.cashouts.get((int) parseSum(r.param("id")));
            if (c == null || c.userId != u.id) throw new Api.Error(Api.INVALID, "Заявка на вывод не найдена");
            if (c.canceled) throw new Api.Error(Api.INVALID, "Заявка уже отменена");
            c.canceled = true;
            c.entry.status = STATUS_CANCELED;
            c.entry.cashoutId = null;
            book.move(u, RUBLES, c.sum, "Отмена заявки на вывод средств");
            return Api.ok();
        });

        s.route("POST", "User/getUserNotificationString", r -> {
            r.user();
            String[] notice = book.notices.get(r.param("s"));
            if (notice == null) return Api.fail(0, "Уведомлений нет");
            Map<String, Object> text = new LinkedHashMap<>();
            text.put("text", notice[0]);
            text.put("emoji", notice[1]);
            Map<String, Object> res = Api.ok();
            res.put("notification_text", text);
            return res;
        });
    }

    private static Payment payment(Book book, Request r) {
        Payment p = book.payments.get((int) parseSum(r.param("id")));
        return p != null && p.key.equals(r.param("key")) ? p : null;
    }

    /** The server's own address as the client reached it, with the API prefix. */
    private static String pageBase(Request r) {
        String host = r.headers.getFirst("Host");
        return "http://" + host + LocalServer.PREFIX;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Page.escape(title)
                + "</title></head><body><h1>" + Page.escape(title) + "</h1>" + body + "</body></html>";
    }

    /** Whole rubles written as digits; anything else is -1. */
    static long parseSum(String v) {
        if (v == null || !v.trim().matches("\\d{1,12}")) return -1;
        return Long.parseLong(v.trim());
    }

    static long rubles(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String digits(String v) {
        return v == null ? "" : v.replaceAll("\\D", "");
    }

    /** A card number passing the Luhn check, an expiry (MM/YY) not past, a CVC of three digits. */
    static boolean validCard(String number, String date, String cvc) {
        if (number.length() < 16 || number.length() > 19) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (sum % 10 != 0) return false;
        if (cvc == null || !cvc.trim().matches("\\d{3}")) return false;
        if (date == null || !date.trim().matches("(0[1-9]|1[0-2])/\\d{2}")) return false;
        String[] mmYy = date.trim().split("/");
        YearMonth expiry = YearMonth.of(2000 + Integer.parseInt(mmYy[1]), Integer.parseInt(mmYy[0]));
        return !expiry.isBefore(YearMonth.now());
    }

    private static String system(String number) {
        int two = Integer.parseInt(number.substring(0, 2));
        int four = Integer.parseInt(number.substring(0, 4));
        if (four >= 2200 && four <= 2204) return "MIR";
        if (number.startsWith("4")) return "Visa";
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return "MasterCard";
        if (two == 50 || (two >= 56 && two <= 69)) return "Maestro";
        return "default";
    }
}
