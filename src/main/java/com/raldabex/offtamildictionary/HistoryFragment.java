/*
 * Shows the word history list inside MultiActivity and reloads it from WordDatabase's "history"
 * records each time the fragment resumes. loadHistory switches between the list and the
 * empty-state text, and tells the activity whether to offer the delete menu. A tap does not open
 * the word at once: onItemClick asks the activity to show an ad first. The activity later calls
 * openRecord with the same position, which indexes the list that loadHistory last filled.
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

public class HistoryFragment extends BaseFragment implements ItemClickListener {

    public static final String TAG = HistoryFragment.class.getSimpleName();
    @BindView(R.id.lv_records)
    ListView mRecords_lv;
    @BindView(R.id.tv_no_favorite)
    TextView mNoHistory_txtv;
    private RecordAdapter adapter;

    /**
     * Holds the list from the last loadHistory call; openRecord indexes into it, so a position is
     * only meaningful until the next reload.
     */
    private ArrayList<WordEntry> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fav_history;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getActivity() != null && mRecords_lv != null) {
            mNoHistory_txtv.setText(getResources().getString(R.string.no_history));
        }
    }

    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onItemClick(boolean byIndex, int position, WordEntry entry) {
        if (getActivity() != null) {
            if (mRecords_lv == null) {
                return;
            }
            MultiActivity activity = (MultiActivity) getActivity();
            // 2 is the history slot in MultiActivity.openWordAt, so this position comes back to
            // openRecord once the ad closes or fails to load.
            activity.requestOpenWord(2, position);
        }
    }

    void loadHistory() {
        if (getActivity() != null) {
            if (mRecords_lv == null) {
                return;
            }
            records.clear();
            records = WordDatabase.getInstance().getRecords("history");
            if (records.size() > 0) {
                ((MultiActivity) getActivity()).setShowDeleteOption(true);
                mNoHistory_txtv.setVisibility(View.GONE);
                mRecords_lv.setVisibility(View.VISIBLE);
                adapter = new RecordAdapter(getActivity(), records, this);
                mRecords_lv.setAdapter(adapter);
            } else {
                ((MultiActivity) getActivity()).setShowDeleteOption(false);
                mNoHistory_txtv.setVisibility(View.VISIBLE);
                mRecords_lv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the reload is printed and swallowed, so resuming the screen cannot
        // crash on it.
        try {
            loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openRecord(int index) {
        if (getActivity() != null) {
            if (mRecords_lv == null) {
                return;
            }
            // type 0 becomes the "URDU" flag that WordDetailActivity receives. Every other
            // value gives false.
            boolean urdu = records.get(index).type == 0;
            Bundle bundle = new Bundle();
            bundle.putBoolean("URDU", urdu);
            bundle.putParcelable("WORD", records.get(index));
            ((MultiActivity)getActivity()).openScreen(WordDetailActivity.class, bundle);
        }
    }
}
