// Stand-in for AndroidX lifecycle's CreationExtras: the extra inputs a view-model factory gets.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
}
