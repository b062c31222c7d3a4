/*
 * Shows a two-page pager: a category page and a sets page. A background task gathers practice and
 * exam sets from ContentRepository and ContentDatabase, attaches saved progress to each exam set
 * through ProgressStore, and publishes both lists in AppConfig. The same task builds the two
 * fragments and the pager adapter. onPostExecute attaches the adapter, sets up tab colouring and
 * hides the loading overlay. Selections in either fragment come back through the listener
 * callbacks and are opened through AdHelper.
 */
package noble.gkinhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import ads.AdHelper;
import common.AppConfig;
import noble.gkinhindi.data.ContentDatabase;
import noble.gkinhindi.data.ProgressStore;
import noble.gkinhindi.data.SetType;
import noble.gkinhindi.fragment.AdController;
import noble.gkinhindi.fragment.CategoryFragment;
import noble.gkinhindi.model.Dialogs;

/**
 * Implements both listener interfaces so the category and sets fragments can report a chosen
 * item's intent back here.
 */
public class PracticeIndexScreen extends FragmentActivity implements CategoryFragment.CategoryListener, AdController.SetListener {

    ArrayList<Dialogs> practiceSets;
    ArrayList<Dialogs> examSets;
    ViewPager viewPager;
    FragmentPagerAdapter pagerAdapter;
    AdController setsFragment;
    CategoryFragment categoryFragment;
    FragmentManager fragmentManager;
    TextView titleView;
    TextView categoryTab;
    TextView setsTab;
    ProgressBar progressBar;
    ConstraintLayout loadingLayout;

    ProgressStore progressStore;
    ContentRepository contentRepository;
    ContentDatabase questionDatabase;
    AdHelper helper;

    /**
     * Delegates to PracticeMcqScreen's static title.
     */
    public static String getPracticeTitle(){
        return PracticeMcqScreen.getPracticeTitle();
    }

    @Override
    public void onCategorySelected(Intent categoryIntent) {
        dispatchIntent(categoryIntent);
    }

    @Override
    public void onSetSelected(Intent setIntent) {
        dispatchIntent(setIntent);
    }

    /**
     * dispatchIntent and startIntent do the same thing: both route the intent through the ad
     * helper together with the progress bar.
     */
    void dispatchIntent (Intent intent){
        helper.openScreen(intent,progressBar);
    }

    void startIntent (Intent intent){
        helper.openScreen(intent,progressBar);
    }

    Activity getActivity (){
        return this;
    }

    void initHelper (){
        helper = new AdHelper(this,AdHelper.SCREEN_PRACTICE);
    }

    void bindViews (){
        titleView= (TextView) findViewById(R.id.txt_title);
        categoryTab= (TextView) findViewById(R.id.tab_categoty);
        setsTab= (TextView) findViewById(R.id.tab_sets);
        viewPager= (ViewPager) findViewById(R.id.practis_vpPager);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    /**
     * Only the page-change listener recolours the tabs, so neither tab gets a colour from here
     * until the first page change.
     */
    void setupPager (){
        titleView.setText(getResources().getString(R.string.practis_title));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                switch (position){
                    case 0:
                        // selected tab will have solid color, nonselected will be transparent
                        categoryTab.setBackgroundColor(getResources().getColor(R.color.practice_tab_color));
                        setsTab.setBackgroundColor(Color.parseColor("#4dffffff"));
                        break;

                    case 1:
                        setsTab.setBackgroundColor(getResources().getColor(R.color.practice_tab_color));
                        categoryTab.setBackgroundColor(Color.parseColor("#4dffffff"));
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Each tab selects its pager page, and setCurrentItem then fires onPageSelected, which
     * recolours the tabs.
     */
    public View.OnClickListener createTabClickListener (){

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()){

                    case R.id.tab_categoty:
                        viewPager.setCurrentItem(0);

                        break;

                    case R.id.tab_sets:
                        viewPager.setCurrentItem(1);

                        break;
                    default:
                        break;
                }

            }
        };
    }

