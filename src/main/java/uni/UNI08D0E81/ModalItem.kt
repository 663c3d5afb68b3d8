/*
 * Carries one modal entry's id, image, title and link type, with link and showType optional and
 * defaulting to null.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ModalItem (
 @JsonNotNull
 open var id: String,
 @JsonNotNull
 open var img: String,
 @JsonNotNull
 open var title: String,
 @JsonNotNull
 open var linkType: String,
 open var link: String? = null,
 open var showType: String? = null
) : UTSObject() {
}
