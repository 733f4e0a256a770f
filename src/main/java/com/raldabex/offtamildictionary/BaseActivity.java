package com.raldabex.offtamildictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.raldabex.helper.AdHelper;

/**
 * Sets the layout from getLayoutId, binds its views, then runs initData and initViews in that
 * order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected AppCompatActivity activity;
    protected AdHelper adHelper;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        activity = this;
        initData(savedInstanceState);
        initViews(savedInstanceState);
    }

    public void openScreen(Class<?> screen) {
        openScreen(screen, null);
    }

    /**
     * Starts the screen with the bundle as its extras; a null bundle adds none.
     */
    public void openScreen(Class<?> screen, Bundle bundle) {
        Intent intent = new Intent(this, screen);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
