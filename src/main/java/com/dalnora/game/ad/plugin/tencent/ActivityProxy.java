/*
 * Connects the host activity's lifecycle to the Tencent YSDK. Most lifecycle callbacks forward
 * directly to the matching YSDKApi method, while onStart and onNewIntent do nothing. After
 * forwarding onCreate, the class registers a user listener that only logs, and then starts a guest
 * login. It also declares the three runtime permissions this plugin lists.
 */
package com.dalnora.game.ad.plugin.tencent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalnora.game.plugin.sdk.proxy.IActivityProxy;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserApi;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

public class ActivityProxy implements IActivityProxy {

    @Override
    public String[] requiredPermissions(Activity activity) {
        // A new array is built on each call.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public void onCreate(final Activity activity, Object extra) {

        // The activity is passed to YSDK before the listener is set and the guest login starts.
        YSDKApi.onCreate(activity);

        initYSDK();
    }

    @Override
    public void onStart(Activity activity, Object extra) {

    }

    @Override
    public void onRestart(Activity activity, Object extra) {

        YSDKApi.onRestart(activity);

    }

    @Override
    public void onResume(Activity activity, Object extra) {
        YSDKApi.onResume(activity);
    }

    @Override
    public void onPause(Activity activity, Object extra) {
        YSDKApi.onPause(activity);
    }

    @Override
    public void onStop(Activity activity, Object extra) {
        YSDKApi.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity, Object extra) {
        YSDKApi.onDestroy(activity);
    }

    @Override
    public boolean excuteSDKExit(Context context, Object extra) {
        return false;
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent, Object extra) {

    }

    // 注册用户回调后以游客身份登录
    private void initYSDK() {
        // Each of the three callbacks only logs its result under the "YSDK_Log" tag; no state is
        // changed.
        YSDKApi.setUserListener(new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet userLoginRet) {
                Log.i("YSDK_Log", "当你看到此处信息，代表YSDK已经接入完成\n" + userLoginRet.toString());
            }

            @Override
            public void OnWakeupNotify(WakeupRet wakeupRet) {
                Log.i("YSDK_Log", wakeupRet.toString());
            }

            @Override
            public void OnRelationNotify(UserRelationRet userRelationRet) {
                Log.i("YSDK_Log", userRelationRet.toString());
            }
        });


        UserApi.getInstance().login(ePlatform.Guest);
    }
}
