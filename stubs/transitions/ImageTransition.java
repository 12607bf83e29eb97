// Stand-in for Glide's DrawableTransitionOptions.withCrossFade(): create() asks for a fade-in.
package transitions;

public final class ImageTransition {
    private ImageTransition() { }

    public static ImageTransition create() { return new ImageTransition(); }
}
