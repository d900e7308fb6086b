/*
 * Reports a stat event by writing its name to the log.
 */
package app.core.stat

import android.util.Log

object StatTracker {

    fun report(event: StatEvent) {
        Log.i("StatTracker", event.name)
    }

}
