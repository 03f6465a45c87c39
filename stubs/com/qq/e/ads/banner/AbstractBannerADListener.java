// Stand-in for Tencent's ad SDK (see Placeholder): the banner callbacks, each empty.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {

    public void onNoAD(AdError adError) {
    }

    public void onADReceiv() {
    }

    public void onADExposure() {
    }

    public void onADClosed() {
    }

    public void onADClicked() {
    }

    public void onADLeftApplication() {
    }

    public void onADOpenOverlay() {
    }

    public void onADCloseOverlay() {
    }
}
