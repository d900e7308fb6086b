/*
 * Declares how a BaseActivity gets a PermissionCallbacks bound to an onGranted action; the
 * activity forwards its lifecycle steps, grant and denial results and its return from settings to
 * that object, which also issues the request.
 */
package app.feature.bridge

import com.lanlatra.basic.activity.BaseActivity

interface PermissionRequester {

    /** 创建权限请求器 */
    fun createPermissionRequester(
        activity: BaseActivity,
        onGranted: () -> Unit
    ): PermissionCallbacks

    /** 权限请求回调 */
    interface PermissionCallbacks {
        fun onCreate()
        fun onStart()
        fun onResume()
        fun onPermissionGranted(
            permissions: Array<out String>,
            grantResults: IntArray,
            exceptGranted: Boolean,
            requestCode: Int
        )
        fun shouldShowRationale(): Boolean
        fun onPermissionDenied(
            permissions: Array<out String>,
            grantResults: IntArray,
            exceptNeverAskAgain: Boolean,
            requestCode: Int
        )
        fun requestPermissions()
        fun handleSettingsReturn(fromSettings: Boolean): Boolean
    }
}
