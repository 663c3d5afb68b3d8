/*
 * Computes a request signature. The url's query parameters are merged with a UTSJSONObject body,
 * passed through sortAsc and JSON.stringify, and given signatureSecret on the end. The result is
 * then MD5-hashed into uppercase hex.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JSON
import io.dcloud.uts.TextEncoder
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.toUpperCase

suspend fun getSignResult(url: String, requestBodyParams: Any?): String {
	var parseParamsMap = parseQueryString(url);
	// Any other body, including null, is left out of the signature.
	if(requestBodyParams != null && requestBodyParams is UTSJSONObject) {
		parseParamsMap = mergeObject(parseParamsMap, requestBodyParams)
		console.log(parseParamsMap);
	}
	val sortedParams = sortAsc(parseParamsMap);
	var str = JSON.stringify(sortedParams);
	
	console.log("签名str:" + str);
	str += signatureSecret
	val hashBuffer = await(crypto.subtle.digest("MD5", TextEncoder().encode(str)));
	val sign = arrayBufferToHex(hashBuffer).toUpperCase();
	console.log("签名:" + sign);
	return sign
}
