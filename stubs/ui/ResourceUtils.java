// Stand-in for AndroidX core's ContextCompat.getColor under the name ui.ResourceUtils: adds nothing; the work is in res.ResourceUtils.
package ui;

public class ResourceUtils extends res.ResourceUtils {
}
