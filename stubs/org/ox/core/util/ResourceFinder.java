package org.ox.core.util;

import android.content.Context;

/**
 * Stand-in for the one-key sign-in SDK's resource lookup (org.ox.core.util.ResourceFinder, not
 * served): the host app's resources by name; a name that isn't there gives 0.
 */
public class ResourceFinder {
    private final Context context;

    public ResourceFinder(Context context) {
        this.context = context;
    }

    public int getIdentifier(String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getId(String name) {
        return getIdentifier(name, "id");
    }

    public int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    public int getAnimId(String name) {
        return getIdentifier(name, "anim");
    }
}
