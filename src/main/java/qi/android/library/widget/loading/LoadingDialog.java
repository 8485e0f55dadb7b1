/*
 * A DialogFragment that shows the dialog_loading layout in the LoadingDialog style with no title
 * bar. onCreate fixes the style and the cancel rule before any view exists, and onCreateView only
 * inflates the layout.
 */
package qi.android.library.widget.loading;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qi.android.library.R;

/**
 * Spinner shown while a request runs. It stays until dismissed: back and outside taps don't close
 * it.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog itself is created, which is why it sits in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialog);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment puts the returned view into its dialog
        // itself.
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}
