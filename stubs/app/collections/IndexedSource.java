// Stand-in for an int-indexed source walked by an int iterator: elementAt(i) and size().
package app.collections;

public interface IndexedSource {
    int elementAt(int index);

    int size();
}
