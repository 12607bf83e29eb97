package app.api;

// One USSD run: the code, where it came from (logged as the mode), whether the dialer may be
// offered on failure, the activation-log entry id (0 = none), the SIM slot (-1 = default; only
// logged) and the action (1 = dial only, anything else = telephony request).
public final class UssdRequest {

    public final String code;
    public final String source;
    public final boolean confirm;
    public final long logId;
    public final int simSlot;
    public final int action;

    public UssdRequest(String code, String source, boolean confirm, long logId, int simSlot, int action) {
        this.code = code;
        this.source = source;
        this.confirm = confirm;
        this.logId = logId;
        this.simSlot = simSlot;
        this.action = action;
    }
}
