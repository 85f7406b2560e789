// Stand-in for com.applovin.mediation.MaxErrorCode (AppLovin MAX SDK, not served).
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;
    public static final int UNSPECIFIED = -1;

    private MaxErrorCode() {
    }

    /** The error every load of the stand-ins ends with. */
    public static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No Fill";
            }

            @Override
            public String toString() {
                return "MaxError{code=" + NO_FILL + ", message=\"No Fill\"}";
            }
        };
    }
}
