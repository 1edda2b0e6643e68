/*
 * Activity whose creation runs the base setup, then hands itself to CsjAdvertisementUtils.init.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启动时预加载激励视频和全屏视频
        CsjAdvertisementUtils.init(this);
    }
}
