// Stand-in for YSDK's user module (see YSDKApi): a login succeeds at once for the given platform
// and is answered through the user listener.
package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

public class UserApi {
    private static final UserApi instance = new UserApi();
    private UserListener listener;

    public static UserApi getInstance() {
        return instance;
    }

    public void setUserListener(UserListener listener) {
        this.listener = listener;
    }

    public void login(ePlatform platform) {
        listener.OnLoginNotify(new UserLoginRet(platform));
    }
}
