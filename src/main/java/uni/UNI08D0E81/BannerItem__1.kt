package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A banner image of the recharge index page.
 */
open class BannerItem__1(
	@JsonNotNull
	open var id: Number,
	@JsonNotNull
	open var img: String
) : UTSObject()
