/*
 * Checks that SecretKeyHolder gives a 32-byte AES key and returns the same instance each time.
 */
package app.crypto.keys

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SecretKeyHolderTest {

    @Test
    fun secretKeyIsOneAesKeyOf32Bytes() {
        val key = SecretKeyHolder.secretKey
        assertEquals("AES", key.algorithm)
        assertEquals(32, key.encoded.size)
        assertSame(key, SecretKeyHolder.secretKey)
    }

}
