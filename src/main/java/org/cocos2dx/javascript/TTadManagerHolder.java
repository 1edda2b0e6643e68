/*
 * Static shortcut returning whatever TTAdSdk.getAdManager gives, with no caching or setup of its
 * own.
 */
package org.cocos2dx.javascript;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTadManagerHolder {
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
