/*
 * Holds the full generic type Result<String> at runtime so Gson can deserialize into it.
 */
package uni.UNI08D0E81

import io.dcloud.uts.gson.reflect.TypeToken

class GenPagesUserLoginDoSmsRegisterTypeToken : TypeToken<Result<String>>()
