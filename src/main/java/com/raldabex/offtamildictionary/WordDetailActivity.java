/*
 * Shows one word with its meaning and lets the user speak, copy, share and favorite it.
 * BaseActivity's onCreate first calls initData, which reads the URDU flag and the WORD parcel from
 * the intent and records the word in the history table. It then calls initViews, which sets up the
 * toolbar, banner, texts and buttons. isUrdu decides which side appears as the word and which as
 * the meaning, for display, speech, copying and sharing alike. The favorite button reads and
 * writes the favorites table through WordDatabase.
 */
package com.raldabex.offtamildictionary;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.model.WordEntry;
import tts.TextToSpeechManager;

import butterknife.BindView;

import com.raldabex.helper.AdHelper;
import com.raldabex.helper.AppUtils;
import com.raldabex.helper.WordDatabase;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * One word and its meaning: the Tamil word when URDU is set, else the English one. Opening it adds
 * the word to the history.
 */
public class WordDetailActivity extends BaseActivity implements TextToSpeechManager.SpeechListener {
    /**
     * The speech locale used when the Tamil side is shown; English words use Locale.US.
     */
    private static final Locale TAMIL = new Locale("ta", "IN");
    private boolean isUrdu = false;
    private WordEntry word;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.adView) AdView mAdView;
    @BindView(R.id.tv_word) TextView tvWord;
    @BindView(R.id.tv_meaning) TextView tvMeaning;
    @BindView(R.id.btn_speak) Button btnSpeak;
    @BindView(R.id.btn_copy) Button btnCopy;
    @BindView(R.id.btn_share) Button btnShare;
    @BindView(R.id.btn_favorite) Button btnFavorite;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isUrdu = getIntent().getBooleanExtra("URDU", false);
        // The intent must carry WORD as a parcelled WordEntry; ThesaurusFragment.openWord sets
        // both WORD and URDU.
        word = getIntent().getParcelableExtra("WORD");
        // The history keeps the side the word was looked up from: 0 Tamil, 1 English.
        word.type = isUrdu ? 0 : 1;
        // Runs on every creation, including recreation after rotation, so the word becomes the
        // newest history row each time.
        WordDatabase.getInstance().addRecord("history", word);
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

        // The two-argument AdHelper also starts loading the banner in mAdView; no interstitial
        // unit id is set here.
        adHelper = new AdHelper(this, mAdView);

        tvWord.setText(lookedUp());
        tvMeaning.setText(meaning());
        // The label starts from the stored state, so it matches the table even when the word was
        // made a favorite on another screen.
        showFavorite(WordDatabase.getInstance().hasRecord("favorites", word));

        btnFavorite.setOnClickListener(v -> toggleFavorite());
        btnSpeak.setOnClickListener(v -> speak());
        btnCopy.setOnClickListener(v -> AppUtils.getInstance().copyToClipboard(context, lookedUp(), shareText()));
        btnShare.setOnClickListener(v -> AppUtils.getInstance().shareText(context, lookedUp(), shareText()));

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Word Detail Screen");
        ((Global) getApplication()).firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    private String lookedUp() {
        return isUrdu ? word.urdu : word.english;
    }

    private String meaning() {
        return isUrdu ? word.english : word.urdu;
    }

    private String shareText() {
        return lookedUp() + " : " + meaning();
    }

    private void toggleFavorite() {
        // The state is read from the table on each tap instead of being kept in a field. A word
        // that is already a favorite is removed; otherwise it is added.
        boolean favorite = !WordDatabase.getInstance().hasRecord("favorites", word);
        if (favorite) {
            WordDatabase.getInstance().addRecord("favorites", word);
        } else {
            WordDatabase.getInstance().removeRecord("favorites", word);
        }
        showFavorite(favorite);
    }

    private void showFavorite(boolean favorite) {
        btnFavorite.setText(favorite ? R.string.remove_favorite : R.string.add_favorite);
    }

    private void speak() {
        TextToSpeechManager tts = TextToSpeechManager.getInstance();
        // The listener is set on the shared manager before each speak, so the speech callbacks
        // below update this screen's button.
        tts.setListener(this, this);
        tts.applyLocale(isUrdu ? TAMIL : Locale.US, true, true);
        tts.speak(lookedUp());
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        btnSpeak.setText(R.string.speaking);
    }

    @Override
    public void onSpeechDone(String utteranceId) {
        btnSpeak.setText(R.string.speak);
    }

    /**
     * An error resets the label the same way a finished utterance does, so the button does not
     * stay on speaking.
     */
    @Override
    public void onSpeechError(String utteranceId) {
        btnSpeak.setText(R.string.speak);
    }
}
