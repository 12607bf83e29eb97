// Stand-in for an R8 lambda-group view-model factory, made with its kind: a type only here.
package common;

public class ViewModelFactory {
    public ViewModelFactory(int kind) {
    }
}
