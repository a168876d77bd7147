/*
 * Adds a pApp header holding the current time to each request passing through this OkHttp
 * interceptor, then continues the chain with the rebuilt request.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Locale

class AppHeaderInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
            .header("pApp", "p-a-${SimpleDateFormat("HH:mm_dd.MM.yyyy", Locale.US).format(System.currentTimeMillis())}")
            .build()

        return chain.proceed(newRequest)
    }
}
