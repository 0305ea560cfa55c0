/*
 * Binds the activity_tv_main layout, exposing its banner ad container and RecyclerView as final
 * typed fields. Callers either inflate the layout through an inflate overload or wrap an existing
 * view with bind. The short overloads add DataBindingUtil's default component, and the deprecated
 * overloads pass R.layout.activity_tv_main with that component to ViewDataBinding.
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

public abstract class ActivityTvMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tvMainBannerAdContainer;

  @NonNull
  public final RecyclerView tvMainRecyclerView;

  /**
   * The child views are assigned once after the superclass has set up the binding around _root.
   */
  protected ActivityTvMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tvMainBannerAdContainer, RecyclerView tvMainRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMainBannerAdContainer = tvMainBannerAdContainer;
    this.tvMainRecyclerView = tvMainRecyclerView;
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters for the inflated top view
    // but does not receive it.
    return ViewDataBinding.<ActivityTvMainBinding>inflateInternal(inflater, R.layout.activity_tv_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated root has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityTvMainBinding>inflateInternal(inflater, R.layout.activity_tv_main, null, false, component);
  }

  public static ActivityTvMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTvMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is looked up for the activity_tv_main layout id, then narrowed by the cast to
    // this type.
    return (ActivityTvMainBinding)bind(component, view, R.layout.activity_tv_main);
  }
}
