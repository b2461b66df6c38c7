/*
 * Holds ad display settings filled in by Gson, where each @SerializedName value must match the key
 * in the source JSON. Four fields are on/off flags for different screens, and one is an integer. A
 * key missing from the JSON leaves its field at the Java default, false or 0.
 */
package melravio.contadorcontracciones.models;

import com.google.gson.annotations.SerializedName;

public class AdmobParams {

    @SerializedName("showContractionsHistoryFromSummaryInterstitial")
    private boolean showContractionsHistoryFromSummaryInterstitial;

    @SerializedName("showContractionsHistoryFromTimerInterstitial")
    private boolean showContractionsHistoryFromTimerInterstitial;

    @SerializedName("showSplashInterstitial")
    private boolean showSplashInterstitial;

    @SerializedName("showTipDetailInterstitial")
    private boolean showTipDetailInterstitial;

    /**
     * Unlike the other fields this one is a number, not a flag, so it is read through a get method
     * rather than an is method.
     */
    @SerializedName("showTipDetailInterstitialConst")
    private int showTipDetailInterstitialConst;


    public int getShowTipDetailInterstitialConst() {
        return showTipDetailInterstitialConst;
    }

    public boolean isShowContractionsHistoryFromSummaryInterstitial() {
        return showContractionsHistoryFromSummaryInterstitial;
    }

    public boolean isShowContractionsHistoryFromTimerInterstitial() {
        return showContractionsHistoryFromTimerInterstitial;
    }

    public boolean isShowSplashInterstitial() {
        return showSplashInterstitial;
    }

    public boolean isShowTipDetailInterstitial() {
        return showTipDetailInterstitial;
    }

    public void setShowContractionsHistoryFromSummaryInterstitial(boolean showContractionsHistoryFromSummaryInterstitial) {
        this.showContractionsHistoryFromSummaryInterstitial = showContractionsHistoryFromSummaryInterstitial;
    }

    public void setShowContractionsHistoryFromTimerInterstitial(boolean showContractionsHistoryFromTimerInterstitial) {
        this.showContractionsHistoryFromTimerInterstitial = showContractionsHistoryFromTimerInterstitial;
    }

    public void setShowSplashInterstitial(boolean showSplashInterstitial) {
        this.showSplashInterstitial = showSplashInterstitial;
    }

    public void setShowTipDetailInterstitial(boolean showTipDetailInterstitial) {
        this.showTipDetailInterstitial = showTipDetailInterstitial;
    }

    public void setShowTipDetailInterstitialConst(int showTipDetailInterstitialConst) {
        this.showTipDetailInterstitialConst = showTipDetailInterstitialConst;
    }
}
