// Stand-in for the uni-app x runtime's UTSJSONObject and JSON (io.dcloud.uts), on Gson.
package io.dcloud.uts

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type

open class UTSJSONObject : UTSObject() {
    val map = LinkedHashMap<String, Any?>()

    open operator fun get(key: String): Any? = map[key]
    open operator fun set(key: String, value: Any?) { map[key] = value }

    fun getString(key: String): String? = map[key] as? String
    fun getBoolean(key: String): Boolean? = map[key] as? Boolean
    fun getJSON(key: String): UTSJSONObject? = map[key] as? UTSJSONObject
    fun resolveKeyPath(path: String): Any? {
        var cur: Any? = this
        for (part in path.split(".")) cur = (cur as? UTSJSONObject)?.map?.get(part) ?: return null
        return cur
    }

    inline fun <reified T> getArray(key: String): UTSArray<T>? {
        val raw = map[key] as? List<*> ?: return null
        val out = UTSArray<T>()
        for (e in raw) out.add(JSON.convert(e, object : TypeToken<T>() {}.type))
        return out
    }

    override fun toString(): String = JSON.stringify(this)
    override fun equals(other: Any?): Boolean = other is UTSJSONObject && other.map == map
    override fun hashCode(): Int = map.hashCode()
}

object JSON {
    private val dynamicTypes = setOf<Type>(Any::class.java, UTSJSONObject::class.java)

    /** Writes numbers the way JS prints them: 10.0 as 10. */
    private val numberAdapter = object : TypeAdapter<Number>() {
        override fun write(out: JsonWriter, value: Number?) {
            if (value == null) out.nullValue() else out.jsonValue(value.toString(10))
        }
        override fun read(input: JsonReader): Number? = fromTree(JsonParser.parseReader(input)) as? Number
    }

    private val jsonObjectAdapter = object : TypeAdapter<UTSJSONObject>() {
        override fun write(out: JsonWriter, value: UTSJSONObject?) {
            if (value == null) out.nullValue() else cacheParseGson.toJson(toTree(value), out)
        }
        override fun read(input: JsonReader): UTSJSONObject? =
            fromTree(JsonParser.parseReader(input)) as? UTSJSONObject
    }

    private val factory = object : TypeAdapterFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            if (UTSJSONObject::class.java.isAssignableFrom(raw)) return jsonObjectAdapter as TypeAdapter<T>
            if (Number::class.java.isAssignableFrom(raw) || raw == Int::class.javaPrimitiveType ||
                raw == Double::class.javaPrimitiveType || raw == Long::class.javaPrimitiveType) {
                if (raw == Number::class.java) return numberAdapter as TypeAdapter<T>
                val base = gson.getDelegateAdapter(this, type) as TypeAdapter<Any?>
                return object : TypeAdapter<T>() {
                    override fun write(out: JsonWriter, value: T?) = numberAdapter.write(out, value as Number?)
                    override fun read(input: JsonReader): T? = base.read(input) as T?
                }
            }
            return null
        }
    }

    val cacheParseGson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .serializeNulls()
        .registerTypeAdapterFactory(factory)
        .setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes) = Function::class.java.isAssignableFrom(f.declaredClass) ||
                f.name.startsWith("__v_") || f.name.endsWith("\$delegate")
            override fun shouldSkipClass(clazz: Class<*>) = false
        })
        .create()

    fun stringify(value: Any?): String = when (value) {
        null -> "null"
        else -> cacheParseGson.toJson(toTree(value))
    }

    private fun toTree(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is UTSJSONObject -> JsonObject().also { o -> for ((k, v) in value.map) o.add(k, toTree(v)) }
        is kotlin.collections.Map<*, *> -> JsonObject().also { o -> for ((k, v) in value) o.add(k.toString(), toTree(v)) }
        is Collection<*> -> JsonArray().also { a -> for (v in value) a.add(toTree(v)) }
        is Array<*> -> JsonArray().also { a -> for (v in value) a.add(toTree(v)) }
        is String -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(com.google.gson.internal.LazilyParsedNumber(value.toString(10)))
        is Function<*> -> JsonNull.INSTANCE
        else -> cacheParseGson.toJsonTree(value)
    }

    /** JSON text to UTSJSONObject, UTSArray, String, Number, Boolean or null. */
    fun parse(text: String?): Any? = if (text == null) null else try {
        fromTree(JsonParser.parseString(text))
    } catch (e: Exception) {
        null
    }

    @JvmName("parseReified")
    inline fun <reified T> parse(text: String?): T? = parseType(text, object : TypeToken<T>() {}.type)

    fun parseObject(text: String?): UTSJSONObject? = parse(text) as? UTSJSONObject

    @Suppress("UNCHECKED_CAST")
    fun <T> parseType(text: String?, type: Type): T? {
        if (text == null) return null
        return try {
            if (type in dynamicTypes) fromTree(JsonParser.parseString(text)) as T? else cacheParseGson.fromJson<T>(text, type)
        } catch (e: Exception) {
            console.error("JSON.parse", e.toString())
            null
        }
    }

    /** A parsed value (UTSJSONObject, list, ...) as the given type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> convert(value: Any?, type: Type): T {
        if (value == null || type in dynamicTypes) return value as T
        val raw = TypeToken.get(type).rawType
        if (raw.isInstance(value) && value !is UTSJSONObject && value !is List<*>) return value as T
        return cacheParseGson.fromJson<T>(stringify(value), type)
    }

    fun fromTree(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> UTSJSONObject().also { o -> for ((k, v) in e.asJsonObject.entrySet()) o[k] = fromTree(v) }
        e.isJsonArray -> UTSArray<Any?>().also { a -> for (v in e.asJsonArray) a.add(fromTree(v)) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> {
            val d = e.asDouble
            if (d == Math.floor(d) && Math.abs(d) <= Int.MAX_VALUE && !e.asString.contains('.')) d.toInt() else d
        }
        else -> e.asString
    }
}
