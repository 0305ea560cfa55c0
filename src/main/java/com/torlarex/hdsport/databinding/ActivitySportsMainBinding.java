/*
 * Exposes the activity_sports_main layout's banner ad container and RecyclerView as typed fields.
 * A binding is created either by inflating the layout or by wrapping an inflated view with bind.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which pass the layout id to ViewDataBinding.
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

public abstract class ActivitySportsMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout sportsMainBannerAdContainer;

  @NonNull
  public final RecyclerView sportsMainRecyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding, which tracks that many observable local fields; the
   * two views are fixed for the binding's life.
   */
  protected ActivitySportsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sportsMainBannerAdContainer, RecyclerView sportsMainRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportsMainBannerAdContainer = sportsMainBannerAdContainer;
    this.sportsMainRecyclerView = sportsMainRecyclerView;
  }

  @NonNull
  public static ActivitySportsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySportsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: true attaches the new views to root,
    // false only uses root for layout parameters.
    return ViewDataBinding.<ActivitySportsMainBinding>inflateInternal(inflater, R.layout.activity_sports_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySportsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent yields a detached tree that the caller places in a container
    // itself.
    return ViewDataBinding.<ActivitySportsMainBinding>inflateInternal(inflater, R.layout.activity_sports_main, null, false, component);
  }

  public static ActivitySportsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySportsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from activity_sports_main, because the lookup uses that layout id
    // before the cast.
    return (ActivitySportsMainBinding)bind(component, view, R.layout.activity_sports_main);
  }
}
