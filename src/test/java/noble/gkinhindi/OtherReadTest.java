/*
 * Robolectric tests for the current-affairs index, month sub-index and month question screens, and
 * for the GK sub-index and question screens. These screens read their input from, and write their
 * selection back to, static AppConfig fields, so tests set the fields they depend on before
 * starting a screen through Screens.start. Each test then checks the shown text, the class of the
 * next started activity and the AppConfig values the screen left behind. AppConfig is static and
 * persists between tests, so a test that skips a field sees whatever an earlier test left there.
 */
package noble.gkinhindi;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import common.AppConfig;
import noble.gkinhindi.affairsModule.AffairsIndexScreen;
import noble.gkinhindi.affairsModule.AffairsSubIndexScreen;
import noble.gkinhindi.data.CategoryType;
import noble.gkinhindi.data.ContentDatabase;
import noble.gkinhindi.fragment.AdController;
import noble.gkinhindi.model.Dialogs;

import static noble.gkinhindi.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The read screens of the other version: current-affairs index, months and questions; GK sub-index and questions. */
@RunWith(RobolectricTestRunner.class)
public class OtherReadTest {

    /**
     * Two McqScreen classes exist, this package's and the affairs module's, so the affairs one is
     * named in full here and wherever it is started.
     */
    static final String AFFAIRS_MCQ = noble.gkinhindi.affairsModule.McqScreen.class.getName();

    /** Shows the question in frame_mcq with its correct option green and the others red. */
    static void assertMarked(FragmentActivity screen, String question, String correct) {
        assertEquals(question, text(screen, R.id.mcq_que));
        for (int id : new int[]{R.id.mcq_opt_a, R.id.mcq_opt_b, R.id.mcq_opt_c, R.id.mcq_opt_d}) {
            TextView option = (TextView) screen.findViewById(id);
            // Each of the four options is expected green when its text equals the correct answer
            // and red otherwise, so two options sharing the correct text would both have to be
            // green.
            assertEquals(screen.getResources().getColor(option.getText().toString().equals(correct) ? R.color.colorGreen : R.color.colorRed),
                    option.getCurrentTextColor());
        }
    }

    @Test
    public void affairsIndexListsCategoriesAndOpensOne() {
        AppConfig.categoryType = CategoryType.AFFAIRS;
        AffairsIndexScreen screen = start(AffairsIndexScreen.class);
        assertEquals("करंट अफेयर्स", text(screen, R.id.txt_title));
        assertEquals(2, list(screen).getChildCount());
        // Clicking row 1 is expected to write categoryId 2 and the 2016 title into AppConfig.
        // HomeScreen.getCategoryName then returns that same title, so it reads the shared state
        // rather than a copy.
        row(list(screen), 1).performClick();
        assertEquals(AffairsSubIndexScreen.class.getName(), started(screen));
        assertEquals(2, AppConfig.categoryId);
        assertEquals("करंट अफेयर्स 2016", AppConfig.categoryTitle);
        assertEquals("करंट अफेयर्स 2016", HomeScreen.getCategoryName());
        // Back from the index is expected to start HomeScreen, not just finish.
        screen.onBackPressed();
        assertEquals(HomeScreen.class.getName(), started(screen));
    }

    @Test
    public void affairsSubIndexListsTheMonthsOpensOneAndKeepsItsPosition() {
        AppConfig.categoryType = CategoryType.AFFAIRS;
        AppConfig.categoryId = 1;
        AppConfig.categoryTitle = "करंट अफेयर्स 2017";
        // Clearing the saved scroll state makes the first start open at the top, so the scroll
        // restored later can only come from this visit.
        AppConfig.subScrollState = null;
        AffairsSubIndexScreen screen = start(AffairsSubIndexScreen.class);
        assertEquals("करंट अफेयर्स 2017", text(screen, R.id.txt_title));
        ViewGroup months = list(screen);
        assertEquals(4, months.getChildCount());
        // The 30-pixel offset set here is what the second instance must show again after the row
        // click has stored it.
        months.scrollTo(0, 30);
        row(months, 2).performClick();
        assertEquals(AFFAIRS_MCQ, started(screen));
        // Row 2 of the 2017 list points the shared question list at the "feb17" entry.
        assertEquals("feb17", AppConfig.questions.get(AppConfig.questionIndex).getKey());

        // A fresh sub-index screen is expected to restore the offset of 30. Its back press both
        // returns to the index and sets subScrollState to null, so the position does not carry
        // over into another year.
        AffairsSubIndexScreen back = start(AffairsSubIndexScreen.class);
        assertEquals(30, list(back).getScrollY());
        back.onBackPressed();
        assertEquals(AffairsIndexScreen.class.getName(), started(back));
        assertNull(AppConfig.subScrollState);
    }

