/*
 * Two Application start hooks for the adapter, one for attachBaseContext and one for onCreate,
 * each with an extra object.
 */
package com.dalnora.game.plugin.sdk.proxy;

import android.content.Context;

/**
 * The host Application forwards its start here.
 */
public interface IApplicationProxy {

    void applicationAttachBaseContext(Context context, Object extra);

    void onApplicationCreate(Context context, Object extra);
}
