/*
 * Follows a stream link through both activities: the portal hands the address to the player, which
 * plays it full screen, and back from the player reopens the portal at its back address.
 */
package it.evdenex.tuatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void streamLinkPlaysFullScreenAndBackReturnsToPortal() {
        WebViewActivity portal = WebViewActivityTest.launch(app).get();
        // An m3u8.php link carries the stream in its url parameter, and the portal is expected to
        // finish and start the player rather than stay open.
        WebViewActivityTest.visit(portal, "https://www.portal.example/contents/m3u8.php?url=http://stream.example/live.m3u8");
        assertTrue(portal.isFinishing());
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());

        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals("http://stream.example/live.m3u8", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(player.getSupportActionBar().isShowing());

        player.onBackPressed();
        assertTrue(player.isFinishing());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertTrue(back.getBooleanExtra("back", false));
        // The intent built by the player's onBackPressed is fed to a new portal, which must load
        // the portal address plus "?back" and store no page under tuaTvURL.
        WebViewActivity returned = Robolectric.buildActivity(WebViewActivity.class, back).setup().get();
        assertNull(returned.getPreferences("tuaTvURL"));
        assertEquals(WebViewActivityTest.PORTAL + "?back", WebViewActivityTest.loadedUrl(returned));
    }
}
