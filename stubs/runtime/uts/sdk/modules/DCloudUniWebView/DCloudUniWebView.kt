// Stand-in for the uni-app x runtime's API types, which are not served: the members this app uses.
package uts.sdk.modules.DCloudUniWebView

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class UniWebViewMessageEventDetail(val data: UTSArray<UTSJSONObject>)
open class UniWebViewMessageEvent(val detail: UniWebViewMessageEventDetail)

open class UniWebViewContentHeightChangeEventDetail(val height: Number)
open class UniWebViewContentHeightChangeEvent(val detail: UniWebViewContentHeightChangeEventDetail)
