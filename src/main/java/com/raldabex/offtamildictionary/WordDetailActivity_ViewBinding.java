/*
 * Binds a WordDetailActivity to its layout and releases it again. The constructor finds eight
 * views under source by id and assigns each one to a field of the target. unbind sets those same
 * fields back to null. The constructor runs on the UI thread before the activity reads those
 * fields, and unbind may be called only once after that.
 */
package com.raldabex.offtamildictionary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

/**
 * Each lookup throws if its id is missing or has another type.
 */
public class WordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind uses a null value here to reject a second call.
   */
  private WordDetailActivity target;

  @UiThread
  public WordDetailActivity_ViewBinding(WordDetailActivity target, View source) {
    this.target = target;

    // The lookups run in order, so if one throws, the fields assigned before it stay set on the
    // target.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvMeaning = Utils.findRequiredViewAsType(source, R.id.tv_meaning, "field 'tvMeaning'", TextView.class);
    target.btnSpeak = Utils.findRequiredViewAsType(source, R.id.btn_speak, "field 'btnSpeak'", Button.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btn_favorite, "field 'btnFavorite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the target is released even though the fields are nulled
    // from the local copy.
    this.target = null;

    target.mToolbar = null;
    target.mAdView = null;
    target.tvWord = null;
    target.tvMeaning = null;
    target.btnSpeak = null;
    target.btnCopy = null;
    target.btnShare = null;
    target.btnFavorite = null;
  }
}
