/*
 * Shows a list of multiple-choice questions one at a time, each in a fresh McqFragment that is
 * swapped into a frame with a slide animation. On create, a background task reads the selected
 * sub-index item from AppConfig and loads its questions through ContentRepository. The same task
 * binds the views and wires the button listeners, and onPostExecute then shows the title and
 * either the first question or a no-data message. The next and previous buttons move currentIndex
 * and set isForward, which showQuestion reads to pick the animation direction. After the last
 * question, a dialog offers to advance AppConfig.selectedPosition and reopen the screen, or to
 * return to the sub-index list, both through AdHelper.
 */
package noble.gkinhindi;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ads.AdHelper;
import common.AppConfig;
import app.util.AppUtils;
import noble.gkinhindi.fragment.AdController;
import noble.gkinhindi.fragment.McqFragment;
import noble.gkinhindi.model.McqQuestion;

public class McqScreen extends FragmentActivity {

    TextView titleView;
    ImageView titleImage;
    TextView questionNumberView;
    ImageView prevButton;
    ImageView nextButton;
    ImageView shareButton;
    ProgressBar progressBar;
    RelativeLayout mainLayout;
    ConstraintLayout loadingLayout;

    Dialog dialog;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    ContentRepository mcqRepository;
    ArrayList<McqQuestion> mcqList;
    McqQuestion currentMcq;
    McqFragment mcqFragment;
    /**
     * Zero-based position in mcqList of the question on screen. The click handler checks bounds
     * before moving it, so it stays within 0..size-1.
     */
    int currentIndex=0;

    Intent subIndexIntent;
    /**
     * Set before each navigation call: true selects the right-to-left slide, false the reverse. It
     * is false until the first click, so the first question uses the backward animation pair.
     */
    boolean isForward;
    String subjectKey;
    String titleText;

    /**
     * Created in initHelper during onCreate. onPause, onResume and onDestroy forward to it, so it
     * must exist before the first of them runs.
     */
    AdHelper screenHelper;

    public static boolean canShowAd (){
        return AdController.canShowAd();
    }

    /**
     * Each enable/disable helper changes the drawable and the clickability together, so the
     * button's look matches whether taps register.
     */
    private void enableNextButton(){
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
        nextButton.setClickable(true);
    }

    private void enablePrevButton(){
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
        prevButton.setClickable(true);
    }

