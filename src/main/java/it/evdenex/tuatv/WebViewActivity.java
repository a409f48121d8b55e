/*
 * Runs a full-screen WebView on the portal's tuaTV.php page and reopens the last visited URL saved
 * in activity preferences. Before each load, onResume writes cookies for the saved code, the
 * device ANDROID_ID and the screen size. When a visited URL contains m3u8.php, playback moves to
 * VideoViewActivity. networkHashCode is shared by the network callback, onResume and
 * onBackPressed: -1 marks the offline page, and a network change restarts the activity. onPause
 * copies cookies back to preferences; onPause and onStop both call finish, so each return builds
 * the page again.
 */
package it.evdenex.tuatv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import it.evdenex.tuatv.databinding.ActivityWebviewBinding;

import java.io.IOException;

public class WebViewActivity extends AppCompatActivity {
    public String VIEW_NAME = "RRDEBUG:" + getClass().getSimpleName();
    /**
     * Host used as the CookieManager key for every cookie read and written here.
     */
    private final String SITENAME = "www.portal.example";
    /**
     * Set by doUpdateVisitedHistory for each visited URL; onBackPressed reads it.
     */
    private boolean isTuatvPAGE = false;

    // hash of the tracked network; -1 while offline
    private volatile int networkHashCode = 0;
    /**
     * Kept so onDestroy unregisters the same instance that onCreate registered.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Blocks until one ping process exits and is true only for exit code 0; if exec throws an
     * IOException, the result is false.
     */
    private boolean isInternetConnected() throws InterruptedException {
        try {
            Process ping_process = Runtime.getRuntime().exec("ping -c 1 8.8.8.8");
            int exitValue = ping_process.waitFor();
            return (exitValue == 0);
        } catch (IOException e) { e.printStackTrace();}
        return false;
    }
    /**
     * False when there is no active network or it is not connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder().build();
        cm.registerNetworkCallback(request, networkCallback = new ConnectivityManager.NetworkCallback(){
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // Reached only after onResume showed the offline page (-1), so restarting reloads
                // the real page; "back" false keeps the saved URL.
                if(networkHashCode < 0)    {
                    Intent myIntent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    Bundle extras = new Bundle();
                    extras.putBoolean("back",false);
                    myIntent.putExtras(extras);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(myIntent);
                }
                // Keeps the largest hash seen: from -1 or the placeholder 1, a network hashing to
                // 110 makes it 110.
                if(network.hashCode() > networkHashCode) networkHashCode = network.hashCode();
            }
            @Override
            public void onLost(Network network) {
                super.onLost(network);
                // Only losing the tracked network restarts into the offline check; losing some
                // other network is ignored.
                if(network.hashCode() == networkHashCode)   {
                    Intent myIntent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    Bundle extras = new Bundle();
                    extras.putBoolean("back",false);
                    myIntent.putExtras(extras);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(myIntent);
                }
            }});
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Splits the cookie string on ";" and returns the part after the first "=" of the first entry
     * containing cookieName as a substring; for "a=1; codice=XY" it gives "XY", for "t=a=b" only
     * "a". Returns null if no cookies or no match, and "" if the entry has no "=".
     */
    public String getCookie(String siteName, String cookieName){
        String cookieValue = null;
        String cookies = CookieManager.getInstance().getCookie(siteName);
        if(cookies != null)  {
            String[] cookieValues = cookies.split(";");
            for (String value : cookieValues) {
                if (value.contains(cookieName)) {
                    String[] valuev = value.split("=");
                    if (valuev.length > 1) {
                        cookieValue = valuev[1];
                    } else {
                        cookieValue = "";
                    }
                    break;
                }
            }
        }
        return cookieValue;
    }

    /**
     * A null value writes nothing; the value is returned either way.
     */
    public String setCookie(String siteName, String cookieName,  String cookieValue){
        if(cookieValue != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.acceptCookie();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(siteName, cookieName + "=" + cookieValue);
        }
        return cookieValue;
    }

