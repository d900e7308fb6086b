// Stand-in for the protector's runtime, whose native library is not part of this code.
// It registers nothing: the methods that the app runs through have Kotlin bodies.
package a

object Loader {

    @JvmStatic
    fun registerNativesForClass(index: Int, type: Class<*>) {
    }

}
