// Stand-in for the ad library's request: it carries nothing, since no ad service is called.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
