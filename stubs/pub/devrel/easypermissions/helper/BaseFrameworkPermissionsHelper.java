/*
 * Stand-in for EasyPermissions for the support library: its helper.BaseFrameworkPermissionsHelper. It shows the
 * rationale dialog pub.devrel.easypermissions.RationaleDialogFragment.
 */
package pub.devrel.easypermissions.helper;

import android.app.FragmentManager;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import pub.devrel.easypermissions.RationaleDialogFragment;

/** Permission host that shows the rationale dialog through a {@link FragmentManager}. */
public abstract class BaseFrameworkPermissionsHelper<T> extends PermissionHelper<T> {

  public BaseFrameworkPermissionsHelper(@NonNull T host) {
    super(host);
  }

  /** Abstracts away the FragmentManager retrieved from the host. */
  public abstract FragmentManager getFragmentManager();

  /** {@inheritDoc} */
  @Override
  public void showRequestPermissionRationale(
      @NonNull String rationale,
      @NonNull String positiveButton,
      @NonNull String negativeButton,
      @StyleRes int theme,
      int requestCode,
      @NonNull String... perms) {
    RationaleDialogFragment.newInstance(
            positiveButton,
            negativeButton,
            rationale,
            theme,
            requestCode,
            perms)
            .showAllowingStateLoss(getFragmentManager(), "RationaleDialogFragment");
  }
}
