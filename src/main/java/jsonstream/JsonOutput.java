package jsonstream;

import java.io.Writer;

// Where JsonMapper.writeJson writes, with its settings: indent (null = compact), HTML escaping,
// null fields and the strictness level (kept as given).
public class JsonOutput {

    public final Writer writer;
    public String indent;
    public boolean htmlSafe;
    public boolean serializeNulls = true;
    public int strictness;

    public JsonOutput(Writer writer) {
        this.writer = writer;
    }

    public void setIndentStyle(String indent) {
        this.indent = indent;
    }

    public void setStrictness(int strictness) {
        this.strictness = strictness;
    }
}
