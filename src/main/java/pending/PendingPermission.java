package pending;

import compat.DelegatingHolder;

// A (kind, payload) holder: what waits for a permission or a load result, e.g. kind 25 = a
// UssdRequest waiting for CALL_PHONE, 14/15 = the detail screen waiting for its images.
// It is a DelegatingHolder, so `kind` and `delegate` are the holder's.
public class PendingPermission extends DelegatingHolder {

    public PendingPermission(int kind, Object payload) {
        super(kind, payload);
    }
}
