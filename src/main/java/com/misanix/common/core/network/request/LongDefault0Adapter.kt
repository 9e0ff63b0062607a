package com.misanix.common.core.network.request

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON null, an empty string or a value that is no number as 0L.
 */
class LongDefault0Adapter : TypeAdapter<Long>() {
    override fun write(out: JsonWriter, value: Long?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Long {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0L
        }
        return try {
            reader.nextLong()
        } catch (e: NumberFormatException) {
            reader.skipValue()
            0L
        } catch (e: IllegalStateException) {
            reader.skipValue()
            0L
        }
    }
}
