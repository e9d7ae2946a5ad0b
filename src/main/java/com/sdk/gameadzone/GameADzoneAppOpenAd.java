package com.sdk.gameadzone;

/**
 * App-open ads, from AdMob alone. LoadAppOpenAd keeps the game's ad unit id and starts
 * GameADzoneAppOpenManager, which shows an ad each time the app comes to the foreground.
 */
public class GameADzoneAppOpenAd {

    private static GameADzoneAppOpenAd gameADzoneAppOpenAdInstance = null;
    public String AdmobadUnit;
    GameADzoneAppOpenManager gameADzoneAppOpenManager;

    private GameADzoneAppOpenAd() {
    }

    public static GameADzoneAppOpenAd getInstance() {
        if (gameADzoneAppOpenAdInstance == null) {
            gameADzoneAppOpenAdInstance = new GameADzoneAppOpenAd();
        }
        return gameADzoneAppOpenAdInstance;
    }

    public void LoadAppOpenAd(String adUnit) {
        AdmobadUnit = adUnit;
        if (gameADzoneAppOpenManager == null) {
            gameADzoneAppOpenManager = new GameADzoneAppOpenManager(GameADzone.getInstance().gameActivity.getApplication());
        }
        gameADzoneAppOpenManager.fetchAd();
    }
}
