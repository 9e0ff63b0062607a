package com.misanix.common.core.network.request

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null, an empty string or a value that is no number as 0.
 */
class IntegerDefault0Adapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Int {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0
        }
        return try {
            reader.nextInt()
        } catch (e: NumberFormatException) {
            reader.skipValue()
            0
        } catch (e: IllegalStateException) {
            reader.skipValue()
            0
        }
    }
}
