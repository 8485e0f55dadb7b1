/*
 * Stand-in for EasyPermissions for the support library: its helper for an AppCompatActivity host
 * (helper.AppCompatActivityPermissionsHelper), as PermissionHelper.newInstance(Activity) names it.
 * The rationale dialog goes through the activity's FragmentManager (see BaseFrameworkPermissionsHelper).
 */
package pub.devrel.easypermissions.helper;

import android.app.FragmentManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

class AppCompatActivityPermissionsHelper extends BaseFrameworkPermissionsHelper<AppCompatActivity> {

  public AppCompatActivityPermissionsHelper(AppCompatActivity host) {
    super(host);
  }

  @Override
  public FragmentManager getFragmentManager() {
    // The library uses the support FragmentManager and a compat rationale dialog here; this stub
    // uses the framework manager and dialog.
    return getHost().getFragmentManager();
  }

  @Override
  public void directRequestPermissions(int requestCode, @NonNull String... perms) {
    ActivityCompat.requestPermissions(getHost(), perms, requestCode);
  }

  @Override
  public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
    return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
  }

  @Override
  public Context getContext() {
    return getHost();
  }
}
