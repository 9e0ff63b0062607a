/*
 * Builds the ObjectBox store builder for ChannelBean. getModel serializes a model with the one
 * entity and its six properties. builder passes those bytes on together with the ChannelBean_
 * info. The ids here must agree with the ones in ChannelBean_.
 */
package com.yn.medic.discover.biz.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ChannelBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Records entity 1 as the highest entity id in use. The zeros after this say that no index
        // or relation ids have been used.
        modelBuilder.lastEntityId(1,7388294367490324481L);
        modelBuilder.lastIndexId(0,0L);
        modelBuilder.lastRelationId(0,0L);
        buildEntityChannelBean(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityChannelBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChannelBean");
        // The last property id is 6, which is hasChild, even though level is declared after it
        // with id 5.
        entityBuilder.id(1,7388294367490324481L).lastPropertyId(6,8758221269724781251L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1,116065500978683211L).flags(1);
        entityBuilder.property("title", PropertyType.String)
                .id(2,4033412696646879869L);
        entityBuilder.property("type", PropertyType.String)
                .id(3,3722686822853077992L);
        entityBuilder.property("code", PropertyType.String)
                .id(4,4147539300791714861L);
        entityBuilder.property("hasChild", PropertyType.Bool)
                .id(6,8758221269724781251L);
        entityBuilder.property("level", PropertyType.Int)
                .id(5,3038126553052146765L);
        // Closes the entity so that build can serialize the model.
        entityBuilder.entityDone();
    }
}
