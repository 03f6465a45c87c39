// Part of the stand-in for Tencent's ad SDK, not one of its classes: what its ads share. Answers
// come later on the main looper, as a network's would, and an ad is a plain placeholder view.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Placeholder {
    public static final long ANSWER_MS = 200;

    private Placeholder() {
    }

    public static void later(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    /**
     * The no-fill error of a request made offline or lacking its app id or slot id, else null.
     */
    public static AdError missing(Context context, String appId, String posId) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) return new AdError(4003, "no network");
        if (TextUtils.isEmpty(appId)) return new AdError(4001, "appId is empty");
        if (TextUtils.isEmpty(posId)) return new AdError(4002, "posId is empty");
        return null;
    }

    /**
     * One solid colour with the word "AD", which calls onClick; when onClose is given, a small
     * "X" in the corner calls it.
     */
    public static FrameLayout view(Context context, int color, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(context);
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextColor(Color.WHITE);
        word.setBackgroundColor(color);
        word.setGravity(Gravity.CENTER);
        word.setOnClickListener(v -> onClick.run());
        ad.addView(word, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("X");
            close.setTextColor(Color.BLACK);
            close.setBackgroundColor(Color.WHITE);
            close.setOnClickListener(v -> onClose.run());
            ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return ad;
    }
}
