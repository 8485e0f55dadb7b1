/*
 * Stand-in for EasyPermissions for the support library (pub.devrel.easypermissions.AppSettingsDialog).
 * A dialog that sends the user to this app's system settings page to grant what was denied for good.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

  public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

  private final Object host;
  private final Context context;
  private final String title;
  private final String rationale;

  private AppSettingsDialog(Object host, Context context, String title, String rationale) {
    this.host = host;
    this.context = context;
    this.title = title;
    this.rationale = rationale;
  }

  /** OK opens the app's settings page for a result (DEFAULT_SETTINGS_REQ_CODE) on the host. */
  public void show() {
    // Cancel only dismisses here; the library shows this dialog in a holder activity, so its
    // Cancel also sends DEFAULT_SETTINGS_REQ_CODE to the host's onActivityResult.
    new AlertDialog.Builder(context)
        .setCancelable(false)
        .setTitle(title)
        .setMessage(rationale)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));
            if (host instanceof Fragment) {
              ((Fragment) host).startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
            } else {
              ((Activity) host).startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
            }
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  public static class Builder {

    private final Object host;
    private final Context context;
    private String title;
    private String rationale;

    public Builder(@NonNull Activity activity) {
      this.host = activity;
      this.context = activity;
    }

    public Builder(@NonNull Fragment fragment) {
      this.host = fragment;
      this.context = fragment.getContext();
    }

    public Builder setTitle(@StringRes int title) {
      this.title = context.getString(title);
      return this;
    }

    public Builder setRationale(@StringRes int rationale) {
      this.rationale = context.getString(rationale);
      return this;
    }

    public AppSettingsDialog build() {
      // A title or rationale that was never set stays null here, so the dialog shows none; the
      // library fills in its own default strings.
      return new AppSettingsDialog(host, context, title, rationale);
    }
  }
}
