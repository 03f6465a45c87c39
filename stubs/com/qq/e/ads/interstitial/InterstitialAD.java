// Stand-in for Tencent's ad SDK (see Placeholder): an interstitial is received after loadAD and
// shown over the activity's content, with a close control.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.Placeholder;

public class InterstitialAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private AbstractInterstitialADListener listener;
    private View shown;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = Placeholder.missing(activity, appId, posId);
        // This stub fetches no ad: it checks connectivity and ids locally and answers after a
        // fixed ANSWER_MS delay, unlike the SDK, which requests one over the network.
        Placeholder.later(() -> {
            if (error != null) listener.onNoAD(error);
            else listener.onADReceive();
        }, Placeholder.ANSWER_MS);
    }

    public void show() {
        shown = Placeholder.view(activity, Color.rgb(0x6A, 0x1B, 0x9A), listener::onADClicked, () -> {
            destroy();
            listener.onADClosed();
        });
        activity.addContentView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADOpened();
        listener.onADExposure();
    }

    public void destroy() {
        if (shown != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            shown = null;
        }
    }
}
