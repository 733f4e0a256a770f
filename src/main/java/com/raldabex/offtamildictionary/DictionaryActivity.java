/*
 * Runs the dictionary search screen in one of two directions, English to Tamil or the reverse,
 * chosen by the FROM extra. Typing in the visible search field filters a FilterableRecordAdapter
 * built over AppConstants.records. onIndexSelected, the callback of the listener handed to that
 * adapter, shows or hides the result list. Tapping a word stores it, sets pendingWordDetail and
 * asks AdHelper to show an interstitial; the word detail screen opens only from the ad-closed or
 * ad-failed callbacks. The non-English field takes input from an in-app keyboard, and the system
 * keyboard is hidden while that keyboard is in use.
 */
package com.raldabex.offtamildictionary;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.adapter.FilterableRecordAdapter;
import app.callback.ActionListener;
import app.callback.ItemClickListener;
import app.model.WordEntry;

import butterknife.BindView;

import com.selmelor.inAppKeyboard.InAppKeyboard;
import com.selmelor.uiHelper.CustomEditText;
import com.raldabex.helper.AdHelper;
import com.raldabex.helper.AppUtils;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class DictionaryActivity extends BaseActivity implements ItemClickListener, ActionListener {
    /**
     * True for any FROM value other than "ENG". It picks the search field, the adapter mode and
     * the URDU flag passed to the detail screen.
     */
    private boolean isUrduSearch = false;
    /**
     * Set on item click and cleared before opening the detail, so the ad callbacks open it at most
     * once per click.
     */
    private boolean pendingWordDetail = false;
    /**
     * Set in onPause and cleared in onResume. While set, onAdFailedToLoad does not request a new
     * ad.
     */
    private boolean isPaused = false;
    private String fromLanguage = "ENG";
    private FilterableRecordAdapter adapter;
    private WordEntry selectedWord;

    @BindView(R.id.toolbar) Toolbar mToolBar;
    @BindView(R.id.adView) AdView mAdView;
    @BindView(R.id.inapp_keyboard) InAppKeyboard mInAppKeyboard;
    @BindView(R.id.layout_other_search) RelativeLayout layoutUrduSearch;
    @BindView(R.id.layout_eng_search) RelativeLayout layoutEngSearch;
    @BindView(R.id.et_eng_search) EditText etEngSearch;
    @BindView(R.id.et_other_search) CustomEditText etOtherSearch;
    @BindView(R.id.lv_records) ListView lvRecords;

    @Override
    protected void initData(Bundle extras) {
        activity = this;
        // The extras parameter is replaced with the launching intent's extras. Without a FROM
        // value the screen stays English to Tamil.
        extras = getIntent().getExtras();

        if (extras != null) {
            fromLanguage = extras.getString("FROM", "ENG");
            isUrduSearch = !fromLanguage.equals("ENG");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dictionary;
    }

    @Override
    protected void initViews(Bundle args) {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(null);
            }

            // Title order follows the search direction chosen in initData.
            if (fromLanguage.equals("ENG")) {
                mToolBar.setTitle("English To " + getString(R.string.tamil));
            } else {
                mToolBar.setTitle(getString(R.string.tamil) + " To English");
            }

            mToolBar.setNavigationIcon(R.drawable.ic_back);
            mToolBar.setNavigationOnClickListener(v -> onBackPressed());
        }

        // Registers this activity as the ad listener, which implements onAdLoaded, onAdClosed and
        // onAdFailedToLoad below.
        adHelper = new AdHelper(this, mAdView);
        adHelper.setAdUnitId(getString(R.string.admob_interstitial_id));
        adHelper.setListener(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Main Screen");
        ((Global) getApplication()).firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        // Runs last because it ends in resetSearch, which creates the adapter.
        setupSearchListeners();
    }

    @Override
    public void onIndexSelected(int count) {
        // Example: a count of 3 reveals a hidden list and scrolls to the first match; a count of 0
        // hides the list after the 700 ms delay.
        if (count > 0) {
            if (lvRecords.getVisibility() == View.INVISIBLE) {
                lvRecords.setVisibility(View.VISIBLE);
            }
            lvRecords.smoothScrollToPosition(0);
        } else {
            hideRecordsDelayed();
        }
    }

    @Override
    public void onItemClick(boolean byIndex, int position, WordEntry word) {
        selectedWord = word;
        pendingWordDetail = true;
        // The detail screen is not opened here; onAdClosed or onAdFailedToLoad opens it.
        adHelper.showAd(false);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        if (pendingWordDetail) {
            pendingWordDetail = false;
            openWordDetail();
        }
        // After an ad closes, a new one is requested for the next click.
        adHelper.loadAd(false);
    }

    @Override
    public void onAdFailedToLoad() {
        // Skipped while paused; onResume loads again if no ad is ready.
        if (!isPaused) {
            adHelper.loadAd(false);
        }

        if (pendingWordDetail) {
            pendingWordDetail = false;
            openWordDetail();
        }
    }

    private void setupSearchListeners() {
        bindKeyboardToField(etOtherSearch);
        lvRecords.setTextFilterEnabled(true);

        etOtherSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Empty text hides the list after a delay. Otherwise the filter runs only once the
            // adapter exists.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    hideRecordsDelayed();
                } else {
                    if (adapter != null) {
                        adapter.getFilter().filter(s.toString());
                    }
                }
            }
        });

        etEngSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    // The English field hides the list at once instead of after a delay.
                    lvRecords.setVisibility(View.INVISIBLE);
                } else {
                    if (adapter != null) {
                        adapter.getFilter().filter(s.toString());
                    }
                }
            }
        });

        // Clears both fields, sets visibility for the chosen direction and builds the adapter,
        // after both watchers are attached.
        resetSearch();
    }

    private void setupAdapter() {
        // Each call creates a new adapter over the shared AppConstants.records, replacing any
        // earlier one.
        adapter = new FilterableRecordAdapter(activity, isUrduSearch, AppConstants.records, this);
        lvRecords.setAdapter(adapter);
    }

    private void showInAppKeyboard() {
        if (mInAppKeyboard.getVisibility() == View.GONE) {
            mInAppKeyboard.setVisibility(View.VISIBLE);
        }
    }

    private void hideRecordsDelayed() {
        // Visibility is checked when the task runs 700 ms later, not when it is posted. Any
        // exception there is printed and ignored.
        new Handler().postDelayed(() -> {
            try {
                if (lvRecords.getVisibility() == View.VISIBLE) {
                    lvRecords.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 700);
    }

    public void bindKeyboardToField(CustomEditText editText) {
        // Routes in-app keyboard input into this field. Tapping the field shows that keyboard and
        // hides the system one, with etEngSearch as the token source before O.
        mInAppKeyboard.setInputConnection(editText);
        editText.setOnClickListener(v -> {
            showInAppKeyboard();
            AppUtils.getInstance().hideKeyboard(DictionaryActivity.this, etEngSearch);
        });
    }

    // Reset Search
    public void resetSearch() {
        etOtherSearch.setText("");
        etEngSearch.setText("");

        hideInAppKeyboard();
        AppUtils.getInstance().hideKeyboard(DictionaryActivity.this, etEngSearch);

        // Only the field for the chosen direction is shown. In non-English mode, focus goes to the
        // non-English field.
        if (isUrduSearch) {
            etOtherSearch.requestFocus();
            layoutEngSearch.setVisibility(View.GONE);
            layoutUrduSearch.setVisibility(View.VISIBLE);
        } else {
            layoutUrduSearch.setVisibility(View.GONE);
            layoutEngSearch.setVisibility(View.VISIBLE);
        }

        setupAdapter();
    }

    public void hideInAppKeyboard() {
        if (mInAppKeyboard.getVisibility() == View.VISIBLE) {
            mInAppKeyboard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the in-app keyboard first; only a back press with it hidden finishes the
        // screen.
        if (mInAppKeyboard.getVisibility() == View.VISIBLE) {
            hideInAppKeyboard();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInAppKeyboard.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        hideInAppKeyboard();
        AppUtils.getInstance().hideKeyboard(DictionaryActivity.this, etEngSearch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Covers loads skipped while paused by reloading when no ad is ready.
        if (!adHelper.isAdLoaded()) {
            adHelper.loadAd(false);
        }
    }

    public void openWordDetail() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("URDU", isUrduSearch);
        bundle.putParcelable("WORD", selectedWord);
        // selectedWord is the last word clicked, and URDU carries the search direction.
        openScreen(WordDetailActivity.class, bundle);
    }
}
