// Stand-in for the ad service's request (no ad service is reached here): built empty and
// carried to loadAd.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
