/*
 * Checks that Md5Hasher.md5Hex returns the digest as 32 lowercase hex characters, and that null
 * input returns a fixed digest instead of failing.
 */
package digest

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Md5HasherTest {
    @Test
    fun md5HexIsTheLowerCaseHexDigest() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Hasher.md5Hex("abc".toByteArray()))
        assertEquals("f96b697d7cb7938d525a2f31aaf161d0", Md5Hasher.md5Hex("message digest".toByteArray()))
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Hasher.md5Hex(null))
    }
}
