/*
 * Decides whether a base URL is one the app accepts as an API address: either one of a fixed set
 * of hosts or a loopback server.
 */
package app.util2

object ApiUrls {

    private val URLS = listOf(
        "https://delivery.example/eApis/app/",
        "https://alt.delivery.example/eApis/app/",
        "https://alt2.delivery.example/eApis/app/",
        "https://alt3.delivery.example/eApis/app/",
        "https://alt4.delivery.example/eApis/app/",
        "https://alt5.delivery.example/eApis/app/",
        "https://alt6.delivery.example/eApis/app/",
        "https://alt7.delivery.example/eApis/app/",
        "https://alt8.delivery.example/eApis/app/",
        "https://alt9.delivery.example/eApis/app/",
        "https://alt10.delivery.example/eApis/app/",
        "https://test-api.delivery.example/eApis/app/",
    )

    /** The local stand-in server (stubs/server) on any port of this machine. */
    private val LOCAL = Regex("http://127\\.0\\.0\\.1:\\d+/eApis/app/")

    fun isApiUrl(url: String): Boolean {
        return url in URLS || LOCAL.matches(url)
    }
}
