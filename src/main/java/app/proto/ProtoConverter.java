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

    /**
     * Copies the spec's version and each entry's name, kind, type and size into a new config,
     * keeping entry order.
     */
    public static ModelConfig buildProto(ModelSpec spec) {
        MessageBuilder mc = ModelConfig.newBuilder();
        int v = spec.getVersion();
        // Each f() call comes right before its setter on the builder's message d, and must not be
        // dropped.
        mc.f();
        ModelConfig.setVersion((ModelConfig) mc.d, v);
        for (ModelEntry entry : (List<ModelEntry>) spec.getEntriesList()) {
            MessageBuilder item = ModelItem.newBuilder();
            String name = entry.getNameMessage().getValue();
            item.f();
            ModelItem.setName((ModelItem) item.d, name);
            DataKind kind = entry.getKind();
            item.f();
            ModelItem.setKind((ModelItem) item.d, kind);
            DataType type = entry.getType();
            item.f();
            ModelItem.setType((ModelItem) item.d, type);
            int size = entry.getSize();
            item.f();
            ModelItem.setSize((ModelItem) item.d, size);
            // Each item is built fully before it is added to the config.
            ModelItem built = (ModelItem) item.c();
            mc.f();
            ModelConfig.addItems((ModelConfig) mc.d, built);
        }
        return (ModelConfig) mc.c();
    }
}
