// Stand-in for the Firebase data-transport Priority.
package levels;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
