/*
 * Steps through the questions of one question set, showing one McqFragment per question. onCreate
 * reads the set's id and title from AppConfig.questions at questionIndex, shows a loading overlay
 * and starts McqLoadTask. That task loads the set's questions for the current account and the
 * stored text size, then shows the first question and wires up the prev, next and share buttons.
 * index tracks the question on screen and forward picks the slide direction. After the last
 * question, a non-cancelable dialog either relaunches this screen on the next set, wrapping to the
 * first, or returns to AffairsSubIndexScreen.
 */
package noble.gkinhindi.affairsModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.AdHelper;
import common.AppConfig;
import app.util.AppData;
import app.util.AppUtils;
import app.util.PrefsHelper;

import java.util.ArrayList;

import noble.gkinhindi.R;
import noble.gkinhindi.data.ContentDatabase;
import noble.gkinhindi.fragment.McqFragment;
import noble.gkinhindi.model.McqQuestion;

public class McqScreen extends FragmentActivity {

    ArrayList<McqQuestion> questions;
    McqFragment mcqFragment;
    McqQuestion currentQuestion;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    /**
     * This is the position in questions of the question on screen. It starts at 0 and only the
     * prev/next listener changes it.
     */
    int index = 0;
    TextView titleText, questionNo;
    ImageView titleImage, shareButton;
    ImageView prevButton, nextButton;
    /**
     * showQuestion reads this flag: true slides the new question in from the right, false from the
     * left. It starts false, so the first question uses the from-left animation.
     */
    boolean forward;
    String title;
    ProgressBar progressBar;
    LinearLayout contentLayout;
    Dialog dialog;
    ContentDatabase database;
    RelativeLayout mainLayout;
    Intent backIntent;
    ConstraintLayout loadingLayout;
    AdHelper adHelper;
    TextView noDataText;


    /**
     * The icon and clickability change together, so the button looks the way it behaves.
     */
    private void enableNextButton() {
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
        nextButton.setClickable(true);
    }

