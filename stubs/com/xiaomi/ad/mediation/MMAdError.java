/* Stand-in for the Xiaomi ad mediation SDK (an ad service): no ad server is reached. */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage;

    public MMAdError(int code) {
        this(code, "");
    }

    public MMAdError(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
    }
}
