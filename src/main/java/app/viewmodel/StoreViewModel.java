package app.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;

import common.ViewModelFactory;

import util.Preconditions;

public final class StoreViewModel extends ViewModel {
    public static final ViewModelFactory factory = new ViewModelFactory(7);

    public final SparseArrayCompat store = new SparseArrayCompat(0);

    public StoreViewModel() {
    }

    /**
     * Clearing only goes ahead when the store is empty. Any entry left in it is handed to
     * Preconditions.fail, and the method throws before the reset below.
     */
    @Override
    public final void onCleared() {
        SparseArrayCompat objectMap = this.store;
        if (objectMap.size() > 0) {
            Preconditions.fail(objectMap.valueAt(0));
            throw null;
        }
        // Drop every stored value and reset the map
        int count = objectMap.size;
        Object[] values = objectMap.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        // The count is zeroed only after the slots are nulled, so the array keeps no references to
        // old values.
        objectMap.size = 0;
        objectMap.garbage = false;
    }
}
