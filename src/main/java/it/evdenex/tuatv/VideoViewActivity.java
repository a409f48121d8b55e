/*
 * Plays the video at the URL in the "videoUrl" intent extra full screen. On back, it replaces
 * itself with WebViewActivity and passes a "back" extra set to true.
 */
package it.evdenex.tuatv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class VideoViewActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoview);

        // Guarded because getSupportActionBar returns null when the theme has no action bar.
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );

        VideoView vv = this.findViewById(R.id.videoView);
        // The "videoUrl" extra must be present, because Uri.parse throws on null.
        vv.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        vv.start();
    }

    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(VideoViewActivity.this, WebViewActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean("back",true);
        myIntent.putExtras(extras);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(myIntent);
        // Finishing keeps the player off the back stack once the portal starts.
        finish();
    }
}
