/*
 * Subclasses TypeToken with Any so reflection can read that type argument.
 */
package uni.UNI08D0E81

import io.dcloud.uts.gson.reflect.TypeToken

class SecondRequestWithoutErrTypeToken : TypeToken<Any>()
