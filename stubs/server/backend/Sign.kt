// Stand-in for the app's backend server, which can't be had here: the request signing rule
// (the same rule the app's getSignResult follows), by which the server checks each request's X-Sign.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.security.MessageDigest
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.floor

object Sign {
    const val SECRET = "dd05f1c54d63749eda95f9fa6d49v442a"

    private val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()

    /** Query params (strings) with the body's top-level fields put over them, keys ascending, as compact JSON. */
    fun canonical(query: Map<String, String>, body: JsonObject?): String {
        val merged = TreeMap<String, JsonElement>()
        for ((key, value) in query) merged[key] = JsonPrimitive(value)
        if (body != null) {
            for ((key, value) in body.entrySet()) merged[key] = value
        }
        return merged.entries.joinToString(",", "{", "}") { gson.toJson(it.key) + ":" + write(it.value) }
    }

    /** Compact JSON with numbers written the way JavaScript writes them for integral values. */
    fun write(element: JsonElement): String = when {
        element.isJsonNull -> "null"
        element.isJsonArray -> element.asJsonArray.joinToString(",", "[", "]") { write(it) }
        element.isJsonObject -> element.asJsonObject.entrySet().joinToString(",", "{", "}") { gson.toJson(it.key) + ":" + write(it.value) }
        element.asJsonPrimitive.isNumber -> number(element.asDouble)
        else -> gson.toJson(element)
    }

    fun number(value: Double): String =
        if (value == floor(value) && abs(value) < 1e15) value.toLong().toString() else value.toString()

    /** The X-Sign value for a request with these query params and this JSON body. */
    fun sign(query: Map<String, String>, body: JsonObject?): String = md5(canonical(query, body) + SECRET)

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02X".format(it) }
}
