package noble.gkinhindi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.AppConfig;
import noble.gkinhindi.PracticeMcqScreen;
import noble.gkinhindi.affairsModule.IndexAdapter;
import noble.gkinhindi.data.CategoryType;
import noble.gkinhindi.model.Dialogs;

/**
 * The practice sets tab: the GK exam sets, then the current-affairs sets, each with its progress.
 */
public class AdController extends Fragment implements IndexAdapter.OnItemClickListener {

    public interface SetListener {
        void onSetSelected(Intent setIntent);
    }

    SetListener listener;

    /** Whether an ad can be shown between screens: never, as the ad service here loads no ad. */
    public static boolean canShowAd() {
        return false;
    }

    public void setListener(SetListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return CategoryFragment.list(inflater, container, this, AppConfig.examSets);
    }

    @Override
    public void onItemClick(int position) {
        Dialogs set = AppConfig.examSets.get(position);
        AppConfig.practiceSet = set;
        AppConfig.practiceSetId = set.getId();
        AppConfig.practiceSetTitle = set.getTitle();
        Intent intent;
        // sets past position 53 are the current-affairs sets
        if (position > 53) {
            AppConfig.categoryType = CategoryType.PRACTICE_AFFAIRS_SET;
            intent = new Intent(getActivity(), noble.gkinhindi.affairsModule.PracticeMcqScreen.class);
        } else {
            AppConfig.categoryType = CategoryType.PRACTICE_GK_SET;
            intent = new Intent(getActivity(), PracticeMcqScreen.class);
        }
        listener.onSetSelected(intent);
    }
}
