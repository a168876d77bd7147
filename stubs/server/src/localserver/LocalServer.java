// Stand-in for the delivery service's backend, for local runs and tests: a plain HTTP server on
// 127.0.0.1 (the JDK's com.sun.net.httpserver, JSON through Gson) that serves the paths of
// app/api/ApiService2 under /eApis/app/ (the prefix of the app's apiUrl) and keeps its state in
// memory (see Store for the seed logins).
//
// Run:   java -cp <classes>:<gson.jar> localserver.LocalServer [port]   (default port 8080)
// Tests: LocalServer s = new LocalServer(); String apiUrl = s.start(0); ... s.lastCode(phone);
//        s.stop();
// Each later set of endpoints registers its routes from the constructor, as AccountRoutes does.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {
    /** Path prefix of every endpoint, as in the app's apiUrl (".../eApis/app/"). */
    public static final String PREFIX = "/eApis/app/";

    /** Seed logins (see Store). */
    public static final String SEED_COURIER_LOGIN = "79990000001";
    public static final String SEED_COURIER_PASSWORD = "courier1";
    public static final String SEED_CLIENT_LOGIN = "79990000002";
    public static final String SEED_CLIENT_PASSWORD = "client1";

    /** Answers one request: the returned object is written as JSON (HTTP 200). */
    @FunctionalInterface
    public interface Handler {
        Object handle(Request request);
    }

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    public LocalServer() {
        AccountRoutes.register(this);
        CourierProfileRoutes.register(this);
        BalanceRoutes.register(this);
        DutyRoutes.register(this);
        CheckOnlineRoutes.register(this);
        SupportRoutes.register(this);
        OrderFormRoutes.register(this);
        TrackingRoutes.register(this);
        GuestOrderPageRoutes.register(this);
        ClientOrderRoutes.register(this);
        ClientOrderPageRoutes.register(this);
        CourierOrderRoutes.register(this);
        AvailableOrderRoutes.register(this);
    }

    /** Adds an endpoint; path is relative to {@link #PREFIX} and matched exactly (case too). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** The handler of an endpoint, or null (a later set of routes may answer some of its callers). */
    Handler handler(String method, String path) {
        return routes.get(method + " " + path);
    }

    Store store() {
        return store;
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return baseUrl();
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8080/eApis/app/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** The last confirmation code sent to the phone (in any writing), or null: SMS can't be read here. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** Ends the token's lifetime now; returns false for an unknown token. */
    public boolean expireToken(String token) {
        synchronized (store) {
            return store.expire(token);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        String json = null;
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            Handler h = routes.get(ex.getRequestMethod() + " " + path);
            if (h == null) {
                boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                status = other ? 405 : 404;
                body = Api.fail(status, other ? "Метод не поддерживается" : "Неизвестный метод API: " + path);
            } else {
                Request req = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders(), raw, store);
                synchronized (store) {
                    body = h.handle(req);
                    // The answer may hold the store's own lists and maps: written out before another
                    // request can change them.
                    if (!(body instanceof Page)) json = gson.toJson(body);
                }
            }
        } catch (Api.Error e) {
            status = e.httpStatus;
            body = e.body();
        } catch (RuntimeException e) {
            status = 500;
            body = Api.fail(500, "Внутренняя ошибка сервера: " + e);
        }
        if (body instanceof Page) {
            ((Page) body).send(ex);
            return;
        }
        byte[] out = (json != null ? json : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LocalServer s = new LocalServer();
        String url = s.start(port);
        System.out.println("Local server: " + url);
        System.out.println("Courier: " + SEED_COURIER_LOGIN + " / " + SEED_COURIER_PASSWORD
                + ", client: " + SEED_CLIENT_LOGIN + " / " + SEED_CLIENT_PASSWORD);
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        done.await();
    }
}
