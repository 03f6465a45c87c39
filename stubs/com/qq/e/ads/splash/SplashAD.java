// Stand-in for Tencent's ad SDK (see Placeholder): a splash fills the given container at once
// and is dismissed a few seconds later.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.Placeholder;

public class SplashAD {
    private static final long SHOW_MS = 3000;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        AdError error = Placeholder.missing(activity, appId, posId);
        Placeholder.later(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            container.addView(Placeholder.view(activity, Color.rgb(0x15, 0x65, 0xC0), listener::onADClicked, null));
            listener.onADPresent();
            listener.onADExposure();
            // Only the dismissal follows in this stub; unlike the library's splash, it never
            // reports a countdown through onADTick.
            Placeholder.later(listener::onADDismissed, SHOW_MS);
        }, Placeholder.ANSWER_MS);
    }
}