    @Test
    public void affairsMcqShowsTheMonthAndOpensTheNextMonthWrapping() {
        AppConfig.categoryType = CategoryType.AFFAIRS;
        // Loads the months of category 1. The screen shows the entry at questionIndex 3, which has
        // three questions.
        AppConfig.questions = new ContentDatabase(RuntimeEnvironment.getApplication()).loadSubItems(1, 1);
        AppConfig.questionIndex = 3;
        noble.gkinhindi.affairsModule.McqScreen screen = start(noble.gkinhindi.affairsModule.McqScreen.class);
        assertEquals("जनवरी 2017", text(screen, R.id.txt_title));
        assertEquals("प्रश्न 1 / 3: ", text(screen, R.id.desc2_no));
        assertMarked(screen, "20 जनवरी 2017 को अमेरिका के 45वें राष्ट्रपति के रूप में किसने शपथ ली?", "डोनाल्ड ट्रंप");
        // On the first question, "previous" only shows the first-question toast and stays put.
        click(screen, R.id.desc2_prev);
        assertEquals(screen.getString(R.string.pahala_prashn), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.desc2_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        click(screen, R.id.desc2_next);
        click(screen, R.id.desc2_next);
        assertEquals("प्रश्न 3 / 3: ", text(screen, R.id.desc2_no));
        // Past question 3 of 3 the next-month dialog appears. Its retest button moves
        // questionIndex from 3 to 0, so the list wraps to its first month and a new question
        // screen is started.
        click(screen, R.id.desc2_next);
        assertEquals(screen.getString(R.string.next_mcq_dialog), dialogText());
        clickDialog(R.id.dialog_txt_retest);
        assertEquals(0, AppConfig.questionIndex);
        assertEquals(AFFAIRS_MCQ, started(screen));

        // This instance shows month 0 with three questions. After the third "next", the dialog's
        // menu button leads back to the sub-index screen.
        noble.gkinhindi.affairsModule.McqScreen next = start(noble.gkinhindi.affairsModule.McqScreen.class);
        assertEquals("अप्रैल 2017", text(next, R.id.txt_title));
        for (int i = 0; i < 3; i++)
            click(next, R.id.desc2_next);
        clickDialog(R.id.dialog_txt_menu);
        assertEquals(AffairsSubIndexScreen.class.getName(), started(next));
    }

    @Test
    public void gkSubIndexListsTheItemsAndOpensOne() {
        AppConfig.categoryType = CategoryType.GK;
        // The GK sub-index screen takes its list id, title and header image from these three
        // fields.
        AppConfig.indexId = 17;
        AppConfig.subIndexTitle = "भूगोल";
        AppConfig.subIndexImage = R.drawable.img_bhugol;
        SubIndexScreen screen = start(SubIndexScreen.class);
        assertEquals("भूगोल", text(screen, R.id.txt_title));
        assertEquals(R.drawable.img_bhugol,
                shadowOf(((ImageView) screen.findViewById(R.id.img_sub_index_title)).getDrawable()).getCreatedFromResId());
        assertEquals("विश्व भूगोल", text(row(list(screen), 1), R.id.index_item_title));
        // The click stores the row position in selectedPosition and the loaded rows in
        // subIndexItems, which the GK question screen reads.
        row(list(screen), 1).performClick();
        assertEquals(McqScreen.class.getName(), started(screen));
        assertEquals(1, AppConfig.selectedPosition);
        assertEquals("bhugol_vishv", AppConfig.subIndexItems.get(1).getKey());
        screen.onBackPressed();
        // Back is expected to start IndexScreen with "from" set to "gyan", reopening the GK
        // category list.
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(IndexScreen.class.getName(), back.getComponent().getClassName());
        assertEquals("gyan", back.getStringExtra("from"));
    }

    @Test
    public void gkMcqShowsTheItemAndOpensTheNextItem() {
        AppConfig.categoryType = CategoryType.GK;
        // Items of sub-index 2. Position 0 has four questions and position 1 has three.
        AppConfig.subIndexItems = new ContentRepository(RuntimeEnvironment.getApplication()).getIndexItems("sub_index", 2);
        AppConfig.selectedPosition = 0;
        McqScreen screen = start(McqScreen.class);
        assertEquals("भौतिकी", text(screen, R.id.txt_title));
        assertEquals("प्रश्न 1 / 4: ", text(screen, R.id.desc2_no));
        assertMarked(screen, "बल का एसआई मात्रक क्या है?", "न्यूटन");
        for (int i = 0; i < 4; i++)
            click(screen, R.id.desc2_next);
        // Retest on the end dialog advances selectedPosition from 0 to 1.
        clickDialog(R.id.dialog_txt_retest);
        assertEquals(1, AppConfig.selectedPosition);
        assertEquals(McqScreen.class.getName(), started(screen));

        McqScreen last = start(McqScreen.class);
        assertEquals("जीव विज्ञान", text(last, R.id.txt_title));
        for (int i = 0; i < 3; i++)
            click(last, R.id.desc2_next);
        // From position 1, the last item, retest wraps selectedPosition to 0.
        clickDialog(R.id.dialog_txt_retest);
        assertEquals(0, AppConfig.selectedPosition);
        McqScreen menu = start(McqScreen.class);
        // Position 0 needs four presses to reach the dialog again, where the menu button returns
        // to SubIndexScreen.
        for (int i = 0; i < 4; i++)
            click(menu, R.id.desc2_next);
        clickDialog(R.id.dialog_txt_menu);
        assertEquals(SubIndexScreen.class.getName(), started(menu));
    }

    @Test
    public void mcqScreensShowNoDataForAnEmptyItemAndLetAUserLeaveWhileLoading() {
        AppConfig.categoryType = CategoryType.GK;
        // A single item and a single month with id 999, which the tests use as an entry without
        // questions.
        AppConfig.subIndexItems = new ArrayList<>(Collections.singletonList(new IndexItem(999, "none", "खाली")));
        AppConfig.questions = new ArrayList<>(Collections.singletonList(new Dialogs(999, 1, "none", "खाली")));
        AppConfig.selectedPosition = AppConfig.questionIndex = 0;
        Class<? extends FragmentActivity>[] screens = new Class[]{McqScreen.class, noble.gkinhindi.affairsModule.McqScreen.class};
        for (Class<? extends FragmentActivity> mcq : screens) {
            FragmentActivity empty = start(mcq);
            assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_no_data).getVisibility());
            // With no questions, the first "next" already opens the end dialog.
            click(empty, R.id.desc2_next);
            assertEquals(empty.getString(R.string.next_mcq_dialog), dialogText());
        }

