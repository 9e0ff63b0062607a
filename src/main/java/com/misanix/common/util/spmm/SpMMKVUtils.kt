/*
 * Wraps one MMKV key-value store behind typed put and get calls. initMmkv sets up MMKV's root
 * directory, and the default instance then opens lazily and is shared by every write, read and
 * removal. put picks an encode overload from the value's runtime type, and each getter returns the
 * caller's default when the key is absent.
 */
package com.misanix.common.util.spmm

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.tencent.mmkv.MMKV

object SpMMKVUtils {

    /**
     * Created on first access, so initMmkv must run before any method here reads or writes.
     */
    val mMMKV by lazy { MMKV.defaultMMKV() }

    // you must call initMmkv method when app launch
    fun initMmkv(context: Context,path: String = "") {
        // An empty path keeps MMKV's default root directory; the directory chosen is returned and
        // logged.
        val apply = if (path.isNotEmpty()) MMKV.initialize(context, path) else MMKV.initialize(context)
        Log.d(this.javaClass.simpleName, "mmkv dir---->${apply}")
    }

    fun put(key: String, content: Any?): Boolean {
        // An empty key or a null value is rejected with false before anything is stored.
        if (TextUtils.isEmpty(key) || content == null) {
            Log.d(this.javaClass.simpleName, "mmkv put fail,key or default is null----")
            return false
        }
        try {
            // For example, put("n", 5) matches Int and encodes an int; a value of any unlisted
            // type matches no branch, stores nothing and still returns true.
            when (content) {
                is String -> {
                    mMMKV.encode(key, content)
                }
                is Double -> {
                    mMMKV.encode(key, content)
                }
                is Float -> {
                    mMMKV.encode(key, content)
                }
                is Int -> {
                    mMMKV.encode(key, content)
                }
                is Parcelable -> {
                    mMMKV.encode(key, content)
                }
                is ByteArray -> {
                    mMMKV.encode(key, content)
                }
                is Long -> {
                    mMMKV.encode(key, content)
                }
                is Boolean -> {
                    mMMKV.encode(key, content)
                }
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    //存stringSet
    fun putSet(key: String, content: Set<String>): Boolean {
        return mMMKV.encode(key, content)
    }

    //取stringSet
    fun getSet(key: String): Set<String> {
        // Falls back to an empty set when the key is missing or decoding yields null.
        return mMMKV.decodeStringSet(key,setOf()) ?: setOf()
    }

    fun getString(key: String, defult: String = ""): String {
        return mMMKV.decodeString(key, defult) ?: defult
    }

    fun getDouble(key: String, defult: Double = 0.0): Double {
        return mMMKV.decodeDouble(key, defult)
    }

    fun getFloat(key: String, defult: Float = 0f): Float {
        return mMMKV.decodeFloat(key, defult)
    }

    fun getInt(key: String, defult: Int = 0): Int {
        return mMMKV.decodeInt(key, defult)
    }

    fun getBoolean(key: String, defult: Boolean = false): Boolean {
        return mMMKV.decodeBool(key, defult)
    }

    fun getByteArray(key: String, defult: ByteArray = byteArrayOf()): ByteArray {
        return mMMKV.decodeBytes(key, defult) ?: defult
    }

    fun getParcelable(key: String, clazz: Class<Parcelable>): Parcelable? {
        return mMMKV.decodeParcelable(key, clazz)
    }

    fun remove(key: String) {
        mMMKV.removeValueForKey(key)
    }

    fun remove(vararg keys: String) {
        mMMKV.removeValuesForKeys(keys)
    }

    fun clearAll() {
        mMMKV.clearAll()
    }

    /**
     * Opens the instance with ID MyID using key as its encryption key; the result is not kept, so
     * mMMKV is unaffected.
     */
    fun encodeMMKV(key: String) {
        MMKV.mmkvWithID("MyID", MMKV.SINGLE_PROCESS_MODE, key)
    }
}
