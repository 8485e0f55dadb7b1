/*
 * Stand-in for EasyPermissions for the support library: its helper for a support Fragment host
 * (helper.SupportFragmentPermissionHelper), as PermissionHelper.newInstance(android.support.v4.app.Fragment)
 * names it. The rationale dialog is a framework dialog (see BaseFrameworkPermissionsHelper), so it goes through
 * the activity's FragmentManager.
 */
package pub.devrel.easypermissions.helper;

import android.app.FragmentManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

class SupportFragmentPermissionHelper extends BaseFrameworkPermissionsHelper<Fragment> {

  public SupportFragmentPermissionHelper(@NonNull Fragment host) {
    super(host);
  }

  @Override
  public FragmentManager getFragmentManager() {
    // The library's helper uses the fragment's child support FragmentManager here, while this stub
    // uses the activity's framework one.
    return getHost().getActivity().getFragmentManager();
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
