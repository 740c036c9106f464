package org.ox.sdk.util;

import android.content.Context;

/**
 * Stand-in for the one-key sign-in SDK's resource lookup under its other name
 * (org.ox.sdk.util.ResourceFinder, not served): {@link org.ox.core.util.ResourceFinder}.
 */
public class ResourceFinder extends org.ox.core.util.ResourceFinder {

    public ResourceFinder(Context context) {
        super(context);
    }
}