    private void disablePrevButton(){
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev0));
        prevButton.setClickable(false);
    }

    /**
     * Navigation goes through the ad helper, which is given the progress bar, instead of calling
     * startActivity directly.
     */
    void handleIntent (Intent intent){
        screenHelper.openScreen(intent,progressBar);
    }

    /**
     * Expects a valid index into mcqList. For position 2 of 10 questions the label reads the
     * prashn string, then " 3 / 10: ". A new fragment receives the question as the parcelable
     * argument "mcq", and replace drops the one shown before.
     */
    @SuppressLint("SetTextI18n")
    public void showQuestion (int position){

        currentMcq= mcqList.get(position);
        questionNumberView.setText(getResources().getString(R.string.prashn) + " " + (position+1)+" / " +mcqList.size() + ": ");
        // insert mcq in fragment
        Bundle bundle = new Bundle();
        bundle.putParcelable("mcq",currentMcq);

        mcqFragment= new McqFragment();
        mcqFragment.setArguments(bundle);

        // Both branches open a transaction and differ only in the enter/exit animation pair.
        if(isForward){
            transaction= fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
        } else{
            transaction= fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.from_left, R.anim.to_right);
        }
        transaction.replace(R.id.frame_mcq, mcqFragment);
        transaction.commit();

    }

    Activity getActivity (){
        return this;
    }

    void initHelper (){
        screenHelper = new AdHelper(this,AdHelper.SCREEN_MCQ);
    }

    /**
     * Must run before any listener is attached or showQuestion runs, since those use these fields;
     * McqLoadTask calls it before either.
     */
    void bindViews (){
        titleView= (TextView) findViewById(R.id.txt_title);
        titleImage= (ImageView) findViewById(R.id.desc2_img_title);
        questionNumberView= (TextView) findViewById(R.id.desc2_no);
        prevButton= (ImageView) findViewById(R.id.desc2_prev);
        nextButton= (ImageView) findViewById(R.id.desc2_next);
        shareButton= (ImageView) findViewById(R.id.desc2_share);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mainLayout=(RelativeLayout)findViewById(R.id.rl_main);
    }

    void showTitle (){

        titleView.setText(titleText);

    }

    /**
     * Each call returns a new listener with one switch on the clicked view's id. Next moves
     * forward and re-enables prev if another question exists; at the last one (index 9 of 10, say)
     * it opens the end dialog. Prev at index 0 shows a toast and greys out the prev button.
     */
    public View.OnClickListener createClickListener (){

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()){
                    case R.id.desc2_next:
                        if((currentIndex + 1)<mcqList.size()){
                            currentIndex++;
                            isForward= true;
                            showQuestion(currentIndex);
                            enablePrevButton();
                        } else {
                            showEndDialog();
                        }
                        break;

                    case R.id.desc2_prev:
                        if(currentIndex>0){
                            currentIndex--;
                            isForward= false;
                            showQuestion(currentIndex);
                            enableNextButton();
                        } else {
                            AppUtils.showToast(getActivity(),getResources().getString(R.string.pahala_prashn));
                            disablePrevButton();
                        }
                        break;

                    case R.id.desc2_share:
                        AppUtils.shareText(getActivity(),"https://play.google.com/store/apps/details?id=noble.gkinhindi&hl=en");
                        break;

                }
            }
        };
    }


    /**
     * The dialog cannot be cancelled, so the user has to pick one of its two options.
     */
    public void showEndDialog (){
        dialog = new Dialog(getActivity());
        View customView = getActivity().getLayoutInflater().inflate(R.layout.dialog_for_desc,null);

        TextView textText = (TextView) customView.findViewById(R.id.dialog_txt_text);
        TextView textRetest = (TextView) customView.findViewById(R.id.dialog_txt_retest);
        TextView textMenu = (TextView) customView.findViewById(R.id.dialog_txt_menu);

        textText.setText(getResources().getString(R.string.next_mcq_dialog));
        textRetest.setText(getResources().getString(R.string.ha));
        textMenu.setText(getResources().getString(R.string.na));

        textRetest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // move on to the next item, wrapping around to the first
                AppConfig.selectedPosition = AppConfig.selectedPosition+1 < AppConfig.subIndexItems.size() ? AppConfig.selectedPosition+1 : 0;
                // Reuses the intent that started this screen, so the reopened screen's load task
                // reads the updated selectedPosition.
                handleIntent(getIntent());

            }
        });

        textMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                subIndexIntent= new Intent(getActivity(),SubIndexScreen.class);
                handleIntent(subIndexIntent);

            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestFeature must come before setContentView on the window, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(customView);
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Back always opens SubIndexScreen directly, without the ad helper, and finishes this screen.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(getActivity(),SubIndexScreen.class));
        finish();

    }

    /**
     * The loading overlay is shown before the task starts and hidden in onPostExecute. The helper
     * is created right after, before onResume can reach it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcq_screen_2);

        loadingLayout = (ConstraintLayout) findViewById(R.id.constrain_data_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        new McqScreen.McqLoadTask().execute();
        initHelper();

    }

    @SuppressLint("StaticFieldLeak")
    class McqLoadTask extends AsyncTask<Void, Void, ArrayList<McqQuestion>> {

        @Override
        protected ArrayList<McqQuestion> doInBackground(Void... voids) {

            // AppConfig.selectedPosition has to be a valid index into subIndexItems.
            subjectKey = AppConfig.subIndexItems.get(AppConfig.selectedPosition).getKey();
            titleText = AppConfig.subIndexItems.get(AppConfig.selectedPosition).getTitle();

            mcqRepository = new ContentRepository(getActivity());
            mcqList= new ArrayList<>();

            // initialise arraylist
            mcqList= new ArrayList<>();
            bindViews();

            // The current category type's value and the subject key pick which questions are
            // loaded.
            mcqList =mcqRepository.getMcqs(AppConfig.categoryType.getValue(),subjectKey);

            prevButton.setOnClickListener(createClickListener());
            nextButton.setOnClickListener(createClickListener());
            shareButton.setOnClickListener(createClickListener());
            fragmentManager = getSupportFragmentManager();


            return mcqList;
        }
        @Override
        protected void onPostExecute(ArrayList<McqQuestion> arrays) {
            super.onPostExecute(arrays);
            if (isFinishing()) return; // the user went back while the questions loaded

            showTitle();
            // With no questions, only the no-data text appears and no fragment is added. The
            // overlay is hidden in either case.
            if (mcqList.isEmpty()) {
                findViewById(R.id.txt_no_data).setVisibility(View.VISIBLE);
            } else showQuestion(currentIndex);
            loadingLayout.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onDestroy() {
        screenHelper.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        screenHelper.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        screenHelper.resume();
        super.onResume();
    }
}
