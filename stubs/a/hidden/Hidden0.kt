// Stand-in for the protector's runtime, whose native library is not part of this code.
// Its class initialisers decode nothing.
package a.hidden

object Hidden0 {

    @JvmStatic
    fun special_clinit_9_250(type: Class<*>) {
    }

    @JvmStatic
    fun special_clinit_15_90(type: Class<*>) {
    }

}
