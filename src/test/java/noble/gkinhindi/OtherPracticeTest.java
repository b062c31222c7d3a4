/*
 * Robolectric tests of the practice flow: the practice index with its two tabs, a GK category's
 * sub-index, the GK and current-affairs quiz screens in category and set modes, the result screen,
 * and ProgressStore itself. Each test first seeds the static AppConfig fields a screen reads, and
 * often ProgressStore. It then starts the screen through the Screens helpers and checks its views,
 * the next started activity and the state left behind. Quizzes open behind a dialog. Its retest
 * button starts or resumes the quiz, and its menu button restarts from the first question.
 */
package noble.gkinhindi;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import common.AppConfig;
import noble.gkinhindi.affairsModule.AffairsSubIndexScreen;
import noble.gkinhindi.data.CategoryType;
import noble.gkinhindi.data.ContentDatabase;
import noble.gkinhindi.data.ProgressStore;

import static noble.gkinhindi.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The practice screens of the other version: PracticeIndexScreen, SubIndexScreen, the two PracticeMcqScreens, ResultScreen. */
@RunWith(RobolectricTestRunner.class)
public class OtherPracticeTest {

    /**
     * Both quiz classes are named PracticeMcqScreen, so the current-affairs one is compared by its
     * full name.
     */
    static final String AFFAIRS_PRACTICE = noble.gkinhindi.affairsModule.PracticeMcqScreen.class.getName();

    @Before
    public void clearState() {
        // AppConfig fields are static; this keeps a scroll state saved by an earlier test from
        // being restored in the next.
        AppConfig.listState = AppConfig.subScrollState = null;
    }

    /**
     * Sets the state a GK category quiz and its sub-index read: the category id, its items from
     * the sub_index table, and the item opened.
     */
    static void gkCategory(int category, int item) {
        AppConfig.categoryType = CategoryType.PRACTICE_GK_CATEGORY;
        AppConfig.indexId = category;
        AppConfig.subIndexItems = new ContentRepository(RuntimeEnvironment.getApplication()).getIndexItems("sub_index", category);
        AppConfig.selectedPosition = item;
    }

    /**
     * Sets the state of a current-affairs month quiz: the category, its months, and the index of
     * the month opened.
     */
    static void affairsMonth(int category, int month) {
        AppConfig.categoryType = CategoryType.PRACTICE_AFFAIRS_CATEGORY;
        AppConfig.categoryId = category;
        AppConfig.questions = new ContentDatabase(RuntimeEnvironment.getApplication()).loadSubItems(1, category);
        AppConfig.questionIndex = month;
    }

    static void set(CategoryType type, int id) {
        AppConfig.categoryType = type;
        AppConfig.practiceSetId = id;
        AppConfig.practiceSetTitle = "सेट " + id;
    }

