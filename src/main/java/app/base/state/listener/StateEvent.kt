/*
 * An event type with no fields, passed to StateListener.onStateChanged.
 */
package app.base.state.listener

class StateEvent
