// Stand-in for YSDK's login platforms (see YSDKApi): only the one this project uses.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
