// Stand-in for Tencent's ad SDK (see Placeholder): a banner view that shows its placeholder,
// with a close control, once loadAD is answered, unless destroyed first. It does not rotate.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.Placeholder;

public class BannerView extends FrameLayout {
    private final String appId;
    private final String posId;
    private AbstractBannerADListener listener;
    private boolean destroyed;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
    }

    /**
     * The interval is ignored in this stub, unlike the library's BannerView, which rotates its ad
     * every given number of seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = Placeholder.missing(getContext(), appId, posId);
        Placeholder.later(() -> {
            if (destroyed) return;
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            addView(Placeholder.view(getContext(), Color.rgb(0x2E, 0x7D, 0x32), listener::onADClicked, () -> {
                removeAllViews();
                listener.onADClosed();
            }));
            listener.onADReceiv();
            listener.onADExposure();
        }, Placeholder.ANSWER_MS);
    }

    public void destroy() {
        destroyed = true;
    }
}
