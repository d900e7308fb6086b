package app.crypto.keys

import java.util.Base64
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object KeyDecoder {

    fun decode(base64: String): SecretKey = SecretKeySpec(Base64.getDecoder().decode(base64), "AES")

}
