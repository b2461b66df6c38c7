/*
 * Load result a banner reports back to its host, which BannerActivity implements.
 */
package com.cyletec.framework.ads.banner

interface BannerCallback {
    fun onBannerAdLoaded()

    fun onBannerAdFailedToLoad()
}
