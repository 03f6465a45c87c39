// Stand-in for YSDK's wake-up result (see YSDKApi); the stand-in never sends one.
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
