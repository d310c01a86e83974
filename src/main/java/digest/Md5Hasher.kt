/*
 * Computes lowercase hexadecimal MD5 digests: md5Hex hashes the bytes, with null treated as empty
 * input, and toHex renders each byte as two hex digits.
 */
package digest

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object Md5Hasher {
    fun md5Hex(input: ByteArray?): String {
        val digest = try {
            MessageDigest.getInstance("MD5").apply {
                update(input ?: "".toByteArray())
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // If MD5 is unavailable, the digest stays null and toHex returns an empty string.
            null
        }
        return toHex(digest?.digest())
    }

    fun toHex(input: ByteArray?): String {
        val result = StringBuffer()
        if (input == null) return ""
        for (b in input) {
            // Masking with 255 maps signed bytes to 0..255, so byte -1 becomes "ff", and 10
            // becomes "a", which gets a leading zero.
            val hex = Integer.toHexString(b.toInt() and 255)
            if (hex.length == 1) {
                result.append("0")
            }
            result.append(hex)
        }
        return result.toString().lowercase(Locale.getDefault())
    }

}
