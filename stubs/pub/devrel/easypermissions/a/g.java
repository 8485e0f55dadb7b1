/*
 * Stand-in for EasyPermissions for the support library: its helper.PermissionHelper (shrunk to a.g), kept from
 * the first commit. EasyPermissions runs its requests through g.a(host).
 */
package pub.devrel.easypermissions.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/** Provide a host-agnostic abstraction of differing behaviors across permission hosts. */
public abstract class g<T> {
  private T a;

  public g(@NonNull T host) {
    this.a = host;
  }

  /** Factory for a permission host for {@link Activity}. */
  @NonNull
  public static g<? extends Activity> a(Activity host) {
    if (Build.VERSION.SDK_INT < 23) {
      return new f<>(host);
    } else if (host instanceof AppCompatActivity) {
      return new b((AppCompatActivity) host);
    } else {
      return new a_2(host);
    }
  }

  /** Factory for a permission host for {@link Fragment}. */
  @NonNull
  public static g<Fragment> a(Fragment host){
    if(Build.VERSION.SDK_INT < 23){
      return new f<Fragment>(host);
    }else {
      return new e(host);
    }
  }

  /** Factory for a permission host for {@link android.support.v4.app.Fragment}. */
  @NonNull
  public static g<android.support.v4.app.Fragment> a(android.support.v4.app.Fragment host) {
    if (Build.VERSION.SDK_INT < 23) {
      return new f<>(host);
    } else {
      return new h(host);
    }
  }

  /** Helper for {@link #b(String, String, String, int, int, String...)} */
  private boolean a(@NonNull String... perms) {
    for (String perm : perms) {
      if (a(perm)) {
        return true;
      }
    }
    return false;
  }

  /** Check to see if the permission is granted. */
  public abstract boolean a(@NonNull String perm);

  /** Request the following permissions. */
  public abstract void a(int requestCode, @NonNull String... perms);

  /** Get the underlying host's context. */
  public abstract Context b();

  /**
   * Request the following permissions. When necessary, display a user-facing rationale.
   */
  public void b(
      @NonNull String rationale,
      @NonNull String positiveButton,
      @NonNull String negativeButton,
      @StyleRes int theme,
      int requestCode,
      @NonNull String... perms) {
    if (a(perms)) {
      a(rationale, positiveButton, negativeButton, theme, requestCode, perms);
    } else {
      a(requestCode, perms);
    }
  }

  /** Check to see if at least one permission was denied. */
  public boolean a(@NonNull List<String> permissions) {
    for (String permission : permissions) {
      if (b(permission)) {
        return true;
      }
    }
    return false;
  }

  /** Show rationale with two button options. */
  public abstract void a(
      @NonNull String rationale,
      @NonNull String positiveButton,
      @NonNull String negativeButton,
      @StyleRes int theme,
      int requestCode,
      @NonNull String... perms);

  public boolean b(@NonNull String perm) {
    return !a(perm);
  }

  @NonNull
  public T c() {
    return a;
  }
}
