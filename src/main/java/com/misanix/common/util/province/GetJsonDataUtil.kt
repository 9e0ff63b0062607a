/*
 * Reads an asset file, named by the caller, into one string.
 */
package com.misanix.common.util.province

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object GetJsonDataUtil {

    fun getJson(context: Context, fileName: String?): String {

        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
                )
            )
            var line: String?=null
            while (true) {
                line = bf.readLine();
                if (line == null) {
                    break
                }

                // Lines are appended without separators, so the result holds no line breaks.
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            // If opening or reading fails, the error is only printed and the text read so far,
            // possibly empty, is returned.
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }
}
