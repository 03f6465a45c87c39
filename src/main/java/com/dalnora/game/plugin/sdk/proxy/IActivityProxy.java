/*
 * Hooks the host Activity calls on the adapter, each with an extra object, plus
 * requiredPermissions, whose array GameExample passes to requestPermissions, and excuteSDKExit.
 * GameExample forwards onCreate, onResume, onPause, onStop and onDestroy.
 */
package com.dalnora.game.plugin.sdk.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The host Activity forwards its lifecycle here.
 */
public interface IActivityProxy {

    String[] requiredPermissions(Activity activity);

    void onCreate(Activity activity, Object extra);

    void onStart(Activity activity, Object extra);

    void onRestart(Activity activity, Object extra);

    void onResume(Activity activity, Object extra);

    void onPause(Activity activity, Object extra);

    void onStop(Activity activity, Object extra);

    void onDestroy(Activity activity, Object extra);

    boolean excuteSDKExit(Context context, Object extra);

    void onNewIntent(Activity activity, Intent intent, Object extra);
}
