package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Type;

import jsonstream.JsonOutput;

// Maps JSON text to the app's model classes and back, on Gson. The other JsonMapper names are
// empty subclasses.
public class JsonMapper {

    public final String indentStyle = null;
    public final boolean htmlSafe = true;
    private final Gson gson = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(Class<T> type, String json) {
        return fromJson(type, json);
    }

    // Writes value as JSON with the output's settings (nulls, HTML escaping, indent).
    public void writeJson(Object value, Type type, JsonOutput out) throws IOException {
        GsonBuilder builder = new GsonBuilder();
        if (out.serializeNulls) builder.serializeNulls();
        if (!out.htmlSafe) builder.disableHtmlEscaping();
        if (out.indent != null && !out.indent.isEmpty()) builder.setPrettyPrinting();
        builder.create().toJson(value, type, out.writer);
        out.writer.flush();
    }
}
