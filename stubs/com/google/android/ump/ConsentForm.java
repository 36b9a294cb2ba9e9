/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not served
 * here. It answers that no consent form is required. Only the members the project calls exist.
 */
package com.google.android.ump;

public final class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
