package com.misanix.common.core.ext

import android.util.Base64
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Digest and encryption of request text.
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/**
 * RSA-encrypts [src] with the Base64 X.509 public [key] and returns Base64 text; with no key the
 * source is returned as it is.
 */
fun encryptRSA(src: String, key: String): String {
    if (key.isEmpty()) return src
    val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)))
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    return Base64.encodeToString(cipher.doFinal(src.toByteArray()), Base64.NO_WRAP)
}
