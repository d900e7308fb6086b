/*
 * Logs one debug line when the splash is created, nothing more.
 */
package app.launch.splash

import android.util.Log

object SplashSupport {

    fun onSplashCreated() {
        Log.d("SplashSupport", "splash created")
    }

}
