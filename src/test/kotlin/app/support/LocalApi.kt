package app.support

import app.api.ApiService2
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's API interface straight over the local server at [url], for a session's own calls (sign-in). */
fun localApi(url: String): ApiService2 = Retrofit.Builder().baseUrl(url)
    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create())).build()
    .create(ApiService2::class.java)
