/*
 * Runs HomeFragment's storage-reading method only while read access to external storage is held.
 * If the permission is already granted the method runs at once; otherwise a request goes out under
 * code 0, and onRequestPermissionsResult runs the method when that code comes back with every
 * result granted.
 */
package com.solronia.yitongjiaoyu.fragment;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  private static final int REQUEST_GETSTORAGEMETHOD = 0;

  private static final String[] PERMISSION_GETSTORAGEMETHOD = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void getStorageMethodWithPermissionCheck(HomeFragment target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_GETSTORAGEMETHOD)) {
      target.getStorageMethod();
    } else {
      target.requestPermissions(PERMISSION_GETSTORAGEMETHOD, REQUEST_GETSTORAGEMETHOD);
    }
  }

  /**
   * HomeFragment must pass its permission results here for the deferred call to happen; other
   * request codes are ignored.
   */
  static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETSTORAGEMETHOD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getStorageMethod();
      }
      break;
      default:
      break;
    }
  }
}
