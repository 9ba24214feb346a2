/*
 * Abstract callback with two outcomes; a caller subclasses it and hands an instance to the
 * permission request, as NewBaseFragment does.
 */
package com.solronia.yitongjiaoyu.baselibrary.permission;

/** Told once the requested permissions are all granted, or about the first one denied. */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
