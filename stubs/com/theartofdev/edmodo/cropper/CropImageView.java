/*
 * Stand-in for the image cropper's view (com.theartofdev.edmodo:android-image-cropper, not served
 * here): only the Guidelines setting that Mainlayout names; see CropImage.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        /**
         * Only ON here; the library also has OFF and ON_TOUCH.
         */
        ON
    }
}
