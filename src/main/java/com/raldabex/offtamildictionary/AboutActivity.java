/*
 * Shows the About screen by filling BaseActivity's layout and setup hooks. It titles the bound
 * toolbar, wires the toolbar's back icon to onBackPressed, and logs a VIEW_ITEM analytics event
 * named "About Screen" through the FirebaseAnalytics object held by Global.
 */
package com.raldabex.offtamildictionary;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @Override
    protected void initData(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews(Bundle args) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                // The action bar title is cleared so only the toolbar's own about_us title shows.
                getSupportActionBar().setTitle(null);
            }
            mToolbar.setTitle(R.string.about_us);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }

        Bundle bundle = new Bundle();
        // The cast on the next line assumes the running Application is Global; otherwise it throws
        // ClassCastException.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "About Screen");
        ((Global) getApplication()).firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }
}
