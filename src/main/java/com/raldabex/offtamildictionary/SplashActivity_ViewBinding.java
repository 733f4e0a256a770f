/*
 * Wires SplashActivity's loading indicator from the inflated view into its mAviView field, and
 * clears that field again on unbind. The held target is the only state: the constructor sets it
 * and unbind nulls it, so each binding can be unbound once.
 */
package com.raldabex.offtamildictionary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * findRequiredViewAsType throws when the loader id is missing or has another type.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mAviView = Utils.findRequiredViewAsType(source, R.id.avi, "field 'mAviView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field is what makes any second unbind call throw.
    this.target = null;

    target.mAviView = null;
  }
}
