/*
 * A single-method callback that receives a StateEvent on each change.
 */
package app.base.state.listener

interface StateListener {

    fun onStateChanged(event: StateEvent)

}
