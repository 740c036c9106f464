package org.ox.auth.util;

import android.content.Context;

/**
 * Looks up the host app's resources by name (the carriers' auth page layouts and ids).
 * A name that isn't there gives 0.
 */
public class ResourceFinder {
    private final Context context;

    public ResourceFinder(Context context) {
        this.context = context;
    }

    public int getId(String name) {
        return find(name, "id");
    }

    public int getLayoutId(String name) {
        return find(name, "layout");
    }

    private int find(String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
