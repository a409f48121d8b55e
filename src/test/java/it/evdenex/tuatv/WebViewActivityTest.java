/*
 * Drives WebViewActivity under Robolectric to pin its behaviour: the start page, full-screen mode
 * and cookies at launch, the offline page and network callbacks, which visited pages are saved
 * under tuaTvURL, what back does, and how the codice login cookie outlives a pause.
 * VideoViewActivityTest reuses the static helpers launch, loadedUrl and visit.
 */
package it.evdenex.tuatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Start page; a trailing "?back" marks a return to it, which the activity does not save.
     */
    static final String PORTAL = "https://www.portal.example/contents/tuatv.ago/tuaTV.php";
    /**
     * Host under which the activity's cookies are set and read.
     */
    static final String SITENAME = "www.portal.example";
    private final Application app = RuntimeEnvironment.getApplication();

    // Starts the activity that the manifest names for the launcher, as the device does.
    static ActivityController<WebViewActivity> launch(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails here first if the manifest names a different launcher activity.
        assertEquals(WebViewActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, launch).setup();
    }

    static String loadedUrl(WebViewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.WEB_VIEW)).getLastLoadedUrl();
    }

    static void visit(WebViewActivity activity, String url) {
        WebView wv = activity.findViewById(R.id.WEB_VIEW);
        // The shadow WebView fetches nothing, so a navigation is simulated by calling the
        // activity's WebViewClient history callback directly.
        shadowOf(wv).getWebViewClient().doUpdateVisitedHistory(wv, url, false);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void launchOpensPortalFullScreenWithCookies() {
        // A fixed ANDROID_ID gives the uuid cookie a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        WebViewActivity activity = launch(app).get();

        assertEquals(PORTAL, loadedUrl(activity));
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertEquals("device-1", activity.getCookie(SITENAME, "uuid"));
        assertNotNull(activity.getCookie(SITENAME, "width"));
        assertNotNull(activity.getCookie(SITENAME, "height"));
    }

    @Test
    public void offlineShowsBuiltInPageUntilNetworkReturns() {
        // A null active network makes the activity see no connection at launch.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        WebViewActivity activity = launch(app).get();

        String page = shadowOf((WebView) activity.findViewById(R.id.WEB_VIEW)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Connessione ad internet assente"));
        // The offline page shows the app logo through an android_res URL, so the drawable must
        // exist for it to resolve.
        assertTrue(page.contains("file:///android_res/drawable/tuatv.png"));
        assertNotNull(app.getDrawable(R.drawable.tuatv));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Once the activity is finishing, the network returning makes it start itself again.
        shadowOf(connectivity()).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        assertEquals(WebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lostNetworkRestartsActivity() {
        ActivityController<WebViewActivity> controller = launch(app);
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity()).getNetworkCallbacks().iterator().next();
        callback.onAvailable(ShadowNetwork.newInstance(7));
        // A network arriving while already online starts nothing; only a loss triggers a restart.
        assertNull(shadowOf(app).getNextStartedActivity());
        callback.onLost(ShadowNetwork.newInstance(7));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), restart.getComponent().getClassName());
        // With a default of true, this passes only if the restart intent carries "back" explicitly
        // set to false.
        assertFalse(restart.getBooleanExtra("back", true));
        controller.pause().stop().destroy();
        // Destroying the activity unregisters its network callback.
        assertTrue(shadowOf(connectivity()).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void visitedPageIsSavedAndReopenedAtNextStart() {
        WebViewActivity activity = launch(app).get();
        visit(activity, "about:blank");
        visit(activity, PORTAL + "?back");
        // Neither about:blank nor the portal's back address is saved.
        assertNull(activity.getPreferences("tuaTvURL"));

        visit(activity, "https://www.portal.example/contents/film.php?id=3");
        assertEquals("https://www.portal.example/contents/film.php?id=3", activity.getPreferences("tuaTvURL"));
        // A fresh launch opens the saved page instead of the portal.
        assertEquals("https://www.portal.example/contents/film.php?id=3", loadedUrl(launch(app).get()));
    }

    @Test
    public void backOnAnotherPageReturnsToPortal() {
        WebViewActivity activity = launch(app).get();
        visit(activity, "https://www.portal.example/contents/film.php?id=3");
        // Back on another page clears the saved URL and loads the back address in place, keeping
        // the activity open; back on the back address finishes it.
        activity.onBackPressed();
        assertNull(activity.getPreferences("tuaTvURL"));
        assertEquals(PORTAL + "?back", loadedUrl(activity));
        assertFalse(activity.isFinishing());

        visit(activity, PORTAL + "?back");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseKeepsLoginCodeForNextStart() {
        ActivityController<WebViewActivity> controller = launch(app);
        CookieManager.getInstance().setCookie(SITENAME, "codice=A123");
        controller.pause().stop();
        // Pausing copies the codice cookie's value into preferences and returns the WebView to the
        // back address.
        assertEquals("A123", controller.get().getPreferences("codice"));
        assertEquals(PORTAL + "?back", loadedUrl(controller.get()));

        CookieManager.getInstance().removeAllCookies(null);
        controller = launch(app);
        WebViewActivity next = controller.get();
        // With cookies cleared, the next launch restores codice from preferences.
        assertEquals("A123", next.getCookie(SITENAME, "codice"));

        CookieManager.getInstance().setCookie(SITENAME, "codice=");
        controller.pause();
        // An empty codice at pause removes the stored value rather than saving an empty one.
        assertNull(next.getPreferences("codice"));
    }
}
