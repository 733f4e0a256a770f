/*
 * Main menu screen that hosts the navigation drawer and the banner ad, with click handlers that
 * open the dictionary in either direction or open MultiActivity on its thesaurus, favorites or
 * recent tab. On early launches it uses one-time preference flags to cancel an older reminder and
 * to schedule the daily alarm. The daily-notification dialog keeps the is_daily preference and the
 * alarm in step. When started with FROM_NOTIF, it opens the notified word straight away. On
 * destroy it closes the shared WordDatabase and text-to-speech instances.
 */
package com.raldabex.offtamildictionary;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.callback.ResultsListener;
import app.callback.SelectionListener;
import app.prefs.AppPrefs;
import app.model.WordEntry;
import tts.TextToSpeechManager;

import butterknife.BindView;

import com.raldabex.helper.AdHelper;
import com.raldabex.helper.AppUtils;
import com.raldabex.helper.DialogHelper;
import com.raldabex.helper.WordDatabase;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Mirrors the is_daily preference, which defaults to true; the dialog compares the user's
     * choice against it, so only a real change touches the alarm.
     */
    private boolean dailyEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        dailyEnabled = AppPrefs.getInstance().getBoolean("is_daily", true);

        // Each block runs once per install: the flag is stored as true right after the work, and
        // later launches skip the block.
        if (!AppPrefs.getInstance().getBoolean("cancel_old_alarm", false)) {
            AppUtils.getInstance().cancelReminder(context);
            AppPrefs.getInstance().putBoolean("cancel_old_alarm", true);
        }

        if (!AppPrefs.getInstance().getBoolean("is_alarms_set", false)) {
            AppUtils.getInstance().rescheduleIfEnabled(context);
            AppPrefs.getInstance().putBoolean("is_alarms_set", true);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(null);
            }
        }

        adHelper = new AdHelper(this, mAdView);


        mToolbar.setTitle(R.string.app_name);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState makes the icon match
        // whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Main Screen");
        ((Global)this.getApplication()).firebaseAnalytics.logEvent("view_item", bundle);

        // SplashActivity.openMain forwards INDEX and FROM_NOTIF; INDEX defaults to 0 when the
        // extra is absent.
        int wordIndex = getIntent().getIntExtra("INDEX", 0);
        boolean fromNotif = getIntent().getBooleanExtra("FROM_NOTIF", false);
        if (fromNotif) {
            WordEntry entry = WordDatabase.getInstance().getWord(wordIndex);
            // This is the same bundle used for the analytics event, so the detail screen also
            // receives item_name. A null entry means nothing opens.
            if (entry != null) {
                bundle.putBoolean("URDU", true);
                bundle.putBoolean("FROM_NOTIF", true);
                bundle.putParcelable("WORD", entry);
                openScreen(WordDetailActivity.class, bundle);
            }
        }
    }

    public void dailyNotifOnClick(View view) {
        showDailyNotifDialog();
    }

    public void engToTamilOnClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("FROM", "ENG");
        openScreen(DictionaryActivity.class, bundle);
    }

    public void favoritesOnClick(View view) {
        String title = getString(R.string.favorites);
        Bundle bundle = new Bundle();
        // F_INDEX selects the fragment in MultiActivity.showFragment: 0 is the thesaurus, 1 is
        // favorites and 2 is history.
        bundle.putInt("F_INDEX", 1);
        bundle.putString("TITLE", title);
        openScreen(MultiActivity.class, bundle);
    }

    public void showDailyNotifDialog() {
        final String[] options = {"ON", "OFF"};
        // Row 0 is ON and row 1 is OFF, so the current state preselects the matching row.
        int selected = (dailyEnabled ? 0 : 1);
        DialogHelper.getInstance().showOptionsDialog(context, true, true, "Daily English Tamil Dictionary Notification", selected, options, new SelectionListener() {
            @Override
            public void onRemove(int index) {
                boolean enabled = (index == 0);
                if (enabled != dailyEnabled) {
                    dailyEnabled = enabled;
                    AppPrefs.getInstance().putBoolean("is_daily", dailyEnabled);
                    String result = "Off";
                    if (dailyEnabled) {
                        result = "On";
                        AppUtils.getInstance().rescheduleIfEnabled(MainActivity.this);
                    } else {
                        AppUtils.getInstance().cancelDailyAlarm(MainActivity.this);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("content_type", result);
                    ((Global)MainActivity.this.getApplication()).firebaseAnalytics.logEvent("select_content", bundle);
                }
            }

            @Override
            public void onClear() {

            }

            @Override
            public void onSelect(int index) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(mNavigationView)) {
            mDrawer.closeDrawer(mNavigationView);
        } else {
            // Back first closes an open drawer. Otherwise it shows the rate/exit dialog, where
            // onStart finishes the activity and onFinish opens this package's store listing while
            // the screen stays open.
            HashMap<String, String> content = DialogHelper.getInstance().buildDialogContent(getString(R.string.rate_us), getString(R.string.exit), "Rating & Feedback", "We would like to know your experience, please give us your feedback.");
            DialogHelper.getInstance().showDialog(context, true, content, new ResultsListener() {
                @Override
                public void onStart() {
                    finish();
                }

                @Override
                public void onFinish() {
                    AppUtils.getInstance().openPlayStore(context, getPackageName());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database and speech manager that are reached through getInstance, which other
        // screens use as well.
        WordDatabase.getInstance().close();
        TextToSpeechManager.getInstance().shutdown();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_share) {
            AppUtils.getInstance().shareText(context, "English Tamil Dictionary", "English Tamil Dictionary\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.raldabex.offtamildictionary");
        } else if (id == R.id.nav_rate) {
            AppUtils.getInstance().openPlayStore(context, getPackageName());
        } else if (id == R.id.nav_more) {
            AppUtils.getInstance().openUrl(context, "https://play.google.com/store/apps/developer?id=Sample+Publisher");
        } else if (id == R.id.nav_about) {
            openScreen(AboutActivity.class);
        } else if (id == R.id.nav_privacy) {
            AppUtils.getInstance().openUrl(context, "http://publisher.example/2017/03/privacy-policy.html");
        }
        // Every item, including an unmatched id, closes the drawer and is reported as handled.
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void recentOnClick(View view) {
        String title = getString(R.string.recent);
        Bundle bundle = new Bundle();
        // Index 2 opens HistoryFragment under the recent title.
        bundle.putInt("F_INDEX", 2);
        bundle.putString("TITLE", title);
        openScreen(MultiActivity.class, bundle);
    }

    public void tamilToEngOnClick(View view) {
        Bundle bundle = new Bundle();
        // FROM tells DictionaryActivity the direction: TAM here, and ENG in engToTamilOnClick.
        bundle.putString("FROM", "TAM");
        openScreen(DictionaryActivity.class, bundle);
    }


    public void thesaurusOnClick(View view) {
        String title = getString(R.string.thesaurus);
        Bundle bundle = new Bundle();
        bundle.putInt("F_INDEX", 0);
        bundle.putString("TITLE", title);
        openScreen(MultiActivity.class, bundle);
    }
}
