// Stand-in for ARouter's postcard: the extras of one navigation and the class its path routes to.
package com.alibaba.android.arouter.facade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import java.io.Serializable

class Postcard(val path: String, val destination: Class<*>?) {

    private val extras = Bundle()

    fun withBoolean(key: String, value: Boolean) = apply { extras.putBoolean(key, value) }

    fun withLong(key: String, value: Long) = apply { extras.putLong(key, value) }

    fun withSerializable(key: String, value: Serializable) = apply { extras.putSerializable(key, value) }

    fun withInt(key: String, value: Int) = apply { extras.putInt(key, value) }

    /**
     * Unlike ARouter, an unmatched path here only logs: no degrade service is called, and nothing
     * is returned.
     */
    fun navigation(context: Context) {
        if (destination == null) {
            Log.w("ARouter", "There is no route match the path [$path]")
            return
        }
        val intent = Intent(context, destination).putExtras(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
