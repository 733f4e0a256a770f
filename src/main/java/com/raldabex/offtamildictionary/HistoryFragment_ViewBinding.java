/*
 * Connects HistoryFragment's two view fields to views in the inflated layout; the empty-history
 * text is bound to the tv_no_favorite id. unbind clears the target before clearing the fields, so
 * a second call throws IllegalStateException.
 */
package com.raldabex.offtamildictionary;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.mNoHistory_txtv = Utils.findRequiredViewAsType(source, R.id.tv_no_favorite, "field 'mNoHistory_txtv'", TextView.class);
    target.mRecords_lv = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'mRecords_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoHistory_txtv = null;
    target.mRecords_lv = null;
  }
}
