// Stand-in for the delivery service's backend, for local runs and tests: the courier's online
// check (selfie, passport photos, passport data, the review), the binding to the tax service
// ("Мой налог") with its notifications, the self-employment description and the jacket selfie.
//
// Uploaded photos are kept as files in a folder of the server's own (their file: address is what
// the app gets back). A sent check waits for review; the review, the courier's confirmation of the
// binding in the tax app and the tax service's notices are done through the public static methods
// below, since the app has no way to do them.
package localserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CheckOnlineRoutes {
    /** Review states of a check, as the app's ReviewStatus reads them. */
    public static final int WAIT_FOR_SEND = 0;
    public static final int ON_REVIEW = 1;
    public static final int NEED_TO_FIX = 2;
    public static final int APPROVED = 3;
    public static final int REJECTED = 4;

    /** Binding to the tax service, as LanlaRiaViewModel reads fns.status. */
    static final int FNS_NONE = 0;
    static final int FNS_REQUESTED = 1;
    static final int FNS_BOUND = 2;
    static final int FNS_REFUSED = 3;

    static final int ADULT_AGE = 18;
    private static final String RUSSIA = "Российская Федерация";

    /** Photo numbers: 1 the profile selfie, 2 the passport's first page, 3 its registration page, 4 the selfie with the passport. */
    private static final List<String> RUSSIAN_PHOTOS = List.of("1", "2", "3", "4");
    private static final List<String> FOREIGN_PHOTOS = List.of("1", "2", "4");

    static final class Check {
        int status = WAIT_FOR_SEND;
        String country = "";
        String series = "";
        String number = "";
        String idNumber = "";
        String birthDate = "";
        String fullname = "";
        String userComment = "";
        String adminComment = "";
        final Map<String, String> photos = new LinkedHashMap<>();
    }

    static final class Notice {
        final long id;
        final String title;
        final String body;
        final long created;
        boolean read;

        Notice(long id, String title, String body) {
            this.id = id;
            this.title = title;
            this.body = body;
            this.created = System.currentTimeMillis();
        }
    }

    /** The state kept per courier (by user id). */
    static final class Book {
        final Map<Integer, Check> checks = new LinkedHashMap<>();
        final Map<Integer, Integer> fnsStatus = new LinkedHashMap<>();
        final Map<Integer, String> fnsMessage = new LinkedHashMap<>();
        final Map<Integer, List<Notice>> notices = new LinkedHashMap<>();
        final Map<Integer, List<Map<String, Object>>> jacketSelfies = new LinkedHashMap<>();
        private Path uploads;
        private long nextNoticeId = 1;

        Check check(int userId) {
            return checks.computeIfAbsent(userId, k -> new Check());
        }

        int fnsStatus(int userId) {
            return fnsStatus.getOrDefault(userId, FNS_NONE);
        }

        boolean approved(int userId) {
            Check c = checks.get(userId);
            return c != null && c.status == APPROVED;
        }

        boolean needsFix(int userId) {
            Check c = checks.get(userId);
            return c != null && c.status == NEED_TO_FIX;
        }

        List<Notice> notices(int userId) {
            return notices.computeIfAbsent(userId, k -> new ArrayList<>());
        }

        int unread(int userId) {
            return (int) notices(userId).stream().filter(n -> !n.read).count();
        }

        void notice(int userId, String title, String body) {
            notices(userId).add(new Notice(nextNoticeId++, title, body));
        }

        /** Writes the upload to a file of its own and returns the file's address. */
        String save(Request.Upload upload, String prefix) {
            try {
                if (uploads == null) uploads = Files.createTempDirectory("local-server-uploads");
                String name = prefix + "_" + System.nanoTime() + extension(upload);
                Path file = uploads.resolve(name);
                Files.write(file, upload.bytes);
                return file.toUri().toString();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        private static String extension(Request.Upload upload) {
            String n = upload.fileName == null ? "" : upload.fileName;
            int dot = n.lastIndexOf('.');
            return dot >= 0 && n.length() - dot <= 5 ? n.substring(dot) : ".jpg";
        }
    }

    private CheckOnlineRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store();
        Book book = st.checkOnline;

        s.route("POST", "checkOnline/get", r -> {
            Store.User u = courier(r);
            Map<String, Object> res = Api.ok();
            res.put("checkOnline", checkJson(u, book.check(u.id)));
            return res;
        });

        s.route("POST", "checkOnline/uploadPhoto", r -> {
            Store.User u = courier(r);
            Check c = book.check(u.id);
            if (c.status != WAIT_FOR_SEND && c.status != NEED_TO_FIX) {
                throw new Api.Error(Api.INVALID, "Фото нельзя заменить: " + statusText(c.status).toLowerCase(Locale.ROOT));
            }
            String number = r.require("UserCheckOnline[photo_number]");
            if (!number.matches("[1-6]")) throw new Api.Error(Api.INVALID, "Неизвестный номер фото " + number);
            Request.Upload photo = photo(r);
            c.photos.put(number, book.save(photo, "check" + u.id + "_" + number));
            return Api.ok();
        });

        s.route("POST", "checkOnline/send", r -> {
            Store.User u = courier(r);
            Check c = book.check(u.id);
            if (c.status != WAIT_FOR_SEND && c.status != NEED_TO_FIX) {
                throw new Api.Error(Api.INVALID, "Заявку нельзя отправить: " + statusText(c.status).toLowerCase(Locale.ROOT));
            }
            String country = r.require("UserCheckOnline[country_nationality]");
            boolean russian = country.equals("1") || country.equals(RUSSIA);
            String series = "";
            String number = "";
            String idNumber = "";
            if (russian) {
                series = r.require("UserCheckOnline[series]");
                number = r.require("UserCheckOnline[number]");
                if (!series.matches("\\d{4}")) throw new Api.Error(Api.INVALID, "Серия паспорта должна состоять из 4 цифр");
                if (!number.matches("\\d{6}")) throw new Api.Error(Api.INVALID, "Номер паспорта должен состоять из 6 цифр");
            } else {
                idNumber = r.require("UserCheckOnline[id_number]");
            }
            String fullname = r.require("UserCheckOnline[fullname]");
            String birthDate = r.require("UserCheckOnline[birth_date]");
            LocalDate birth;
            try {
                birth = LocalDate.parse(birthDate);
            } catch (DateTimeParseException e) {
                throw new Api.Error(Api.INVALID, "Неверная дата рождения");
            }
            if (birth.plusYears(ADULT_AGE).isAfter(LocalDate.now())) {
                throw new Api.Error(Api.INVALID, "Вам должно быть не меньше " + ADULT_AGE + " лет");
            }
            for (String needed : russian ? RUSSIAN_PHOTOS : FOREIGN_PHOTOS) {
                if (!c.photos.containsKey(needed)) throw new Api.Error(Api.INVALID, "Загрузите все фото для проверки");
            }
            c.country = country;
            c.series = series;
            c.number = number;
            c.idNumber = idNumber;
            c.fullname = fullname;
            c.birthDate = birthDate;
            String comment = r.param("UserCheckOnline[user_comment]");
            c.userComment = comment == null ? "" : comment.trim();
            c.adminComment = "";
            c.status = ON_REVIEW;
            return Api.ok();
        });

        s.route("POST", "fns/bind", r -> {
            Store.User u = courier(r);
            String inn = r.require("User[inn]");
            if (!inn.matches("\\d{12}")) throw new Api.Error(Api.INVALID, "ИНН должен состоять из 12 цифр");
            if (book.fnsStatus(u.id) == FNS_BOUND) throw new Api.Error(Api.INVALID, "Вы уже привязаны к сервису");
            Map<String, Object> se = selfEmployed(u);
            se.put("inn", inn);
            book.fnsStatus.put(u.id, FNS_REQUESTED);
            book.fnsMessage.put(u.id, "Запрос на привязку отправлен. Подтвердите его в приложении «Мой налог»");
            book.notice(u.id, "Запрос на привязку", "Сервис запросил права партнёра для ИНН " + inn
                    + ". Подтвердите запрос в приложении «Мой налог».");
            return Api.ok();
        });

        s.route("GET", "fns/GetTalbenexInformation", r -> {
            courier(r);
            Map<String, Object> res = Api.ok();
            res.put("information", description());
            return res;
        });

        s.route("POST", "fns/getNotifications", r -> {
            Store.User u = courier(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Notice n : book.notices(u.id)) {
                if (n.read) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.id);
                m.put("title", n.title);
                m.put("body", n.body);
                m.put("created", Store.formatDate(n.created));
                m.put("link", null);
                list.add(m);
            }
            Map<String, Object> res = Api.ok();
            res.put("notifications", list);
            return res;
        });

        s.route("POST", "fns/readNotification", r -> {
            Store.User u = courier(r);
            String id = r.require("id");
            for (Notice n : book.notices(u.id)) {
                if (String.valueOf(n.id).equals(id)) {
                    n.read = true;
                    return Api.ok();
                }
            }
            throw new Api.Error(Api.INVALID, "Уведомление не найдено");
        });

        s.route("POST", "fns/readAllNotifications", r -> {
            Store.User u = courier(r);
            for (Notice n : book.notices(u.id)) n.read = true;
            return Api.ok();
        });

        s.route("POST", "user/UploadJacketSelfie", r -> {
            Store.User u = courier(r);
            double lat = coordinate(r.require("coords[lat]"), 90);
            double lng = coordinate(r.require("coords[lng]"), 180);
            Request.Upload photo = photo(r);
            Map<String, Object> selfie = new LinkedHashMap<>();
            selfie.put("photo", book.save(photo, "jacket" + u.id));
            selfie.put("lat", lat);
            selfie.put("lng", lng);
            selfie.put("date", Store.formatDate(System.currentTimeMillis()));
            book.jacketSelfies.computeIfAbsent(u.id, k -> new ArrayList<>()).add(selfie);
            return Api.ok();
        });
    }

    private static Store.User courier(Request r) {
        Store.User u = r.user();
        if (!u.isCourier()) throw new Api.Error(Api.INVALID, "Доступно только курьерам");
        return u;
    }

    private static Request.Upload photo(Request r) {
        if (r.files().isEmpty() || r.files().get(0).bytes.length == 0) {
            throw new Api.Error(Api.INVALID, "Фото не получено");
        }
        return r.files().get(0);
    }

    private static double coordinate(String value, double limit) {
        try {
            double v = Double.parseDouble(value);
            if (Math.abs(v) <= limit) return v;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Api.Error(Api.INVALID, "Неверные координаты");
    }

    private static Map<String, Object> selfEmployed(Store.User u) {
        if (u.selfEmployed == null) u.selfEmployed = CourierProfileRoutes.newSelfEmployed();
        return u.selfEmployed;
    }

    static String statusText(int status) {
        switch (status) {
            case ON_REVIEW: return "Заявка на проверке";
            case NEED_TO_FIX: return "Требуются исправления";
            case APPROVED: return "Проверка пройдена";
            case REJECTED: return "Проверка не пройдена";
            default: return "Заявка не отправлена";
        }
    }

    /** Keys of com.app.peshkariki.Model.CheckOnline.CheckOnline. */
    private static Map<String, Object> checkJson(Store.User u, Check c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("series", c.series);
        m.put("number", c.number);
        m.put("id_number", c.idNumber);
        m.put("email", u.email);
        m.put("fullname", c.fullname.isEmpty() ? u.fio : c.fullname);
        m.put("birth_date", c.birthDate);
        m.put("user_comment", c.userComment);
        m.put("admin_public_comment", c.adminComment);
        m.put("status", c.status);
        m.put("country_nationality", c.country.isEmpty() ? null : c.country);
        m.put("step_1", c.photos.containsKey("1") ? 1 : 0);
        boolean russian = c.country.isEmpty() || c.country.equals("1") || c.country.equals(RUSSIA);
        m.put("step_2", c.photos.keySet().containsAll(russian ? RUSSIAN_PHOTOS : FOREIGN_PHOTOS) ? 1 : 0);
        m.put("step_3", c.status == WAIT_FOR_SEND ? 0 : 1);
        m.put("status_string", statusText(c.status));
        m.put("photo", new LinkedHashMap<>(c.photos));
        return m;
    }

    /** Keys of TalbeNexInformation: what self-employment gives a courier here. */
    private static Map<String, Object> description() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("title", "Самозанятость");
        info.put("body", "Станьте самозанятым и получайте оплату за заказы напрямую, с налогом 4%.");
        info.put("listBenefitsTitle", "Что это даёт");
        List<Map<String, Object>> benefits = new ArrayList<>();
        benefits.add(benefit("Выплаты без комиссии", "Заработок выводится на ваш расчётный счёт.", "💳"));
        benefits.add(benefit("Налог платим за вас", "Чеки формируются автоматически.", "🧾"));
        benefits.add(benefit("Официальный доход", "Справки о доходах — в приложении «Мой налог».", "📄"));
        info.put("listBenefits", benefits);
        Map<String, Object> button = new LinkedHashMap<>();
        button.put("title", "Стать самозанятым");
        info.put("mainButton", button);
        return info;
    }

    private static Map<String, Object> benefit(String title, String body, String emoji) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("title", title);
        b.put("body", body);
        b.put("emoji", emoji);
        return b;
    }

    // ---- what the service's staff and the tax service do ----

    /**
     * Reviews the courier's sent check (by login): APPROVED, NEED_TO_FIX (with the comment the
     * courier is shown) or REJECTED.
     */
    public static void review(LocalServer s, String courierLogin, int status, String comment) {
        synchronized (s.store()) {
            Check c = s.store().checkOnline.check(user(s, courierLogin).id);
            if (c.status != ON_REVIEW) throw new IllegalStateException("no check on review");
            if (status != APPROVED && status != NEED_TO_FIX && status != REJECTED) {
                throw new IllegalArgumentException("status " + status);
            }
            c.status = status;
            c.adminComment = comment == null ? "" : comment;
        }
    }

    /** The courier confirmed (or refused) the binding request in the tax app. */
    public static void answerBinding(LocalServer s, String courierLogin, boolean confirmed) {
        synchronized (s.store()) {
            Store.User u = user(s, courierLogin);
            Book book = s.store().checkOnline;
            if (book.fnsStatus(u.id) != FNS_REQUESTED) throw new IllegalStateException("no binding request");
            book.fnsStatus.put(u.id, confirmed ? FNS_BOUND : FNS_REFUSED);
            book.fnsMessage.put(u.id, confirmed ? "Вы привязаны к сервису как самозанятый" : "Запрос на привязку отклонён");
            selfEmployed(u).put("is_self_employed", confirmed);
            book.notice(u.id, confirmed ? "Привязка подтверждена" : "Привязка отклонена",
                    confirmed ? "Сервис получил права партнёра в «Мой налог»." : "Вы отклонили запрос сервиса в «Мой налог».");
        }
    }

    /** A notice of the tax service to the courier; returns its id. */
    public static long notice(LocalServer s, String courierLogin, String title, String body) {
        synchronized (s.store()) {
            Book book = s.store().checkOnline;
            book.notice(user(s, courierLogin).id, title, body);
            return book.nextNoticeId - 1;
        }
    }

    /** The jacket selfies the courier sent: photo (file address), lat, lng, date. */
    public static List<Map<String, Object>> jacketSelfies(LocalServer s, String courierLogin) {
        synchronized (s.store()) {
            return new ArrayList<>(s.store().checkOnline.jacketSelfies.getOrDefault(user(s, courierLogin).id, List.of()));
        }
    }

    /** The check's state: its status and the photos kept (number to file address). */
    public static int checkStatus(LocalServer s, String courierLogin) {
        synchronized (s.store()) {
            return s.store().checkOnline.check(user(s, courierLogin).id).status;
        }
    }

    public static Map<String, String> checkPhotos(LocalServer s, String courierLogin) {
        synchronized (s.store()) {
            return new LinkedHashMap<>(s.store().checkOnline.check(user(s, courierLogin).id).photos);
        }
    }

    private static Store.User user(LocalServer s, String login) {
        Store.User u = s.store().findByLogin(login);
        if (u == null || !u.isCourier()) throw new IllegalArgumentException("no courier " + login);
        return u;
    }
}
