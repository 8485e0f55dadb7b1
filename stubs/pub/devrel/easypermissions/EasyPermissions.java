/*
 * Stand-in for EasyPermissions for the support library (pub.devrel.easypermissions.EasyPermissions).
 * Runtime permissions: checks, requests (through the helper PermissionHelper, with a rationale dialog when the system
 * advises one) and the result handed on to the PermissionCallbacks receivers.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class EasyPermissions {

  public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

    void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

    void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
  }

  /** Whether every one of the permissions is granted. */
  public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    }
    for (String perm : perms) {
      if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Asks for the permissions; the rationale is shown first where the system advises it. The result comes to
   * the activity's onRequestPermissionsResult.
   */
  public static void requestPermissions(@NonNull Activity host, @NonNull String rationale, int requestCode,
      @NonNull String... perms) {
    if (hasPermissions(host, perms)) {
      notifyAlreadyHasPermissions(host, requestCode, perms);
      return;
    }
    PermissionHelper.newInstance(host).requestPermissions(rationale, host.getString(android.R.string.ok),
        host.getString(android.R.string.cancel), 0, requestCode, perms);
  }

  /** Splits the result into granted and denied and tells each receiver that takes PermissionCallbacks. */
  public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults, @NonNull Object... receivers) {
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        granted.add(permissions[i]);
      } else {
        denied.add(permissions[i]);
      }
    }
    // Only the PermissionCallbacks methods are called; unlike the library, no method annotated
    // with AfterPermissionGranted is run when every permission is granted.
    for (Object object : receivers) {
      if (object instanceof PermissionCallbacks) {
        if (!granted.isEmpty()) {
          ((PermissionCallbacks) object).onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
          ((PermissionCallbacks) object).onPermissionsDenied(requestCode, denied);
        }
      }
    }
  }

  /** Whether the user denied one of them for good ("don't ask again"): only the settings screen can grant it. */
  public static boolean somePermissionPermanentlyDenied(@NonNull Activity host, @NonNull List<String> deniedPermissions) {
    return PermissionHelper.newInstance(host).somePermissionPermanentlyDenied(deniedPermissions);
  }

  public static boolean somePermissionPermanentlyDenied(@NonNull android.support.v4.app.Fragment host,
      @NonNull List<String> deniedPermissions) {
    return PermissionHelper.newInstance(host).somePermissionPermanentlyDenied(deniedPermissions);
  }

  private static void notifyAlreadyHasPermissions(Object object, int requestCode, String[] perms) {
    int[] grantResults = new int[perms.length];
    for (int i = 0; i < perms.length; i++) {
      grantResults[i] = PackageManager.PERMISSION_GRANTED;
    }
    onRequestPermissionsResult(requestCode, perms, grantResults, object);
  }
}
