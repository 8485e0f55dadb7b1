/*
 * Stand-in for EasyPermissions for the support library: its helper.PermissionHelper. EasyPermissions runs its
 * requests through PermissionHelper.newInstance(host).
 */
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/** Provide a host-agnostic abstraction of differing behaviors across permission hosts. */
public abstract class PermissionHelper<T> {
  private T host;

  public PermissionHelper(@NonNull T host) {
    this.host = host;
  }

  /** Factory for a permission host for {@link Activity}. */
  @NonNull
  public static PermissionHelper<? extends Activity> newInstance(Activity host) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return new LowApiPermissionsHelper<>(host);
    } else if (host instanceof AppCompatActivity) {
      return new AppCompatActivityPermissionsHelper((AppCompatActivity) host);
    } else {
      return new ActivityPermissionHelper(host);
    }
  }

  /** Factory for a permission host for {@link Fragment}. */
  @NonNull
  public static PermissionHelper<Fragment> newInstance(Fragment host){
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
      return new LowApiPermissionsHelper<Fragment>(host);
    }else {
      return new FrameworkFragmentPermissionHelper(host);
    }
  }

  /** Factory for a permission host for {@link android.support.v4.app.Fragment}. */
  @NonNull
  public static PermissionHelper<android.support.v4.app.Fragment> newInstance(android.support.v4.app.Fragment host) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return new LowApiPermissionsHelper<>(host);
    } else {
      return new SupportFragmentPermissionHelper(host);
    }
  }

  /** Helper for {@link #requestPermissions(String, String, String, int, int, String...)} */
  private boolean shouldShowRationale(@NonNull String... perms) {
    for (String perm : perms) {
      if (shouldShowRequestPermissionRationale(perm)) {
        return true;
      }
    }
    return false;
  }

  /** Whether the system advises explaining why the permission is needed before asking for it. */
  public abstract boolean shouldShowRequestPermissionRationale(@NonNull String perm);

  /** Request the following permissions. */
  public abstract void directRequestPermissions(int requestCode, @NonNull String... perms);

  /** Get the underlying host's context. */
  public abstract Context getContext();

  /**
   * Request the following permissions. When necessary, display a user-facing rationale.
   */
  public void requestPermissions(
      @NonNull String rationale,
      @NonNull String positiveButton,
      @NonNull String negativeButton,
      @StyleRes int theme,
      int requestCode,
      @NonNull String... perms) {
    if (shouldShowRationale(perms)) {
      showRequestPermissionRationale(rationale, positiveButton, negativeButton, theme, requestCode, perms);
    } else {
      directRequestPermissions(requestCode, perms);
    }
  }

  /** Check to see if at least one permission was denied. */
  public boolean somePermissionPermanentlyDenied(@NonNull List<String> permissions) {
    for (String permission : permissions) {
      if (permissionPermanentlyDenied(permission)) {
        return true;
      }
    }
    return false;
  }

  /** Show rationale with two button options. */
  public abstract void showRequestPermissionRationale(
      @NonNull String rationale,
      @NonNull String positiveButton,
      @NonNull String negativeButton,
      @StyleRes int theme,
      int requestCode,
      @NonNull String... perms);

  public boolean permissionPermanentlyDenied(@NonNull String perm) {
    return !shouldShowRequestPermissionRationale(perm);
  }

  @NonNull
  public T getHost() {
    return host;
  }
}
