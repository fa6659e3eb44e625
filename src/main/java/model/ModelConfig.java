/*
 * A mutable config built through MessageBuilder: newBuilder wraps a fresh instance, the static
 * setters change a given config, and addItems appends, so items keep their insertion order.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/** A model config: its version and items, in order. */
public final class ModelConfig {
    public int version;
    public final List<ModelItem> items = new ArrayList<>();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ModelConfig());
    }

    public static void setVersion(ModelConfig config, int version) {
        config.version = version;
    }

    public static void addItems(ModelConfig config, ModelItem item) {
        config.items.add(item);
    }
}
