/*
 * Encrypts text by turning it into hex, padding it, then encrypting each 32-hex-character
 * (16-byte) block on its own with the key and joining the results. Decrypt reverses this: it joins
 * the decrypted blocks, strips padding and converts the hex back to text.
 */
package uni.UNI08D0E81

import io.dcloud.uts.UTSError
import io.dcloud.uts.console
import uts.sdk.modules.uniCrypto.aesDecrypt
import uts.sdk.modules.uniCrypto.aesEncrypt

open class AESHelper {
	companion object {
		/**
		 * AES ECB 加密（分块处理）
		 */
		fun encrypt(key : String, data : String) : String {
			try{
				var hexData = CryptoUtils.stringToHex(data)
				console.log("[uni-crypto APP] aesEncrypt 原始hex长度:", hexData.length, "hex:", hexData)
				
				// 手动添加 PKCS7 padding
				if (hexData.length % 32 != 0) {
					hexData = CryptoUtils.addPKCS7Padding(hexData, 16)
					console.log("[uni-crypto APP] aesEncrypt 添加padding后长度:", hexData.length, "hex:", hexData)
				}
				
				// 分块加密，每块固定 32 个 hex 字符（16 字节）
				var result = ""
				var i = 0
				while (i < hexData.length) {
					// substring(i, i + 32) throws on the last block unless the length is a
					// multiple of 32.
					val block = hexData.substring(i, i + 32)
					console.log("[uni-crypto APP] aesEncrypt 处理块:", i / 32, "hex:", block)
					val blockResult = aesEncrypt(key, block)
					// A non-empty errorMsg aborts the whole call, so no partial ciphertext is
					// returned.
					if (blockResult.errorMsg.length > 0) {
						throw UTSError(blockResult.errorMsg)
					}
					result += blockResult.encrypted
					i += 32
				}
				return result
			}
			catch (e: Throwable) {
				console.error("[uni-crypto APP] aesEncrypt 错误:", e)
				throw e
			}
		}
		
		/**
		 * AES ECB 每块独立解密，合并后手动去 padding
		 */
		fun decrypt(key : String, encrypted : String) : String {
			try{
				// This length check keeps every substring below within bounds.
				if (encrypted.length % 32 != 0) {
					throw UTSError("AES ECB 模式要求密文长度必须是 16 字节的倍数")
				}
				
				var hexResult = ""
				var i = 0
				while (i < encrypted.length) {
					val block = encrypted.substring(i, i + 32)
					console.log("[uni-crypto APP] aesDecrypt 处理块:", i / 32, "hex:", block)
					val blockResult = aesDecrypt(key, block)
					if (blockResult.errorMsg.length > 0) {
						throw UTSError(blockResult.errorMsg)
					}
					hexResult += blockResult.decrypted
					i += 32
				}
				
				// Padding is stripped once from the joined result, not from each block.
				val unpaddedHex = CryptoUtils.removePKCS7Padding(hexResult)
				return CryptoUtils.hexToString(unpaddedHex)
			}
			catch (e: Throwable) {
				console.error("[uni-crypto APP] aesDecrypt 错误:", e)
				throw e
			}
		}
	}
}
