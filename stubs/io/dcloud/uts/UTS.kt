// Stand-in for the uni-app UTS host runtime (io.dcloud.uts): the script-side types and helpers that the
// TencentCloudCall plug-in calls. The real runtime ships only inside the uni-app host; called members only.
package io.dcloud.uts

import android.content.Context
import android.content.res.Resources
import com.tencent.cloud.tuikit.engine.common.ContextProvider

/** Base of the plug-in's option classes (a script object). */
open class UTSObject

/** A script object: keys to values, read with the typed getters. */
open class UTSJSONObject {
    private val values = LinkedHashMap<String, Any?>()

    operator fun get(key: String): Any? = values[key]
    operator fun set(key: String, value: Any?) { values[key] = value }
    fun getString(key: String): String? = values[key] as? String
    fun getBoolean(key: String): Boolean? = values[key] as? Boolean
    fun getNumber(key: String): Number? = values[key] as? Number
    fun getJSON(key: String): UTSJSONObject? = values[key] as? UTSJSONObject
    fun toMap(): kotlin.collections.Map<String, Any?> = values

    override fun toString(): String = JSON.stringify(this)
}

/** An object literal `{ k: v, ... }` as the UTS compiler emits it. */
fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject {
    val o = UTSJSONObject()
    for ((k, v) in pairs) o[k] = v
    return o
}

/** A script array. */
open class UTSArray<E> : ArrayList<E>() {
    companion object {
        fun <E> of(vararg items: E): UTSArray<E> = UTSArray<E>().also { it.addAll(items) }
    }
}

/** A script Map. */
open class Map<K, V> : LinkedHashMap<K, V>()

/** A script function handed to native code; the host supplies invoke. */
abstract class UTSCallback {
    var fnJS: Any? = null
    abstract operator fun invoke(vararg args: Any?): Any?
}

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class JsonNotNull

object JSON {
    /**
     * A NaN or infinite number prints as NaN or Infinity in this stub, unlike JSON.stringify in
     * JavaScript, which writes null for it.
     */
    fun stringify(value: Any?): String = when (value) {
        null -> "null"
        is String -> quote(value)
        is Number, is Boolean -> value.toString()
        is UTSJSONObject -> stringify(value.toMap())
        is kotlin.collections.Map<*, *> -> value.entries.joinToString(",", "{", "}") { quote(it.key.toString()) + ":" + stringify(it.value) }
        is Iterable<*> -> value.joinToString(",", "[", "]") { stringify(it) }
        is Array<*> -> stringify(value.asList())
        is Enum<*> -> quote(value.name)
        else -> quote(value.toString())
    }

    private fun quote(s: String): String {
        val b = StringBuilder("\"")
        for (c in s) when {
            c == '"' || c == '\\' -> b.append('\\').append(c)
            c == '\n' -> b.append("\\n")
            c < ' ' -> b.append(String.format("\\u%04x", c.code))
            else -> b.append(c)
        }
        return b.append('"').toString()
    }
}

/** The script console; the host writes it to its log. */
object console {
    fun log(vararg args: Any?) = println(args.joinToString(" "))
    fun error(vararg args: Any?) = System.err.println(args.joinToString(" "))
}

fun numberEquals(a: Number, b: Number): Boolean = a.toDouble() == b.toDouble()

/** Number.prototype.toString(radix); other values print as themselves. */
fun Any?.toString(radix: Number): String = when (this) {
    is Int, is Long, is Short, is Byte -> java.lang.Long.toString((this as Number).toLong(), radix.toInt())
    is Number -> if (this.toDouble() % 1.0 == 0.0) java.lang.Long.toString(this.toLong(), radix.toInt()) else this.toString()
    else -> this.toString()
}

object UTSAndroid {
    /** The host's application context (the engine's context holder finds it). */
    fun getAppContext(): Context? = ContextProvider.getApplicationContext()

    /** Device pixels to CSS pixels. */
    fun devicePX2px(px: Number): Number = px.toDouble() / Resources.getSystem().displayMetrics.density

    fun `typeof`(value: Any?): String = when (value) {
        null -> "object"
        is Number -> "number"
        is String -> "string"
        is Boolean -> "boolean"
        is Function<*>, is UTSCallback -> "function"
        else -> "object"
    }
}
