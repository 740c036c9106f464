// Replacement for RxPermissions (com.luck.picture.lib.permissions.Permission, the package the app
// imports it from): one permission's answer.
package com.luck.picture.lib.permissions;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() { return "Permission{" + name + ", granted=" + granted + "}"; }
}
