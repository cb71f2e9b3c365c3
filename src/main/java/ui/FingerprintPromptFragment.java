/*
 * A platform Fragment that builds its view in code, a vertical layout with the icon above the
 * message. It also holds a main-looper handler, a state holder and a runnable that hides its view.
 */
package ui;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fingerprint prompt: an icon and a message; the prompt hides itself some time after the last state change.
 */
public class FingerprintPromptFragment extends Fragment
{
    public static final class FingerprintState
    {
        public int state;
    }

    /**
     * Tied to the main looper, so hideRunnable posted here runs on the UI thread, where view
     * changes are allowed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FingerprintState fingerprintState = new FingerprintState();
    public final Runnable hideRunnable = () ->
    {
        View view = getView();
        // getView is null before onCreateView and after the view is destroyed, which turns a late
        // hide into a no-op.
        if (view != null)
        {
            view.setVisibility(View.GONE);
        }
    };
    public ImageView iconView;
    public TextView messageView;
    public int errorColor = Color.RED;
    public int normalColor = Color.GRAY;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(getContext());
        messageView = new TextView(getContext());
        layout.addView(iconView);
        layout.addView(messageView);
        return layout;
    }
}
