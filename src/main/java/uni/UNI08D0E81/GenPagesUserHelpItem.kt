package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One help entry; its page is the server's HTML of that id.
 */
open class GenPagesUserHelpItem(
	@JsonNotNull
	open var id: String,
	open var title: String? = null
) : UTSObject()
