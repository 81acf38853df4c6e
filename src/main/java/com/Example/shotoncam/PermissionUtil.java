/*
 * Sorts a runtime permission into one of four cases and reports it through PermissionAskListener:
 * already granted, refused once with the platform asking for a rationale, never asked, or refused
 * after an earlier ask without a rationale. A boolean per permission name in the
 * Mainlayout.mypreference file, true by default, records whether the app has asked yet.
 */
package com.Example.shotoncam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public interface PermissionAskListener {
        void onPermissionAsk();

        void onPermissionPreviouslyDenied();

        void onPermissionDisabled();

        void onPermissionGranted();
    }

    public static void checkPermission(Activity activity, String permission, PermissionAskListener listener) {
        SharedPreferences pref = activity.getSharedPreferences(Mainlayout.mypreference, Context.MODE_PRIVATE);
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            listener.onPermissionPreviouslyDenied();
        } else if (pref.getBoolean(permission, true)) {
            // never asked before: remember that it has been asked now
            pref.edit().putBoolean(permission, false).commit();
            listener.onPermissionAsk();
        } else {
            listener.onPermissionDisabled();
        }
    }
}
