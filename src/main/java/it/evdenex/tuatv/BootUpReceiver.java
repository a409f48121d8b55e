/*
 * Starts WebViewActivity whenever this receiver gets a broadcast, whatever its action; NEW_TASK is
 * needed because a receiver context has no activity task.
 */
package it.evdenex.tuatv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent myIntent = new Intent(context, WebViewActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(myIntent);    }
}
