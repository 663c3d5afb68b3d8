/*
 * Changes the options in place: it sets an X-Sign header from getSign over the request url and
 * data. When there is no header object, it creates one.
 */
package uni.UNI08D0E81

import io.dcloud.uts.await
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniNetwork.RequestOptions

suspend fun handleSignOption(option: RequestOptions<Any>){
	val header = option.header;
	if(header != null) {
		header.set("X-Sign", await(getSign(option.url, option.data)));
	} else {
		option.header = _uO("X-Sign" to await(getSign(option.url, option.data)));
	}
}
