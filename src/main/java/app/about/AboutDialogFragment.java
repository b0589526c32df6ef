/*
 * Shows an About dialog with a fixed version string, a tappable web link and an OK button that
 * closes it. onCreateDialog builds the window without a title bar and with a transparent
 * background, then onCreateView fills it from the layout and wires up the link and the button.
 */
package app.about;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ksm.tndpay.R;

import java.util.Objects;

public class AboutDialogFragment extends DialogFragment {

    View rootView;           // Reference to the root view
    TextView urlView;        // View for the About dialog URL

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog_about, container);
        Dialog dialog = getDialog();
        // Throws NullPointerException when the fragment is shown without a dialog, since the next
        // line needs one.
        Objects.requireNonNull(dialog);
        // Tapping outside the dialog closes it, as does the OK button below.
        dialog.setCanceledOnTouchOutside(true);

        ((TextView)rootView.findViewById(R.id.about_version)).setText("Version 1.0.3");
        urlView = rootView.findViewById(R.id.about_url);
        urlView.setText(Html.fromHtml("<a href=\"http://payments.example/\">http://payments.example/</a>"));
        // Without this movement method the link is drawn but taps on it do nothing.
        urlView.setMovementMethod(LinkMovementMethod.getInstance());
        rootView.findViewById(R.id.about_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

    /**
     * Method to create and configure the dialog before display
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must come before content is set, and onCreateDialog runs before onCreateView inflates
        // the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent, so the window frame does not show behind the layout's
        // own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
