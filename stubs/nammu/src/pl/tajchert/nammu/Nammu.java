// Stand-in for Nammu (pl.tajchert.nammu, a runtime-permission helper served from no registry
// reachable here): members the app calls only. Nammu passes a permission result on to the
// callbacks of the requests made through it; the app asks for permissions with the platform's own
// calls and registers none here, so a result has no callback to reach.
package pl.tajchert.nammu;

public final class Nammu {
    private Nammu() {
    }

    /** Nammu keeps the context for its permission checks; the requests made here need none. */
    public static void init(android.content.Context context) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
