/*
 * Stand-in for EasyPermissions for the support library: its helper.BaseFrameworkPermissionsHelper (shrunk to a.c),
 * kept from the first commit. It shows the rationale dialog pub.devrel.easypermissions.g.
 */
package pub.devrel.easypermissions.a;

import android.app.FragmentManager;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/** Permission host that shows the rationale dialog through a {@link FragmentManager}. */
public abstract class c<T> extends g<T> {

  public c(@NonNull T host) {
    super(host);
  }

  /** Abstracts away the FragmentManager retrieved from the host. */
  public abstract FragmentManager a();

  /** {@inheritDoc} */
  @Override
  public void a(
      @NonNull String rationale,
      @NonNull String positiveButton,
      @NonNull String negativeButton,
      @StyleRes int theme,
      int requestCode,
      @NonNull String... perms) {
    pub.devrel.easypermissions.g.a(
            positiveButton,
            negativeButton,
            rationale,
            theme,
            requestCode,
            perms)
            .a(a(), "RationaleDialogFragment");
  }
}
