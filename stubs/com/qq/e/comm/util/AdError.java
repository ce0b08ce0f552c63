package com.qq.e.comm.util;

/**
 * Stand-in for the Tencent ad SDK's error value, as UnifiedBannerView's stand-in reports it.
 */
public class AdError {
    public final int errorCode;
    public final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
