// Stand-in for the Metrix SDK's install-referrer receiver: keeps the broadcast's "referrer" extra
// on Metrix in memory.
package ir.metrix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MetrixReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.hasExtra("referrer")) {
            Metrix.getInstance().setReferrer(intent.getStringExtra("referrer"));
        }
    }
}
