/*
 * Stand-in for EasyPermissions for the support library: its helper for an AppCompatActivity host
 * (helper.AppCompatActivityPermissionsHelper, shrunk to a.b), as g.a(Activity) names it.
 * The rationale dialog goes through the activity's FragmentManager (see c).
 */
package pub.devrel.easypermissions.a;

import android.app.FragmentManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

class b extends c<AppCompatActivity> {

  public b(AppCompatActivity host) {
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
