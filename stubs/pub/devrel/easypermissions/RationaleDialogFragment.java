/*
 * Stand-in for EasyPermissions for the support library: its rationale dialog (RationaleDialogFragment), as the
 * helper BaseFrameworkPermissionsHelper shows it. It explains why the permissions are
 * needed; OK asks for them through the host, Cancel reports them denied.
 */
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import java.util.Arrays;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class RationaleDialogFragment extends DialogFragment {

  private static final String KEY_POSITIVE = "positiveButton";
  private static final String KEY_NEGATIVE = "negativeButton";
  private static final String KEY_RATIONALE = "rationaleMsg";
  private static final String KEY_THEME = "theme";
  private static final String KEY_REQUEST_CODE = "requestCode";
  private static final String KEY_PERMISSIONS = "permissions";

  /** A new dialog; everything it needs is kept in its arguments. */
  public static RationaleDialogFragment newInstance(@NonNull String positiveButton, @NonNull String negativeButton, @NonNull String rationaleMsg,
      @StyleRes int theme, int requestCode, @NonNull String[] permissions) {
    Bundle args = new Bundle();
    args.putString(KEY_POSITIVE, positiveButton);
    args.putString(KEY_NEGATIVE, negativeButton);
    args.putString(KEY_RATIONALE, rationaleMsg);
    args.putInt(KEY_THEME, theme);
    args.putInt(KEY_REQUEST_CODE, requestCode);
    args.putStringArray(KEY_PERMISSIONS, permissions);
    RationaleDialogFragment dialog = new RationaleDialogFragment();
    dialog.setArguments(args);
    return dialog;
  }

  /** Shows the dialog, unless the host's state is already saved. */
  public void showAllowingStateLoss(FragmentManager manager, String tag) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isStateSaved()) {
      return;
    }
    show(manager, tag);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    setCancelable(false);
    final Bundle args = getArguments();
    final int requestCode = args.getInt(KEY_REQUEST_CODE);
    final String[] permissions = args.getStringArray(KEY_PERMISSIONS);
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Object host = getParentFragment() != null ? getParentFragment() : getActivity();
        if (which == Dialog.BUTTON_POSITIVE) {
          if (host instanceof Fragment) {
            PermissionHelper.newInstance((Fragment) host).directRequestPermissions(requestCode, permissions);
          } else {
            PermissionHelper.newInstance(getActivity()).directRequestPermissions(requestCode, permissions);
          }
        } else if (host instanceof EasyPermissions.PermissionCallbacks) {
          ((EasyPermissions.PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(permissions));
        }
      }
    };
    return new AlertDialog.Builder(getActivity(), args.getInt(KEY_THEME))
        .setCancelable(false)
        .setPositiveButton(args.getString(KEY_POSITIVE), listener)
        .setNegativeButton(args.getString(KEY_NEGATIVE), listener)
        .setMessage(args.getString(KEY_RATIONALE))
        .create();
  }
}
