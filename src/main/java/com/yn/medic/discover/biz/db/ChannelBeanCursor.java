/*
 * Writes ChannelBean entities to an ObjectBox store. put reads each field, pairs it with the
 * property id cached from ChannelBean_, and sends them all in one collect call. It then writes the
 * id that comes back into the entity. The nested Factory lets the store create these cursors for a
 * transaction.
 */
package com.yn.medic.discover.biz.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ChannelBeanCursor extends Cursor<ChannelBean> {
    private final static ChannelBean_.ChannelBeanIdGetter ID_GETTER = ChannelBean_.__ID_GETTER;
    /**
     * Property ids are cached once from ChannelBean_, so they must match that class and the model
     * in MyObjectBox.
     */
    private final static int __ID_title = ChannelBean_.title.id;
    private final static int __ID_type = ChannelBean_.type.id;
    private final static int __ID_code = ChannelBean_.code.id;
    private final static int __ID_hasChild = ChannelBean_.hasChild.id;
    private final static int __ID_level = ChannelBean_.level.id;

    public ChannelBeanCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
        super(tx, dbCursor, ChannelBean_.__INSTANCE, boxStore);

    }

    @Override
    public final long getId(ChannelBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity and stores the assigned ID back into it.
     */
    @Override
    public final long put(ChannelBean entity) {
        String title = entity.getTitle();
        // A null string is sent with property id 0 instead of its own id, and the same is done for
        // type and code.
        int __id_title = title != null ? __ID_title : 0;
        String type = entity.getType();
        int __id_type = type != null ? __ID_type : 0;
        String code = entity.getCode();
        int __id_code = code != null ? __ID_code : 0;

        // The three string slots hold title, type and code, and the other unused slots get id 0.
        // hasChild is packed as 1L or 0L. An entity id of 0 lets the store assign a new one.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id_title, title, __id_type, type, __id_code, code,
                0, null,
                __ID_level, entity.getLevel(),
                __ID_hasChild, entity.getHasChild() ? 1L : 0L,
                0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0.0f, 0, 0.0);
        // Storing the id back means a later put of the same object updates its row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ChannelBean> {
        @Override
        public Cursor<ChannelBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ChannelBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
