/*
 * Declares session operations: reading and setting the user type, setting page mode and token, and
 * logging out from an activity.
 */
package app.feature.bridge

import android.app.Activity

interface SessionManager {

    /** 获取当前用户类型 */
    fun getUserType(): Int

    /** 设置用户类型 */
    fun setUserType(type: Int)

    /** 设置页面模式 */
    fun setPageMode(mode: Int)

    /** 退出登录 */
    fun logout(activity: Activity, loginOut: CharSequence? = null, title: CharSequence? = null)

    /** 设置用户Token */
    fun setUserToken(token: String?)

}
