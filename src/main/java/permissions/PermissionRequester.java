package permissions;

// Same permission request as permissionrequest.PermissionRequester, under the name Show_Bundle imports.
public class PermissionRequester extends permissionrequest.PermissionRequester {
}
