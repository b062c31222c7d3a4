/*
 * Tests of the practice flow: PractisScreen with its categories and sets tabs, and DescScreen, the
 * quiz it opens. DescScreen chooses its questions from the intent extras "from", "tname" and one
 * of cat_id, cat_string or set_id. It stores answers and positions in the database through
 * DatabaseHelper, so starting a second quiz with the same intent resumes from what the first one
 * saved. The tests check that resumed state directly with db().
 */
package noble.gkinhindi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static noble.gkinhindi.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PractisScreen (categories and sets tabs) and DescScreen (the quiz). */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Shared intents for a GK category, a current-affairs month and a practice set. The extras
     * name the table and the key that DescScreen loads by.
     */
    static final Intent GK = new Intent().putExtra("from", "practis").putExtra("tname", "que_table").putExtra("cat_id", 3);
    static final Intent MONTH = new Intent().putExtra("from", "practis").putExtra("tname", "affers").putExtra("cat_string", "feb17");
    static final Intent SET = new Intent().putExtra("from", "practis_set").putExtra("tname", "que_table").putExtra("set_id", 1);

    /**
     * setup() drives create, start and resume, so the returned quiz has already shown its opening
     * dialog.
     */
    static DescScreen quiz(Intent intent) {
        return Robolectric.buildActivity(DescScreen.class, intent).setup().get();
    }

    /** Picks the right or a wrong option of the shown question. */
    static RadioButton answer(DescScreen screen, boolean right) {
        for (RadioButton option : new RadioButton[]{screen.optionAButton, screen.optionBButton, screen.optionCButton, screen.optionDButton})
            if (option.getText().toString().equals(screen.currentQuestion.getAnswer()) == right) {
                option.performClick();
                return option;
            }
        // Reached when no option fits, for example a wrong answer requested while all four options
        // equal the answer.
        throw new AssertionError();
    }

    static DatabaseHelper db() {
        // Prepares the database and then opens it, so the helper is ready for the count queries
        // the tests run.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.prepareDatabase();
        helper.openDatabase();
        return helper;
    }

    @Test
    public void tabsListCategoriesAndSetsAndRecolour() {
        // Both tabs are expected to be populated after setup: 23 categories and 57 sets.
        PractisScreen screen = Robolectric.buildActivity(PractisScreen.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.practis_vpPager);
        ListView categories = screen.categoryFragment.getView().findViewById(R.id.index_lv);
        ListView sets = screen.setsFragment.getView().findViewById(R.id.index_lv);
        assertEquals(23, categories.getAdapter().getCount());
        assertEquals(57, sets.getAdapter().getCount());
        int tabColour = screen.getResources().getColor(R.color.practice_tab_color);

        // The tab click moves the pager to page 1 and gives the clicked tab the practice colour.
        // The other tab gets the fixed 0x4dffffff colour.
        screen.setsTab.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(tabColour, ((ColorDrawable) screen.setsTab.getBackground()).getColor());
        assertEquals(0x4dffffff, ((ColorDrawable) screen.categoryTab.getBackground()).getColor());
        // Changing the page on the pager itself also recolours the tabs, so the colouring follows
        // page changes and not only tab clicks.
        pager.setCurrentItem(0);
        assertEquals(tabColour, ((ColorDrawable) screen.categoryTab.getBackground()).getColor());

        // Category position 17 opens a month by tag in the "affers" table. Position 2 opens GK
        // category id 3, one above its position.
        shadowOf(categories).performItemClick(17);
        Intent month = shadowOf(screen).getNextStartedActivity();
        assertEquals("apr17", month.getStringExtra("cat_string"));
        assertEquals("affers", month.getStringExtra("tname"));
        shadowOf(categories).performItemClick(2);
        Intent gk = shadowOf(screen).getNextStartedActivity();
        assertEquals(3, gk.getIntExtra("cat_id", 0));
        assertEquals("practis", gk.getStringExtra("from"));
        // Set position 54 is expected to open set_id 55 with its title passed as an extra.
        shadowOf(sets).performItemClick(54);
        Intent set = shadowOf(screen).getNextStartedActivity();
        assertEquals(DescScreen.class.getName(), set.getComponent().getClassName());
        assertEquals(55, set.getIntExtra("set_id", 0));
        assertEquals("करंट अफेयर्स सेट 1", set.getStringExtra("title"));
    }

    @Test
    public void categoryQuizCountsSavesAndResumes() {
        DescScreen screen = quiz(GK);
        assertEquals(screen.getString(R.string.desc_start_dialog), dialogText());
        clickDialog(R.id.dialog_txt_retest);
        // "Next" with no option chosen only toasts and stays on question 1 of 7.
        screen.nextButton.performClick();
        assertEquals(screen.getString(R.string.select_any_answer), ShadowToast.getTextOfLatestToast());
        assertEquals("1 / 7", screen.numberView.getText().toString());

        // A right answer turns green and makes the options unclickable, so a question is answered
        // once.
        RadioButton right = answer(screen, true);
        String rightText = right.getText().toString();
        assertEquals(screen.getResources().getColor(R.color.colorGreen), right.getCurrentTextColor());
        assertFalse(screen.optionAButton.isClickable());
        screen.nextButton.performClick();
        RadioButton wrong = answer(screen, false);
        assertEquals(screen.getResources().getColor(R.color.colorRed), wrong.getCurrentTextColor());
        assertEquals("1", screen.rightView.getText().toString());
        assertEquals("1", screen.wrongView.getText().toString());
        // The wrong answer is written to the database at once, before the screen is left.
        assertEquals(1, db().countNonZeroByCategoryId("que_table", 3, "incorrect"));
        screen.nextButton.performClick();
        screen.onBackPressed();
        assertEquals(PractisScreen.class.getName(), started(screen));

        // The same intent resumes: the resume dialog shows, the saved option is checked again, and
        // accepting continues at question 3 with one right answer counted.
        DescScreen resumed = quiz(GK);
        assertEquals(resumed.getString(R.string.kya_aap), dialogText());
        assertEquals(rightText, ((RadioButton) resumed.findViewById(resumed.optionGroup.getCheckedRadioButtonId())).getText().toString());
        clickDialog(R.id.dialog_txt_retest);
        assertEquals("3 / 7", resumed.numberView.getText().toString());
        assertEquals("1", resumed.rightView.getText().toString());
    }

    @Test
    public void noOnResumeClearsAndRestarts() {
        DescScreen screen = quiz(MONTH);
        clickDialog(R.id.dialog_txt_retest);
        answer(screen, true);
        screen.nextButton.performClick();
        screen.onBackPressed();

        DescScreen resumed = quiz(MONTH);
        assertEquals(resumed.getString(R.string.kya_aap), dialogText());
        // The resume dialog's menu button clears the month's progress and restarts with the same
        // tag, so the restarted quiz opens with the start dialog again.
        clickDialog(R.id.dialog_txt_menu);
        Intent restart = shadowOf(resumed).getNextStartedActivity();
        assertEquals("feb17", restart.getStringExtra("cat_string"));
        assertEquals(0, db().countByCategory("affers", "feb17", "correct"));
        quiz(restart);
        assertEquals(resumed.getString(R.string.desc_start_dialog), dialogText());
    }

    @Test
    public void setQuizResumesAtItsPosition() {
        DescScreen screen = quiz(SET);
        clickDialog(R.id.dialog_txt_retest);
        answer(screen, false);
        screen.nextButton.performClick();
        screen.onBackPressed();
        // Set quizzes keep their own "t_" columns, separate from the category ones.
        assertEquals(1, db().countNonZeroBySet("que_table", 1, "t_incorrect"));

        DescScreen resumed = quiz(SET);
        clickDialog(R.id.dialog_txt_retest);
        // Resuming set 1 after one answered question puts index at 1, with the wrong count
        // restored.
        assertEquals(1, resumed.index);
        assertEquals("1", resumed.wrongView.getText().toString());
    }

    @Test
    public void lastAnswerShowsTheResultAndClearsProgress() {
        DescScreen screen = quiz(SET);
        clickDialog(R.id.dialog_txt_retest);
        // Set 1 has three questions. Answering the first one wrong and the other two right gives
        // totals of 3, 2 and 1 in the result.
        for (int i = 0; i < 3; i++) {
            answer(screen, i > 0);
            screen.nextButton.performClick();
        }
        Dialog result = ShadowDialog.getLatestDialog();
        // findViewById on a view matches the view itself, so text() reads the title view directly.
        assertEquals(screen.getString(R.string.parinam), text(result.findViewById(R.id.dialog_txt_titlr), R.id.dialog_txt_titlr));
        assertEquals("कुल प्रश्न: 3 सही उत्तर: 2 गलत उत्तर: 1 । क्या आप फिर से अभ्यास करना चाहते हैं?", dialogText());
        assertEquals(View.VISIBLE, result.findViewById(R.id.dialog_smily).getVisibility());
        // Reaching the result clears the set's progress.
        assertEquals(0, db().countNonZeroBySet("que_table", 1, "t_correct"));

        // Retest restarts set 1. Menu goes back to PractisScreen and finishes the quiz.
        clickDialog(R.id.dialog_txt_retest);
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("set_id", 0));
        clickDialog(R.id.dialog_txt_menu);
        assertEquals(PractisScreen.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }
}
