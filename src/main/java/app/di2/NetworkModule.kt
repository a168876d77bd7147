/*
 * Assembles the HTTP stack and the repositories built on it. OkHttp gets 60-second timeouts and
 * three interceptors: a bearer token, an app header and token-error handling. Retrofit takes its
 * base URL from preferences and uses Gson and RxJava2 adapters. Repositories are wired from
 * ApiService, the DAOs, the connectivity checker and the shared scope. The token-error interceptor
 * pulls in the logout StateHolder and FirebaseTokenSaver, which in turn needs SettingsDao from
 * DatabaseModule.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.api.ApiService
import app.api.StateHolder
import app.dao.SettingsDao
import app.dao.TicketDao
import app.network.ConnectivityChecker
import app.data.NotificationRepository
import app.data.TicketRepository
import app.json.DateTypeAdapter
import app.location.LocationWorkScheduler
import app.network.interceptor.TokenErrorInterceptor
import app.repository.RepositoryRetrofit
import app.repository.orderTracking.OrderTrackingRepository
import app.retrofit.RetrofitApi
import app.services.FirebaseTokenSaver
import app.services.FirebaseTokenSaverImpl
import app.util2.ErrorMessageParser
import app.duty.repository.DutyRepository
import app.duty.repository.DutyRepositoryImpl
import blog.BlogLinkTrigger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tracking.OrderTrackingDatasource

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideFirebaseTokenSaver(
        settingsDao: SettingsDao
    ): FirebaseTokenSaver {
        // Uses the default FirebaseMessaging instance together with the settings DAO.
        return FirebaseTokenSaverImpl(
            FirebaseMessaging.getInstance(),
            settingsDao
        )
    }

    @Singleton
    @Provides
    fun provideHttpClient(
        preferences: SharedPreferences,
        tokenErrorInterceptor: TokenErrorInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added. Both headers are therefore
        // already on the request when tokenErrorInterceptor runs, and it sees the response first
        // on the way back.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(preferences))
            .addInterceptor(AppHeaderInterceptor())
            .addInterceptor(tokenErrorInterceptor)
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofitApi(
        preferences: SharedPreferences,
        client: OkHttpClient
    ): RetrofitApi {
        // The base URL is read once, when this singleton is created. A later change to "apiUrl"
        // has no effect until the component is rebuilt. The elvis covers a null returned by
        // getString.
        val base = preferences.getString("apiUrl", "https://delivery.example/eApis/app/") ?: "https://delivery.example/eApis/app/"
        return Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(RetrofitApi::class.java)
    }

    @Singleton
    @Provides
    fun provideApiService() = ApiService()

    @Singleton
    @Provides
    fun provideHandler() = LocationWorkScheduler()

    @Singleton
    @Provides
    fun provideNetRepository(
        netManager: ConnectivityChecker,
        apiService: ApiService,
        scope: CoroutineScope
    ): DutyRepository =
        DutyRepositoryImpl(netManager, apiService, scope)

    @Singleton
    @Provides
    fun provideGson(): Gson {
        // This Gson is separate from the one Retrofit uses. It carries a DateTypeAdapter and is
        // used by ErrorMessageParser.
        return GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .create()
    }

    @Singleton
    @Provides
    fun provideHttpErrorHandler(
        context: Context,
        gson: Gson,
    ): ErrorMessageParser = ErrorMessageParser(gson, context)

    @Singleton
    @Provides
    fun provideLogoutTriggerHolder(): StateHolder {
        return StateHolder()
    }

    @Singleton
    @Provides
    fun provideBlogLinkTrigger(): BlogLinkTrigger = BlogLinkTrigger()

    @Provides
    @Singleton
    fun provideNetManager(
        context: Context
    ): ConnectivityChecker {
        // Passing applicationContext keeps this singleton from holding a shorter-lived Context.
        return ConnectivityChecker(context.applicationContext)
    }

    @Singleton
    @Provides
    fun provideApiDatasource(
        apiService: ApiService
    ): NotificationRepository {
        return NotificationRepository(apiService)
    }

    @Singleton
    @Provides
    fun provideOrderTrackingRepository(
        orderTrackingDatasource: OrderTrackingDatasource,
        httpErrorHandler: ErrorMessageParser,
    ): OrderTrackingRepository {
        return OrderTrackingRepository(orderTrackingDatasource, httpErrorHandler)
    }

    @Singleton
    @Provides
    fun provideSessionRepository(
        netManager: ConnectivityChecker,
        settingsDao: SettingsDao,
        apiService: ApiService,
        sharedPreferenceManager: SharedPreferences
    ): RepositoryRetrofit {
        return RepositoryRetrofit(
            netManager,
            settingsDao,
            apiService,
            sharedPreferenceManager
        )
    }

    @Singleton
    @Provides
    fun provideTicketDatasource(
        ticketDao: TicketDao
    ): TicketRepository {
        return TicketRepository(ticketDao)
    }

    @Singleton
    @Provides
    fun provideTokenErrorInterceptor(
        logoutTriggerHolder: StateHolder,
        context: Context,
        firebaseTokenSaver: FirebaseTokenSaver
    ): TokenErrorInterceptor {
        // This interceptor is part of the OkHttpClient built above, so creating the client also
        // creates this chain of dependencies.
        return TokenErrorInterceptor(logoutTriggerHolder, context, firebaseTokenSaver)
    }

    /**
     * Reads the token on every request, so a newly saved token takes effect without rebuilding the
     * client.
     */
    class AuthInterceptor(private val preferences: SharedPreferences) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
                .addHeader("Authorization", "Bearer " + preferences.getString("token", ""))
                .build()
            return chain.proceed(requestBuilder)
        }
    }

    class AppHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // A new SimpleDateFormat is made per request because that class is not thread-safe.
            // Locale.US fixes the digit format, and the time is formatted in the device's default
            // time zone.
            val request = chain.request().newBuilder()
                .addHeader(
                    "pApp",
                    "p-a-" + SimpleDateFormat("HH:mm_dd.MM.yyyy", java.util.Locale.US).format(System.currentTimeMillis())
                )
                .build()
            return chain.proceed(request)
        }
    }
}
