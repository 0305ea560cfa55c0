/*
 * Gives typed access to the activity_videos layout's banner ad container and RecyclerView. A
 * binding is obtained by inflating the layout with an inflate overload or by attaching to an
 * existing view with bind. The component-free overloads pass DataBindingUtil.getDefaultComponent()
 * along, and the deprecated overloads give R.layout.activity_videos to ViewDataBinding, which
 * builds the binding.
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

public abstract class ActivityVideosBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout videosBannerAdContainer;

  @NonNull
  public final RecyclerView videosRecyclerView;

  /**
   * Both child views are fixed in final fields after ViewDataBinding has been set up with the root
   * view.
   */
  protected ActivityVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout videosBannerAdContainer, RecyclerView videosRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videosBannerAdContainer = videosBannerAdContainer;
    this.videosRecyclerView = videosRecyclerView;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated views join root; otherwise root, possibly null, only
    // lends layout parameters.
    return ViewDataBinding.<ActivityVideosBinding>inflateInternal(inflater, R.layout.activity_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent returns a detached hierarchy that the caller must add to a
    // container.
    return ViewDataBinding.<ActivityVideosBinding>inflateInternal(inflater, R.layout.activity_videos, null, false, component);
  }

  public static ActivityVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_videos layout, because the binding is looked up
    // by that id.
    return (ActivityVideosBinding)bind(component, view, R.layout.activity_videos);
  }
}
