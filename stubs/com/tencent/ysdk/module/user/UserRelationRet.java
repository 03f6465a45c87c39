// Stand-in for YSDK's relation result (see YSDKApi); the stand-in never sends one.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
