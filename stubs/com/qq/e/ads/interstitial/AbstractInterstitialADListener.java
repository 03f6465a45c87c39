// Stand-in for Tencent's ad SDK (see Placeholder): the interstitial callbacks, each empty.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {

    public void onADReceive() {
    }

    public void onNoAD(AdError adError) {
    }

    public void onADOpened() {
    }

    public void onADExposure() {
    }

    public void onADClicked() {
    }

    public void onADLeftApplication() {
    }

    public void onADClosed() {
    }
}
