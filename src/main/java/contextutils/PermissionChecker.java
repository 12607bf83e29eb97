package contextutils;

// Same permission check as permissioncheck.PermissionChecker, under the name Show_Bundle imports.
public class PermissionChecker extends permissioncheck.PermissionChecker {
}
