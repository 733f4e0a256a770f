/*
 * Connects ThesaurusFragment's two list fields to the views with ids lv_records and lv_side_index
 * in its inflated layout, and clears them on unbind. ButterKnife.bind in BaseFragment creates it,
 * and BaseFragment.onDestroyView calls unbind.
 */
package com.raldabex.offtamildictionary;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Each lookup throws if the view is missing or has another type.
 */
public class ThesaurusFragment_ViewBinding implements Unbinder {
  private ThesaurusFragment target;

  @UiThread
  public ThesaurusFragment_ViewBinding(ThesaurusFragment target, View source) {
    this.target = target;

    target.mRecords_lv = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'mRecords_lv'", ListView.class);
    target.mSideIndex_lv = Utils.findRequiredViewAsType(source, R.id.lv_side_index, "field 'mSideIndex_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThesaurusFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what lets the null checks on mRecords_lv in ThesaurusFragment skip
    // work once its view is gone.
    target.mRecords_lv = null;
    target.mSideIndex_lv = null;
  }
}
