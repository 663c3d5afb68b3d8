/*
 * Pairs a token string with a UserInfo object, both marked @JsonNotNull.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LoginInfo (
 @JsonNotNull
 open var token: String,
 @JsonNotNull
 open var userInfo: UserInfo
) : UTSObject()
