/*
 * Loads and shows a single Google Mobile Ads app-open ad each time the app process as a whole
 * comes to the foreground. The constructor registers the instance for activity callbacks and as a
 * process-lifecycle observer. On each process ON_START, onStart calls showAdIfAvailable, which
 * shows the cached ad when one exists, is under four hours old and nothing is already on screen;
 * otherwise it calls fetchAd. A loaded ad is cached in appOpenAd with its loadTime, and dismissal
 * or a show failure clears it and fetches a replacement at once. Every outcome is logged and
 * forwarded to GameADzoneAppOpenAdListener.appOpenListener when that static listener is set.
 */
package com.sdk.gameadzone;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class GameADzoneAppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  private static final String LOG_TAG = "AppOpenManager";

  private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";

  /**
   * Cached ad. It is null before the first load, and again after the ad is dismissed or fails to
   * show.
   */
  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  private final Application application;
  /**
   * Wall-clock milliseconds when appOpenAd was loaded, read by wasLoadTimeLessThanNHoursAgo; it
   * stays 0 until the first successful load.
   */
  private long loadTime = 0;

  /**
   * Static, so one flag is shared by every instance in the process. It is set when the ad reports
   * it is on screen and cleared on dismissal.
   */
  private static boolean isShowingAd = false;




  /**
   * Observing ProcessLifecycleOwner makes onStart fire when the whole app enters the foreground
   * rather than per activity. The activity callbacks at the end of the class are all empty, so
   * that process hook is what drives showing.
   */
  public GameADzoneAppOpenManager(Application myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * Returns at once while a fresh ad is cached. The guard checks only the cached ad, so a second
   * call while a request is still pending issues another request.
   */
  public void fetchAd() {
    if (isAdAvailable()) {
      return;
    }

    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            appOpenAd = ad;
            // Stamps the load moment so isAdAvailable can expire this ad four hours later.
            loadTime = (new Date()).getTime();
            GameADzone.sdkLog("AppOpenAd","onAdLoaded");
            if (GameADzoneAppOpenAdListener.appOpenListener != null){
              GameADzoneAppOpenAdListener.appOpenListener.onAppOpenAdLoaded();
            }
          }
          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            GameADzone.sdkLog("AppOpenAd","onAdFailedToLoad");
            if (GameADzoneAppOpenAdListener.appOpenListener != null){
              GameADzoneAppOpenAdListener.appOpenListener.onAppOpenAdFailedToLoad();
            }
          }
        };
    GameADzone.sdkLog("AppOpenAd","request");
    AdRequest request = getAdRequest();

    // The unit id is the AdmobadUnit field of the GameADzoneAppOpenAd singleton, and orientation
    // is fixed to portrait. The result arrives later through loadCallback; this method returns
    // before it.
    AppOpenAd.load(
            application, GameADzoneAppOpenAd.getInstance().AdmobadUnit, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback);

  }


  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  /**
   * Example with numHours 4: the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 14,399,999
   * ms ago passes, and one loaded exactly 14,400,000 ms ago fails. With loadTime still 0 the
   * difference is the full epoch time, so the check fails.
   */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    return (dateDifference < (DateUtils.HOUR_IN_MILLIS * numHours));
  }

  /**
   * Both tests must hold. A non-null ad that is four hours old or older counts as unavailable, yet
   * it stays in appOpenAd until a new load replaces it.
   */
  public boolean isAdAvailable() {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }



  /**
   * When nothing usable is cached, or an ad is already showing, the method falls through to
   * fetchAd. That means every foreground start without a showable ad also starts a load.
   */
  public void showAdIfAvailable() {
    if (!isShowingAd && isAdAvailable()) {

      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  // The ad must be cleared before fetchAd runs, because fetchAd would otherwise
                  // see the ad just shown as still available and return without loading.
                  appOpenAd = null;
                  isShowingAd = false;
                  fetchAd();
                  GameADzone.sdkLog("AppOpenAd","Close");
                  if (GameADzoneAppOpenAdListener.appOpenListener != null){
                    GameADzoneAppOpenAdListener.appOpenListener.onAppOpenAdClose();
                  }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                  // Discards the ad that could not be shown and requests a new one before
                  // notifying the listener.
                  appOpenAd = null;
                  fetchAd();
                  GameADzone.sdkLog("AppOpenAd","onAdFailedToShowFullScreenContent");
                  if (GameADzoneAppOpenAdListener.appOpenListener != null){
                    GameADzoneAppOpenAdListener.appOpenListener.onAppOpenAdFailedToShow();
                  }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                  isShowingAd = true;
                  GameADzone.sdkLog("AppOpenAd","onAdShowedFullScreenContent");
                  if (GameADzoneAppOpenAdListener.appOpenListener != null){
                    GameADzoneAppOpenAdListener.appOpenListener.onAppOpenAdImpression();
                  }
                  // The paid-event listener is attached only after the ad reports it is on screen,
                  // and only if appOpenAd has not been cleared by then.
                  if (appOpenAd != null){
                    appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                      @Override
                      public void onPaidEvent(AdValue adValue) {
                        if (GameADzoneAppOpenAdListener.appOpenListener != null){
                          GameADzoneAppOpenAdListener.appOpenListener.onAppOpenAdValue(adValue);
                        }

                      }
                    });
                  }
                }
              };
      // The callback is attached before show so that this presentation's shown, dismissed and
      // failed events reach it.
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      // Presents over the activity held by the GameADzone singleton, not over an activity passed
      // to the lifecycle callbacks.
      appOpenAd.show(GameADzone.getInstance().gameActivity);

    } else {
      fetchAd();
    }
  }

  /**
   * Runs on every process foreground start, including the first. If no ad has been loaded yet, the
   * call only starts a fetch.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    showAdIfAvailable();

  }



  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {

  }




  @Override
  public void onActivityResumed(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
