/*
 * Stand-in for EasyPermissions for the support library: its helper below API 23
 * (helper.LowApiPermissionsHelper, shrunk to a.f), as g names it. Permissions are granted at install there,
 * so nothing is ever asked.
 */
package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;

class f<T> extends g<T> {

  public f(@NonNull T host) {
    super(host);
  }

  @Override
  public void a(int requestCode, @NonNull String... perms) {
    throw new IllegalStateException("Should never be requesting permissions on API < 23!");
  }

  @Override
  public boolean a(@NonNull String perm) {
    return false;
  }

  @Override
  public void a(@NonNull String rationale, @NonNull String positiveButton, @NonNull String negativeButton,
      int theme, int requestCode, @NonNull String... perms) {
    throw new IllegalStateException("Should never be requesting permissions on API < 23!");
  }

  @Override
  public Context b() {
    if (c() instanceof Activity) {
      return (Context) c();
    } else if (c() instanceof Fragment) {
      return ((Fragment) c()).getActivity();
    } else if (c() instanceof android.support.v4.app.Fragment) {
      return ((android.support.v4.app.Fragment) c()).getContext();
    }
    throw new IllegalStateException("Unknown host: " + c());
  }
}
