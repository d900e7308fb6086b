/*
 * The app config bean, its Retrofit service and a volatile process-wide copy. update replaces the
 * copy only after a successful fetch, so readers get the defaults, 0 and false, until then or
 * after a failure. On every path the callback runs once.
 */
package com.lanlatra.repository.bean

import app.data.net.ApiClient
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * The app config from the API server: the splash interval in seconds and the splash switch.
 */
class AppConfig(private val splashInterval: Long = 0, private val splashEnabled: Boolean = false) {

    interface AppConfigService {

        @GET("api/app/config")
        fun fetchAppConfig(): Observable<AppConfig>

    }

    fun getSplashInterval(): Long = splashInterval

    fun isSplashEnabled(): Boolean = splashEnabled

    companion object {

        @Volatile
        private var config = AppConfig()

        fun getAppConfig(): AppConfig = config

        /**
         * With remote set, fetches the config from the server that OSSUrlBean names and keeps it,
         * then calls back; with no server known, or if the fetch fails, it calls back at once.
         */
        fun update(callback: () -> Unit, remote: Boolean) {
            val apiUrl = OSSUrlBean.current?.apiUrl
            if (!remote || apiUrl == null) {
                callback()
                return
            }
            // ApiClient subscribes on io, so both handlers and thus the callback run off the
            // caller's thread.
            ApiClient.get(apiUrl).create(AppConfigService::class.java).fetchAppConfig()
                .subscribe({ config = it; callback() }, { callback() })
        }

    }

}
