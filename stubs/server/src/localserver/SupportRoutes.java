// Stand-in for the delivery service's backend, for local runs and tests: the support and
// notification endpoints of app/api/ApiService2 (FAQ themes, tickets with their messages, uploaded
// files and ratings; push settings; news notifications).
//
// Rules kept here: a ticket belongs to the user who opened it and keeps its messages in the order
// they came; it is open ("0") until closed ("1"), and only an open ticket takes messages and files.
// An answer from support (answer(), the service's staff) marks the ticket as having a new message
// until its owner reads the answers. A closed ticket not rated yet can be assessed. Uploaded files
// are kept as files, each message pointing at its file's address. News notifications come newest
// first, NEWS_PAGE at a time below the last id the app has; a deleted one is gone for that user.
//
// Seed: the FAQ themes below and two news notifications.
package localserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SupportRoutes {
    /** Ticket status as the app reads it. */
    static final String OPEN = "0";
    static final String CLOSED = "1";
    static final int NEWS_PAGE = 10;

    static final class Message {
        final boolean admin;
        final String text;
        final String file;
        final long at;

        Message(boolean admin, String text, String file) {
            this.admin = admin;
            this.text = text;
            this.file = file;
            this.at = System.currentTimeMillis();
        }
    }

    static final class Ticket {
        final int id;
        final int userId;
        final String orderId;
        final String subject;
        final String subjectId;
        final List<Message> messages = new ArrayList<>();
        String status = OPEN;
        long updated = System.currentTimeMillis();
        boolean unread;
        Integer rating;
        String ratingComment;

        Ticket(int id, int userId, String orderId, String subject, String subjectId) {
            this.id = id;
            this.userId = userId;
            this.orderId = orderId;
            this.subject = subject;
            this.subjectId = subjectId;
        }

        void add(Message m) {
            messages.add(m);
            updated = m.at;
        }
    }

    static final class News {
        final long id;
        final String title;
        final String body;
        final String link;
        final long created = System.currentTimeMillis();

        News(long id, String title, String body, String link) {
            this.id = id;
            this.title = title;
            this.body = body;
            this.link = link;
        }
    }

    /** The state: FAQ, tickets, push settings and news (by user id where it is a user's). */
    static final class Desk {
        final List<Map<String, Object>> faq = new ArrayList<>();
        final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
        final Map<Integer, Map<Integer, Integer>> push = new LinkedHashMap<>();
        final List<News> news = new ArrayList<>();
        final Map<Integer, Set<Long>> deletedNews = new LinkedHashMap<>();
        private Path uploads;
        private int nextTicketId = 1;
        private int nextItemId = 1;
        private long nextNewsId = 1;

        Desk() {
            theme(1, "Заказы",
                    "Как взять заказ?", "Откройте вкладку <b>Заказы</b>, выберите заказ и нажмите «Взять заказ».",
                    "Как отменить заказ?", "Откройте заказ в разделе <b>Мои заказы</b> и нажмите «Отменить».");
            theme(2, "Оплата",
                    "Когда приходят деньги за заказ?", "Оплата зачисляется на баланс сразу после завершения заказа.",
                    "Как вывести деньги?", "В разделе <b>Баланс</b> нажмите «Вывести» и укажите карту.");
            theme(3, "Аккаунт",
                    "Как сменить пароль?", "В профиле откройте «Редактировать» и выберите «Сменить пароль».");
            news("Добро пожаловать!", "Спасибо, что вы с нами.", null);
            news("Новые тарифы", "С понедельника действуют новые тарифы доставки.", "https://example.org/tariffs");
        }

        private void theme(int id, String title, String... questions) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i + 1 < questions.length; i += 2) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(nextItemId++));
                item.put("quest", questions[i]);
                item.put("answer", questions[i + 1]);
                items.add(item);
            }
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", String.valueOf(id));
            t.put("title", title);
            t.put("items", items);
            faq.add(t);
        }

        long news(String title, String body, String link) {
            News n = new News(nextNewsId++, title, body, link);
            news.add(n);
            return n.id;
        }

        Ticket open(int userId, String orderId, String subject, String subjectId) {
            Ticket t = new Ticket(nextTicketId++, userId, orderId, subject, subjectId);
            tickets.put(t.id, t);
            return t;
        }

        /** The user's push rows (name, id) with their values; every push is on until turned off. */
        Map<Integer, Integer> push(int userId) {
            return push.computeIfAbsent(userId, k -> {
                Map<Integer, Integer> m = new LinkedHashMap<>();
                for (int id : PUSH_NAMES.keySet()) m.put(id, 1);
                return m;
            });
        }

        /** Writes the upload to a file of its own and returns the file's address. */
        String save(Request.Upload upload, int ticketId) {
            try {
                if (uploads == null) uploads = Files.createTempDirectory("local-server-tickets");
                String name = "ticket" + ticketId + "_" + System.nanoTime() + "_" + safeName(upload.fileName);
                Path file = uploads.resolve(name);
                Files.write(file, upload.bytes);
                return file.toUri().toString();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Push kinds a user can turn off (user/GetPushSetting rows). */
    static final Map<Integer, String> PUSH_NAMES = new LinkedHashMap<>();

    static {
        PUSH_NAMES.put(1, "Новые заказы");
        PUSH_NAMES.put(2, "Изменения в моих заказах");
        PUSH_NAMES.put(3, "Ответы службы поддержки");
        PUSH_NAMES.put(4, "Новости и акции");
    }

    private SupportRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store();
        Desk desk = st.support;

        s.route("POST", "ticket/getMenu", r -> {
            r.user();
            Map<String, Object> res = Api.ok();
            res.put("tickets", desk.faq);
            return res;
        });

        s.route("POST", "ticket/get", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            desk.tickets.values().stream()
                    .filter(t -> t.userId == u.id)
                    .sorted((a, b) -> Long.compare(b.updated, a.updated))
                    .forEach(t -> list.add(ticketJson(t)));
            Map<String, Object> res = Api.ok();
            res.put("tickets", list);
            return res;
        });

        s.route("POST", "ticket/add", r -> {
            Store.User u = r.user();
            String quest = r.require("ticket[quest]");
            String orderId = trim(r.param("ticket[order_id]"));
            String subject = trim(r.param("ticket[subject]"));
            Ticket t = desk.open(u.id, orderId, subject, trim(r.param("ticket[subject_id]")));
            t.add(new Message(false, quest, null));
            Map<String, Object> res = Api.ok();
            res.put("ticketId", String.valueOf(t.id));
            return res;
        });

        s.route("POST", "ticket/AddMessage", r -> {
            Ticket t = openTicket(desk, r, r.require("ticket[ticket_id]"));
            t.add(new Message(false, r.require("ticket[content]"), null));
            return Api.ok();
        });

        s.route("POST", "ticket/UploadFile", r -> {
            Ticket t = openTicket(desk, r, r.require("ticket_id"));
            if (r.files().isEmpty()) throw new Api.Error(Api.INVALID, "Файл не передан");
            for (Request.Upload f : r.files()) {
                String name = f.fileName == null || f.fileName.isBlank() ? "файл" : f.fileName;
                t.add(new Message(false, name, desk.save(f, t.id)));
            }
            return Api.ok();
        });

        s.route("POST", "ticket/getAnswers", r -> {
            Ticket t = ownTicket(desk, r, r.require("ticket_id"));
            List<Map<String, Object>> answers = new ArrayList<>();
            for (Message m : t.messages) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("answer", m.text);
                a.put("admin", m.admin ? 1 : 0);
                a.put("date", Store.formatDate(m.at));
                a.put("file", m.file);
                a.put("phones", phones(m.text));
                answers.add(a);
            }
            t.unread = false;
            Map<String, Object> res = Api.ok();
            res.put("answers", answers);
            res.put("canBeAssessed", CLOSED.equals(t.status) && t.rating == null);
            return res;
        });

        s.route("POST", "ticket/close", r -> {
            Ticket t = ownTicket(desk, r, r.require("ticket_id"));
            if (CLOSED.equals(t.status)) throw new Api.Error(Api.INVALID, "Обращение уже закрыто");
            t.status = CLOSED;
            t.updated = System.currentTimeMillis();
            return Api.ok();
        });

        s.route("POST", "ticket/addrating", r -> {
            Ticket t = ownTicket(desk, r, r.require("TicketRating[ticket_id]"));
            int value = parseInt(r.require("TicketRating[value]"));
            if (value < 1 || value > 5) throw new Api.Error(Api.INVALID, "Оценка должна быть от 1 до 5");
            String comment = trim(r.param("TicketRating[content]"));
            if (value <= 2 && comment.length() <= 3) {
                throw new Api.Error(Api.INVALID, "Расскажите, что было не так");
            }
            if (t.rating != null) throw new Api.Error(Api.INVALID, "Обращение уже оценено");
            t.rating = value;
            t.ratingComment = comment;
            return Api.ok();
        });

        s.route("POST", "ticket/FindTiketByOrder", r -> {
            Store.User u = r.user();
            String orderId = r.require("order_id");
            Ticket found = null;
            for (Ticket t : desk.tickets.values()) {
                if (t.userId == u.id && orderId.equals(t.orderId)) found = t;
            }
            if (found == null) throw new Api.Error(Api.INVALID, "Обращений по заказу нет");
            Map<String, Object> res = Api.ok();
            res.put("ticket_id", String.valueOf(found.id));
            return res;
        });

        s.route("POST", "user/GetPushSetting", r -> {
            Store.User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : desk.push(u.id).entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", e.getKey());
                row.put("name", PUSH_NAMES.get(e.getKey()));
                row.put("value", e.getValue());
                rows.add(row);
            }
            Map<String, Object> res = Api.ok();
            res.put("settingPush", rows);
            return res;
        });

        // The app sends the row and its new value either as id/value or as the row's id in a key
        // (e.g. "settings[3]=0").
        s.route("POST", "user/SetPushSetting", r -> {
            Map<Integer, Integer> rows = desk.push(r.user().id);
            Map<Integer, Integer> changes = new LinkedHashMap<>();
            if (r.param("id") != null) {
                changes.put(parseInt(r.param("id")), parseInt(r.require("value")));
            } else {
                for (Map.Entry<String, List<String>> e : r.allParams().entrySet()) {
                    String k = e.getKey();
                    int open = k.indexOf('[');
                    String id = open >= 0 && k.endsWith("]") ? k.substring(open + 1, k.length() - 1) : k;
                    if (id.matches("\\d+") && !e.getValue().isEmpty()) {
                        changes.put(Integer.parseInt(id), parseInt(e.getValue().get(0)));
                    }
                }
            }
            if (changes.isEmpty()) throw new Api.Error(Api.INVALID, "Нет настроек для сохранения");
            for (Map.Entry<Integer, Integer> c : changes.entrySet()) {
                if (!rows.containsKey(c.getKey())) throw new Api.Error(Api.INVALID, "Неизвестная настройка " + c.getKey());
                if (c.getValue() != 0 && c.getValue() != 1) throw new Api.Error(Api.INVALID, "Неверное значение настройки");
            }
            rows.putAll(changes);
            return Api.ok();
        });

        s.route("GET", "push/GetAllNewsPush", r -> {
            Store.User u = r.user();
            String last = r.param("last_id");
            long below = last == null || last.isBlank() ? Long.MAX_VALUE : parseLong(last);
            Set<Long> deleted = desk.deletedNews.getOrDefault(u.id, Set.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = desk.news.size() - 1; i >= 0 && list.size() < NEWS_PAGE; i--) {
                News n = desk.news.get(i);
                if (n.id >= below || deleted.contains(n.id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.id);
                m.put("title", n.title);
                m.put("body", n.body);
                m.put("created", Store.formatDate(n.created));
                m.put("link", n.link);
                list.add(m);
            }
            Map<String, Object> res = Api.ok();
            res.put("notifications", list);
            return res;
        });

        s.route("POST", "push/DeleteNewsPush", r -> {
            Store.User u = r.user();
            long id = parseLong(r.require("id"));
            if (desk.news.stream().noneMatch(n -> n.id == id)) throw new Api.Error(Api.INVALID, "Уведомление не найдено");
            desk.deletedNews.computeIfAbsent(u.id, k -> new HashSet<>()).add(id);
            return Api.ok();
        });
    }

    // ---- what the service's staff do ----

    /** Support answers the ticket; the owner sees it as a new message. */
    public static void answer(LocalServer s, int ticketId, String text) {
        synchronized (s.store()) {
            Ticket t = s.store().support.tickets.get(ticketId);
            if (t == null) throw new IllegalArgumentException("no ticket " + ticketId);
            t.add(new Message(true, text, null));
            t.unread = true;
        }
    }

    /** Publishes a news notification to every user; returns its id. */
    public static long publishNews(LocalServer s, String title, String body, String link) {
        synchronized (s.store()) {
            return s.store().support.news(title, body, link);
        }
    }

    /** Addresses of the files kept for the ticket, in the order they came. */
    public static List<String> files(LocalServer s, int ticketId) {
        synchronized (s.store()) {
            Ticket t = s.store().support.tickets.get(ticketId);
            List<String> files = new ArrayList<>();
            if (t != null) t.messages.stream().filter(m -> m.file != null).forEach(m -> files.add(m.file));
            return files;
        }
    }

    // ---- helpers ----

    /** Keys the app's MyTicketItems2 reads. */
    private static Map<String, Object> ticketJson(Ticket t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(t.id));
        m.put("status", t.status);
        m.put("updated", Store.formatDate(t.updated));
        m.put("subject", t.subject);
        m.put("orderId", t.orderId);
        m.put("newMessages", t.unread ? 1 : 0);
        return m;
    }

    private static Ticket ownTicket(Desk desk, Request r, String id) {
        Store.User u = r.user();
        Ticket t = desk.tickets.get(parseInt(id));
        if (t == null || t.userId != u.id) throw new Api.Error(Api.INVALID, "Обращение не найдено");
        return t;
    }

    private static Ticket openTicket(Desk desk, Request r, String id) {
        Ticket t = ownTicket(desk, r, id);
        if (!OPEN.equals(t.status)) throw new Api.Error(Api.INVALID, "Обращение закрыто");
        return t;
    }

    /** Phone numbers written in a message (11 digits starting with 7 or 8), as the app links them. */
    private static List<String> phones(String text) {
        List<String> found = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?<!\\d)[78]\\d{10}(?!\\d)").matcher(text);
        while (m.find()) found.add(m.group());
        return found;
    }

    private static String safeName(String name) {
        String n = name == null ? "file" : name.replaceAll("[^\\p{L}\\p{N}._-]", "_");
        return n.isEmpty() ? "file" : n;
    }

    private static String trim(String v) {
        return v == null ? "" : v.trim();
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new Api.Error(Api.INVALID, "Неверное число: " + v);
        }
    }

    private static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            throw new Api.Error(Api.INVALID, "Неверное число: " + v);
        }
    }
}
