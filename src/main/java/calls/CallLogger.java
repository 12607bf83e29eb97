package calls;

// Same network check as core.CallLogger, under the name some screens import.
public class CallLogger extends core.CallLogger {
}
