/*
 * Data-binding lookup: a layout resource id is turned into a local index through a static table,
 * the view's tag is checked against the one tag expected for that layout, and the matching binding
 * class is built. Layout ids not in the table return null, as does every call on the multi-view
 * overload. getLayoutId does the reverse mapping from tag string to layout resource.
 * collectDependencies names two further mappers.
 */
package com.dalnotec.xcsrfh.sdewt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.module.base.common.databinding.CardBindingImpl;
import app.module.base.common.databinding.ContentBindingImpl;
import app.module.base.common.databinding.LinearBindingImpl;
import app.module.base.common.databinding.SectionBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

/**
 * Maps layout resource ids to local indexes 1 to 5 and builds the binding class for each one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds;

  static {
    // SparseIntArray.get returns 0 for a missing key, so the indexes start at 1 to keep 0 meaning
    // "not ours"; the table grows past its initial capacity of 4 when the fifth entry is put.
    layoutIds = new SparseIntArray(4);
    layoutIds.put(R.layout.layout_list_popup_window, 1);
    layoutIds.put(R.layout.layout_list_popup_window1, 2);
    layoutIds.put(R.layout.layout_report_type_pop, 3);
    layoutIds.put(R.layout.layout_si_zhu_info, 4);
    layoutIds.put(R.layout.time_sel, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper comes from the data-binding base adapters and one from com.chad.library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.time_sel maps to 5; an id not put above maps to 0, skips the branch
    // and yields null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag carries the generated layout name. A mapped layout whose root view has no tag
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag and otherwise throws with the tag received. Cases 2
      // and 5 build the same CardBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/layout_list_popup_window_0".equals(tag)) {
            return new SectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_popup_window is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/layout_list_popup_window1_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_popup_window1 is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/layout_report_type_pop_0".equals(tag)) {
            return new LinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_type_pop is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/layout_si_zhu_info_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_si_zhu_info is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/time_sel_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_sel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: a missing tag on a mapped layout throws, and every
      // other path reaches the final return of null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The match is exact and case-sensitive, so "layout/time_sel_0" gives R.layout.time_sel while
    // "layout/time_sel_1" falls through to 0.
    switch (tag) {
      case "layout/layout_list_popup_window_0": return R.layout.layout_list_popup_window;
      case "layout/layout_list_popup_window1_0": return R.layout.layout_list_popup_window1;
      case "layout/layout_report_type_pop_0": return R.layout.layout_report_type_pop;
      case "layout/layout_si_zhu_info_0": return R.layout.layout_si_zhu_info;
      case "layout/time_sel_0": return R.layout.time_sel;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR holds only _all: the four layouts declare no variables.
    return localId == 0 ? "_all" : null;
  }
}
