/*
 * Picks a binding for an inflated layout by comparing the layout id with each of the six known ids
 * in turn and building the matching Impl from the given component and root view. Any other id
 * yields null, as do the array-of-roots and tag lookups, so a caller gets a binding from this
 * mapper only for a single-root view of one of these layouts.
 */
package androidx.databinding;

import android.view.View;

import com.torlarex.hdsport.BR;
import com.torlarex.hdsport.R;
import com.torlarex.hdsport.databinding.ActivityCategoryBindingImpl;
import com.torlarex.hdsport.databinding.ActivitySportsMainBindingImpl;
import com.torlarex.hdsport.databinding.ActivityTvMainBindingImpl;
import com.torlarex.hdsport.databinding.ActivityTvSubcategoryBindingImpl;
import com.torlarex.hdsport.databinding.ActivityVideoPlayBindingImpl;
import com.torlarex.hdsport.databinding.ActivityVideosBindingImpl;

/**
 * The mapper that DataBindingUtil creates: it hands each of the app's six activity layouts its
 * binding. No layout is a merge layout, binds variables or is looked up by tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_category) {
      return new ActivityCategoryBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_sports_main) {
      return new ActivitySportsMainBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_tv_main) {
      return new ActivityTvMainBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_tv_subcategory) {
      return new ActivityTvSubcategoryBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_video_play) {
      return new ActivityVideoPlayBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_videos) {
      return new ActivityVideosBindingImpl(component, view);
    }
    // Reached for any id outside the six; null tells the caller this mapper has no binding for
    // that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // _all is the only BR id with a name here; every other id maps to null.
    return id == BR._all ? "_all" : null;
  }
}
