/*
 * Gives typed access to the activity_category layout's banner ad container and RecyclerView. An
 * instance comes either from inflating the layout through an inflate overload or from wrapping an
 * already inflated view through bind. The shorter overloads fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.activity_category to
 * ViewDataBinding.
 */
package com.torlarex.hdsport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.hdsport.R;

public abstract class ActivityCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryBannerAdContainer;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * Both views are stored in final fields, so one binding always refers to the same child views.
   */
  protected ActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryBannerAdContainer, RecyclerView categoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBannerAdContainer = categoryBannerAdContainer;
    this.categoryRecyclerView = categoryRecyclerView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned tree has no parent, so the caller must add
    // binding.getRoot() to a container.
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, null, false, component);
  }

  public static ActivityCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by layout id, and the result is cast to this type.
    return (ActivityCategoryBinding)bind(component, view, R.layout.activity_category);
  }
}
