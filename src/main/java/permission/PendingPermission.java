package permission;

// Same (kind, payload) holder as pending.PendingPermission, under the name the detail screens import.
public class PendingPermission extends pending.PendingPermission {

    public PendingPermission(int kind, Object payload) {
        super(kind, payload);
    }
}
