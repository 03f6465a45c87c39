/*
 * Application-level hooks for this ad plugin; both methods are empty.
 */
package com.dalnora.game.ad.plugin.tencent;

import android.content.Context;

import com.dalnora.game.plugin.sdk.proxy.IApplicationProxy;

public class ApplicationProxy implements IApplicationProxy {


    @Override
    public void applicationAttachBaseContext(final Context context, Object extra) {

    }

    @Override
    public void onApplicationCreate(Context context, Object extra) {


    }
}
