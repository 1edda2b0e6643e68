/*
 * Robolectric tests that drive CsjAdvertisementUtils through a freshly created AppActivity and
 * check its static fields, toasts, log lines, dialogs and views. Ad loads in the stub SDK answer
 * by posting to the main looper, so the tests idle the looper before they expect a loaded ad.
 * Because watchFlag is static and survives from one test to the next, setup zeroes it after the
 * activity has started and its preloads have run.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the ad loads that startup posted to the main looper, so preloaded ads are ready
        // when each test body starts.
        shadowOf(getMainLooper()).idle();
        // Zeroed only after the preload has run, so every test starts from the same flag value.
        CsjAdvertisementUtils.watchFlag = 0;
    }

    @Test
    public void startsAndPreloadsAds() {
        assertTrue(CsjAdvertisementUtils.mIsLoaded);
        CsjAdvertisementUtils.loadRewardAd(activity, "callback");
        // A value of 1 is expected when the call finds a ready video and plays it.
        assertEquals(1, CsjAdvertisementUtils.watchFlag);
    }

    @Test
    public void rewardVideoPlaysBothSlotsThenToastsWhenNoneIsReady() {
        CsjAdvertisementUtils.loadRewardAd(activity, "callback");
        assertEquals(1, CsjAdvertisementUtils.watchFlag);
        // Idling lets any reload posted by the first play finish before the second call.
        shadowOf(getMainLooper()).idle();
        CsjAdvertisementUtils.watchFlag = 0;
        CsjAdvertisementUtils.loadRewardAd(activity, "callback");
        assertEquals(1, CsjAdvertisementUtils.watchFlag);

        // There is no idle since the last play, so nothing queued has loaded yet; the call is
        // expected to toast and set watchFlag to -1.
        CsjAdvertisementUtils.loadRewardAd(activity, "callback");
        assertEquals("当前无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, CsjAdvertisementUtils.watchFlag);
    }

    @Test
    public void rewardVideoIsNotGrantedOfflineAndReloadsWhenTheNetworkIsBack() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network the stub's reward loads fail and its reward verification reports
        // false, so the preloaded video is expected to end with watchFlag at -1.
        network.setActiveNetworkInfo(null);
        CsjAdvertisementUtils.loadRewardAd(activity, "callback");
        assertEquals(-1, CsjAdvertisementUtils.watchFlag);
        // Reloads posted while offline run here and fail, so the next call is expected to find no
        // ad and toast.
        shadowOf(getMainLooper()).idle();
        CsjAdvertisementUtils.loadRewardAd(activity, "callback");
        assertEquals("当前无广告，请稍后再试", ShadowToast.getTextOfLatestToast());

        // Restoring the network info saved at the start and idling is expected to let a reload
        // finish, so the next call plays again.
        network.setActiveNetworkInfo(connected);
        shadowOf(getMainLooper()).idle();
        CsjAdvertisementUtils.loadRewardAd(activity, "callback");
        assertEquals(1, CsjAdvertisementUtils.watchFlag);
    }

    @Test
    public void showAdsPlaysTheReadyRewardVideoThenTheNextIsReady() {
        // showAds takes no arguments and its effect is checked only after idling, so its work is
        // expected to run through the main looper.
        CsjAdvertisementUtils.showAds();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, CsjAdvertisementUtils.watchFlag);

        // Reset, then a direct call checks that another reward video is already ready.
        CsjAdvertisementUtils.watchFlag = 0;
        CsjAdvertisementUtils.loadRewardAd(activity, "callback");
        assertEquals(1, CsjAdvertisementUtils.watchFlag);
    }

    @Test
    public void fullScreenVideoPlaysBothSlotsThenAsksToLoadFirst() {
        CsjAdvertisementUtils.loadFullScreenAd(activity);
        shadowOf(getMainLooper()).idle();
        CsjAdvertisementUtils.loadFullScreenAd(activity);
        // Full screen results are read through the Csj log tag: two plays with an idle between
        // them leave it empty, and a third with no reload in between is expected to log the
        // request to load first.
        assertTrue(ShadowLog.getLogsForTag("Csj").isEmpty());

        CsjAdvertisementUtils.loadFullScreenAd(activity);
        assertEquals("请先加载广告", ShadowLog.getLogsForTag("Csj").get(0).msg);
    }

    @Test
    public void bannerShowsInItsContainerUntilHidden() {
        // A fresh FrameLayout is made the content so the banner can be counted as its only child.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        CsjAdvertisementUtils.loadBannerAd(activity, container);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, container.getChildCount());

        CsjAdvertisementUtils.hiddenBanner(container);
        // Removal is checked only after idling, so hiding may be posted rather than done at once.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsOverTheActivity() {
        CsjAdvertisementUtils.loadTableScreen(activity);
        shadowOf(getMainLooper()).idle();
        // The stub shows interstitials in a Dialog, so the latest dialog must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firstEnterFlagIsKeptOnceSet() {
        // A new helper is made for each check, so the flag must persist in stored preferences
        // rather than in a helper's fields.
        assertTrue(new SharedPreferencesHelper(activity).getFirstEnterFlag(true));
        new SharedPreferencesHelper(activity).setFirstEnterFlag();
        assertFalse(new SharedPreferencesHelper(activity).getFirstEnterFlag(true));
    }
}
