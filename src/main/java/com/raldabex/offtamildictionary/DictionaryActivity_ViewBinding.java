/*
 * Looks up the eight views DictionaryActivity uses and assigns them to its fields; unbind clears
 * those fields. findRequiredViewAsType throws when an id is absent from the layout or the view has
 * another class, so the layout must hold all eight with these types. unbind nulls the target
 * first, so a second call throws IllegalStateException.
 */
package com.raldabex.offtamildictionary;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmelor.inAppKeyboard.InAppKeyboard;
import com.selmelor.uiHelper.CustomEditText;
import com.google.android.gms.ads.AdView;

public class DictionaryActivity_ViewBinding implements Unbinder {
  private DictionaryActivity target;

  @UiThread
  public DictionaryActivity_ViewBinding(DictionaryActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.mInAppKeyboard = Utils.findRequiredViewAsType(source, R.id.inapp_keyboard, "field 'mInAppKeyboard'", InAppKeyboard.class);
    target.layoutUrduSearch = Utils.findRequiredViewAsType(source, R.id.layout_other_search, "field 'layoutUrduSearch'", RelativeLayout.class);
    target.layoutEngSearch = Utils.findRequiredViewAsType(source, R.id.layout_eng_search, "field 'layoutEngSearch'", RelativeLayout.class);
    target.etEngSearch = Utils.findRequiredViewAsType(source, R.id.et_eng_search, "field 'etEngSearch'", EditText.class);
    // et_other_search must be a CustomEditText because DictionaryActivity hands it to the in-app
    // keyboard; et_eng_search only needs to be an EditText.
    target.etOtherSearch = Utils.findRequiredViewAsType(source, R.id.et_other_search, "field 'etOtherSearch'", CustomEditText.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the activity's view fields stay null until bound again.
    this.target = null;

    target.mToolBar = null;
    target.mAdView = null;
    target.mInAppKeyboard = null;
    target.layoutUrduSearch = null;
    target.layoutEngSearch = null;
    target.etEngSearch = null;
    target.etOtherSearch = null;
    target.lvRecords = null;
  }
}
