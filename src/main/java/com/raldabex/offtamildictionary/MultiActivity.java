/*
 * Hosts one of three list screens (thesaurus, favorites or history), chosen by the F_INDEX extra,
 * under a toolbar title taken from TITLE. It also owns an interstitial ad. Fragments ask to open a
 * word through requestOpenWord, which stores the target and shows the ad. The word opens only when
 * the ad closes or fails, through a call back into the fragment that made the request. The history
 * screen toggles the delete menu through setShowDeleteOption, and confirming the dialog clears
 * history and reloads that fragment.
 */
package com.raldabex.offtamildictionary;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.callback.ActionListener;
import app.callback.ResultsListener;

import butterknife.BindView;

import com.raldabex.helper.AdHelper;
import com.raldabex.helper.AppUtils;
import com.raldabex.helper.DialogHelper;
import com.raldabex.helper.WordDatabase;
import com.google.android.gms.ads.AdView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class MultiActivity extends BaseActivity implements ActionListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.switch_lang)
    SwitchButton switchLang;
    ThesaurusFragment thesaurusFragment;
    FavoritesFragment favoritesFragment;
    HistoryFragment historyFragment;
    private String title = "";
    /**
     * pendingFragment and pendingPosition hold the last requested target while hasPendingAction is
     * true; -1 means nothing has been requested yet.
     */
    private int fragmentIndex, pendingFragment = -1, pendingPosition = -1;
    private boolean showDeleteOption = false;
    private boolean hasPendingAction = false;
    private boolean paused = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing F_INDEX leaves 0, the thesaurus. A missing TITLE key gives null, while
            // having no extras at all keeps the empty title.
            fragmentIndex = bundle.getInt("F_INDEX", 0);
            title = bundle.getString("TITLE");
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(null);
            }
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }

        adHelper = new AdHelper(this, mAdView);
        adHelper.setAdUnitId(getString(R.string.admob_interstitial_id));
        adHelper.setListener(this);

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Multi Handle Screen");
        ((Global)this.getApplication()).firebaseAnalytics.logEvent("view_item", bundle);
        showFragment();
    }

    public void showFragment() {
        String tag = "";
        BaseFragment fragment = null;

        tvToolbarTitle.setText(title);

        // Each case builds its fragment only once. If the fragment already exists, fragment stays
        // null and the else branch below logs instead of replacing it. An index outside 0 to 2
        // also reaches that branch.
        switch (fragmentIndex) {
            case 0:
                if (thesaurusFragment == null) {
                    // The language switch is shown only for the thesaurus. Its listener reads
                    // thesaurusFragment when the switch changes, so registering the listener
                    // before the field is assigned still works.
                    switchLang.setVisibility(View.VISIBLE);
                    switchLang.setOnCheckedChangeListener((view, isTamil) -> {
                        if (thesaurusFragment != null) {
                            thesaurusFragment.setTamilMode(isTamil);
                        }
                    });
                    tag = ThesaurusFragment.TAG;
                    thesaurusFragment = new ThesaurusFragment();
                    fragment = thesaurusFragment;
                }
                break;
            case 1:
                if (favoritesFragment == null) {
                    tag = FavoritesFragment.TAG;
                    favoritesFragment = new FavoritesFragment();
                    fragment = favoritesFragment;
                }
                break;
            case 2:
                if (historyFragment == null) {
                    tag = HistoryFragment.TAG;
                    historyFragment = new HistoryFragment();
                    fragment = historyFragment;
                }
                break;
        }

        // Show the selected fragment if it was just created
        if (fragment != null) {
            try {
                // commit throws IllegalStateException once the activity state is saved; the
                // exception is caught and printed, and no fragment is shown.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.main_content, fragment, tag)
                        .addToBackStack(null).commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("DictionaryActivity", "Error in creating fragment");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showDeleteOption) {
            getMenuInflater().inflate(R.menu.menu_delete, menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            showClearHistoryDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setShowDeleteOption(boolean show) {
        showDeleteOption = show;
        invalidateOptionsMenu();
    }

    private void showClearHistoryDialog() {
        HashMap<String, String> map = DialogHelper.getInstance().buildDialogContent(getString(R.string.ok), getString(R.string.cancel), getString(R.string.alert), getString(R.string.clear_history_warning));
        DialogHelper.getInstance().showDialog(context, true, map, new ResultsListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // History is cleared first, so the reload finds no records, which hides the list
                // and turns the delete option off.
                WordDatabase.getInstance().clearHistory();
                if (historyFragment != null) {
                    historyFragment.loadHistory();
                }
                AppUtils.getInstance().showToast(context, getString(R.string.history_cleared));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // paused stops onAdFailedToLoad from loading a new ad while the activity is in the
        // background.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // A new ad is requested on return only when none is held, so an ad loaded earlier is kept.
        if (!adHelper.isAdLoaded()) {
            adHelper.loadAd(false);
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        if (hasPendingAction) {
            hasPendingAction = false;
            openWordAt(pendingFragment, pendingPosition);
        }
        // After the shown ad closes, a fresh one is requested for the next open.
        adHelper.loadAd(false);
    }

    @Override
    public void onAdFailedToLoad() {
        if (!paused) {
            adHelper.loadAd(false);
        }
        // A failed ad still opens the waiting word, so the word opens without an ad.
        if (hasPendingAction) {
            hasPendingAction = false;
            openWordAt(pendingFragment, pendingPosition);
        }
    }

    /**
     * Stores the target and shows the ad. The word is opened from onAdClosed or onAdFailedToLoad. A
     * newer request overwrites an older one still waiting.
     */
    public void requestOpenWord(int fragment, int position) {
        hasPendingAction = true;
        pendingFragment = fragment;
        pendingPosition = position;
        adHelper.showAd(false);
    }

    /**
     * fragment uses the same 0 to 2 numbering as F_INDEX; a slot whose fragment was never created,
     * or any other number, does nothing.
     */
    public void openWordAt(int fragment, int position) {
        switch (fragment) {
            case 0:
                if (thesaurusFragment != null) {
                    thesaurusFragment.openWord(position);
                }
                break;
            case 1:
                if (favoritesFragment != null) {
                    favoritesFragment.openWordDetail(position);
                }
                break;
            case 2:
                if (historyFragment != null) {
                    historyFragment.openRecord(position);
                }
                break;
        }
    }
}
