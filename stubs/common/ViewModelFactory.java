// Stand-in for a view-model factory made with its kind: a type only here.
package common;

public class ViewModelFactory {
    public ViewModelFactory(int kind) {
    }
}
