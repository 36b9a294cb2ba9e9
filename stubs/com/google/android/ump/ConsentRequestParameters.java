/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not served
 * here. It answers that no consent form is required. Only the members the project calls exist.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
