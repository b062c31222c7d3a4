/*
 * Robolectric tests of the home screen. They check that each main button starts its screen, that
 * the rate button's dialog starts view intents for the store, and that with no network the rate
 * button shows a toast instead of the dialog. JUnit makes a new test instance for each test
 * method, so each test gets a freshly set-up activity.
 */
package noble.gkinhindi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

    /**
     * Returns the next start recorded by Robolectric, or null if the click started none; each call
     * consumes one recorded start.
     */
    Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        Intent gyan = click(R.id.home_gyan);
        assertEquals(IndexScreen.class.getName(), gyan.getComponent().getClassName());
        assertEquals("gyan", gyan.getStringExtra("from"));
        // Only the from extra is checked here; it is what tells this start apart from the GK
        // button's.
        assertEquals("affers", click(R.id.home_affers).getStringExtra("from"));
        assertEquals(PractisScreen.class.getName(), click(R.id.home_practice).getComponent().getClassName());
        // Checked once, after all three clicks, so it shows only that home is finishing by then.
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateDialogOpensTheMarket() {
        home.findViewById(R.id.home_rm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing rate must both start the view intent and dismiss the dialog.
        dialog.findViewById(R.id.dialog_txt_rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=noble.gkinhindi", rate.getDataString());
        assertTrue(!dialog.isShowing());

        // The dialog is opened again, because choosing rate dismissed it.
        home.findViewById(R.id.home_rm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_moreapp).performClick();
        assertEquals("market://search?q=pub:Sample+Studio", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineRateShowsNoInternet() {
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types; both are marked
        // disconnected, so no connection is reported.
        for (int type = 0; type <= 1; type++)
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        home.findViewById(R.id.home_rm).performClick();
        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Only the toast appears; no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
