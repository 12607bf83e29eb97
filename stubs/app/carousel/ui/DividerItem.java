// Stand-in for Material carousel's keyline entry: one divider position drawn by the carousel decoration.
package app.carousel.ui;

public class DividerItem {
}
