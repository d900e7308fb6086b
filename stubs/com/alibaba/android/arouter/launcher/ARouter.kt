// Stand-in for ARouter's launcher: the real router needs its Gradle plugin to find routes.
// init reads the @Route paths of the activities in the app's manifest from their class files.
package com.alibaba.android.arouter.launcher

import android.content.Context
import android.content.pm.PackageManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import org.objectweb.asm.AnnotationVisitor
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Type

class ARouter private constructor() {

    fun build(path: String): Postcard = Postcard(path, routes[path])

    companion object {

        private val instance = ARouter()

        private val routes = HashMap<String, Class<*>>()

        // Unlike ARouter, which throws when init has not run, this returns the instance anyway,
        // and every path then finds no route.
        @JvmStatic
        fun getInstance(): ARouter = instance

        // Takes any Context, where ARouter's init takes an Application.
        @JvmStatic
        fun init(context: Context) {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            info.activities?.forEach { activity ->
                val type = Class.forName(activity.name)
                type.getResourceAsStream(type.simpleName + ".class")!!.use { ClassReader(it) }
                    .accept(RouteReader(type), ClassReader.SKIP_CODE)
            }
        }

    }

    /** @Route is kept in the class file only, so its path is read from there. */
    private class RouteReader(private val type: Class<*>) : ClassVisitor(Opcodes.ASM9) {

        override fun visitAnnotation(descriptor: String, visible: Boolean): AnnotationVisitor? =
            if (descriptor != Type.getDescriptor(Route::class.java)) null
            else object : AnnotationVisitor(Opcodes.ASM9) {
                override fun visit(name: String, value: Any) {
                    if (name == "path") routes[value as String] = type
                }
            }

    }

}
