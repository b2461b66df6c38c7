package com.cyletec.framework.ads.models

/**
 * Advertising configuration, read by Gson from the ads endpoint (android_ads.json).
 */
class AdParams(
    val adsNetwork: IntArray,
    val showAds: Boolean,
    val childDirected: Boolean,
    val showInterstitials: HashMap<String, Boolean>,
    val showConsts: HashMap<String, Int>,
    val admob: HashMap<String, String>,
    val facebook: HashMap<String, String>,
    val unity: HashMap<String, String>,
    val countries: Array<String>,
    val showTFCDialog: Boolean,
    val showGDPRDialog: Boolean
)
