package app.core.util

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The activity class that the router sends path to.
 */
fun getRouteClass(path: String): Class<*> = ARouter.getInstance().build(path).destination!!
