/*
 * A generic holder that keeps one host object and returns it.
 */
package com.lanlatra.basic.ui

/**
 * Holds the UI logic of a screen; host() is the screen it works for.
 */
open class ViewAssistant<T>(private val host: T) {

    fun host(): T = host

}
