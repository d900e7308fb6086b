/*
 * Supplies a SecretKey decoded from an embedded encoded string only on first access of secretKey;
 * the companion's Lazy runs the shared SecretKeyInitializer once and keeps its result.
 */
package app.crypto.keys

import javax.crypto.SecretKey

class SecretKeyHolder {

    companion object {

        private val keyLazy: Lazy<SecretKey> = lazy(SecretKeyInitializer.instance)

        val secretKey: SecretKey
            get() {
                return keyLazy.value
            }

    }

    class SecretKeyInitializer : () -> SecretKey {

        override fun invoke(): SecretKey {
            return KeyDecoder.decode("W8UoP2DS4JH8hqmAN9l7FutKeim5BE0zJy28fvYHJuA=")
        }

        companion object {

            val instance = SecretKeyInitializer()

        }

    }

}
