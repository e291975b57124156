/*
 * Turns Base64 text into plaintext. The text is decoded, a 16-byte AES key is made from the MD5
 * digest of the password, and the bytes are decrypted with AES in CBC mode with PKCS5 padding,
 * using their first 16 bytes as the IV. decodeAndDecrypt runs these steps in order and turns any
 * failure into null, while decrypt and generateKey can be called on their own and throw.
 */
package com.cc.qr_code_scanner.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class SecurityUtils {
    companion object {
        const val AES_MODE = "AES/CBC/PKCS5Padding"

        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        fun decodeAndDecrypt(encodedContent: String, password: String): String? {
            try {
                val decodedContent = Base64.decode(encodedContent, Base64.NO_WRAP)
                val key = generateKey(password)
                val decryptedContent = decrypt(key, decodedContent)
                return String(decryptedContent, Charsets.UTF_8)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Bad Base64, input shorter than the 16-byte IV, and a padding failure after
                // decryption all end here as null.
                return null
            }
        }

        fun decrypt(keySpec: SecretKeySpec, encryptedContent: ByteArray): ByteArray {
            // [ 16 bytes IV vector][Encrypted Payload ]
            val iv = IvParameterSpec(encryptedContent, 0, 16)
            val encryptedPayload = encryptedContent.sliceArray(16 until encryptedContent.size)

            val cipher = Cipher.getInstance(AES_MODE)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)

            return cipher.doFinal(encryptedPayload)
        }

        fun generateKey(password: String): SecretKeySpec {
            val digest = MessageDigest.getInstance("MD5")
            //use CharSet.forName() to explicitly pass the Charset
            val utf8 = Charset.forName("UTF-8")
            val bytes = password.toByteArray(utf8)
            digest.update(bytes, 0, bytes.size)
            // MD5 always yields 16 bytes, so the key is always AES-128, whatever the password
            // length.
            val key = digest.digest()
            return SecretKeySpec(key, "AES")
        }

    }
}
