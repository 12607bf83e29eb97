// Stand-in for AndroidX core's ContextCompat.getColor under the name contextutils.ResourceUtils: adds nothing; the work is in res.ResourceUtils.
package contextutils;

public class ResourceUtils extends res.ResourceUtils {
}
