// Stand-in for the uni-app x runtime's UTS language layer (io.dcloud.uts), which is not served.
// Written from this app's callers: JS-like arrays, objects, numbers, strings and JSON over Kotlin.
package io.dcloud.uts

import android.os.Handler
import android.os.Looper
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class JsonNotNull

open class UTSObject

open class UTSError(message: String? = null) : Exception(message)

/** Errors of gson parses, kept per thread name. */
val globalError: HashMap<String, Throwable?> = HashMap()

open class Map<K, V> : LinkedHashMap<K, V> {
    constructor() : super()
    constructor(entries: UTSArray<out UTSArray<*>>) : super() {
        @Suppress("UNCHECKED_CAST")
        for (e in entries) put(e[0] as K, e[1] as V)
    }
    override fun get(key: K): V? {
        val v = super.get(key)
        if (v != null || key !is Number) return v
        for ((k, value) in entries) if (k is Number && numberEquals(k, key)) return value
        return null
    }
}

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> {
    val m = Map<K, V>()
    for (p in pairs) m[p.first] = p.second
    return m
}

fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> = _uM(*pairs)

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray(*items)

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray(*items)

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject {
    val o = UTSJSONObject()
    for (p in pairs) o[p.first] = p.second
    return o
}

open class UTSArray<E> : ArrayList<E> {
    constructor() : super()
    constructor(vararg items: E) : super(items.asList())
    constructor(items: Collection<E>) : super(items)

    val length: Int get() = size

    operator fun get(index: Number): E = super.get(index.toInt())
    operator fun set(index: Number, value: E): E = super.set(index.toInt(), value)

    fun push(vararg items: E): Number {
        addAll(items)
        return size
    }

    fun forEach(action: (E, Number) -> Unit) {
        for (i in 0 until size) action(super.get(i), i)
    }

    fun <R> map(transform: (E) -> R): UTSArray<R> {
        val out = UTSArray<R>()
        for (e in this) out.add(transform(e))
        return out
    }

    fun filter(predicate: (E) -> Boolean): UTSArray<E> {
        val out = UTSArray<E>()
        for (e in this) if (predicate(e)) out.add(e)
        return out
    }

    fun find(predicate: (E) -> Boolean): E? {
        for (e in this) if (predicate(e)) return e
        return null
    }

    fun join(separator: String = ","): String = joinToString(separator) { _tS(it) }

    companion object {
        fun <T> fromNative(items: Array<T>): UTSArray<T> = UTSArray(items.asList())
    }
}

/** Display form of a value, as JS would print it. */
fun _tS(value: Any?): String = when (value) {
    null -> ""
    is Number -> value.toString(10)
    else -> value.toString()
}

// ---- numbers ----

private fun isIntegral(n: Number) = n is Int || n is Long || n is Short || n is Byte

private fun fit(d: Double): Number =
    if (d == Math.floor(d) && !d.isInfinite() && Math.abs(d) <= Int.MAX_VALUE) d.toInt() else d

operator fun Number.plus(other: Number): Number =
    if (isIntegral(this) && isIntegral(other)) fit(this.toLong().toDouble() + other.toLong()) else this.toDouble() + other.toDouble()

operator fun Number.minus(other: Number): Number =
    if (isIntegral(this) && isIntegral(other)) fit(this.toLong().toDouble() - other.toLong()) else this.toDouble() - other.toDouble()

operator fun Number.times(other: Number): Number =
    if (isIntegral(this) && isIntegral(other)) fit(this.toDouble() * other.toDouble()) else this.toDouble() * other.toDouble()

operator fun Number.div(other: Number): Number {
    val d = this.toDouble() / other.toDouble()
    return if (isIntegral(this) && isIntegral(other)) fit(d) else d
}

operator fun Number.rem(other: Number): Number =
    if (isIntegral(this) && isIntegral(other)) fit((this.toLong() % other.toLong()).toDouble()) else this.toDouble() % other.toDouble()

operator fun Number.compareTo(other: Number): Int = this.toDouble().compareTo(other.toDouble())

operator fun Number.dec(): Number = this - 1

operator fun Number.inc(): Number = this + 1

operator fun Number.plus(other: String): String = this.toString(10) + other

operator fun String.plus(other: Number): String = this + other.toString(10)

fun numberEquals(a: Number?, b: Number?): Boolean =
    if (a == null || b == null) a == b else a.toDouble() == b.toDouble()

fun Number.toString(radix: Number): String {
    val d = this.toDouble()
    if (d == Math.floor(d) && !d.isInfinite() && Math.abs(d) < 1e15) return java.lang.Long.toString(d.toLong(), radix.toInt())
    return d.toString()
}

