/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not served
 * here. It answers that no consent form is required. Only the members the project calls exist.
 */
package com.google.android.ump;

import android.app.Activity;

/** Consent is not required here, so ads may be requested once the consent status is known. */
public final class ConsentInformation {
    private boolean statusKnown;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        statusKnown = true;
        // Answers synchronously and never fails; the SDK answers later.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return statusKnown;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
