/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not served
 * here. It answers that no consent form is required. Only the members the project calls exist.
 */
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
