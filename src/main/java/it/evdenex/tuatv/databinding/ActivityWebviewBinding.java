package it.evdenex.tuatv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import it.evdenex.tuatv.R;

// View binding of layout activity_webview, written by hand: the Maven build has no binding generator.
public final class ActivityWebviewBinding {
    private final View rootView;

    /**
     * Instances come only from inflate.
     */
    private ActivityWebviewBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's root params are applied when the caller attaches this view
        // with setContentView.
        return new ActivityWebviewBinding(inflater.inflate(R.layout.activity_webview, null, false));
    }
}
