// Stand-in for an ad entry bean of the TradPlus ad SDK: not the real library. An entry is either an
// ad unit (adUnitId set) or a plain price (ecpm set).
package com.tradplus.ads.base.bean;

public class MixAdInfo {
    private String adUnitId;
    private double ecpm;

    public MixAdInfo() {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public String toString() {
        return "MixAdInfo{adUnitId=" + adUnitId + ", ecpm=" + ecpm + "}";
    }
}
