/*
 * Stand-in for EasyPermissions for the support library: its helper below API 23
 * (helper.LowApiPermissionsHelper), as PermissionHelper names it. Permissions are granted at install there,
 * so nothing is ever asked.
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;

class LowApiPermissionsHelper<T> extends PermissionHelper<T> {

  public LowApiPermissionsHelper(@NonNull T host) {
    super(host);
  }

  @Override
  public void directRequestPermissions(int requestCode, @NonNull String... perms) {
    throw new IllegalStateException("Should never be requesting permissions on API < 23!");
  }

  @Override
  public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
    return false;
  }

  @Override
  public void showRequestPermissionRationale(@NonNull String rationale, @NonNull String positiveButton,
      @NonNull String negativeButton, int theme, int requestCode, @NonNull String... perms) {
    throw new IllegalStateException("Should never be requesting permissions on API < 23!");
  }

  @Override
  public Context getContext() {
    if (getHost() instanceof Activity) {
      return (Context) getHost();
    } else if (getHost() instanceof Fragment) {
      return ((Fragment) getHost()).getActivity();
    } else if (getHost() instanceof android.support.v4.app.Fragment) {
      return ((android.support.v4.app.Fragment) getHost()).getContext();
    }
    throw new IllegalStateException("Unknown host: " + getHost());
  }
}
