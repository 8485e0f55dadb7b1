/*
 * Stand-in for EasyPermissions for the support library: its helper for a framework Fragment host
 * (helper.FrameworkFragmentPermissionHelper), as PermissionHelper.newInstance(Fragment) names it.
 */
package pub.devrel.easypermissions.helper;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

@TargetApi(Build.VERSION_CODES.M)
class FrameworkFragmentPermissionHelper extends BaseFrameworkPermissionsHelper<Fragment> {

  public FrameworkFragmentPermissionHelper(@NonNull Fragment host) {
    super(host);
  }

  @Override
  public FragmentManager getFragmentManager() {
    return getHost().getChildFragmentManager();
  }

  @Override
  public void directRequestPermissions(int requestCode, @NonNull String... perms) {
    getHost().requestPermissions(perms, requestCode);
  }

  @Override
  public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
    return getHost().shouldShowRequestPermissionRationale(perm);
  }

  @Override
  public Context getContext() {
    return getHost().getActivity();
  }
}
