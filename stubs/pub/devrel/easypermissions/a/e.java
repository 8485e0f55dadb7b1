/*
 * Stand-in for EasyPermissions for the support library: its helper for a framework Fragment host
 * (helper.FrameworkFragmentPermissionHelper, shrunk to a.e), as g.a(Fragment) names it.
 */
package pub.devrel.easypermissions.a;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

@TargetApi(Build.VERSION_CODES.M)
class e extends c<Fragment> {

  public e(@NonNull Fragment host) {
    super(host);
  }

  @Override
  public FragmentManager a() {
    return c().getChildFragmentManager();
  }

  @Override
  public void a(int requestCode, @NonNull String... perms) {
    c().requestPermissions(perms, requestCode);
  }

  @Override
  public boolean a(@NonNull String perm) {
    return c().shouldShowRequestPermissionRationale(perm);
  }

  @Override
  public Context b() {
    return c().getActivity();
  }
}
