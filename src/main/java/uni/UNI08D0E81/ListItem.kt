package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One entry of the recharge index page; type picks what a tap does.
 */
open class ListItem(
	@JsonNotNull
	open var title: String,
	@JsonNotNull
	open var desc: String,
	@JsonNotNull
	open var icon: String,
	@JsonNotNull
	open var _color: String,
	@JsonNotNull
	open var path: String,
	@JsonNotNull
	open var type: Number
) : UTSObject()
