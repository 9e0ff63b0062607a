/*
 * Keeps one ObjectBox store of ChannelBean rows for the whole process. init must run before any
 * other call, because the store and box are lateinit and throw until set. createHomeChannel
 * replaces every stored row with the given list, while loads and the level-specific removals pick
 * rows by level, 0 for top tags and 1 for child tags.
 */
package com.yn.medic.discover.biz.db

import android.content.Context
import io.objectbox.Box
import io.objectbox.BoxStore

object ObjectBox {

    /**
     * 数据库存储时的统一标签 相当于数据库名称
     */
    private lateinit var boxStore: BoxStore

    /**
     * 数据库 ChannelBean
     */
    private lateinit var channelBox: Box<ChannelBean>

    fun init(context: Context) {
        boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
        channelBox = boxStore.boxFor(ChannelBean::class.java)
    }

    fun createHomeChannel(result: List<ChannelBean>) {
        channelBox.removeAll()
        channelBox.put(result)
    }

    fun loadHomeChannel(level: Int): MutableList<ChannelBean> {
        val query = channelBox.query(
            ChannelBean_.level.equal(
                level
            )
        )
        val list = query.build().find()
        // Frees the query builder once the result list has been read into memory.
        query.close()
        return list
    }

    fun remove() {
        channelBox.removeAll()
    }

    fun removeHomeChannel() {
        channelBox.remove(loadHomeChannel(0))
    }

    fun removeChildChannel() {
        channelBox.remove(loadHomeChannel(1))
    }
}
