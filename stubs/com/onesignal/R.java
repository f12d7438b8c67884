/* Stand-in for the OneSignal push SDK's resource class (not served here): the one attribute the app reads. */
package com.onesignal;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int listPopupWindowStyle = androidx.appcompat.R.attr.listPopupWindowStyle;

        private attr() {
        }
    }
}
