/*
 * Lists the words stored under "favorites" in WordDatabase, reloading them on every onResume. An
 * empty result shows the no-favorite text and hides the list. A tap is passed to the host
 * MultiActivity as requestOpenWord(1, position), while openWordDetail opens WordDetailActivity for
 * a position in the loaded list. The methods that touch views return early when there is no
 * activity or the list view is unbound.
 */
package com.raldabex.offtamildictionary;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.RecordAdapter;
import app.callback.ItemClickListener;
import app.model.WordEntry;

import butterknife.BindView;

import com.raldabex.helper.WordDatabase;

import java.util.ArrayList;

public class FavoritesFragment extends BaseFragment implements ItemClickListener {
    public static final String TAG = FavoritesFragment.class.getSimpleName();
    /**
     * Replaced, not refilled, by each loadFavorites. openWordDetail indexes into whichever list
     * was loaded last.
     */
    private ArrayList<WordEntry> favorites = new ArrayList<>();
    private RecordAdapter adapter;

    @BindView(R.id.tv_no_favorite) TextView mNoFavorite_txtv;
    @BindView(R.id.lv_records) ListView mRecords_lv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fav_history;
    }

    @Override
    public void onIndexSelected(int index) {
    }

    @Override
    public void onItemClick(boolean byIndex, int position, WordEntry word) {
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }
        // The cast assumes MultiActivity is the host. Only the position is passed on, not the
        // word.
        MultiActivity activity = (MultiActivity) getActivity();
        activity.requestOpenWord(1, position);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initViews(Bundle bundle) {
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }

        mNoFavorite_txtv.setText(getResources().getString(R.string.no_favorite));
    }

    /**
     * position is an index into favorites, and it must be within range of the loaded list.
     */
    void openWordDetail(int position) {
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }

        boolean isUrdu = false;
        // type 0 sets the URDU extra; any other value clears it.
        if (favorites.get(position).type == 0) {
            isUrdu = true;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("URDU", isUrdu);
        // The entry itself travels as the Parcelable WORD extra.
        bundle.putParcelable("WORD", favorites.get(position));

        MultiActivity activity = (MultiActivity) getActivity();
        activity.openScreen(WordDetailActivity.class, bundle);
    }

    private void loadFavorites() {
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }

        favorites.clear();
        // clear empties the previous list object; then the field is pointed at the list the
        // database returns.
        favorites = WordDatabase.getInstance().getRecords("favorites");

        if (favorites.size() > 0) {
            mNoFavorite_txtv.setVisibility(View.GONE);
            mRecords_lv.setVisibility(View.VISIBLE);
            // A new adapter is made on each load so it wraps the fresh list object.
            adapter = new RecordAdapter(getActivity(), favorites, this);
            mRecords_lv.setAdapter(adapter);
        } else {
            mNoFavorite_txtv.setVisibility(View.VISIBLE);
            mRecords_lv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from loading is printed and swallowed, leaving the views as they were.
        try {
            loadFavorites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
