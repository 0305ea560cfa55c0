package com.torlarex.hdsport.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlarex.hdsport.R;

/**
 * Binds activity_tv_main by finding its views by id in the inflated root; the layout binds no
 * variables, so there is nothing to execute.
 */
public class ActivityTvMainBindingImpl extends ActivityTvMainBinding {
  /**
   * 0 observed fields; the views are passed in the order the ActivityTvMainBinding constructor
   * takes them, and a missing id gives null.
   */
  public ActivityTvMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.tvMainBannerAdContainer),
        root.findViewById(R.id.tvMainRecyclerView));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, with nothing to bind.
    return false;
  }
}
