/*
 * Broadcast receiver that passes each received intent first to the Metrix referrer receiver and
 * then to the Google Analytics campaign receiver, so one registration serves both.
 */
package com.galdeza.acharbaz_customer.Metrix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import ir.metrix.sdk.MetrixReferrerReceiver;

public class RefferCode extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fresh receiver instances are made on every broadcast; nothing is kept between calls.
        MetrixReferrerReceiver metrixReferrerReceiver = new MetrixReferrerReceiver();
        metrixReferrerReceiver.onReceive(context, intent);

        CampaignTrackingReceiver campaignTrackingReceiver = new CampaignTrackingReceiver();
        campaignTrackingReceiver.onReceive(context, intent);

    }
}
