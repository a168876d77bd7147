// Stand-in for the delivery service's backend, for local runs and tests: the JSON envelope
// ({success, message, code, error_code}) that the app's response models read, and the error that
// handlers throw to answer with it.
package localserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class Api {
    private Api() {
    }

    /** Login not found (StartScreenViewModel blames the login field for 1 and 95). */
    static final int UNKNOWN_LOGIN = 1;
    /** Wrong password (StartScreenViewModel blames the password field for 2 and 94). */
    static final int WRONG_PASSWORD = 2;
    /** Phone already registered (RegistrationViewModel shows code 1 next to the phone). */
    static final int PHONE_TAKEN = 1;
    /** A field is missing or invalid, or a confirmation code does not match. */
    static final int INVALID = 3;
    /** No or unknown token: TokenErrorInterceptor logs the user out on 90, 95, 96, 97 or HTTP 401. */
    static final int AUTH_REQUIRED = 90;
    /** Token past its lifetime. */
    static final int SESSION_EXPIRED = 96;

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("message", null);
        m.put("code", 0);
        m.put("error_code", 0);
        return m;
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("message", message);
        m.put("code", code);
        m.put("error_code", code);
        return m;
    }

    /** Thrown by handlers; the server answers with {@link #fail} and the given HTTP status. */
    static final class Error extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int httpStatus;
        final int code;

        Error(int code, String message) {
            this(200, code, message);
        }

        Error(int httpStatus, int code, String message) {
            super(message);
            this.httpStatus = httpStatus;
            this.code = code;
        }

        Map<String, Object> body() {
            return fail(code, getMessage());
        }
    }
}
