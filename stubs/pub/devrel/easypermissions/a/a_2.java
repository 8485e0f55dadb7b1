/*
 * Stand-in for EasyPermissions for the support library: its helper for an Activity host
 * (helper.ActivityPermissionHelper, shrunk to a.a_2), as g.a(Activity) names it.
 */
package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

class a_2 extends c<Activity> {

  public a_2(Activity host) {
    super(host);
  }

  @Override
  public FragmentManager a() {
    return c().getFragmentManager();
  }

  @Override
  public void a(int requestCode, @NonNull String... perms) {
    ActivityCompat.requestPermissions(c(), perms, requestCode);
  }

  @Override
  public boolean a(@NonNull String perm) {
    return ActivityCompat.shouldShowRequestPermissionRationale(c(), perm);
  }

  @Override
  public Context b() {
    return c();
  }
}
