/*
 * Runs a practice quiz of multiple-choice questions, one per fragment, keeping running right and
 * wrong tallies and persisting each answer and the reached position through ProgressStore. On
 * create, a background task picks category mode or set mode from AppConfig.categoryType, binds
 * views, loads the questions and replays saved answers into the tallies. onPostExecute then shows
 * an empty notice, a start dialog, or a resume-or-restart dialog. Navigation goes through
 * showQuestion, which swaps in a new McqFragment2 that reports back via onOptionSelected.
 * Finishing copies the tallies into static AppConfig fields for ResultScreen, and every screen
 * change goes through AdHelper.openScreen.
 */
package noble.gkinhindi;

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

import java.util.ArrayList;

import ads.AdHelper;
import common.AppConfig;
import app.util.AppUtils;
import noble.gkinhindi.data.CategoryType;
import noble.gkinhindi.data.ProgressStore;
import noble.gkinhindi.fragment.McqFragment2;
import noble.gkinhindi.model.McqQuestion;

public class PracticeMcqScreen extends FragmentActivity implements McqFragment2.McqFragmentListener {

    public static String getCategoryName() {
        return HomeScreen.getCategoryName();
    }

    public static String getPracticeTitle() {
        return AppConfig.practiceSetTitle;
    }
    /**
     * Set only by the load task, and only for the two practice category types; it picks whether
     * every save and read below is keyed on AppConfig.categoryId or on AppConfig.practiceSetId.
     */
    boolean isCategoryMode = false;
    /**
     * The literal string "null" means the current question has no answer yet; the next button
     * compares against it case-insensitively and will not advance while it holds that value.
     */
    String selectedAnswer = "null";
    McqFragment2 mcqFragment;
    ArrayList<McqQuestion> questions;
    McqQuestion currentQuestion;
    String title;
    /**
     * Position in questions of the question on screen; it is also what gets saved as the resume
     * position.
     */
    int index = 0;
    int correctCount = 0;
    int wrongCount = 0;
    int blankCount = 0;
    /**
     * Chooses the slide direction of the next fragment swap: true slides in from the right, false
     * from the left. It starts false, so the first question shown uses the backward animation.
     */
    boolean forward;
    FragmentManager fragmentManager;
    Intent intent;
    ContentRepository questionLoader;
    ProgressStore progressStore;
    TextView titleText, wrongText, rightText, numberText;
    ImageView prevButton, nextButton;
    ProgressBar progressBar;
    RelativeLayout mainLayout;
    ConstraintLayout loadingLayout;
    AdHelper adHelper;
    FragmentTransaction transaction;
    View dialogView;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The loading overlay stays visible until onPostExecute hides it, and onBackPressed
        // ignores presses while it is shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desc_screen);
        intent = getIntent();
        loadingLayout = findViewById(R.id.constrain_data_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        new LoadMcqTask().execute();
        // adHelper must exist before onResume, which the lifecycle calls after onCreate returns.
        initAdHelper();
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

    void openScreen(Intent intent) {
        adHelper.openScreen(intent, progressBar);
    }

    /**
     * Called by the fragment when an option is picked. The answer is scored against
     * currentQuestion, so it relies on the shown fragment being the one showQuestion last set up.
     * The choice is then stored under the current category or set id.
     */
    @Override
    public void onOptionSelected(McqQuestion question) {
        selectedAnswer = question.getSelectedAnswer();
        if (currentQuestion.getCorrectAnswer().equals(selectedAnswer)) {
            correctCount++;
        } else {
            wrongCount++;
        }

        if (isCategoryMode) {
            progressStore.saveCategoryAnswer(AppConfig.categoryId + "", question.getId(), question.getSelectedAnswer());
        } else {
            progressStore.saveSetAnswer(AppConfig.practiceSetId + "", question.getId(), question.getSelectedAnswer());
        }

        // Writing the answered question back at index keeps its answer in the list, so
        // showQuestion restores selectedAnswer when the user returns to it.
        questions.set(index, question);
        updateScore();
    }

    @SuppressLint("SetTextI18n")
    public void showQuestion(int index) {
        currentQuestion = questions.get(index);
        selectedAnswer = (currentQuestion.getSelectedAnswer() != null && !currentQuestion.getSelectedAnswer().equals("null"))
                ? currentQuestion.getSelectedAnswer() : "null";
        numberText.setText((index + 1) + " / " + questions.size());
        Bundle bundle = new Bundle();
        bundle.putParcelable("mcq", currentQuestion);
        mcqFragment = new McqFragment2();
        mcqFragment.setListener(this);
        mcqFragment.setArguments(bundle);

        // Callers set forward just before calling, so prev slides the new question in from the
        // left and next from the right.
        if (forward) {
            transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
        } else {
            transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.from_left, R.anim.to_right);
        }
        transaction.replace(R.id.frame_mcq, mcqFragment);
        transaction.commit();
        updateScore();
    }

