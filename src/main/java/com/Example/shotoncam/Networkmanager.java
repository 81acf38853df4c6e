/*
 * Static Android helpers: one reports whether the mobile or Wi-Fi network is in the CONNECTED
 * state, and one shows a single-button alert that can also finish the calling activity.
 */
package com.Example.shotoncam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Networkmanager {

    public static boolean isDataConnectionAvailable(Context ctx) {

        ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        // a device may lack one of these network types, in which case no info is returned
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Either network counts. A missing info object counts as not connected.
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)

                || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);

    }


    /**
     * A null title or message is left unset. finish decides whether OK also finishes the activity.
     */
    public static void showDialog(final Activity activity, String title, String message, final boolean
            finish, boolean status) {

        AlertDialog alert = new
                AlertDialog.Builder(activity)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (finish)
                            activity.finish();
                    }
                }).create();

        if (title != null) alert.setTitle(title);

        if (message!= null) alert.setMessage(message);

        alert.show();

        // Cancelability is applied after the dialog is shown, using status.
        alert.setCancelable(status);

    } }
