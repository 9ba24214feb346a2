/*
 * One shared instance keeps a list of pending requests, each holding the permissions still missing
 * and the action to tell. A request first drops the permissions already granted. If none remain,
 * the action is told at once; otherwise the rest are asked for with request code 1.
 * notifyPermissionsChange takes the system's answer and settles each pending entry that the answer
 * covers. Every request uses the same code, so answers are matched by permission name, not by
 * code.
 */
package com.solronia.yitongjiaoyu.baselibrary.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: requests the ones not yet granted and tells the waiting actions the result,
 * which the activities forward from onRequestPermissionsResult.
 */
public class PermissionsManager {

    private static final PermissionsManager INSTANCE = new PermissionsManager();
    /**
     * Changed only inside synchronized methods; entries leave only through
     * notifyPermissionsChange.
     */
    private final List<Pending> pending = new ArrayList<>();

    private static class Pending {
        final List<String> permissions;
        final PermissionsResultAction action;

        Pending(List<String> permissions, PermissionsResultAction action) {
            this.permissions = permissions;
            this.action = action;
        }
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        // A null context, such as that of a fragment not yet attached, counts as not granted.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Requests every permission that the manifest declares. */
    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        // An empty array if the package lookup fails or the package declares no permissions, in
        // which case the action is told granted at once.
        String[] permissions = new String[0];
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                permissions = info.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        requestPermissionsIfNecessaryForResult(activity, permissions, action);
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        String[] missing = missing(activity, permissions, action);
        if (missing != null) {
            // Every request here uses request code 1.
            ActivityCompat.requestPermissions(activity, missing, 1);
        }
    }

    /** The same for a fragment, which then gets the result in its onRequestPermissionsResult. */
    public void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions, PermissionsResultAction action) {
        String[] missing = missing(fragment.getContext(), permissions, action);
        if (missing != null) {
            fragment.requestPermissions(missing, 1);
        }
    }

    /** The permissions still to ask for, kept with the action; null (action told) when all are granted. */
    private synchronized String[] missing(Context context, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // For example, asking for camera and storage with camera already granted keeps only
            // storage, both in the request and in the pending entry.
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            // No pending entry is kept here, so no later answer reaches this action.
            return null;
        }
        // The entry is stored before the system dialog is shown, so the answer can find it.
        pending.add(new Pending(missing, action));
        return missing.toArray(new String[0]);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        List<String> answered = Arrays.asList(permissions);
        // A copy is walked so that entries can be removed inside the loop; the answer's
        // permissions and results arrays are matched by index.
        for (Pending p : new ArrayList<>(pending)) {
            String denied = null;
            boolean all = true;
            for (String permission : p.permissions) {
                int i = answered.indexOf(permission);
                // A permission absent from this answer keeps the entry waiting, unless another of
                // its permissions was denied.
                if (i < 0 || i >= results.length) {
                    all = false;
                } else if (results[i] != PackageManager.PERMISSION_GRANTED && denied == null) {
                    denied = permission;
                }
            }
            // Trace: for a pending entry {A, B}, an answer of A denied and B granted calls
            // onDenied(A); an answer of only A granted leaves the entry waiting for B.
            if (denied != null || all) {
                pending.remove(p);
                if (p.action != null) {
                    // Only the first denied permission is reported, in the order the entry lists
                    // them.
                    if (denied != null) {
                        p.action.onDenied(denied);
                    } else {
                        p.action.onGranted();
                    }
                }
            }
        }
    }
}
