// Stand-in for UMP's internal error: a code and message that become a public FormError.
package app.consent;

import com.google.android.ump.FormError;

public class ConsentError {
    private final int code;
    private final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError toFormError() {
        return new FormError(code, message);
    }
}
