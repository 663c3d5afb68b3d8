// Stand-in for the Umeng push SDK's message, which is not served.
package com.umeng.message.entity

open class UMessage(
    var title: String? = null,
    var content: String? = null,
    var custom: String? = null,
    var extra: MutableMap<String, String>? = null
)