    void openScreenBack(Intent intent) {
        adHelper.openScreen(intent, progressBar);
    }

    /**
     * Lets the anonymous listeners below reach the activity, since this inside them refers to the
     * listener.
     */
    Activity getActivityContext() {
        return this;
    }

    void initAdHelper() {
        adHelper = new AdHelper(this, AdHelper.PRACTICE_MCQ_SCREEN);
    }

    /**
     * Must run before anything touches these views; the load task calls it before loadProgress and
     * before attaching the button listeners.
     */
    void bindViews() {
        titleText = findViewById(R.id.txt_title);
        wrongText = findViewById(R.id.desc_txt_wrong);
        rightText = findViewById(R.id.desc_txt_right);
        prevButton = findViewById(R.id.desc_prev);
        nextButton = findViewById(R.id.desc_next);
        progressBar = findViewById(R.id.progress_bar);
        numberText = findViewById(R.id.desc_no);
        mainLayout = findViewById(R.id.rl_main);
    }

    void showTitle() {
        titleText.setText(title);
    }

    /**
     * Fetches the question list for the current mode, then merges saved answers. Each question
     * with a non-empty stored answer gets that answer and is counted right or wrong, so the
     * tallies resume where the user left off. For example, three stored answers of which two match
     * getCorrectAnswer add 2 to correctCount and 1 to wrongCount. Counts are added to the fields,
     * which start at 0 in a new activity.
     */
    void loadProgress() {
        int position = 0;
        if (isCategoryMode) {
            // Category mode needs both the session's question source and the category id; set mode
            // below needs only practiceSetId.
            questions = questionLoader.getQuestionsByCategory(AppConfig.session.getQuestionSource().getValue(), AppConfig.categoryId);
            for (McqQuestion question : questions) {
                String savedAnswer = progressStore.getCategoryAnswer(question.getId());
                if (savedAnswer != null && savedAnswer.length() > 0) {
                    question.setSelectedAnswer(savedAnswer);
                    // position runs in step with the for-each loop, because set() needs an index
                    // the loop does not give.
                    questions.set(position, question);
                    if (savedAnswer.equals(question.getCorrectAnswer())) {
                        correctCount++;
                    } else {
                        wrongCount++;
                    }
                }
                position++;
            }
        } else {
            questions = questionLoader.getQuestionsBySet(AppConfig.practiceSetId);
            for (McqQuestion question : questions) {
                String savedAnswer = progressStore.getSetAnswer(question.getId());
                if (savedAnswer != null && savedAnswer.length() > 0) {
                    question.setSelectedAnswer(savedAnswer);
                    questions.set(position, question);
                    if (savedAnswer.equals(question.getCorrectAnswer())) {
                        correctCount++;
                    } else {
                        wrongCount++;
                    }
                }
                position++;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateScore() {
        wrongText.setText(wrongCount + "");
        rightText.setText(correctCount + "");
    }

    /**
     * One listener handles both arrows by switching on the clicked view's id. It is created once
     * per button, and both instances share the activity's fields.
     */
    public View.OnClickListener createNavListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.desc_prev: {
                        // At the first question a prev press only shows a warning and greys the
                        // arrow; otherwise it steps back, slides in from the left and re-enables
                        // next.
                        if (index > 0) {
                            index--;
                            forward = false;
                            showQuestion(index);
                            enableNextButton();
                        } else {
                            AppUtils.showToast(getActivityContext(), getResources()
                                    .getString(R.string.pahala_prashn));
                            disablePrevButton();
                        }
                    }
                    break;
                    case R.id.desc_next: {
                        // Next is blocked until the current question has an answer. On the last
                        // question, where index + 1 equals the size (index 9 of 10), it ends the
                        // quiz instead of advancing.
                        if (selectedAnswer.equalsIgnoreCase("null")) {
                            AppUtils.showToast(getActivityContext(),
                                    getResources().getString(R.string.select_any_answer));
                        } else if ((index + 1) < questions.size()) {
                            index++;
                            forward = true;
                            showQuestion(index);
                            enablePrevButton();
                        } else {
                            finishQuiz();
                        }
                    }
                    break;
                }
            }
        };
    }

    @SuppressLint("InflateParams")
    public void finishQuiz() {
        AppConfig.totalQuestions = questions.size();
        AppConfig.correctAnswers = correctCount;
        AppConfig.wrongAnswers = wrongCount;

        if (isCategoryMode) {
            progressStore.saveCategoryPosition(AppConfig.categoryId + "", index, 1);
        } else {
            progressStore.saveSetPosition(AppConfig.practiceSetId + "", index, 1);
        }

        openScreen(new Intent(getActivityContext(), ResultScreen.class));
    }

    @SuppressLint("InflateParams")
    public void showRetestDialog() {
        dialog = new Dialog(getActivityContext());
        dialogView = getActivityContext().getLayoutInflater().inflate(R.layout.dialog_for_desc, null);
        TextView descText, menuText, retestText;
        descText = (TextView) dialogView.findViewById(R.id.dialog_txt_text);
        menuText = (TextView) dialogView.findViewById(R.id.dialog_txt_menu);
        retestText = (TextView) dialogView.findViewById(R.id.dialog_txt_retest);
        descText.setText(getResources().getString(R.string.kya_aap));
        menuText.setText(getResources().getString(R.string.na));
        retestText.setText(getResources().getString(R.string.ha));

        menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCategoryMode) {
                    progressStore.resetCategory(AppConfig.categoryId + "");
                } else {
                    progressStore.resetSet(AppConfig.practiceSetId + "");
                }
                loadingLayout.setVisibility(View.VISIBLE);
                // Both the store and every question in the list lose their answers and the tallies
                // go to zero, so the restart scores from a clean state.
                correctCount = 0;
                wrongCount = 0;
                index = 0;
                int position = 0;
                for (McqQuestion question : questions) {
                    question.setSelectedAnswer(null);
                    questions.set(position, question);
                    position++;
                }
                showQuestion(index);
                dialog.dismiss();
                loadingLayout.setVisibility(View.GONE);
            }
        });

        retestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCategoryMode) {
                    // Only the index comes from the store; the tallies already rebuilt by
                    // loadProgress are kept.
                    index = progressStore.getCategoryPosition(AppConfig.categoryId + "");
                } else {
                    index = progressStore.getSetPosition(AppConfig.practiceSetId + "");
                }
                showQuestion(index);
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        if (loadingLayout.getVisibility() == View.VISIBLE) return; // still loading: no position to save yet
        if (isCategoryMode) {
            progressStore.saveCategoryPosition(AppConfig.categoryId + "", index, 0);
        } else {
            progressStore.saveSetPosition(AppConfig.practiceSetId + "", index, 0);
        }

        if (AppConfig.categoryType == CategoryType.PRACTICE_GK_CATEGORY) {
            intent = new Intent(getActivityContext(), SubIndexScreen.class);
        } else {
            intent = new Intent(getActivityContext(), PracticeIndexScreen.class);
        }
        openScreenBack(intent);
    }

    @Override
    protected void onResume() {
        // Ad lifecycle calls are forwarded to AdHelper alongside the activity's own.
        adHelper.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        adHelper.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adHelper.destroy();
        super.onDestroy();
    }

    @SuppressLint("InflateParams")
    public void showStartDialog() {
        dialog = new Dialog(getActivityContext());
        dialogView = getActivityContext().getLayoutInflater().inflate(R.layout.dialog_for_desc, null);
        TextView descText, menuText, retestText;
        descText = (TextView) dialogView.findViewById(R.id.dialog_txt_text);
        menuText = (TextView) dialogView.findViewById(R.id.dialog_txt_menu);
        retestText = (TextView) dialogView.findViewById(R.id.dialog_txt_retest);
        menuText.setVisibility(View.GONE);
        descText.setText(getResources().getString(R.string.desc_start_dialog));
        retestText.setText(getResources().getString(R.string.practis_shuru_kare));
        retestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showQuestion(index);
                updateScore();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                onBackPressed();
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    class LoadMcqTask extends AsyncTask<Void, Void, ArrayList<McqQuestion>> {

        @Override
        protected ArrayList<McqQuestion> doInBackground(Void... voids) {
            if (AppConfig.categoryType == CategoryType.PRACTICE_GK_CATEGORY
                || AppConfig.categoryType == CategoryType.PRACTICE_AFFAIRS_CATEGORY) {
                isCategoryMode = true;
                // In category mode the chosen sub-index item's id goes into AppConfig.categoryId,
                // which all later store calls are keyed on, and its title becomes the screen
                // title.
                AppConfig.categoryId = AppConfig.subIndexItems.get(AppConfig.selectedPosition).getId();
                title = AppConfig.subIndexItems.get(AppConfig.selectedPosition).getTitle();
            } else {
                title = AppConfig.practiceSetTitle;
            }
            questionLoader = new ContentRepository(getActivityContext());
            progressStore = ProgressStore.getInstance(getActivityContext());
            bindViews();
            loadProgress();
            // Both arrows get their listeners only after loadProgress has filled questions.
            prevButton.setOnClickListener(createNavListener());
            nextButton.setOnClickListener(createNavListener());
            fragmentManager = getSupportFragmentManager();
            return questions;
        }

        @Override
        protected void onPostExecute(ArrayList<McqQuestion> mcqQuestions) {
            super.onPostExecute(mcqQuestions);
            showTitle();
            // No questions: say so; no saved answers yet: offer a fresh start, otherwise offer to resume or restart
            if (questions.isEmpty()) {
                findViewById(R.id.txt_no_data).setVisibility(View.VISIBLE);
            } else if (correctCount == 0 && wrongCount == 0 && blankCount == 0) {
                showStartDialog();
            } else {
                showRetestDialog();
            }
            // Hiding the overlay last also lets onBackPressed act from this point on.
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
