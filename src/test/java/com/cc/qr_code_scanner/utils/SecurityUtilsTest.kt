/*
 * Checks SecurityUtils.decodeAndDecrypt against payloads built here in the layout it reads:
 * AES/CBC/PKCS5Padding, a key from the password's MD5 digest, the IV put before the ciphertext and
 * the whole Base64-encoded without line breaks.
 */
package com.cc.qr_code_scanner.utils

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class SecurityUtilsTest {

    private val ivSpec = IvParameterSpec(ByteArray(16) { (it * 7).toByte() })

    /**
     * MD5 gives 16 bytes, so the key is AES-128.
     */
    private fun cipher(mode: Int, password: String) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.toByteArray()), "AES"), ivSpec)
    }

    /**
     * The decoded payload's first 16 bytes are the IV; the rest is the ciphertext.
     */
    private fun encrypt(text: String, password: String): String =
        Base64.encodeToString(ivSpec.iv + cipher(Cipher.ENCRYPT_MODE, password).doFinal(text.toByteArray()), Base64.NO_WRAP)

    @Test
    fun decryptsWhatWasEncryptedWithThePassword() {
        val payload = encrypt("{\"USER_ID\":\"12\"}", "secret")

        assertEquals("{\"USER_ID\":\"12\"}", SecurityUtils.decodeAndDecrypt(payload, "secret"))
    }

    @Test
    fun wrongPasswordOrTooShortInputGivesNoContent() {
        // Both a wrong password and empty input must give null rather than an exception.
        assertNull(SecurityUtils.decodeAndDecrypt(encrypt("{\"USER_ID\":\"12\"}", "secret"), "other"))
        assertNull(SecurityUtils.decodeAndDecrypt("", "secret"))
    }
}
