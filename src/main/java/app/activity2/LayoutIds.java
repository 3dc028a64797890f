package app.activity2;

import java.util.HashMap;

// Data binding layout tags mapped to layout resource ids
public abstract class LayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
        HashMap<String, Integer> map = new HashMap<>(1);
        int layoutVersionDialog = 2131427684;
        layoutIds = map;
        map.put("layout/version_dialog_0", Integer.valueOf(layoutVersionDialog));
    }
}
