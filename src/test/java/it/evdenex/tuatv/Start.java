/*
 * Runs the app's launcher activity under Robolectric and prints its class, the last URL its
 * WebView was told to load and the cookies stored for the portal host.
 */
package it.evdenex.tuatv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start (README): does the device's part in Robolectric, its host here. Not run by the plain test run.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the activity run is whichever one the
        // manifest names rather than a class fixed here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the page load and cookies exist before printing.
        Activity started = Robolectric.buildActivity(activity, launch).setup().get();
        WebView webView = started.findViewById(R.id.WEB_VIEW);
        System.out.println("Started " + activity.getName());
        System.out.println("WebView loaded: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("Cookies for www.portal.example: " + CookieManager.getInstance().getCookie("www.portal.example"));
    }
}
