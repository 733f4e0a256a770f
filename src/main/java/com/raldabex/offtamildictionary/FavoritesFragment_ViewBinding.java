/*
 * Binds FavoritesFragment's empty-state text and record list to the views with ids tv_no_favorite
 * and lv_records, throwing if either is missing or of another type. unbind nulls both fields and
 * the target, so a second call throws IllegalStateException, and the fragment's null checks on
 * mRecords_lv then make its loaders return early.
 */
package com.raldabex.offtamildictionary;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  @UiThread
  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.mNoFavorite_txtv = Utils.findRequiredViewAsType(source, R.id.tv_no_favorite, "field 'mNoFavorite_txtv'", TextView.class);
    target.mRecords_lv = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'mRecords_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoFavorite_txtv = null;
    target.mRecords_lv = null;
  }
}