    @Test
    public void practiceIndexListsBothTabsWithSetProgressAndRoutes() {
        // Progress is seeded before the screen builds its rows. Set 1 gets one answer, and set 55
        // is saved with finished = 1, which ProgressStore shows as finished.
        store().saveSetAnswer("1", 1, "लोथल");
        store().saveSetPosition("55", 5, 1);
        PracticeIndexScreen screen = start(PracticeIndexScreen.class);
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
        ViewGroup categories = (ViewGroup) screen.categoryFragment.getView().findViewById(R.id.recycler_sub_index),
                sets = (ViewGroup) screen.setsFragment.getView().findViewById(R.id.recycler_sub_index);
        // The last category row, 18, is a current-affairs category.
        assertEquals(19, categories.getChildCount());
        assertEquals("करंट अफेयर्स 2016", text(row(categories, 18), R.id.index_item_title));
        assertEquals(57, sets.getChildCount());
        // Row 0 is set 1, so it shows the answered count for one question; row 53 has no progress
        // and shows an empty status.
        assertEquals("1 प्रश्न हल किए", text(row(sets, 0), R.id.index_item_status));
        assertEquals("", text(row(sets, 53), R.id.index_item_status));
        // Row 54 holds set id 55, the first set routed as a current-affairs set.
        assertEquals("पूर्ण", text(row(sets, 54), R.id.index_item_status));

        // Tapping the sets tab moves the pager to page 1 and swaps the two tab backgrounds.
        screen.setsTab.performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.practis_vpPager)).getCurrentItem());
        assertEquals(screen.getResources().getColor(R.color.practice_tab_color), ((ColorDrawable) screen.setsTab.getBackground()).getColor());
        assertEquals(0x4dffffff, ((ColorDrawable) screen.categoryTab.getBackground()).getColor());

        // Category rows carry their own ids: row 2 opens category 3 with its image, and row 18
        // opens current-affairs category 2.
        row(categories, 2).performClick();
        assertEquals(SubIndexScreen.class.getName(), started(screen));
        assertEquals(3, AppConfig.indexId);
        assertEquals(R.drawable.img_om, AppConfig.subIndexImage);
        row(categories, 18).performClick();
        assertEquals(AffairsSubIndexScreen.class.getName(), started(screen));
        assertEquals(CategoryType.PRACTICE_AFFAIRS_CATEGORY, AppConfig.categoryType);
        assertEquals(2, AppConfig.categoryId);
        // Rows 53 and 54 bracket the switch: set 54 still opens the GK quiz, while set 55 opens
        // the current-affairs quiz.
        row(sets, 53).performClick();
        assertEquals(PracticeMcqScreen.class.getName(), started(screen));
        assertEquals(54, AppConfig.practiceSetId);
        row(sets, 54).performClick();
        assertEquals(AFFAIRS_PRACTICE, started(screen));
        assertEquals(CategoryType.PRACTICE_AFFAIRS_SET, AppConfig.categoryType);
        assertEquals("करंट अफेयर्स सेट 1", AppConfig.practiceSetTitle);

        // Leaving the index goes home and clears the chosen set.
        screen.onBackPressed();
        assertEquals(HomeScreen.class.getName(), started(screen));
        assertNull(AppConfig.practiceSet);
    }

    @Test
    public void subIndexPracticeModeShowsStatusOpensQuizAndKeepsItsPosition() {
        gkCategory(1, 0);
        AppConfig.subIndexTitle = "इतिहास";
        // Item id 2 sits at row 1 of category 1, so one saved answer under key 2 shows on that
        // row.
        store().saveCategoryAnswer("2", 5, "1757");
        SubIndexScreen screen = start(SubIndexScreen.class);
        assertEquals("इतिहास", text(screen, R.id.txt_title));
        ViewGroup list = list(screen);
        assertEquals("आधुनिक भारत", text(row(list, 1), R.id.index_item_title));
        assertEquals("1 प्रश्न हल किए", text(row(list, 1), R.id.index_item_status));
        // The list is scrolled before the tap, so the scroll state saved then is 40.
        list.scrollTo(0, 40);
        row(list, 1).performClick();
        assertEquals(PracticeMcqScreen.class.getName(), started(screen));
        assertEquals(1, AppConfig.selectedPosition);

        // A new sub-index screen restores that scroll, while going back clears it.
        assertEquals(40, list(start(SubIndexScreen.class)).getScrollY());
        SubIndexScreen again = start(SubIndexScreen.class);
        again.onBackPressed();
        assertEquals(PracticeIndexScreen.class.getName(), started(again));
        assertNull(AppConfig.listState);
    }

    @Test
    public void categoryQuizCountsSavesResumesAndRestarts() {
        gkCategory(1, 0);
        PracticeMcqScreen screen = start(PracticeMcqScreen.class);
        // A fresh category shows the start dialog; a later start of the same category shows the
        // resume prompt instead.
        assertEquals(screen.getString(R.string.desc_start_dialog), dialogText());
        clickDialog(R.id.dialog_txt_retest);
        click(screen, R.id.desc_next);
        // Next does nothing but toast until an option is picked.
        assertEquals(screen.getString(R.string.select_any_answer), ShadowToast.getTextOfLatestToast());
        TextView wrong = pick(screen, false);
        assertEquals(screen.getResources().getColor(R.color.colorRed), wrong.getCurrentTextColor());
        assertEquals("1", text(screen, R.id.desc_txt_wrong));
        // The wrong pick is saved at once under its question id, 1.
        assertEquals(wrong.getText().toString(), store().getCategoryAnswer(1));
        click(screen, R.id.desc_next);
        pick(screen, true);
        click(screen, R.id.desc_next);
        // After two answered questions the counter reads 3 of 4.
        assertEquals("3 / 4", text(screen, R.id.desc_no));
        screen.onBackPressed();
        assertEquals(SubIndexScreen.class.getName(), started(screen));

        PracticeMcqScreen resumed = start(PracticeMcqScreen.class);
        assertEquals(resumed.getString(R.string.kya_aap), dialogText());
        // On the resume prompt, retest continues at question 3 with the saved right count.
        clickDialog(R.id.dialog_txt_retest);
        assertEquals("3 / 4", text(resumed, R.id.desc_no));
        assertEquals("1", text(resumed, R.id.desc_txt_right));

        PracticeMcqScreen restarted = start(PracticeMcqScreen.class);
        // Menu restarts: the counter returns to 1, the counts to 0, and the saved answer is
        // removed.
        clickDialog(R.id.dialog_txt_menu);
        assertEquals("1 / 4", text(restarted, R.id.desc_no));
        assertEquals("0", text(restarted, R.id.desc_txt_wrong));
        assertNull(store().getCategoryAnswer(1));
    }

    @Test
    public void setQuizEndsInTheResultScreen() {
        set(CategoryType.PRACTICE_GK_SET, 1);
        PracticeMcqScreen screen = start(PracticeMcqScreen.class);
        clickDialog(R.id.dialog_txt_retest);
        // Set 1 has three questions, answered right, wrong, right; the third next ends the quiz,
        // with totals 3, 2 and 1.
        for (int i = 0; i < 3; i++) {
            pick(screen, i != 1);
            click(screen, R.id.desc_next);
        }
        assertEquals(ResultScreen.class.getName(), started(screen));
        assertEquals(3, AppConfig.totalQuestions);
        assertEquals(2, AppConfig.correctAnswers);
        assertEquals(1, AppConfig.wrongAnswers);
        // A finished set is flagged, so its progress reads finished rather than a count.
        assertEquals("पूर्ण", store().getProgress("1"));
    }

    @Test
    public void affairsMonthQuizRestoresSavedAnswers() {
        affairsMonth(1, 2);
        noble.gkinhindi.affairsModule.PracticeMcqScreen screen = start(noble.gkinhindi.affairsModule.PracticeMcqScreen.class);
        assertEquals("फरवरी 2017", text(screen, R.id.txt_title));
        clickDialog(R.id.dialog_txt_retest);
        String picked = pick(screen, true).getText().toString();
        click(screen, R.id.desc_next);
        screen.onBackPressed();
        assertEquals(AffairsSubIndexScreen.class.getName(), started(screen));

        noble.gkinhindi.affairsModule.PracticeMcqScreen resumed = start(noble.gkinhindi.affairsModule.PracticeMcqScreen.class);
        clickDialog(R.id.dialog_txt_retest);
        // One answered question was saved, so resuming opens question 2 of 3.
        assertEquals("2 / 3", text(resumed, R.id.desc_no));
        click(resumed, R.id.desc_prev);
        assertEquals("1", text(resumed, R.id.desc_txt_right));
        // The first question shows its saved answer: option a is green if it was the pick (the
        // pick was right), else plain text color.
        TextView answered = (TextView) resumed.findViewById(R.id.mcq_opt_a);
        assertEquals(picked.equals(answered.getText().toString()) ? resumed.getResources().getColor(R.color.colorGreen)
                : resumed.getResources().getColor(R.color.colorText), answered.getCurrentTextColor());
        // An answered question takes no more picks, so tapping it leaves both counts unchanged.
        answered.performClick();
        assertEquals("1", text(resumed, R.id.desc_txt_right));
        assertEquals("0", text(resumed, R.id.desc_txt_wrong));

        start(noble.gkinhindi.affairsModule.PracticeMcqScreen.class);
        clickDialog(R.id.dialog_txt_menu);
        // Restarting this month removes its saved answers, including that of question 126.
        assertNull(store().getCategoryAnswer(126));
    }

    @Test
    public void affairsSetQuizEndsInTheResultScreenAndGoesBackToTheIndex() {
        set(CategoryType.PRACTICE_AFFAIRS_SET, 55);
        noble.gkinhindi.affairsModule.PracticeMcqScreen screen = start(noble.gkinhindi.affairsModule.PracticeMcqScreen.class);
        clickDialog(R.id.dialog_txt_retest);
        // Set 55 has six questions, all answered right.
        for (int i = 0; i < 6; i++) {
            pick(screen, true);
            click(screen, R.id.desc_next);
        }
        assertEquals(ResultScreen.class.getName(), started(screen));
        assertEquals(6, AppConfig.correctAnswers);
        assertEquals("पूर्ण", store().getAddedSetProgress("55"));
        // Answers in a set are stored apart, so question 120 leaves no category answer.
        assertNull(store().getCategoryAnswer(120));
        noble.gkinhindi.affairsModule.PracticeMcqScreen again = start(noble.gkinhindi.affairsModule.PracticeMcqScreen.class);
        // Even a finished set shows the resume prompt when started again, and back from it returns
        // to the index.
        assertEquals(again.getString(R.string.kya_aap), dialogText());
        again.onBackPressed();
        assertEquals(PracticeIndexScreen.class.getName(), started(again));
    }

    @Test
    public void quizzesOfASetWithoutQuestionsShowNoData() {
        // Set 999 has no questions in either table; both quiz screens show the no-data view, and
        // next only toasts.
        Object[][] quizzes = {{CategoryType.PRACTICE_GK_SET, PracticeMcqScreen.class},
                {CategoryType.PRACTICE_AFFAIRS_SET, noble.gkinhindi.affairsModule.PracticeMcqScreen.class}};
        for (Object[] quiz : quizzes) {
            set((CategoryType) quiz[0], 999);
            Activity screen = start((Class<? extends Activity>) quiz[1]);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_no_data).getVisibility());
            click(screen, R.id.desc_next);
            assertEquals(screen.getString(R.string.select_any_answer), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void affairsSubIndexPracticeModeOpensAMonthQuiz() {
        affairsMonth(1, 0);
        AppConfig.categoryTitle = "करंट अफेयर्स 2017";
        AffairsSubIndexScreen screen = start(AffairsSubIndexScreen.class);
        // Current-affairs category 1 has four months; row 3 has key jan17, which becomes the
        // opened questionIndex.
        assertEquals(4, list(screen).getChildCount());
        assertEquals("जनवरी 2017", text(row(list(screen), 3), R.id.index_item_title));
        row(list(screen), 3).performClick();
        assertEquals(AFFAIRS_PRACTICE, started(screen));
        assertEquals("jan17", AppConfig.questions.get(AppConfig.questionIndex).getKey());
        screen.onBackPressed();
        assertEquals(PracticeIndexScreen.class.getName(), started(screen));
    }

    @Test
    public void resultShowsTheCountsAndRoutesByCategoryType() {
        AppConfig.totalQuestions = 4;
        AppConfig.correctAnswers = 3;
        AppConfig.wrongAnswers = 1;
        // Each row lists a category type, the quiz that retest reopens, and the list that menu
        // returns to. Sets return to the practice index; categories return to their sub-index.
        Object[][] routes = {
                {CategoryType.PRACTICE_GK_CATEGORY, PracticeMcqScreen.class, SubIndexScreen.class},
                {CategoryType.PRACTICE_GK_SET, PracticeMcqScreen.class, PracticeIndexScreen.class},
                {CategoryType.PRACTICE_AFFAIRS_CATEGORY, noble.gkinhindi.affairsModule.PracticeMcqScreen.class, AffairsSubIndexScreen.class},
                {CategoryType.PRACTICE_AFFAIRS_SET, noble.gkinhindi.affairsModule.PracticeMcqScreen.class, PracticeIndexScreen.class}};
        for (Object[] route : routes) {
            AppConfig.categoryType = (CategoryType) route[0];
            ResultScreen screen = start(ResultScreen.class);
            // The dialog text is built from the three AppConfig counts set above.
            assertEquals("कुल प्रश्न: 4 सही उत्तर: 3 गलत उत्तर: 1 । क्या आप फिर से अभ्यास करना चाहते हैं?", text(screen, R.id.dialog_txt_text));
            click(screen, R.id.dialog_txt_retest);
            assertEquals(((Class) route[1]).getName(), started(screen));
            click(screen, R.id.dialog_txt_menu);
            assertEquals(((Class) route[2]).getName(), started(screen));
        }
    }

    @Test
    public void progressIsKeptApartPerCategoryAndPerSet() {
        ProgressStore store = store();
        // The same key 1 and question 1 are used for a category and a set, to show that the kind
        // prefix keeps them apart.
        store.saveCategoryAnswer("1", 1, "a");
        store.saveSetAnswer("1", 1, "b");
        store.saveCategoryAnswer("feb17", 126, "c");
        store.saveCategoryPosition("1", 2, 0);
        store.saveSetPosition("1", 1, 0);
        assertEquals("a", store.getCategoryAnswer(1));
        assertEquals("b", store.getSetAnswer(1));
        assertEquals(2, store.getCategoryPosition("1"));
        assertEquals(1, store.getSetPosition("1"));

        // Resetting category 1 clears only its own answers, question list and position; set 1 and
        // month feb17 keep theirs.
        store.resetCategory("1");
        assertNull(store.getCategoryAnswer(1));
        assertEquals(0, store.getCategoryPosition("1"));
        assertEquals("b", store.getSetAnswer(1));
        assertEquals("c", store.getCategoryAnswer(126));
        assertEquals("1 प्रश्न हल किए", store.getCategoryStatus("feb17"));
        // The int overload reads the same key as the string "1", which is now empty because it was
        // reset.
        assertEquals("", store.getCategoryStatus(1));
        store.resetSet("1");
        assertNull(store.getSetAnswer(1));
    }
}
