package tracking;

// Same image fetch as loader.ContentLoader, under the name ActivityContentDetail imports.
public class ViewCountTracker extends loader.ContentLoader {
}