    /**
     * Preferences are private to this activity; commit writes synchronously before returning.
     */
    public String setPreferences(String key, String value) {
        SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
        return value;
    }
    public void delPreferences(String key) {
        SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }
    /**
     * Null when the key is absent; the int overload is the framework getPreferences.
     */
    public String getPreferences(String key) {
        SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }
    @Override
    public void onBackPressed() {
        // On the portal page or offline, back leaves the activity; elsewhere it drops the saved
        // URL and returns to the portal page with "?back".
        if(isTuatvPAGE || networkHashCode < 0) {
            super.onBackPressed();
        }
        else  {
            delPreferences("tuaTvURL");
            ((WebView)this.findViewById(R.id.WEB_VIEW)).loadUrl("https://www.portal.example/contents/tuatv.ago/tuaTV.php?back");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplied on every resume so the action bar and system bars stay hidden.
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );

        // Restores the code that onPause saved from the cookie, so the page receives it again.
        String codice = getPreferences("codice");
        if(codice != null && !codice.isEmpty()) setCookie(SITENAME, "codice", codice);

        String uuid = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if(uuid != null && !uuid.isEmpty()) setCookie(SITENAME, "uuid", uuid);

        // Size of the default display in pixels, sent as width and height cookies.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        setCookie(SITENAME,"width", Integer.toString(width));
        setCookie(SITENAME,"height", Integer.toString(height));

        WebView wv = this.findViewById(R.id.WEB_VIEW);
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Follows every link inside this same WebView.
                view.loadUrl(url);
                return false;
            }
            public void doUpdateVisitedHistory (WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // indexOf > 0 means "contains, but not at the start".
                isTuatvPAGE = url.indexOf("tuaTV.php") > 0 ;
                // Saves the URL for the next launch unless it is the portal page or starts with
                // "about", e.g. "about:blank".
                if(!isTuatvPAGE && url.indexOf("about") != 0) setPreferences("tuaTvURL", url);
                if(url.indexOf("m3u8.php") > 0) {
                    String videoUrl = url.substring(url.indexOf("url=") + 4);
                    // The page is stopped and the view destroyed before the player starts and this
                    // task is removed.
                    view.stopLoading();
                    view.destroy();
                    Intent myIntent = new Intent(WebViewActivity.this, VideoViewActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("videoUrl", videoUrl);
                    myIntent.putExtras(extras);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(myIntent);
                    finishAndRemoveTask();
                }
            }
        });

        // No cache, JavaScript on, autoplay without a tap, and a fixed desktop user agent.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setMediaPlaybackRequiresUserGesture(false);
        wv.getSettings().setGeolocationEnabled(true);
        wv.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.137 Safari/537.36");

        Bundle extras = getIntent().getExtras();
        boolean back = extras != null ? extras.getBoolean("back", false) : false;
        // A true "back" extra discards the saved URL, so the portal page opens with "?back".
        if (back) delPreferences("tuaTvURL");

            if (isNetworkConnected()) {
                // 1 marks "online, no network hash yet": it is not below 0, so onAvailable will
                // not restart, and any larger real hash replaces it.
                if (networkHashCode == 0) networkHashCode = 1;
                String URL = getPreferences("tuaTvURL");
                // A saved URL takes priority over the portal page.
                if(URL != null) wv.loadUrl(URL);
                else    {
                    URL = "https://www.portal.example/contents/tuatv.ago/tuaTV.php" + (back ? "?back" : "");
                    wv.loadUrl(URL);
                }
            } else {
                // -1 makes onAvailable restart the activity and lets back leave it.
                networkHashCode = -1;
                wv.loadDataWithBaseURL(null, "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en'><head><meta http-equiv='content-type' content='text/html; charset=utf-8'><style>html,body { height: 100%; width: 100%; }body { font-size: 12px; font-family: verdana, arial, helvetica; background-color: #2e2e2e; text-align: center; }.container { align-items: center; display: flex; justify-content: center; height: 100%; width: 100%; }div.mainDiv {width: 100%;height: auto;text-align: center;}img.tuaTV,img.logo-list {border: none;margin: 0px;padding: 0px;width: 25%;height: auto;}span.titolo {width: 100%;font-size: 3em;font-weight: normal;color: white;}</style></head><body class='backgr' onload='' onpageshow='' onunload=''><div class='container'><div class='mainDiv'><img class='tuaTV' src='file:///android_res/drawable/tuatv.png' onclick='imageclicked()'><br><span class='titolo'>Connessione ad internet assente</span></div></div></body></html>", "text/html", null, null);
            }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores each cookie in preferences when non-empty, otherwise removes the stored key, so
        // preferences mirror the cookies at pause.
        String codice = getCookie(SITENAME,"codice");
        if(codice != null && !codice.isEmpty()) setPreferences("codice", codice);
        else delPreferences("codice");
        String uuid = getCookie(SITENAME,"uuid");
        if(uuid != null && !uuid.isEmpty()) setPreferences("uuid", uuid);
        else delPreferences("uuid");
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        WebView wv = this.findViewById(R.id.WEB_VIEW);
        // Leaves the view on the portal "?back" page before finishing.
        wv.loadUrl("https://www.portal.example/contents/tuatv.ago/tuaTV.php?back");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; each new instance registers its own callback.
        super.onDestroy();
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
    }
}
