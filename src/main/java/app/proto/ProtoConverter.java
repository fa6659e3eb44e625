/*
 * Converts a ModelSpec into a ModelConfig protobuf message. It copies the version, then turns each
 * entry into a ModelItem carrying the entry's name, kind, type and size. Items are appended to the
 * config in the spec's entry order.
 */
package app.proto;

import model.DataKind;
import model.DataType;
import model.MessageBuilder;
import model.ModelConfig;
import model.ModelEntry;
import model.ModelItem;
import model.ModelSpec;

import java.nio.charset.Charset;
import java.util.List;

public abstract class ProtoConverter {
    public static final int zero = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static ModelConfig buildProto(ModelSpec spec) {
        MessageBuilder mc = ModelConfig.newBuilder();
        int v = spec.getVersion();
        // Each copyOnWrite() comes just before its setter on the builder's message, and must not be
        // dropped.
        mc.copyOnWrite();
        ModelConfig.setVersion((ModelConfig) mc.message, v);
        // Each entry gets a new item builder, which is built fully before being added to the
        // config.
        for (ModelEntry entry : (List<ModelEntry>) spec.getEntriesList()) {
            MessageBuilder item = ModelItem.newBuilder();
            // The name is read from a wrapper message's value, not from a plain string field.
            String name = entry.getNameMessage().getValue();
            item.copyOnWrite();
            ModelItem.setName((ModelItem) item.message, name);
            DataKind kind = entry.getKind();
            item.copyOnWrite();
            ModelItem.setKind((ModelItem) item.message, kind);
            DataType type = entry.getType();
            item.copyOnWrite();
            ModelItem.setType((ModelItem) item.message, type);
            int size = entry.getSize();
            item.copyOnWrite();
            ModelItem.setSize((ModelItem) item.message, size);
            ModelItem built = (ModelItem) item.build();
            mc.copyOnWrite();
            ModelConfig.addItems((ModelConfig) mc.message, built);
        }
        // An empty entry list yields a config with only the version set.
        return (ModelConfig) mc.build();
    }
}
