/*
 * Runs a paged multiple-choice practice session over either one affairs category or one numbered
 * practice set, chosen by AppConfig.categoryType in onCreate. A background task loads the
 * questions, merges in answers saved in ProgressStore and rebuilds the right and wrong tallies,
 * then opens a start dialog or a resume dialog. Each question is shown in a fresh McqFragment2
 * whose listener reports picks back here, and each pick is saved under the category key or the set
 * id. Leaving by back press or by finishing the last question saves the position and opens the
 * next screen through AdHelper.
 */
package noble.gkinhindi.affairsModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.AdHelper;
import common.AppConfig;
import app.util.AppUtils;

import java.util.ArrayList;

import noble.gkinhindi.PracticeIndexScreen;
import noble.gkinhindi.R;
import noble.gkinhindi.ResultScreen;
import noble.gkinhindi.data.CategoryType;
import noble.gkinhindi.data.ContentDatabase;
import noble.gkinhindi.data.ProgressStore;
import noble.gkinhindi.fragment.McqFragment2;
import noble.gkinhindi.model.McqQuestion;

public class PracticeMcqScreen extends FragmentActivity implements McqFragment2.McqFragmentListener {

    /**
     * Zero-based position of the question on screen; the nav buttons, the resume dialog and the
     * saved position all read or write it.
     */
    int index = 0;

    ArrayList<McqQuestion> questions;
    McqQuestion currentQuestion;
    Intent launchIntent;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Set by the nav listener just before showQuestion, which uses it to pick slide-in animations:
     * true slides from the right, false from the left.
     */
    boolean movingForward;
    boolean isCategoryMode = false;
    /**
     * selectedAnswer uses the literal string "null" rather than a Java null to mean nothing is
     * picked yet, and the next button compares against that string.
     */
    String subjectTitle, selectedAnswer = "null";

    Activity getActivityContext() {
        return PracticeMcqScreen.this;
    }

    ContentDatabase repository;
    ProgressStore progressStore;

    TextView wrongView, rightView, numberView, titleView;
    ImageView prevButton, nextButton;
    TextView noDataView;
    ProgressBar progressBar;
    RelativeLayout mainLayout;
    AdHelper lifecycleHelper;

    /**
     * Both launch helpers pass the same progress bar to AdHelper.openScreen, so the results path
     * and the back path behave alike apart from the intent.
     */
    void launchWithAd(Intent launchIntent) {
        lifecycleHelper.openScreen(launchIntent, progressBar);
    }

    void launchWithAdOnReturn(Intent launchIntent) {
        lifecycleHelper.openScreen(launchIntent, progressBar);
    }

    private void enableNextButton() {
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
        nextButton.setClickable(true);
    }