        AppConfig.subIndexItems = new ContentRepository(RuntimeEnvironment.getApplication()).getIndexItems("sub_index", 2);
        AppConfig.questions = new ContentDatabase(RuntimeEnvironment.getApplication()).loadSubItems(1, 1);
        for (Class<? extends FragmentActivity> mcq : screens) {
            // Background tasks are queued here instead of run, so the screen can be left and
            // destroyed before its load completes.
            ArrayList<Runnable> loads = new ArrayList<>();
            ShadowPausedAsyncTask.overrideExecutor(loads::add);
            ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(mcq).setup();
            controller.get().onBackPressed();
            controller.pause().stop().destroy();
            // The first queued load runs only after destroy. Idling the main looper then delivers
            // its result, and the overlay is expected to stay visible, meaning the late result
            // leaves the destroyed screen as it was.
            loads.get(0).run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, controller.get().findViewById(R.id.constrain_data_loading).getVisibility());
        }
    }

    @Test
    public void staticCallsAnswerFromTheCurrentState() {
        AppConfig.categoryTitle = "करंट अफेयर्स 2017";
        AppConfig.practiceSetTitle = "सेट 4";
        assertEquals("करंट अफेयर्स 2017", PracticeMcqScreen.getCategoryName());
        assertEquals("सेट 4", PracticeIndexScreen.getPracticeTitle());
        // Both ad checks are expected to answer false under this test setup.
        assertFalse(McqScreen.canShowAd());
        assertFalse(AdController.canShowAd());
    }
}
