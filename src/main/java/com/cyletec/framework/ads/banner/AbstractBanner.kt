/*
 * Banner contract: its host creates, resumes, pauses and destroys it, and gets load results
 * through BannerCallback.
 */
package com.cyletec.framework.ads.banner

abstract class AbstractBanner {

    abstract fun initAdView()

    abstract fun resume()

    abstract fun pause()

    abstract fun destroy()

    abstract fun getBannerCallback(): BannerCallback
}
