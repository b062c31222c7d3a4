package ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import app.util.AdManager;

/**
 * Opens the next screen behind an interstitial ad (app.util.AdManager, interstitial only) and
 * follows the screen's lifecycle as Desc2Screen does.
 */
public class AdHelper {

    public static final int SCREEN_PRACTICE = 1, GK_SUB_INDEX_SCREEN = 2, PRACTICE_SUB_INDEX_SCREEN = 3,
            RESULT_SCREEN = 4, SCREEN_MCQ = 5, PRACTICE_MCQ_SCREEN = 6, AFFAIRS_INDEX = 7, AFFAIRS_SUB_INDEX = 8,
            PRACTICE_SUB_INDEX = 9, MCQ_SCREEN = 10, SCREEN_PRACTICE_MCQ = 11;

    final AdManager adManager;

    public AdHelper(Activity activity, int screen) {
        adManager = new AdManager(activity, null, null);
        adManager.setupInterstitial();
    }

    /** Shows the progress bar, then the ad when one is ready, else starts the screen and finishes this one. */
    public void openScreen(Intent intent, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        adManager.showInterstitialOrStart(intent);
    }

    public void destroy() {
        adManager.showInterstitial();
    }

    public void pause() {
        adManager.reloadInterstitial();
    }

    public void resume() {
        adManager.loadInterstitial();
    }
}
