/*
 * Hands out one fixed ad position ID string through a static getter.
 */
package org.cocos2dx.javascript;

public class AdConstant {
    //激励视频广告代码位ID，换成应用自己的
    private static final String REWARD_AD_ID = "946000000";

    public static String getAdId() {
        return REWARD_AD_ID;
    }
}