    private void enablePrevButton() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
        prevButton.setClickable(true);
    }

    private void disablePrevButton() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev0));
        prevButton.setClickable(false);
    }

    /**
     * Counts every call as a new answer, adding one to the right or wrong tally, then saves the
     * pick under the category key or under the set id as a string, so a restart can restore it.
     */
    @Override
    public void onOptionSelected(McqQuestion question) {
        selectedAnswer = question.getSelectedAnswer();

        if (currentQuestion.getCorrectAnswer().equals(selectedAnswer)) {
            correctCount++;
        } else wrongCount++;

        if (isCategoryMode) {
            progressStore.saveCategoryAnswer(AppConfig.categoryKey, currentQuestion.getId(), currentQuestion.getSelectedAnswer());
        } else {
            progressStore.saveSetAnswer(String.valueOf(AppConfig.practiceSetId), currentQuestion.getId(), currentQuestion.getSelectedAnswer());
        }

        // Writes the question back into the list at the current index so that later paging shows
        // the stored pick.
        questions.set(index, currentQuestion);

        updateScore();
    }


    McqFragment2 fragment;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    /**
     * Replaces the fragment for the given index, for example index 2 of 10 shows "3 / 10", and
     * resets selectedAnswer from that question so the next button's check matches what is on
     * screen.
     */
    @SuppressLint("SetTextI18n")
    public void showQuestion(final int index) {

        currentQuestion = questions.get(index);
        // A missing pick and a stored "null" string both become "null", which keeps the next
        // button locked until an option is chosen.
        selectedAnswer = currentQuestion.getSelectedAnswer() == null || currentQuestion.getSelectedAnswer().
                equals("null") ? "null" : currentQuestion.getSelectedAnswer();

        numberView.setText((index + 1) + " / " + questions.size());

        Bundle args = new Bundle();
        args.putParcelable("mcq", currentQuestion);

        fragment = new McqFragment2();
        fragment.setListener(this);
        fragment.setArguments(args);

        if (movingForward) {
            transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
        } else {
            transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.from_left, R.anim.to_right);
        }
        transaction.replace(R.id.frame_mcq, fragment);
        transaction.commit();

        updateScore();
    }

    @SuppressLint("StaticFieldLeak")
    class McqLoadTask extends AsyncTask<Void, Void, ArrayList<McqQuestion>> {

        @Override
        protected ArrayList<McqQuestion> doInBackground(Void... params) {

            repository = new ContentDatabase(getActivityContext());
            progressStore = ProgressStore.getInstance(getActivityContext());

            questions = new ArrayList<>();
            bindViews();

            // Tallies restart from zero because they are rebuilt below from the saved answers.
            correctCount = 0;
            wrongCount = 0;

            ArrayList<McqQuestion> qList = isCategoryMode
                    ? repository.getQuestionsForCategory(AppConfig.categoryKey,AppConfig.session.getAccount().getId())
                    : repository.getQuestionsForSet(AppConfig.practiceSetId);

            for (McqQuestion q : qList) {
                // Looks up the saved answer for each question id from the store matching the mode
                // and applies it with setStatus before the copy is made.
                String savedAnswer = isCategoryMode
                        ? progressStore.getCategoryAnswer(q.getId())
                        : progressStore.getSetAnswer(q.getId());

                q.setStatus(savedAnswer);

                // Each copy carries the constant 1 and the current practiceSetId in place of the
                // values from the source question.
                questions.add(new McqQuestion(
                        q.getId(), q.getText(),
                        q.getOptionA(), q.getOptionB(), q.getOptionC(), q.getOptionD(),
                        q.getStatus(), q.getCorrectAnswer(),
                        1, AppConfig.practiceSetId, q.getSelectedAnswer()));

                // Only answered questions count. With three saved picks, two matching the correct
                // answer, the tallies start at 2 right and 1 wrong.
                if (AppUtils.isAnswered(q.getSelectedAnswer())) {
                    if (q.getSelectedAnswer().equals(q.getCorrectAnswer())) {
                        correctCount++;
                    } else {
                        wrongCount++;
                    }
                }
            }

            fragmentManager = getSupportFragmentManager();

            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<McqQuestion> qList) {
            super.onPostExecute(qList);

            // Stored for use outside this screen before any dialog opens.
            AppConfig.totalQuestions = questions.size();

            // An empty list shows the no-data view and no dialog. With no saved answers the start
            // dialog opens, otherwise the resume dialog opens; e.g. 0 right and 0 wrong gives the
            // start dialog.
            if (questions.isEmpty()) {
                noDataView.setVisibility(View.VISIBLE);
            } else if (correctCount == 0 && wrongCount == 0) {
                showStartDialog();
            } else {
                showResumeDialog();
            }

            nextButton.setOnClickListener(createNavListener());
            prevButton.setOnClickListener(createNavListener());
            setupViews();

            // The loading overlay is hidden here, and onBackPressed ignores presses only while it
            // is visible.
            loadingLayout.setVisibility(View.GONE);
        }
    }

    void initHelper() {
        lifecycleHelper = new AdHelper(this, AdHelper.SCREEN_PRACTICE_MCQ);
    }

    void bindViews() {
        titleView = (TextView) findViewById(R.id.txt_title);
        wrongView = (TextView) findViewById(R.id.desc_txt_wrong);
        rightView = (TextView) findViewById(R.id.desc_txt_right);
        numberView = (TextView) findViewById(R.id.desc_no);
        prevButton = (ImageView) findViewById(R.id.desc_prev);
        nextButton = (ImageView) findViewById(R.id.desc_next);
        noDataView = (TextView) findViewById(R.id.txt_no_data);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desc_screen);

        launchIntent = getIntent();
        loadingLayout = (ConstraintLayout) findViewById(R.id.constrain_data_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        // Category mode takes its key and title from the entry at AppConfig.questionIndex; any
        // other category type uses the practice set title.
        if (AppConfig.categoryType == CategoryType.PRACTICE_AFFAIRS_CATEGORY) {
            isCategoryMode = true;
            AppConfig.categoryKey = AppConfig.questions.get(AppConfig.questionIndex).getKey();
            subjectTitle = AppConfig.questions.get(AppConfig.questionIndex).getTitle();

        } else subjectTitle = AppConfig.practiceSetTitle;

        // The load task starts before initHelper, so nothing in the task uses lifecycleHelper.
        new McqLoadTask().execute();

        initHelper();
    }

    /**
     * Sets the title and attaches fresh nav listeners, replacing the ones attached just before in
     * onPostExecute.
     */
    void setupViews() {

        titleView.setText(subjectTitle);

        prevButton.setOnClickListener(createNavListener());
        nextButton.setOnClickListener(createNavListener());
    }

    @SuppressLint("SetTextI18n")
    public void updateScore() {
        wrongView.setText(wrongCount + "");
        rightView.setText(correctCount + "");
    }

    /**
     * Both buttons share one listener shape that switches on the view id.
     */
    public View.OnClickListener createNavListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.desc_prev:

                        // At the first question, prev shows a toast and greys itself out; next
                        // re-enables it once the user moves forward.
                        if (index > 0) {
                            index -= 1;
                            movingForward = false;
                            showQuestion(index);
                            enableNextButton();
                        } else {
                            AppUtils.showToast(getActivityContext(), getResources().getString(R.string.pahala_prashn));
                            disablePrevButton();
                        }
                        break;

                    case R.id.desc_next:
                        // Forward paging needs a pick on the current question. At the last index,
                        // e.g. index 4 of 5 where 5 < 5 fails, it ends the session instead.
                        if (selectedAnswer.equalsIgnoreCase("null")) {
                            AppUtils.showToast(getActivityContext(), getResources().getString(R.string.select_any_answer));
                        } else {
                            if (index + 1 < questions.size()) {
                                index += 1;
                                movingForward = true;
                                showQuestion(index);
                                enablePrevButton();
                            } else showResults();
                        }
                        break;
                }
            }
        };
    }

    /**
     * Copies the final totals into AppConfig, saves the position with flag 1, unlike the 0 used on
     * back press, then opens ResultScreen through the ad helper.
     */
    @SuppressLint("InflateParams")
    public void showResults() {

        AppConfig.totalQuestions = questions.size();
        AppConfig.correctAnswers = correctCount;
        AppConfig.wrongAnswers = wrongCount;

        if (isCategoryMode) {
            progressStore.saveCategoryPosition(AppConfig.categoryKey, index, 1);
        } else progressStore.saveSetPosition(String.valueOf(AppConfig.practiceSetId), index, 1);

        launchWithAd(new Intent(getActivityContext(), ResultScreen.class));
    }

    Dialog dialog;
    View dialogView;

    /**
     * The resume dialog cannot be cancelled, so one of its two buttons must be pressed before any
     * question appears.
     */
    @SuppressLint("InflateParams")
    public void showResumeDialog() {

        dialog = new Dialog(getActivityContext());
        dialogView = getActivityContext().getLayoutInflater().inflate(R.layout.dialog_for_desc, null);

        final TextView textView = (TextView) dialogView.findViewById(R.id.dialog_txt_text);
        final TextView menuView = (TextView) dialogView.findViewById(R.id.dialog_txt_menu);
        final TextView retestView = (TextView) dialogView.findViewById(R.id.dialog_txt_retest);

        textView.setText(getResources().getString(R.string.kya_aap));
        menuView.setText(getResources().getString(R.string.na));
        retestView.setText(getResources().getString(R.string.ha));

        // This button clears the stored progress for the current category or set, zeroes the
        // tallies and index, clears each question's status, and starts again from the first
        // question.
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isCategoryMode) {
                    progressStore.resetCategory(AppConfig.categoryKey);
                } else progressStore.resetSet(String.valueOf(AppConfig.practiceSetId));

                wrongCount = 0;
                correctCount = 0;
                index = 0;

                int number = 0;
                for (McqQuestion question : questions) {

                    question.setStatus(null);
                    questions.set(number, question);
                    number += 1;
                }

                showQuestion(index);
                dialog.dismiss();
                loadingLayout.setVisibility(View.GONE);
            }
        });

        // This button resumes at the position saved in the store for the current mode, which
        // showResults or onBackPressed last wrote.
        retestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index = isCategoryMode
                        ? progressStore.getCategoryPosition(AppConfig.categoryKey)
                        : progressStore.getSetPosition(String.valueOf(AppConfig.practiceSetId));

                showQuestion(index);
                dialog.dismiss();
                loadingLayout.setVisibility(View.GONE);
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestFeature has to run before setContentView on the dialog, which is why it comes
        // first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Shown when no saved answers exist. The menu button is hidden, so its only action starts at
     * index 0.
     */
    @SuppressLint("InflateParams")
    public void showStartDialog() {

        dialog = new Dialog(getActivityContext());
        dialogView = getActivityContext().getLayoutInflater().inflate(R.layout.dialog_for_desc, null);

        final TextView textView = (TextView) dialogView.findViewById(R.id.dialog_txt_text);
        final TextView menuView = (TextView) dialogView.findViewById(R.id.dialog_txt_menu);
        final TextView retestView = (TextView) dialogView.findViewById(R.id.dialog_txt_retest);

        menuView.setVisibility(View.GONE);
        textView.setText(getResources().getString(R.string.desc_start_dialog));
        retestView.setText(getResources().getString(R.string.practis_shuru_kare));

        retestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                showQuestion(index);
                loadingLayout.setVisibility(View.GONE);
            }
        });

        // The start dialog stays cancellable. Cancelling it hides the overlay first so that the
        // guard in onBackPressed lets the exit go through, saving the position and leaving the
        // screen.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                dialog.dismiss();
                loadingLayout.setVisibility(View.GONE);
                onBackPressed();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    ConstraintLayout loadingLayout;

    /**
     * Does not call super; it saves the position with flag 0 and opens the matching index screen
     * through the ad helper.
     */
    @Override
    public void onBackPressed() {

        if (loadingLayout.getVisibility() == View.VISIBLE) return; // still loading: no position to save yet
        if (isCategoryMode) {
            progressStore.saveCategoryPosition(AppConfig.categoryKey, index, 0);
        } else progressStore.saveSetPosition(String.valueOf(AppConfig.practiceSetId), index, 0);

        // The target follows AppConfig.categoryType as it is now, not the isCategoryMode value
        // fixed in onCreate.
        launchIntent = (AppConfig.categoryType == CategoryType.PRACTICE_AFFAIRS_CATEGORY
                ? new Intent(getActivityContext(), AffairsSubIndexScreen.class)
                : new Intent(getActivityContext(), PracticeIndexScreen.class));

        launchWithAdOnReturn(launchIntent);
    }

    /**
     * The lifecycle callbacks forward destroy, pause and resume to the AdHelper created in
     * initHelper.
     */
    @Override
    protected void onDestroy() {
        lifecycleHelper.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        lifecycleHelper.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        lifecycleHelper.resume();
        super.onResume();
    }
}
