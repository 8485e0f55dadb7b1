/*
 * Stand-in for EasyPermissions for the support library: its helper for a support Fragment host
 * (helper.SupportFragmentPermissionHelper, shrunk to a.h), as g.a(android.support.v4.app.Fragment) names it.
 * The rationale dialog is a framework dialog (see c), so it goes through the activity's FragmentManager.
 */
package pub.devrel.easypermissions.a;

import android.app.FragmentManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

class h extends c<Fragment> {

  public h(@NonNull Fragment host) {
    super(host);
  }

  @Override
  public FragmentManager a() {
    return c().getActivity().getFragmentManager();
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