    private void enablePrevButton() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
        prevButton.setClickable(true);
    }

    /**
     * Only prev has a disabled state. Next stays clickable on the last question because that tap
     * opens the finish dialog.
     */
    private void disablePrevButton() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev0));
        prevButton.setClickable(false);
    }

    void showAdThenLaunch(Intent intent) {
        adHelper.openScreen(intent, progressBar);
    }

    @SuppressLint("SetTextI18n")
    public void showQuestion(final int position) {
        currentQuestion = questions.get(position);
        // For example, position 0 in a set of 10 gives the prashn string followed by " 1 / 10: ".
        questionNo.setText(getResources().getString(R.string.prashn) + " " + (position + 1) + " / " + questions.size() + ": ");
        Bundle newBundle = new Bundle();
        // The question is passed to the fragment as a Parcelable under the key "mcq".
        newBundle.putParcelable("mcq", currentQuestion);
        mcqFragment = new McqFragment();
        mcqFragment.setArguments(newBundle);
        if (forward) {
            transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
        } else {
            transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.from_left, R.anim.to_right);
        }
        // replace swaps out the previous question's fragment, so frame_mcq holds only one question
        // at a time.
        transaction.replace(R.id.frame_mcq, mcqFragment);
        transaction.commit();
    }

    /**
     * This gives the anonymous listeners below a way to reach the activity, since this inside them
     * means the listener.
     */
    Activity getHostActivity() {
        return this;
    }

    void initAds() {
        adHelper = new AdHelper(this, AdHelper.MCQ_SCREEN);
    }

    void findViews() {
        titleText = findViewById(R.id.txt_title);
        titleImage = findViewById(R.id.desc2_img_title);
        questionNo = findViewById(R.id.desc2_no);
        prevButton = findViewById(R.id.desc2_prev);
        nextButton = findViewById(R.id.desc2_next);
        shareButton = findViewById(R.id.desc2_share);
        noDataText = findViewById(R.id.txt_no_data);
        contentLayout = findViewById(R.id.ll_mcq_content);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
    }

    void showTitle() {
        titleText.setText(title);
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.img_affairs));
    }

    public View.OnClickListener createNavListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.desc2_prev:
                        // Example: from index 1, prev moves to index 0 and leaves the button
                        // enabled. A second press at 0 shows the toast and greys the button out.
                        if (index > 0) {
                            index--;
                            forward = false;
                            showQuestion(index);
                            // Going back always leaves a question after the current one, so next
                            // is enabled again.
                            enableNextButton();

                        } else {
                            AppUtils.showToast(getHostActivity(), getResources().getString(R.string.pahala_prashn));
                            disablePrevButton();
                        }
                        break;
                    case R.id.desc2_next:
                        // With 10 questions, next works from index 0 through 8. At index 9, index
                        // + 1 equals the size, so the finish dialog opens instead.
                        if (index + 1 < questions.size()) {
                            index++;
                            forward = true;
                            showQuestion(index);
                            // Going forward always leaves a question before the current one, so
                            // this undoes any earlier disablePrevButton.
                            enablePrevButton();
                        } else {
                            //You have finished, click to retest or go to menu
                            showFinishDialog();
                        }

                        break;
                    case R.id.desc2_share:
                        // The shared text is a fixed string and does not depend on the current
                        // question.
                        AppUtils.shareText(getHostActivity(), "https://play.google.com/store/apps/details?id=noble.gkinhindi&hl=en");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public void showFinishDialog() {
        dialog = new Dialog(getHostActivity());
        View dailogView = getHostActivity().getLayoutInflater().inflate(R.layout.dialog_for_desc, null);
        TextView text = (TextView) dailogView.findViewById(R.id.dialog_txt_text);
        TextView retest = (TextView) dailogView.findViewById(R.id.dialog_txt_retest);
        TextView gotomenu = (TextView) dailogView.findViewById(R.id.dialog_txt_menu);
        text.setText(getResources().getString(R.string.next_mcq_dialog));
        retest.setText(getResources().getString(R.string.ha));
        gotomenu.setText(getResources().getString(R.string.na));
        retest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // move on to the next question set, wrapping around to the first
                AppConfig.questionIndex = AppConfig.questionIndex + 1 < AppConfig.questions.size() ? AppConfig.questionIndex + 1 : 0;
                // This activity's own intent is relaunched, and the new instance's onCreate reads
                // the updated questionIndex. For example, with 5 sets, index 2 opens set 3 and
                // index 4 wraps to set 0.
                showAdThenLaunch(getIntent());
            }
        });
        gotomenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // The sub-index screen restores the subScrollState it saved when this set was
                // tapped.
                backIntent = new Intent(getHostActivity(), AffairsSubIndexScreen.class);
                showAdThenLaunch(backIntent);
            }
        });
        // The transparent background and missing title leave only the inflated layout visible.
        // requestFeature has to come before setContentView on the dialog's window.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dailogView);
        // Because the dialog cannot be cancelled, the user must choose one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // This opens a new sub-index activity directly rather than through AdHelper, and finishes
        // this one. Unlike the index screens, it is not blocked while loading; onDataLoaded checks
        // isFinishing instead.
        startActivity(new Intent(getHostActivity(), AffairsSubIndexScreen.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcq_screen_2);
        loadingLayout = (ConstraintLayout) findViewById(R.id.constrain_data_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        // The set id and title are read from the shared list at questionIndex as set by the
        // previous screen or by the finish dialog.
        AppConfig.questionSetId = AppConfig.questions.get(AppConfig.questionIndex).getId();
        title = AppConfig.questions.get(AppConfig.questionIndex).getTitle();
        // This fragment is replaced by the one showQuestion creates once the data has loaded.
        mcqFragment = new McqFragment();
        new McqLoadTask().execute();
        initAds();
    }

    @Override
    protected void onDestroy() {
        adHelper.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        adHelper.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adHelper.resume();
        super.onResume();
    }

    @SuppressLint("StaticFieldLeak")
    class McqLoadTask extends AsyncTask<Void, Void, ArrayList<McqQuestion>> {

        @Override
        protected ArrayList<McqQuestion> doInBackground(Void... params) {
            return loadData(params);
        }

        protected ArrayList<McqQuestion> loadData(Void... params) {
            // The same set id is looked up again here, and the set's title is also stored in
            // AppConfig.questionTitle.
            AppConfig.questionSetId = AppConfig.questions.get(AppConfig.questionIndex).getId();
            AppConfig.questionTitle = AppConfig.questions.get(AppConfig.questionIndex).getTitle();
            database = new ContentDatabase(getHostActivity());
            questions = new ArrayList<McqQuestion>();
            findViews();
            // The text size is kept under "textsize"; the current AppData.textSize is used when
            // nothing is stored.
            AppData.textSize = PrefsHelper.loadIntPref(getHostActivity(), "textsize", AppData.textSize);
            // Questions are filtered by both the set id and the signed-in account's id.
            questions = database.loadQuestions(AppConfig.questionSetId, AppConfig.session.getAccount().getId());
            // The fragment manager has to be in place before showQuestion begins a transaction
            // with it.
            fragmentManager = getSupportFragmentManager();
            return questions;
        }

        @Override
        protected void onPostExecute(ArrayList<McqQuestion> data) {
            onDataLoaded(data);
        }

        protected void onDataLoaded(ArrayList<McqQuestion> data) {
            super.onPostExecute(data);
            if (isFinishing()) return; // the user went back while the questions loaded
            showTitle();
            // questionCount is stored in AppConfig and is 0 for an empty set.
            AppConfig.questionCount = questions.size();
            // In an empty set the buttons are still wired up: next at index 0 finds 0 + 1 not
            // below 0 and opens the finish dialog, and prev shows the "first question" toast.
            if (questions.isEmpty()) {
                noDataText.setVisibility(View.VISIBLE);
            } else showQuestion(index);
            // Each button gets its own listener instance, but they all read and change the shared
            // index field, so they behave as one.
            prevButton.setOnClickListener(createNavListener());
            nextButton.setOnClickListener(createNavListener());
            shareButton.setOnClickListener(createNavListener());
            //hide your loading layout
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
