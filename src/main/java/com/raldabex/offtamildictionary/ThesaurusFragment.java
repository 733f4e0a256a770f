package com.raldabex.offtamildictionary;

import android.os.Bundle;
import android.widget.ListView;

import app.adapter.RecordAdapter;
import app.adapter.SideIndexAdapter;
import app.callback.ItemClickListener;
import app.model.WordEntry;

import butterknife.BindView;

import com.raldabex.helper.WordDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Every dictionary word in alphabetical order, English or Tamil, with a side index of their first
 * letters. Opening a word goes through MultiActivity.requestOpenWord, so the ad runs first.
 */
public class ThesaurusFragment extends BaseFragment implements ItemClickListener {
    public static final String TAG = ThesaurusFragment.class.getSimpleName();
    @BindView(R.id.lv_records) ListView mRecords_lv;
    @BindView(R.id.lv_side_index) ListView mSideIndex_lv;
    private ArrayList<WordEntry> words = new ArrayList<>();
    private List<String> index = new ArrayList<>();
    private boolean tamilMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thesaurus;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadWords();
    }

    /**
     * Lists the Tamil words (type 0, which RecordAdapter shows in Tamil) or the English ones.
     */
    public void setTamilMode(boolean tamil) {
        tamilMode = tamil;
        loadWords();
    }

    private void loadWords() {
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }
        words = new ArrayList<>();
        for (WordEntry entry : AppConstants.records) {
            words.add(new WordEntry(entry.urdu, entry.english, tamilMode ? 0 : 1));
        }
        words.sort((a, b) -> shownText(a).compareToIgnoreCase(shownText(b)));
        mRecords_lv.setAdapter(new RecordAdapter(getActivity(), words, this));
        index = WordDatabase.getInstance().getIndex(tamilMode);
        mSideIndex_lv.setAdapter(new SideIndexAdapter(getActivity(), index, this));
    }

    private String shownText(WordEntry entry) {
        return tamilMode ? entry.urdu : entry.english;
    }

    @Override
    public void onIndexSelected(int index) {
    }

    @Override
    public void onItemClick(boolean byIndex, int position, WordEntry record) {
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }
        if (byIndex) {
            // Moves the list to the first word under the tapped letter.
            String letter = index.get(position);
            for (int i = 0; i < words.size(); i++) {
                if (WordDatabase.indexLetter(shownText(words.get(i))).equals(letter)) {
                    mRecords_lv.setSelection(i);
                    break;
                }
            }
        } else {
            ((MultiActivity) getActivity()).requestOpenWord(0, position);
        }
    }

    /**
     * position is a place in the list now shown.
     */
    void openWord(int position) {
        if (getActivity() == null || mRecords_lv == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("URDU", tamilMode);
        bundle.putParcelable("WORD", words.get(position));
        ((MultiActivity) getActivity()).openScreen(WordDetailActivity.class, bundle);
    }
}
