/*
 * Robolectric tests that show the about dialog fragment over a plain activity before each test.
 * They then check the dialog's window and version text, that tapping its link starts a view intent
 * for the site, and that its OK button closes it.
 */
package app.about;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.ksm.tndpay.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogFragmentTest {
    /**
     * JUnit makes a new instance per test, so every test gets its own activity and fragment.
     */
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    AboutDialogFragment about = new AboutDialogFragment();

    @Before
    public void show() {
        about.show(activity.getSupportFragmentManager(), "about");
        // Running the looper commits the pending show transaction; otherwise getDialog would still
        // be null.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensWithVersion() {
        var dialog = about.getDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        assertEquals("Version 1.0.3", ((TextView) dialog.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void linkTapOpensSite() {
        // A down and an up at the same point form one tap.
        about.urlView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        about.urlView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // The shadow records started intents instead of launching them.
        var intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW", intent.getAction());
        assertEquals("http://payments.example/", intent.getDataString());
    }

    @Test
    public void okDismisses() {
        var dialog = about.getDialog();
        dialog.findViewById(R.id.about_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
