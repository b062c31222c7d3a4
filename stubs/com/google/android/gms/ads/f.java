/*
 * Stand-in for the ad service's ad request builder (the real ad SDK is not served here).
 * b(device) names a test device, a() builds the request.
 */
package com.google.android.gms.ads;

public class f {

    private final d_2 request = new d_2();

    public f b(String testDevice) {
        request.testDevices.add(testDevice);
        return this;
    }

    public d_2 a() {
        return request;
    }
}
