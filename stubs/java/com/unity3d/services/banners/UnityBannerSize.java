// Stand-in for Unity Ads' UnityBannerSize (not served here): no banner is ever drawn, so the size is not kept.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
