package media;

// Same image loader as images.ContentUtils, under the name some files import.
public class ContentUtils extends images.ContentUtils {
}
