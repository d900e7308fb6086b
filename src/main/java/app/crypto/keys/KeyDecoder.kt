/*
 * Builds an AES SecretKeySpec from the bytes a Base64 string decodes to.
 */
package app.crypto.keys

import android.util.Base64
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object KeyDecoder {

    fun decode(base64: String): SecretKey = SecretKeySpec(Base64.decode(base64, Base64.DEFAULT), "AES")

}
