// Stand-in for Google Mobile Ads' AdMob adapter class (not served here): only names the network of an extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
