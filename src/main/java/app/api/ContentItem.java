/*
 * Immutable holder for one content entry: title, timestamp, image address, view count, category
 * name and favorite flag. Note that the constructor takes favorite before categoryName, which
 * differs from the field order.
 */
package app.api;

public final class ContentItem {
    public final String title;
    public final long timestamp;
    public final String imageUrl;
    public final int viewCount;
    public final String categoryName;
    public final boolean favorite;

    public ContentItem(String title, long timestamp, String imageUrl, int viewCount, boolean favorite, String categoryName) {
        this.title = title;
        this.timestamp = timestamp;
        this.imageUrl = imageUrl;
        this.viewCount = viewCount;
        this.favorite = favorite;
        this.categoryName = categoryName;
    }
}
