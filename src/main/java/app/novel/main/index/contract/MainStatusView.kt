/*
 * A view contract of two methods, one taking an Int and a flag.
 */
package app.novel.main.index.contract

interface MainStatusView {

    fun o0(value: Int, flag: Boolean)

    fun t()

}
