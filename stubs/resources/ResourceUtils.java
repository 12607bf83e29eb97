// Stand-in for AndroidX core's ContextCompat.getColor under the name resources.ResourceUtils: adds nothing; the work is in res.ResourceUtils.
package resources;

public class ResourceUtils extends res.ResourceUtils {
}