fun parseInt(s: String?, radix: Number = 10): Number {
    val m = Regex("^\\s*[+-]?[0-9a-zA-Z]+").find(s ?: "") ?: return Double.NaN
    var digits = m.value.trim()
    val r = radix.toInt()
    val sign = if (digits.startsWith("-")) -1 else 1
    digits = digits.trimStart('+', '-')
    var end = 0
    while (end < digits.length && Character.digit(digits[end], r) >= 0) end++
    if (end == 0) return Double.NaN
    return fit(sign * digits.substring(0, end).toLong(r).toDouble())
}

fun parseFloat(s: String?): Number {
    val m = Regex("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?").find(s ?: "") ?: return Double.NaN
    return fit(m.value.trim().toDouble())
}

// ---- strings ----

fun String.split(separator: String): UTSArray<String> =
    UTSArray(if (separator.isEmpty()) this.map { it.toString() } else this.split(separator, ignoreCase = false, limit = 0))

fun String.toUpperCase(): String = this.uppercase()

fun encodeURIComponent(s: String?): String? =
    if (s == null) null else URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("%21", "!")
        .replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")

fun decodeURIComponent(s: String?): String? = if (s == null) null else URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

open class UTSRegExp(pattern: String, flags: String = "") {
    // Only the i flag is read here, so any other flag (such as g or m) is ignored, unlike the UTS
    // runtime's UTSRegExp, which applies the flags it is given.
    private val regex = Regex(pattern, if (flags.contains("i")) setOf(RegexOption.IGNORE_CASE) else emptySet())
    fun test(s: String): Boolean = regex.containsMatchIn(s)
}

// ---- console ----

object console {
    private fun line(args: Array<out Any?>) = args.joinToString(" ") {
        when (it) {
            is String -> it
            is Number -> it.toString(10)
            is UTSJSONObject, is Collection<*> -> JSON.stringify(it)
            else -> it.toString()
        }
    }
    var quiet = System.getProperty("uts.console.quiet") == "true"
    fun log(vararg args: Any?) { if (!quiet) println("[log] " + line(args)) }
    fun error(vararg args: Any?) { if (!quiet) println("[error] " + line(args)) }
}

// ---- time ----

open class Date {
    private val millis: Long
    constructor() { millis = System.currentTimeMillis() }
    constructor(time: Number) { millis = time.toLong() }
    fun getTime(): Number = millis
}

/** Runs the function on the main looper after the delay. */
fun setTimeout(callback: () -> Unit, delay: Number = 0): Number {
    // The callback still runs on the main looper, but 0 is always returned, unlike the UTS
    // runtime, whose setTimeout returns a timer id that clearTimeout can cancel.
    Handler(Looper.getMainLooper()).postDelayed({ callback() }, delay.toLong())
    return 0
}

// ---- bytes ----

open class ArrayBuffer(val bytes: ByteArray) {
    constructor(length: Number) : this(ByteArray(length.toInt()))
}

open class Uint8Array(val buffer: ArrayBuffer) {
    constructor(length: Number) : this(ArrayBuffer(length))
    val length: Number get() = buffer.bytes.size
    operator fun get(index: Number): Number = buffer.bytes[index.toInt()].toInt() and 0xFF
    operator fun set(index: Number, value: Number) { buffer.bytes[index.toInt()] = value.toInt().toByte() }
}

open class TextEncoder {
    fun encode(s: String): Uint8Array = Uint8Array(ArrayBuffer(s.toByteArray(Charsets.UTF_8)))
}

// ---- promises ----

open class UTSPromise<T> {
    private var done = false
    private var value: Any? = null
    private var error: Throwable? = null
    private val waiters = ArrayList<(Any?, Throwable?) -> Unit>()

    constructor(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
        try {
            executor({ settle(it, null) }, { settle(null, it as? Throwable ?: UTSError(it?.toString())) })
        } catch (e: Throwable) {
            settle(null, e)
        }
    }

    @Synchronized
    private fun settle(v: Any?, e: Throwable?) {
        if (done) return
        done = true; value = v; error = e
        for (w in waiters) w(v, e)
        waiters.clear()
    }

    @Synchronized
    internal fun onSettled(w: (Any?, Throwable?) -> Unit) {
        if (done) w(value, error) else waiters.add(w)
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> await(promise: UTSPromise<T>): T = suspendCoroutine { c: Continuation<T> ->
    promise.onSettled { v, e -> if (e != null) c.resumeWithException(e) else c.resume(v as T) }
}

/** Starts a suspend block the way UTS runs async functions: errors go to the console. */
fun launchAsync(block: suspend () -> Unit) {
    block.startCoroutine(Continuation(EmptyCoroutineContext) { r ->
        r.exceptionOrNull()?.let { console.error(it.toString()) }
    })
}
