package json;

// A JSON write that failed on I/O, unchecked.
public class JsonWriteException extends RuntimeException {

    public JsonWriteException(Throwable cause) {
        super(cause);
    }
}
