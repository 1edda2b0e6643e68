/*
 * Stores a single first-launch flag in the activity's private preferences: reading returns the
 * stored value or the caller's default, and setting always writes false.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
    private Activity mActivity;
    private SharedPreferences sp ;
    private SharedPreferences.Editor editor ;
    public SharedPreferencesHelper(Activity activity){
        mActivity = activity;
        // getPreferences uses a file tied to this activity's class, so a helper built with a
        // different activity reads separate values.
        sp = mActivity.getPreferences(Activity.MODE_PRIVATE) ;
        editor = sp.edit() ;
    }
    public boolean getFirstEnterFlag(boolean defaultValue){
        return sp.getBoolean("firstEnterFlag",defaultValue);
    }
    public void setFirstEnterFlag(){
        editor.putBoolean("firstEnterFlag", false) ;
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.apply();
    }
}
