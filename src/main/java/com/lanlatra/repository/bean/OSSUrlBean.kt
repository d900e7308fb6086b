/*
 * Holds the current server config in a volatile field, null until update stores one;
 * AppConfig.update reads it.
 */
package com.lanlatra.repository.bean

/**
 * The OSS config file: the base URL of the API server.
 */
class OSSUrlBean(val apiUrl: String? = null) {

    companion object {

        @Volatile
        var current: OSSUrlBean? = null
            private set

        fun update(bean: OSSUrlBean) {
            current = bean
        }

    }

}
