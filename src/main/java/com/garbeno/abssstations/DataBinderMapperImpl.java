/*
 * Turns an inflated layout root into its generated binding object, and answers the reverse lookups
 * that data binding asks of a module mapper. getDataBinder first turns the layout resource id into
 * a local index from 1 to 26 through LAYOUT_IDS. It then reads the root view's tag to pick a
 * class, so a layout with a landscape variant can yield a different binding for the same id.
 * getLayoutId goes the other way, from a tag string to the resource id, and convertBrIdToString
 * turns a variable id into its name. Each table is static and is filled once, when its class is
 * first loaded.
 */
package com.garbeno.abssstations;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Each layout needs one slot in LAYOUT_IDS, one case in the switch and one InnerLayoutIdLookup
 * entry per tag it can carry. If any of these is missing, getDataBinder returns null for that
 * layout or throws on its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a dense index from 1 to 26, and the capacity matches the 26
   * entries. Index 0 is never stored, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as not handled here.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(26);

  static {
    // The numbers are the switch labels in getDataBinder, not resource ids, so they must stay
    // unique and above zero.
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.activity_main, 1);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.activity_side_menu, 2);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.activity_single_main, 3);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.email_field, 4);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.fragment_info, 5);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.fragment_more, 6);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.fragment_send_email_fields, 7);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.fragment_stations, 8);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.fragment_video_main, 9);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.home_bolivia_fragment, 10);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.home_dacast_video_fragment, 11);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.home_fragment, 12);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.home_single_fragment, 13);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.home_with_video_fragment, 14);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.home_with_video_fragment_original, 15);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.info_text_view, 16);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.item_info_contact, 17);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.item_info_image, 18);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.item_more, 19);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.side_menu_item, 20);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.station_row, 21);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.top_bar_labels, 22);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.top_bar_left_view, 23);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.top_bar_right_view, 24);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.top_bar_two_icons_no_button, 25);
    LAYOUT_IDS.put(ar.radio.redaleluya.R.layout.top_bar_with_menu_view, 26);
  }

  /**
   * Lists the base adapters mapper as a dependency so that it is consulted alongside this one. A
   * fresh one-element list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when the layout id is not in LAYOUT_IDS. For a known id the tag must match one of
   * that layout's tag strings, or an exception is thrown. Example: a root from
   * R.layout.activity_main maps to index 1, and its tag "layout-land/activity_main_0" gives
   * RelativeMainLayoutBindingImpl; a tag from any other layout gives IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0, which the next test treats as unknown.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags have the form folder/name_0, as the strings below show, and the folder part tells a
      // landscape variant from the default one.
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a variant, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a binding or throws, and each index stored in LAYOUT_IDS has a case, so
      // the final return is reached only for unknown layout ids.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal means a tag of another type simply fails the match and
          // reaches the throw, with no cast needed.
          if ("layout/activity_main_0".equals(tag)) {
            return new app.databinding.MainLayoutBindingImpl(component, view);
          }
          // activity_main has two variants, each with its own binding class. activity_side_menu
          // and home_with_video_fragment are the only other layouts handled this way.
          if ("layout-land/activity_main_0".equals(tag)) {
            return new app.databinding.RelativeMainLayoutBindingImpl(component, view);
          }
          // The message names the layout and the tag received. For example, a view tagged for
          // station_row but passed with activity_main's id ends here.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_side_menu_0".equals(tag)) {
            return new app.databinding.MainBindingImpl(component, view);
          }
          if ("layout-land/activity_side_menu_0".equals(tag)) {
            return new app.databinding.MainWithMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_side_menu is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_single_main_0".equals(tag)) {
            return new app.databinding.FrameInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/email_field_0".equals(tag)) {
            return new app.databinding.EmailInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for email_field is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new app.databinding.InfoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new app.databinding.MoreItemsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_send_email_fields_0".equals(tag)) {
            return new app.databinding.ActionSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_email_fields is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_stations_0".equals(tag)) {
            return new app.databinding.StationsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stations is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_video_main_0".equals(tag)) {
            return new app.databinding.VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_main is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/home_bolivia_fragment_0".equals(tag)) {
            return new app.databinding.HomeBarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bolivia_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/home_dacast_video_fragment_0".equals(tag)) {
            return new app.databinding.VideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_dacast_video_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new app.databinding.HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/home_single_fragment_0".equals(tag)) {
            return new app.databinding.PlayerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_single_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/home_with_video_fragment_0".equals(tag)) {
            return new app.databinding.VideoWallpaperBindingImpl(component, view);
          }
          if ("layout-land/home_with_video_fragment_0".equals(tag)) {
            return new app.databinding.VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_with_video_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/home_with_video_fragment_original_0".equals(tag)) {
            return new app.databinding.WallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_with_video_fragment_original is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/info_text_view_0".equals(tag)) {
            return new app.databinding.InfoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_text_view is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_info_contact_0".equals(tag)) {
            return new app.databinding.InfoContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_contact is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_info_image_0".equals(tag)) {
            return new app.databinding.InfoImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_image is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_more_0".equals(tag)) {
            return new app.databinding.MoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/side_menu_item_0".equals(tag)) {
            return new app.databinding.SideMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for side_menu_item is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/station_row_0".equals(tag)) {
            return new app.databinding.StationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_row is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/top_bar_labels_0".equals(tag)) {
            return new app.databinding.TopBarLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_labels is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/top_bar_left_view_0".equals(tag)) {
            return new app.databinding.TopBarLeftViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_left_view is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/top_bar_right_view_0".equals(tag)) {
            return new app.databinding.TopBarRightViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_right_view is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/top_bar_two_icons_no_button_0".equals(tag)) {
            return new app.databinding.ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_two_icons_no_button is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/top_bar_with_menu_view_0".equals(tag)) {
            return new app.databinding.MiniPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_with_menu_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not a key of LAYOUT_IDS.
    return null;
  }

  /**
   * Overload for several root views. For a known layout it checks the first view's tag and throws
   * if it is missing, but it returns null for every input, since no layout here is handled as
   * multiple roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array skips every check and goes straight to null.
    if(views != null && views.length != 0) {
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag matching in getDataBinder. Both a null tag and an unlisted tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout-land/home_with_video_fragment_0" and "layout/home_with_video_fragment_0"
    // both give R.layout.home_with_video_fragment, because each variant tag has its own entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, and unboxing that null directly would throw
    // NullPointerException, so it is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for an id with no entry, such as 15 or any negative id, because SparseArray.get
   * returns null when the key is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Maps variable ids to names. As a nested class it is initialized on first use, which is the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    // The BR ids are the literals the bindings use; 3, 7 and 14 each serve two variable names.
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(15);

    static {
      // Ids run from 0 to 14 with no gaps, which matches the capacity of 15.
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundColor");
      sKeys.put(2, "validationEmail");
      sKeys.put(3, "handler");
      sKeys.put(4, "image");
      sKeys.put(5, "imageBackgroundColor");
      sKeys.put(6, "iconRes");
      sKeys.put(7, "video");
      sKeys.put(8, "name");
      sKeys.put(9, "navListener");
      sKeys.put(10, "position");
      sKeys.put(11, "presenter");
      sKeys.put(12, "email");
      sKeys.put(13, "topBarListener");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Maps tag strings to layout resource ids, one entry per tag, so a layout with a landscape
   * variant appears twice. It is loaded on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 29 entries: the 26 layouts plus the three landscape tags.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(29);

    static {
      // Each key must match the string compared in getDataBinder exactly, or a tag that builds a
      // binding would map back to 0 here.
      sKeys.put("layout/activity_main_0", ar.radio.redaleluya.R.layout.activity_main);
      // Both variants resolve to the same layout id, so the orientation can only be recovered from
      // the tag itself.
      sKeys.put("layout-land/activity_main_0", ar.radio.redaleluya.R.layout.activity_main);
      sKeys.put("layout/activity_side_menu_0", ar.radio.redaleluya.R.layout.activity_side_menu);
      sKeys.put("layout-land/activity_side_menu_0", ar.radio.redaleluya.R.layout.activity_side_menu);
      sKeys.put("layout/activity_single_main_0", ar.radio.redaleluya.R.layout.activity_single_main);
      sKeys.put("layout/email_field_0", ar.radio.redaleluya.R.layout.email_field);
      sKeys.put("layout/fragment_info_0", ar.radio.redaleluya.R.layout.fragment_info);
      sKeys.put("layout/fragment_more_0", ar.radio.redaleluya.R.layout.fragment_more);
      sKeys.put("layout/fragment_send_email_fields_0", ar.radio.redaleluya.R.layout.fragment_send_email_fields);
      sKeys.put("layout/fragment_stations_0", ar.radio.redaleluya.R.layout.fragment_stations);
      sKeys.put("layout/fragment_video_main_0", ar.radio.redaleluya.R.layout.fragment_video_main);
      sKeys.put("layout/home_bolivia_fragment_0", ar.radio.redaleluya.R.layout.home_bolivia_fragment);
      sKeys.put("layout/home_dacast_video_fragment_0", ar.radio.redaleluya.R.layout.home_dacast_video_fragment);
      sKeys.put("layout/home_fragment_0", ar.radio.redaleluya.R.layout.home_fragment);
      sKeys.put("layout/home_single_fragment_0", ar.radio.redaleluya.R.layout.home_single_fragment);
      sKeys.put("layout/home_with_video_fragment_0", ar.radio.redaleluya.R.layout.home_with_video_fragment);
      sKeys.put("layout-land/home_with_video_fragment_0", ar.radio.redaleluya.R.layout.home_with_video_fragment);
      sKeys.put("layout/home_with_video_fragment_original_0", ar.radio.redaleluya.R.layout.home_with_video_fragment_original);
      sKeys.put("layout/info_text_view_0", ar.radio.redaleluya.R.layout.info_text_view);
      sKeys.put("layout/item_info_contact_0", ar.radio.redaleluya.R.layout.item_info_contact);
      sKeys.put("layout/item_info_image_0", ar.radio.redaleluya.R.layout.item_info_image);
      sKeys.put("layout/item_more_0", ar.radio.redaleluya.R.layout.item_more);
      sKeys.put("layout/side_menu_item_0", ar.radio.redaleluya.R.layout.side_menu_item);
      sKeys.put("layout/station_row_0", ar.radio.redaleluya.R.layout.station_row);
      sKeys.put("layout/top_bar_labels_0", ar.radio.redaleluya.R.layout.top_bar_labels);
      sKeys.put("layout/top_bar_left_view_0", ar.radio.redaleluya.R.layout.top_bar_left_view);
      sKeys.put("layout/top_bar_right_view_0", ar.radio.redaleluya.R.layout.top_bar_right_view);
      sKeys.put("layout/top_bar_two_icons_no_button_0", ar.radio.redaleluya.R.layout.top_bar_two_icons_no_button);
      sKeys.put("layout/top_bar_with_menu_view_0", ar.radio.redaleluya.R.layout.top_bar_with_menu_view);
    }
  }
}
