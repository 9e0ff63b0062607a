/*
 * Makes an object key from epoch milliseconds, an underscore, then the path's text after its last
 * slash.
 */
package com.misanix.common.util

object ObjectKeyUtils {

    /**
     *  生成objectKey名称
     */
    fun createObjectKey(path: String): String {
        val objectName = path.substring(path.lastIndexOf("/") + 1)
        val objectKey = "${System.currentTimeMillis().toString()}_${objectName}"
        return objectKey
    }

}
