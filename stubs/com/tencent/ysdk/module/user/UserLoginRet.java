// Stand-in for YSDK's login result (see YSDKApi).
package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

public class UserLoginRet {
    private final ePlatform platform;

    public UserLoginRet(ePlatform platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        // This stub keeps only the platform and always reads as a success, unlike YSDK's result,
        // which carries a status flag.
        return "UserLoginRet{platform=" + platform + ", login succeeded}";
    }
}
