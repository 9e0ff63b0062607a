/*
 * Describes the ChannelBean entity to ObjectBox: its names, entity id 1, its six properties, and
 * the cursor factory and id getter the store uses. ChannelBeanCursor reads its property ids and id
 * getter from these statics. MyObjectBox registers __INSTANCE with the store builder.
 */
package com.yn.medic.discover.biz.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChannelBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChannelBean_ implements EntityInfo<ChannelBean> {

    public static final String __DB_NAME = "ChannelBean";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "ChannelBean";

    public static final Class<ChannelBean> __ENTITY_CLASS = ChannelBean.class;
    public static final CursorFactory<ChannelBean> __CURSOR_FACTORY = new ChannelBeanCursor.Factory();
    static final ChannelBean_.ChannelBeanIdGetter __ID_GETTER = new ChannelBean_.ChannelBeanIdGetter();
    /**
     * Static fields start in the order they appear, so __INSTANCE must come before the Property
     * fields that take it as their owner.
     */
    public static final ChannelBean_ __INSTANCE = new ChannelBean_();

    /**
     * Arguments are ordinal, property id, type and name. For id, true marks it as the id property.
     */
    public static final Property<ChannelBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ChannelBean> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public static final Property<ChannelBean> type = new Property<>(__INSTANCE, 2, 3, String.class, "type");
    public static final Property<ChannelBean> code = new Property<>(__INSTANCE, 3, 4, String.class, "code");
    /**
     * The ordinal is 4 but the id is 6, while level has id 5. The id, not the ordinal, must match
     * the model's property id.
     */
    public static final Property<ChannelBean> hasChild = new Property<>(__INSTANCE, 4, 6, boolean.class, "hasChild");
    public static final Property<ChannelBean> level = new Property<>(__INSTANCE, 5, 5, int.class, "level");

    /**
     * Listed in ordinal order, 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ChannelBean>[] __ALL_PROPERTIES = new Property[] {
            id,
            title,
            type,
            code,
            hasChild,
            level
    };
    public static final Property<ChannelBean> __ID_PROPERTY = id;

    @Override
    public Class<ChannelBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Same value as __DB_NAME, returned as a literal.
        return "ChannelBean";
    }

    @Override
    public String getEntityName() {
        return "ChannelBean";
    }

    @Override
    public int getEntityId() {
        // Must match the entity id 1 declared in MyObjectBox.getModel.
        return 1;
    }

    @Override
    public CursorFactory<ChannelBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<ChannelBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChannelBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChannelBean> getIdGetter() {
        return __ID_GETTER;
    }

    static final class ChannelBeanIdGetter implements IdGetter<ChannelBean> {
        @Override
        public long getId(ChannelBean object) {
            // Reads the id through the entity's getter, and ChannelBeanCursor.getId relies on it.
            return object.getId();
        }
    }

}
