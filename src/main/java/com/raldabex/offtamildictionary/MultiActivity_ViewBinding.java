/*
 * Binds MultiActivity's toolbar, toolbar title, banner ad and language switch fields to the views
 * with matching ids in source, and unbind sets them to null. Each lookup requires the view to
 * exist with the stated type, or binding fails while the screen is being set up. unbind clears
 * target before the fields, so calling it a second time throws IllegalStateException.
 */
package com.raldabex.offtamildictionary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.kyleduo.switchbutton.SwitchButton;

public class MultiActivity_ViewBinding implements Unbinder {
  private MultiActivity target;

  @UiThread
  public MultiActivity_ViewBinding(MultiActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.switchLang = Utils.findRequiredViewAsType(source, R.id.switch_lang, "field 'switchLang'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.mAdView = null;
    target.switchLang = null;
  }
}
