package uni.UNI08D0E81

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.launchAsync

/**
 * The X-Sign value of a request, from getSignResult; its errors reject the promise.
 */
fun getSign(url: String, data: Any?): UTSPromise<String> {
	return UTSPromise<String> { resolve, reject ->
		launchAsync {
			try {
				resolve(getSignResult(url, data))
			} catch (e: Throwable) {
				reject(e)
			}
		}
	}
}
