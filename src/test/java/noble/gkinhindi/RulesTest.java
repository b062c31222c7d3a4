/*
 * Checks the rules the screens depend on: AES decryption of the shipped database, month tags from
 * AppUtils, the network check, and DatabaseHelper's stored positions and progress columns. It also
 * checks DescScreen's skip count. Database tests reuse PracticeTest.db() to get an opened helper.
 */
package noble.gkinhindi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import javax.crypto.BadPaddingException;

import app.util.AesHelper;
import app.util.AppUtils;

import static noble.gkinhindi.PracticeTest.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The rules the screens rest on: decryption, month tags, the network check, DB progress and positions, the skip count. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void shippedKeyDecryptsTheDatabase() throws Exception {
        DatabaseHelper helper = db();
        // The shipped key must have 16 characters.
        assertEquals(16, AesHelper.key.length());
        ArrayList questions = helper.loadAffersQuestions("nov16");
        Question first = (Question) questions.get(0);
        assertEquals("500 और 1000 रुपये", first.getAnswer());
        // An unanswered question reports its user answer as the string "null", not as a Java null.
        assertEquals("null", first.getUserAnswer());
        // With another key, decrypt is expected to throw BadPaddingException. If it returns, the
        // fail call ends the test.
        AesHelper.key = "0000000000000000";
        try {
            helper.decrypt("00112233445566778899AABBCCDDEEFF");
            fail("a wrong key decrypted");
        } catch (BadPaddingException expected) {
        }
    }

    @Test
    public void monthTagsRunBackFromApril2017() {
        // Tags count back month by month from index 0. Index 19 is the last tag, and 20 gives an
        // empty string.
        assertEquals("apr17", AppUtils.getMonthTag(0));
        assertEquals("nov16", AppUtils.getMonthTag(5));
        assertEquals("set15", AppUtils.getMonthTag(19));
        assertEquals("", AppUtils.getMonthTag(20));
    }

    @Test
    public void networkIsConnectedOverWifiWithoutAMobileRadio() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info at all and Wi-Fi connected, the check must still report
        // connected.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppUtils.isNetworkConnected(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void positionIsTakenOnceAndProgressIsKeptPerQuestion() throws Exception {
        DatabaseHelper helper = db();
        ArrayList category = helper.loadCategoryQuestions(5);
        int id = ((Question) category.get(3)).getId();
        // Stores position 3 on a category-5 question. Category 4 has nothing stored, and reading
        // category 5 returns 3 once and then 0, so each read also clears the position.
        helper.setLs("que_table", id, 3);
        assertEquals(0, helper.takeLsByCategoryId("que_table", 4));
        assertEquals(3, helper.takeLsByCategoryId("que_table", 5));
        assertEquals(0, helper.takeLsByCategoryId("que_table", 5));

        // Question 130 belongs to month "jan17", so its position is found by month name.
        helper.setLs("affers", 130, 2);
        assertEquals(2, helper.takeLsByCategoryName("affers", "jan17"));
        helper.setTls("que_table", id, 1);
        // Sets wrap every 54 ids, for example id 60 gives (60 − 1) % 54 + 1 = 6.
        int set = (id - 1) % 54 + 1;
        assertEquals(1, helper.takeTls("que_table", set));

        // Marking a question correct after it was marked incorrect is expected to leave 2 correct
        // and 0 incorrect in category 5, so a later mark replaces the earlier one.
        helper.markCorrect("que_table", id);
        helper.markIncorrect("que_table", ((Question) category.get(0)).getId());
        helper.markCorrect("que_table", ((Question) category.get(0)).getId());
        helper.saveUserAnswer("que_table", id, "x");
        assertEquals(2, helper.countNonZeroByCategoryId("que_table", 5, "correct"));
        assertEquals(0, helper.countNonZeroByCategoryId("que_table", 5, "incorrect"));
        assertEquals("x", ((Question) helper.loadCategoryQuestions(5).get(3)).getUserAnswer());
        // The reset clears both the counts and the saved answers, which return to "null".
        helper.resetCategoryQuestions(5);
        assertEquals(0, helper.countNonZeroByCategoryId("que_table", 5, "correct"));
        assertEquals("null", ((Question) helper.loadCategoryQuestions(5).get(3)).getUserAnswer());

        // The set columns are counted and reset separately through the set number.
        helper.markTIncorrect("que_table", id);
        helper.saveTUserAnswer("que_table", id, "y");
        assertEquals(1, helper.countNonZeroBySet("que_table", set, "t_incorrect"));
        helper.resetSetProgress("que_table", set);
        assertEquals(0, helper.countNonZeroBySet("que_table", set, "t_incorrect"));
    }

    @Test
    public void skipCountFollowsTheFurthestQuestionAndNeverGoesNegative() {
        DescScreen screen = PracticeTest.quiz(PracticeTest.GK);
        // The expected values fit maxIndex minus the right and wrong counts: 4 − 1 − 0 = 3. An
        // index below maxIndex leaves maxIndex at 4.
        screen.correctCount = 1;
        screen.maxIndex = 4;
        screen.index = 1;
        screen.updateScore();
        assertEquals(3, screen.skipCount);
        assertEquals(4, screen.maxIndex);

        // 4 − 3 − 3 would be −2, and the result is expected to be held at 0.
        screen.correctCount = 3;
        screen.wrongCount = 3;
        screen.updateScore();
        assertEquals(0, screen.skipCount);
    }
}
