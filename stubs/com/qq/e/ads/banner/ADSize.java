// Stand-in for Tencent's ad SDK (see Placeholder): banner sizes.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
