// Stand-in for Glide's CenterCrop transformation (a marker; ImageOptions applies it).
package transforms;

public class CropTransformation {
}
