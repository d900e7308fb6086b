/*
 * A start-up step contract, flagged by isPriority and completed through its callback.
 */
package app.core.base

import android.content.Context

/**
 * A step of the app's start: execute calls back once the step is done.
 */
interface AppInitializer {

    fun isPriority(): Boolean

    fun execute(context: Context, callback: () -> Unit)

}
