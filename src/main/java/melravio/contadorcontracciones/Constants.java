/*
 * Gathers compile-time constants shared across the app: string keys whose names refer to
 * interstitials, banners and ad ids, one integer count, and two path strings ending in .json and
 * .php.
 */
package melravio.contadorcontracciones;

public class Constants
{
    public static final String SHOW_SPLASH_INTERSTITIAL = "showSplashInterstitial";

    public static final String SHOW_TIP_DETAIL_INTERSTITIAL = "showTipDetailInterstitial";
    /**
     * This key is separate from the one above and differs only by its Const suffix, so reusing
     * either value for the other would make both keys refer to the same entry.
     */
    public static final String TIP_DETAIL_INTERSTITIAL_CONST = "showTipDetailInterstitialConst";

    public static final String SHOW_CONTRACTIONS_HISTORY_FROM_TIMER_INTERSTITIAL = "showContractionsHistoryFromTimerInterstitial";
    public static final String SHOW_CONTRACTIONS_HISTORY_FROM_SUMMARY_INTERSTITIAL = "showContractionsHistoryFromSummaryInterstitial";

    /**
     * A static final int like this, and likewise each String here, is inlined into any class that
     * reads it, so a changed value takes effect only where those classes are recompiled.
     */
    public static final int AUTOPROMO_DIALOG_COUNT = 2;

    public static final String SPLASH_INTERSTITIAL_ID = "splashInterstitialId";
    public static final String TIPS_INTERSTITIAL_ID = "tipsInterstitialId";

    public static final String HOME_BANNER_ID = "homeBannerId";
    public static final String TIPS_LIST_BANNER_ID = "tipListBannerId";
    public static final String CONTRACTIONS_TIMER_BANNER_ID = "contractionsTimerBannerId";
    public static final String CONTRACTIONS_HISTORY_FROM_TIMER_INTERSTITIAL_ID = "contractionsHistoryFromTimerInterstitialId";
    public static final String CONTRACTIONS_HISTORY_FROM_SUMMARY_INTERSTITIAL_ID = "contractionsHistoryFromSummaryInterstitialId";
    public static final String SUMMARY_BANNER_ID = "summaryBannerId";
    public static final String CONTRACTIONS_HISTORY_BANNER_ID = "contractionsHistoryBannerId";

    /**
     * Both paths start with a slash and carry no scheme or host, so neither is a complete URL on
     * its own.
     */
    public static final String ADS_JSON_PATH = "/apps/contractionscounter/android_ads.json";
    public static final String TIPS_JSON_PATH = "/apps/contractionscounter/getTips.php";


}
