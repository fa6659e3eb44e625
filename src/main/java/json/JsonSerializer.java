/*
 * Wraps the writer in a Gson JsonWriter and writes each added value with one Gson instance, whose
 * only setting comes from the null flag. Values are added one by one, and close flushes the
 * output.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes values as JSON to a writer, through Gson. */
public final class JsonSerializer {
    public final Writer writer;
    private final JsonWriter json;
    private final Gson gson;

    public JsonSerializer(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        GsonBuilder builder = new GsonBuilder();
        // When nulls are not ignored, serializeNulls makes Gson write null object fields; without
        // it, Gson leaves them out.
        if (!ignoreNulls) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public JsonSerializer add(Object value) throws IOException {
        // A null top-level value is written as JSON null directly, because value.getClass() would
        // throw on null.
        if (value == null) {
            json.nullValue();
        } else {
            // The runtime class, not a declared type, selects Gson's adapter, so a subclass's own
            // fields are written too.
            gson.toJson(value, value.getClass(), json);
        }
        return this;
    }

    /** Flushes what was written; the writer stays open. */
    public void close() throws IOException {
        json.flush();
    }
}
