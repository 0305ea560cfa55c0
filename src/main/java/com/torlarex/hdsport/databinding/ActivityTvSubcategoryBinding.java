/*
 * Wraps the activity_tv_subcategory layout so code can reach its banner ad container and
 * RecyclerView through typed fields. There are two paths: inflating the layout anew through
 * inflate, or binding to a view tree that already exists through bind. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.activity_tv_subcategory to ViewDataBinding.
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

public abstract class ActivityTvSubcategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tvSubcatBannerAdContainer;

  @NonNull
  public final RecyclerView tvSubcatRecyclerView;

  /**
   * The superclass receives the component, the root view and the observable field count before the
   * two child views are stored.
   */
  protected ActivityTvSubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tvSubcatBannerAdContainer, RecyclerView tvSubcatRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubcatBannerAdContainer = tvSubcatBannerAdContainer;
    this.tvSubcatRecyclerView = tvSubcatRecyclerView;
  }

  @NonNull
  public static ActivityTvSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTvSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new hierarchy to root; false only uses root, which may then be
    // null, for layout parameters.
    return ViewDataBinding.<ActivityTvSubcategoryBinding>inflateInternal(inflater, R.layout.activity_tv_subcategory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTvSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTvSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false, so the caller attaches the
    // result.
    return ViewDataBinding.<ActivityTvSubcategoryBinding>inflateInternal(inflater, R.layout.activity_tv_subcategory, null, false, component);
  }

  public static ActivityTvSubcategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTvSubcategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a view inflated from activity_tv_subcategory, since
    // the lookup uses that id.
    return (ActivityTvSubcategoryBinding)bind(component, view, R.layout.activity_tv_subcategory);
  }
}
