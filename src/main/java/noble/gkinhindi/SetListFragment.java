/*
 * Fragment showing the practice set list. onCreate takes the shared set list and last category
 * from AppData, and onCreateView binds the list to a view whose taps go to SetItemClickListener.
 */
package noble.gkinhindi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import adapter.CategoryAdapter;
import app.util.AppData;

public class SetListFragment extends Fragment {

	@Override
	public  View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.view_for_index, null);
		setList = (ListView) v.findViewById(R.id.index_lv);
		// Uses the same adapter and "practice" mode as the category list, so both tabs render rows
		// alike.
		setList.setAdapter(new CategoryAdapter(getActivity(),
				setItems,"practice"));

		setList.setOnItemClickListener(new SetItemClickListener(this));

		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setItems = AppData.sets;
		source = AppData.lastCategory;

	}

	ListView setList;
	ArrayList setItems;
	String source;
}