    /**
     * Ignored while the loading overlay is visible. Otherwise it clears the practice category and
     * set held in AppConfig, then opens HomeScreen through the helper.
     */
    @Override
    public void onBackPressed() {

            if (loadingLayout.getVisibility() == View.VISIBLE) return; // still loading
            AppConfig.practiceCategory = null;
            AppConfig.practiceSet = null;
            startIntent(new Intent(this, HomeScreen.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practis_screen);

        loadingLayout = (ConstraintLayout) findViewById(R.id.constrain_data_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        new PracticeIndexScreen.PracticeLoadTask().execute();
        initHelper();
    }

    @SuppressLint("StaticFieldLeak")
    class PracticeLoadTask extends AsyncTask<Void, Void, ArrayList<Dialogs>> {

        @Override
        protected ArrayList<Dialogs> doInBackground(Void... voids) {

            contentRepository = new ContentRepository(getActivity());
            questionDatabase = new ContentDatabase(getActivity());
            progressStore= ProgressStore.getInstance(getActivity());

            // initialise arraylist
            practiceSets= new ArrayList<>();
            examSets = new ArrayList<Dialogs>();
            bindViews();

            // Each list is the repository's sets followed by the database's sets, appended with
            // addAll.
            practiceSets = contentRepository.getPracticeSets();
            practiceSets.addAll(questionDatabase.getPracticeSets());
            examSets = contentRepository.getSetsByType(SetType.EXAM_SET.getValue());
            examSets.addAll(questionDatabase.getExamSets());

            // sets past position 53 take their progress from a different lookup
            int currentIndex = 0;
            // currentIndex tracks each set's position, and the set's id as a string is the lookup
            // key. Positions 0 to 53 use getProgress and 54 onward use getAddedSetProgress. The
            // set call stores the same element back at its own index, which changes no size, so
            // the loop keeps iterating.
            for(Dialogs currentSet: examSets){
                if(currentIndex > 53){
                    currentSet.setProgress(progressStore.getAddedSetProgress(String.valueOf(currentSet.getId())));
                    examSets.set(currentIndex,currentSet); currentIndex++;
                } else {
                    currentSet.setProgress(progressStore.getProgress(String.valueOf(currentSet.getId()))); examSets.set(currentIndex,currentSet); currentIndex++;
                }
            }

            // The fragments read the lists from AppConfig, so they are published here, before the
            // pager is attached in onPostExecute.
            AppConfig.examSets = examSets;
            AppConfig.practiceSets = practiceSets;

            categoryFragment = new CategoryFragment();
            setsFragment = new AdController();
            categoryFragment.setListener(PracticeIndexScreen.this);
            setsFragment.setListener(PracticeIndexScreen.this);

            fragmentManager = getSupportFragmentManager();
            // Built here but attached to the pager only in onPostExecute.
            pagerAdapter = new PracticeIndexScreen.PracticePagerAdapter(fragmentManager);

            categoryTab.setOnClickListener(createTabClickListener());
            setsTab.setOnClickListener(createTabClickListener());

            // onPostExecute never reads this return value.
            return practiceSets;
        }

        @Override
        protected void onPostExecute(ArrayList<Dialogs> arrays) {
            super.onPostExecute(arrays);
            viewPager.setAdapter(pagerAdapter);
            setupPager();
            loadingLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Maps pages 0 and 1 to the two fragment instances built by the load task. getCount is 2, so
     * the adapter never asks for the null default.
     */
    public class PracticePagerAdapter extends FragmentPagerAdapter {

        PracticePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return categoryFragment;
                case 1:
                    return setsFragment;
                default:
                    return null;

            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Each lifecycle hook forwards to the helper created in onCreate.
     */
    @Override
    protected void onDestroy() {
        helper.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        helper.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        helper.resume();
        super.onResume();
    }
}
