/*
 * A component that keeps the Application in a lateinit field; reading the field before it is set
 * throws.
 */
package app.core.component

import android.app.Application

/**
 * A part of the app that is handed the application, then started by a().
 */
abstract class BaseComponent {

    lateinit var application: Application

    abstract fun a()

    abstract fun getName(): String

}
