// Stand-in for Meta Audience Network's AdSize (not served here).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
