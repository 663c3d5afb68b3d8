/*
 * Holds a push message's extras, custom payload, title and content. Every field may be null.
 */
package uts.sdk.modules.jtfUmeng

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class UmengMsg (
	public var extra: UTSJSONObject? = null,
	public var custom: String? = null,
	public var title: String? = null,
	public var content: String? = null
) : UTSObject()
