/*
 * Builds the single Retrofit ApiService on an OkHttp client whose cookie jar keeps the server's
 * session cookies in memory, so each call sends back the cookies that earlier responses set;
 * clear() on the jar drops them all.
 */
package com.solronia.jetpackmvvm.study.app.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The one access to the MVVM API. */
object ApiClient {

    /** The address setting `yitong.server` (e.g. http://127.0.0.1:8080/) with the MVVM API's path. */
    val baseUrl: String
        get() = System.getProperty("yitong.server")?.let { it.trimEnd('/') + "/mvvm/" } ?: "https://admin.edu.example/"

    /** The session cookies, kept in memory. */
    val cookieJar = MemoryCookieJar()

    /**
     * Built once on first access; baseUrl is read only at that moment, so later changes to the
     * property are not seen by the service.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(10, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    class MemoryCookieJar : CookieJar {
        private val cookies = mutableMapOf<String, Cookie>()

        /**
         * The three methods share the jar's lock, because calls on different threads may save and
         * load cookies at the same time.
         */
        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // The key is domain + path + name, so a cookie repeating those three replaces the
            // stored one; domain h, path / and name SESSION give key h/SESSION.
            cookies.forEach { this.cookies[it.domain() + it.path() + it.name()] = it }
        }

        /**
         * Expired cookies are skipped here but stay in the map until clear().
         */
        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            cookies.values.filter { it.matches(url) && it.expiresAt() > System.currentTimeMillis() }

        @Synchronized
        fun clear() = cookies.clear()
    }
}
