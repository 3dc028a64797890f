package app.activity2;

import android.util.SparseArray;

// Data binding variable ids mapped to their names
public abstract class BindingIds {
    public static final SparseArray idMap;

    static {
        SparseArray<String> sparseArray = new SparseArray<String>(1);
        idMap = sparseArray;
        String valueAll = "_all";
        sparseArray.put(0, valueAll);
    }
}
