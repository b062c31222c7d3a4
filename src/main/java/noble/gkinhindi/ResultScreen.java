/*
 * Shows the totals of the finished practice quiz, read from the static AppConfig fields that
 * finishQuiz filled in, and offers two choices. The menuText option returns to the index screen
 * that matches AppConfig.categoryType; the retestText option reopens the matching practice quiz
 * screen. The back key does nothing here, so the screen is left only through one of these choices,
 * via AdHelper.openScreen.
 */
package noble.gkinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.AdHelper;
import common.AppConfig;
import noble.gkinhindi.affairsModule.AffairsSubIndexScreen;
import noble.gkinhindi.data.CategoryType;

public class ResultScreen extends ActivityBase {

    AdHelper adHelper;
    ImageView smileyImage;
    Intent nextIntent;
    TextView titleText;
    TextView descText;
    TextView menuText;
    TextView retestText;
    ProgressBar progressBar;

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_screen);
        bindViews();
        setupButtons();
        initAdHelper();
    }

    void openScreen(Intent intent) {
        adHelper.openScreen(intent, progressBar);
    }

    void initAdHelper(){
        adHelper = new AdHelper(this, AdHelper.RESULT_SCREEN);
    }

    void bindViews() {
        progressBar = findViewById(R.id.progress_bar);
        titleText = findViewById(R.id.txt_title);
        descText = findViewById(R.id.dialog_txt_text);
        menuText = findViewById(R.id.dialog_txt_menu);
        retestText = findViewById(R.id.dialog_txt_retest);
        smileyImage = findViewById(R.id.dialog_smily);
        smileyImage.setVisibility(View.VISIBLE);
    }

    void setupButtons() {
        // Joins five string resources and the three counts, each piece separated by one space. For
        // example, 10 questions with 7 right and 3 wrong gives desc_dialog_1 10 desc_dialog_2 7
        // desc_dialog_3 3 desc_dialog_4 desc_dialog_5.
        String text = getResources().getString(R.string.desc_dialog_1)+" "+
                AppConfig.totalQuestions + " "+
                getResources().getString(R.string.desc_dialog_2) + " "+
                AppConfig.correctAnswers + " "+
                getResources().getString(R.string.desc_dialog_3)+" "+
                AppConfig.wrongAnswers + " "+
                getResources().getString(R.string.desc_dialog_4)+" "+
                getResources().getString(R.string.desc_dialog_5);
        titleText.setText(getResources().getString(R.string.parinam));
        descText.setText(text);
        menuText.setText(getResources().getString(R.string.na));
        retestText.setText(getResources().getString(R.string.ha));

        menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GK category goes to SubIndexScreen and the affairs category to
                // AffairsSubIndexScreen; both set types and any other type go to
                // PracticeIndexScreen.
                if (AppConfig.categoryType == CategoryType.PRACTICE_GK_CATEGORY) {
                    nextIntent = new Intent(getActivity(), SubIndexScreen.class);
                } else if (AppConfig.categoryType == CategoryType.PRACTICE_AFFAIRS_CATEGORY)
                    nextIntent = new Intent(getActivity(), AffairsSubIndexScreen.class);
                  else {
                    nextIntent = new Intent(getActivity(), PracticeIndexScreen.class);
                }
                openScreen(nextIntent);
            }
        });

        retestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // A GK category or set reopens this package's PracticeMcqScreen, which reloads
                 // from the same AppConfig selection and so restarts the same quiz. An affairs
                 // category or set opens the affairs module's screen, and other types fall back to
                 // PracticeIndexScreen.
                 if (AppConfig.categoryType == CategoryType.PRACTICE_GK_CATEGORY
                         || AppConfig.categoryType == CategoryType.PRACTICE_GK_SET) {
                    nextIntent = new Intent(getActivity(), PracticeMcqScreen.class);
                } else if (AppConfig.categoryType == CategoryType.PRACTICE_AFFAIRS_CATEGORY
                         || AppConfig.categoryType == CategoryType.PRACTICE_AFFAIRS_SET)
                    nextIntent = new Intent(getActivity(), noble.gkinhindi.affairsModule.PracticeMcqScreen.class);
                  else {
                    nextIntent = new Intent(getActivity(), PracticeIndexScreen.class);
                }
                openScreen(nextIntent);
            }
        });
    }
}
