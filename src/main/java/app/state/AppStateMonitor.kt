/*
 * A process-wide volatile foreground flag, changed only through its two methods.
 */
package app.state

object AppStateMonitor {

    @Volatile
    var isForeground = false
        private set

    fun onForeground() {
        isForeground = true
    }

    fun onBackground() {
        isForeground = false
    }

}
