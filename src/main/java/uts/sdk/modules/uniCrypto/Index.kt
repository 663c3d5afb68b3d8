package uts.sdk.modules.uniCrypto

import io.dcloud.uts.UTSError
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts one 16-byte block given in hex with AES/ECB/NoPadding. The key is key's UTF-8 bytes
 * (16, 24 or 32 of them).
 */
fun aesEncrypt(key: String, hexBlock: String): AesEncryptResult {
	try {
		return AesEncryptResult("", aesBlock(Cipher.ENCRYPT_MODE, key, hexBlock))
	} catch (e: Throwable) {
		return AesEncryptResult(e.message ?: e.toString(), "")
	}
}

/**
 * Decrypts one 16-byte block given in hex with AES/ECB/NoPadding; the key as for aesEncrypt.
 */
fun aesDecrypt(key: String, hexBlock: String): AesDecryptResult {
	try {
		return AesDecryptResult("", aesBlock(Cipher.DECRYPT_MODE, key, hexBlock))
	} catch (e: Throwable) {
		return AesDecryptResult(e.message ?: e.toString(), "")
	}
}

private fun aesBlock(mode: Int, key: String, hexBlock: String): String {
	val keyBytes = key.toByteArray(Charsets.UTF_8)
	if (keyBytes.size != 16 && keyBytes.size != 24 && keyBytes.size != 32) {
		throw UTSError("密钥长度必须为16、24或32字节")
	}
	if (hexBlock.length != 32) {
		throw UTSError("数据块长度必须为16字节")
	}
	val block = ByteArray(16) { hexBlock.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
	val cipher = Cipher.getInstance("AES/ECB/NoPadding")
	cipher.init(mode, SecretKeySpec(keyBytes, "AES"))
	return cipher.doFinal(block).joinToString("") { "%02x".format(it) }
}
