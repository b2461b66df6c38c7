// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here); never called, as initialisation does nothing.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
