/*
 * Loads and shows ads for a game activity through the ad SDK: rewarded videos, full-screen videos,
 * a banner placed into a caller's container, and an interstitial express ad. All state lives in
 * static fields, so init must run first. It stores the activity that later show calls and reward
 * results post to, and starts the first rewarded and full-screen preloads. Rewarded and
 * full-screen ads each use a pair of slots picked by the parity of a show counter: a preload fills
 * the slot of the current parity, and a show uses it, advances the counter and preloads again. The
 * reward outcome is exposed only by setting the public watchFlag.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import org.cocos2dx.javascript.dialog.DislikeDialog;

public class CsjAdvertisementUtils {
    /**
     * Shared by the rewarded and banner download listeners: set true on the first progress
     * callback so later progress events skip that branch, and cleared only by the rewarded
     * listener's onIdle.
     */
    private static boolean mHasShowDownloadActive;
    /**
     * Slot for a rewarded ad loaded while rewardAdCount is even; set to null once it is shown.
     */
    private static TTRewardVideoAd mRewardAd;
    /**
     * True once a full-screen video has been cached. It is reset to false at the start of every
     * full-screen preload, and loadFullScreenAd requires it before showing either slot.
     */
    static boolean mIsLoaded;
    /**
     * Slot for a rewarded ad loaded while rewardAdCount is odd.
     */
    private static TTRewardVideoAd mRewardAdSecond;
    /**
     * Reward outcome: 1 after a verified reward, and -1 after a failed verification, a skip, or a
     * loadRewardAd call with no ad. It starts at 0 and no code here sets it back.
     */
    public static int watchFlag;
    private static boolean rewardAdLoadFlag;
    private static String mAsyCallBack;
    /**
     * Activity stored by init; rewarded shows, full-screen shows and reward results are all posted
     * to its UI thread, so calling them before init throws on the null field.
     */
    private static Activity instance;
    private static TTFullScreenVideoAd mFullScreenVideoAd;
    private static TTFullScreenVideoAd mFullScreenSecondVideoAd;
    public static TTNativeExpressAd mTTNativeExpressAd;
    /**
     * Current banner ad; replaced on each banner load and set to null by hiddenBanner.
     */
    private static TTNativeExpressAd ad;
    /**
     * Counts rewarded shows; its parity decides which slot a preload fills and which slot a show
     * reads.
     */
    private static int rewardAdCount;
    /**
     * Counts full-screen show attempts; its parity picks the full-screen slot the same way
     * rewardAdCount does.
     */
    private static int fullScreenAdCount;
    /**
     * Ad loader, recreated by every load method, so it always belongs to the context passed in
     * most recently.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Set to "loading" when a rewarded preload starts and to "loadingFail" if that request errors.
     */
    private static String TTstate;

    /**
     * Requests one rewarded video and, when it arrives, attaches listeners and stores it in the
     * slot matching rewardAdCount's parity; nothing is shown here. The loader comes from
     * TTadManagerHolder, unlike the other load methods, which use TTAdSdk.getAdManager().
     */
    public static void _preRewardAd(Context context){
        mTTAdNative = TTadManagerHolder.get().createAdNative(context);
        Log.e("穿山甲初始化","chuanShanJiaInit");
        TTstate = "loading";

        Log.e("穿山甲加载广告","穿山甲加载广告loadAd");
        //创建AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                //广告代码位ID
                .setCodeId(AdConstant.getAdId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("videoReward") //奖励的名称
                .setRewardAmount(2)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra")
                .setOrientation(1)//期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // On failure nothing is stored, so the slot this preload targets stays as it was.
            @Override
            public void onError(int code, String message) {
                TTstate = "loadingFail";
                Log.e("穿山甲请求广告失败","穿山甲请求广告onError"+TTstate);
                Log.e("code:" + code, "message:" + message);
            }


            @Override
            public void onRewardVideoCached() {
                Log.e("穿山甲请求广告加载后","视频资源缓存到本地的回调");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e("穿山甲广告素材加载完毕","视频广告的素材加载完毕");
                // Only onRewardVerify and onSkippedVideo change watchFlag; show, close, complete
                // and error callbacks just log.
                TTRewardVideoAd.RewardAdInteractionListener rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e("穿山甲广告播放","视频广告播放");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        Log.e("穿山甲广告播放完毕点击关闭","穿山甲广告播放完毕点击关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("穿山甲广告播放完毕","穿山甲广告播放完毕");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("穿山甲广告哦播放错误","穿山甲广告播放错误");
                    }

                    //奖励验证回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e("穿山甲广告播放完成后，奖励验证回调","奖励名称"+rewardName+"||"+errorCode+"||"+errorMsg);
                        // A verified reward sets watchFlag to 1; any unverified result sets it to
                        // -1.
                        if (rewardVerify) {
                            sendReward();
                        } else {
                            sendFailReward();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        sendFailReward();
                    }

                };
                //设置下载监听
                TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                };

                //按展示次数的奇偶交替存放到两个广告实例
                if(rewardAdCount%2==0){
                    // Example: after two shows rewardAdCount is 2, so the new ad goes to
                    // mRewardAd, which is the slot the next show reads.
                    mRewardAd = ad;
                    mRewardAd.setRewardAdInteractionListener(rewardListener);
                    mRewardAd.setDownloadListener(downloadListener);
                }else {
                    mRewardAdSecond = ad;
                    mRewardAdSecond.setRewardAdInteractionListener(rewardListener);
                    mRewardAdSecond.setDownloadListener(downloadListener);
                }
            }
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * Works on the static ad set by loadBannerAd. It attaches render callbacks, starts rendering
     * and installs the default dislike handling, and it adds a download listener only for
     * download-type ads.
     */
    private static void bindAdBannerListener(ViewGroup container, Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("Csj"," banner 广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("Csj"," banner 广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("Csj"," banner "+msg+" code:"+code);
            }

            // The rendered view replaces everything in the container, so a refreshed banner does
            // not stack on an older one.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("Csj"," banner onRenderSuccess ");
                container.removeAllViews();
                container.addView(view);
            }
        });
        // Rendering starts only after the listener is attached, so the success or failure callback
        // is received.
        ad.render();
        //dislike设置
        bindDislike(ad,false,activity,container);
        // Ads that are not of the download interaction type return here without a download
        // listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e("Csj", " 点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The shared flag makes this log fire once until the rewarded listener's onIdle
                // clears it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.e("Csj", " 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });

    }

    /**
     * Attaches callbacks to the interstitial ad and starts rendering; the ad is shown over the
     * given activity only after rendering succeeds.
     */
    private static void bindAdListener(Activity activity) {
        mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("Csj"," 广告被点击 ");
            }

            @Override
            public void onAdDismiss() {
                Log.e("Csj"," 广告被关闭 ");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("Csj"," 广告展示 ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("Csj",msg+" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("Csj","渲染成功");
                new AppActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTTNativeExpressAd.showInteractionExpressAd(activity);
                    }
                });
            }
        });
        mTTNativeExpressAd.render();
    }

    //customStyle为true时使用自定义的DislikeDialog，否则使用sdk默认的dislike弹窗
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle, Activity activity, ViewGroup container) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // When there are no filter words, the custom path installs nothing, and the return
            // below also skips the default callback.
            if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                    @Override
                    public void onItemClick(FilterWord filterWord) {
                        container.removeAllViews();
                    }
                });
                dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                    @Override
                    public void onClick(PersonalizationPrompt personalizationPrompt) {

                    }
                });
                ad.setDislikeDialog(dislikeDialog);
            }
            return;
        }
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
                Log.e("Csj","点击取消");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                container.removeAllViews();
                // A forced close only adds a log entry; the container has already been cleared
                // above.
                if (enforce) {
                    Log.e("Csj","模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Requests one banner sized 200x60 dp. The result replaces the static ad and is bound to the
     * container, where it appears once rendering succeeds.
     */
    public static void loadBannerAd(Activity activity,ViewGroup container){
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                //广告代码位ID
                .setCodeId("946911751")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(200,60)//期望模板广告view的size,单位dp
                .build();
        //请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("Csj"," Banner Ad onError code："+code+" message :"+msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("Csj"," Banner Ad onNativeExpressAdLoad ");
                // Only the first ad is used, matching setAdCount(1).
                ad = ads.get(0);
                // Carousel refresh interval of 30 * 1000 = 30000 ms, that is, 30 seconds.
                ad.setSlideIntervalTime(30 * 1000);
                //绑定广告
                bindAdBannerListener(container,activity);
            }
        });
    }

    /**
     * Destroys the current banner on the UI thread and clears ad, so the next loadBannerAd starts
     * fresh; does nothing when no banner is held.
     */
    public static void hiddenBanner(ViewGroup container){
        if(ad!=null){
            new AppActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.destroy();
                    ad = null;
                }
            });
        }
    }

    /**
     * Must be called before loadRewardAd, loadFullScreenAd or any reward callback, because those
     * post to instance.
     */
    public static void init(Activity activity){
        instance = activity;
        preLoadReward(activity);
        preloadFullScreen(activity);
    }


    /**
     * Requests one 450x300 dp interstitial and shows it once it renders; a null or empty result
     * only logs.
     */
    public static void loadTableScreen(Activity activity){
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId("946888289")
                .setAdCount(1)
                .setExpressViewAcceptedSize(450,300)//期望模板广告view的size,单位dp
                .build();
        //请求插屏广告
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("Csj"," Interaction Express Ad onError code :"+code+" ,message : "+message);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("Csj"," Interaction Express Ad onNativeExpressAdLoad ");
                // Guards against a null or empty list before taking the first ad.
                if(ads!=null&&ads.size()!=0){
                    mTTNativeExpressAd = ads.get(0);
                    bindAdListener(activity);
                }
            }
        });
    }

    /**
     * Shows the rewarded ad in the slot of the current parity. If that slot is null, the show call
     * throws: the user sees a toast, watchFlag becomes -1, and a preload starts without advancing
     * the counter, so the same slot is refilled and read on the next call.
     */
    public static void loadRewardAd(Context context,String asyCallBack){
        mAsyCallBack = asyCallBack;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    if(rewardAdCount%2 == 0){

                        Log.e("穿山甲广告展示","mRewardAd，开始播放");

                        mRewardAd.showRewardVideoAd(instance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        // Cleared so the slot stays empty until a later preload refills it.
                        mRewardAd = null;
                    }else {

                        Log.e("穿山甲广告展示","mRewardAdSecond，开始播放");
                        mRewardAdSecond.showRewardVideoAd(instance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mRewardAdSecond = null;
                    }
                    // Incremented before preloading, so the new ad lands in the slot the next call
                    // reads. For example, count 0 shows mRewardAd and becomes 1, and the preload
                    // then fills mRewardAdSecond.
                    rewardAdCount++;
                    preLoadReward(instance);
                }catch (Exception e){
                    Toast.makeText(instance, "当前无广告，请稍后再试", Toast.LENGTH_SHORT).show();
                    sendFailReward();
                    preLoadReward(instance);
                }
            }
        });
    }


    /**
     * Public entry for rewarded preloading; delegates to _preRewardAd, which also replaces
     * mTTAdNative.
     */
    public static void preLoadReward(final Activity activity){
        _preRewardAd(activity);
    }


    /**
     * Requests a horizontal full-screen video. Once it is cached, it is stored in the slot for
     * fullScreenAdCount's parity with an interaction listener that does nothing.
     */
    public static void preloadFullScreen(final Activity activity){
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946982060")
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.HORIZONTAL)//期望视频的播放方向
                .build();
        // Cleared before the request, so a show attempted before caching finishes is refused even
        // if a slot still holds an older ad.
        mIsLoaded = false;
        //请求广告，结果通过下面的回调接口返回
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {


            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad){
            }


            @Override
            public void onFullScreenVideoCached() {
                // Readiness comes from this no-argument cache callback, while the overload below
                // stores the ad object itself.
                mIsLoaded = true;
            }

            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }


                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                };


                // Same parity rule as the rewarded slots: an even count fills mFullScreenVideoAd
                // and an odd count fills mFullScreenSecondVideoAd.
                if(fullScreenAdCount%2 == 0){
                    mFullScreenVideoAd = ad;
                    mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(adListener);
                }else {
                    mFullScreenSecondVideoAd = ad;
                    mFullScreenSecondVideoAd.setFullScreenVideoAdInteractionListener(adListener);
                }
            }
        });
    }


    /**
     * Shows the cached full-screen ad of the current parity over the given activity. The counter
     * advances and a preload starts even when nothing was shown: count 0 with no cached ad logs,
     * becomes 1, and the next preload fills mFullScreenSecondVideoAd.
     */
    public static void loadFullScreenAd(Activity activity) {
    instance.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            try {
                if(fullScreenAdCount%2 == 0){
                    Log.e("穿山甲全屏广告展示","mFullScreenVideoAd，开始播放");
                    if (mFullScreenVideoAd != null && mIsLoaded) {
                        //展示广告，并传入广告展示的场景
                        mFullScreenVideoAd.showFullScreenVideoAd( activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    } else {
                        Log.e("Csj", "请先加载广告");
                    }
                }else {
                    Log.e("穿山甲全屏广告展示","mFullScreenSecondVideoAd，开始播放");
                    if (mFullScreenSecondVideoAd != null && mIsLoaded) {
                        //展示广告，并传入广告展示的场景
                        mFullScreenSecondVideoAd.showFullScreenVideoAd( activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    } else {
                        Log.e("Csj", "请先加载广告");
                    }
                }
                fullScreenAdCount++;
                preloadFullScreen(instance);
            }catch (Exception e){
                // A failure here only shows a toast; watchFlag is not changed for full-screen ads.
                Toast.makeText(instance, "当前无广告，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    });
}

    /**
     * Rewarded show that returns early when the current slot is empty, without reporting failure.
     * Otherwise it shows the ad, clears the slot, advances the counter and preloads, like
     * loadRewardAd.
     */
    public static void showAds(){

        if( rewardAdCount%2 == 0 ){
            if(mRewardAd == null)return;
            new AppActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRewardAd.showRewardVideoAd(instance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mRewardAd = null;
                    Log.e("穿山甲广告展示","mRewardAd，开始播放");
                    rewardAdCount++;
                    preLoadReward(instance);
                }
            });
        }else {
            if(mRewardAdSecond == null)return;
            new AppActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRewardAdSecond.showRewardVideoAd(instance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mRewardAdSecond = null;
                    Log.e("穿山甲广告展示","mRewardAdSecond，开始播放");
                    rewardAdCount++;
                    preLoadReward(instance);
                }
            });
        }
    }


    /**
     * Posts watchFlag = -1 to instance's UI thread, so the new value appears only after that
     * Runnable runs.
     */
    private static void sendFailReward() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                watchFlag = -1;
            }
        });
    }

    /**
     * Same as sendFailReward but sets watchFlag to 1.
     */
    private static void sendReward() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                watchFlag = 1;
            }
        });
    }

}
