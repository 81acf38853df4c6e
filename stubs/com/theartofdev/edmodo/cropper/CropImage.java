/*
 * Stand-in for the image cropper (com.theartofdev.edmodo:android-image-cropper), which no registry
 * reachable here serves. Written from Mainlayout's calls: the system's picker chooses a picture,
 * and the whole picture is the crop (no interactive crop view).
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = Activity.RESULT_FIRST_USER;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The picked picture, or an error when the result holds none. */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        return new ActivityResult(uri, uri == null ? new Exception("no picture was picked") : null);
    }

    public static final class ActivityBuilder {

        private ActivityBuilder() {
        }

        /** Guidelines belong to the crop view, which this stand-in does not have. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            // Opens the system picker with no crop screen, unlike the library, which starts its
            // own crop activity.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(pick, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
