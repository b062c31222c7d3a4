/*
 * Stand-in for the ad service's ad request (the real ad SDK is not served here).
 * It only carries the test devices named through its builder f.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    public static final String a = "emulator";

    final List<String> testDevices = new ArrayList<String>();
}
