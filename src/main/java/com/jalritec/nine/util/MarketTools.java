package com.jalritec.nine.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends the user to the new version: the app's page in an app market, or, with no market on the
 * device, the download link.
 */
public class MarketTools {
    private static final MarketTools TOOLS = new MarketTools();

    public static MarketTools getTools() {
        return TOOLS;
    }

    public void startUpdate(Context context, String packageName, String downloadUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse(downloadUrl));
        }
        context.startActivity(intent);
    }
}
