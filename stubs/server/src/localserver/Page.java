// Stand-in for the delivery service's backend, for local runs and tests: an answer that is not the
// JSON envelope, i.e. an HTML page for a browser (the payment page) or a redirect to another address.
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class Page {
    final int status;
    final String html;
    final String location;

    private Page(int status, String html, String location) {
        this.status = status;
        this.html = html;
        this.location = location;
    }

    static Page html(String html) {
        return new Page(200, html, null);
    }

    /** 303 See Other: the browser follows with a GET of the address. */
    static Page redirect(String location) {
        return new Page(303, "", location);
    }

    void send(HttpExchange ex) throws IOException {
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
