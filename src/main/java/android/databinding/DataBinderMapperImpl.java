/*
 * Resolves Android data binding objects for a set of layout resources and translates between
 * layout ids, root view tags and binding variable names. getDataBinder takes a layout id and
 * checks that the inflated root view carries the exact tag expected for that layout. If it does,
 * it builds the matching binding class; getLayoutId runs the reverse path, from a tag string back
 * to a layout id. convertBrIdToString maps a numeric variable id to its name through a fixed array
 * held in a nested class. Layout ids come from two resource classes, the imported R and ru.menu.R,
 * so layouts from both are served by this one mapper.
 */
package android.databinding;

import android.view.View;

import ru.selvavio.R;
import ru.selvavio.databinding.ActivityOrderBinding;
import ru.selvavio.databinding.ActivitySmsBinding;
import ru.selvavio.databinding.AppMenuItemButtonsBinding;
import ru.selvavio.databinding.FragmentAppBasketMenuItemBinding;
import ru.selvavio.databinding.FragmentAppMenuGroupsItemBinding;
import ru.selvavio.databinding.FragmentAppOrderMenuItemInfoBinding;
import ru.selvavio.databinding.FragmentAppOrderMenuItemsItemBinding;
import ru.selvavio.databinding.FragmentAppOrdersHistoryItemBinding;
import ru.selvavio.databinding.FragmentBonusesBinding;
import ru.selvavio.databinding.FragmentMenuItemModifiersBinding;
import ru.selvavio.databinding.FragmentOthersBinding;
import ru.selvavio.databinding.LayoutMenuItemButtonsBinding;
import ru.selvavio.databinding.LayoutOthersItemBinding;
import ru.menu.databinding.FragmentBasketMenuItemBinding;
import ru.menu.databinding.FragmentGalleryItemsItemBinding;
import ru.menu.databinding.FragmentMenuGroupsItemBinding;
import ru.menu.databinding.FragmentMenuItemInfoBinding;
import ru.menu.databinding.FragmentMenuItemInfoImageOnlyBinding;
import ru.menu.databinding.FragmentMenuItemsItemBinding;
import ru.menu.databinding.FragmentOrderMenuItemInfoBinding;
import ru.menu.databinding.FragmentOrderMenuItemsItemBinding;
import ru.menu.databinding.FragmentOrdersHistoryItemBinding;
import ru.menu.databinding.LayoutModDefaultItemBinding;
import ru.menu.databinding.LayoutModItemBasketBinding;
import ru.menu.databinding.LayoutModMultipleItemBinding;
import ru.menu.databinding.LayoutModSectionBasketBinding;
import ru.menu.databinding.LayoutModSectionBinding;
import ru.menu.databinding.LayoutModSingleItemBinding;
import ru.menu.databinding.MenuItemButtonsBinding;

 /**
  * Extends DataBinderMapper and holds no instance state, so one instance can serve any number of
  * calls; every lookup is done by switch statements or the static name array. A layout added here
  * needs a matching case in both getDataBinder and getLayoutId, with the same tag string in each,
  * or the binding lookup and the tag lookup will disagree.
  */
 class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Takes no arguments and sets nothing, since all mapping data lives in switch constants and in
   * the static array of InnerBrLookup.
   */
  public DataBinderMapperImpl() {
  }
  
  /**
   * Returns a new binding for a single-root layout, or null when layoutId matches none of the
   * cases below. Each known case has the same three outcomes: a root view with no tag throws
   * RuntimeException, a tag equal to the expected string builds the binding from component and
   * view, and any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Case labels must be distinct compile-time constants, so the R.layout and ru.menu.R.layout
    // fields used here have to be constant ints that do not collide; two listed layouts with the
    // same id would stop the switch from compiling.
    switch(layoutId) {
      case R.layout.activity_order: {
        // The tag is read as Object and compared with String.equals, so a tag of any other type,
        // such as an Integer, never matches and falls through to the IllegalArgumentException
        // below.
        final Object tag = view.getTag();
        // A missing tag is reported with a different exception type from a wrong tag, so callers
        // and logs can tell the two failures apart.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The comparison is exact: for activity_order only layout/activity_order_0 succeeds, while
        // a tag such as layout/activity_order_1, or one differing only in letter case, reaches the
        // throw that follows.
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBinding(component, view);
        }
        // The message carries the received tag, so the mismatching value is visible wherever the
        // exception is reported.
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case R.layout.activity_sms: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_sms_0".equals(tag)) {
          return new ActivitySmsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms is invalid. Received: " + tag);
      }
      case R.layout.app_menu_item_buttons: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/app_menu_item_buttons_0".equals(tag)) {
          return new AppMenuItemButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_menu_item_buttons is invalid. Received: " + tag);
      }
      case R.layout.fragment_app_basket_menu_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_app_basket_menu_item_0".equals(tag)) {
          return new FragmentAppBasketMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_basket_menu_item is invalid. Received: " + tag);
      }
      case R.layout.fragment_app_menu_groups_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_app_menu_groups_item_0".equals(tag)) {
          return new FragmentAppMenuGroupsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_menu_groups_item is invalid. Received: " + tag);
      }
      case R.layout.fragment_app_order_menu_item_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_app_order_menu_item_info_0".equals(tag)) {
          return new FragmentAppOrderMenuItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_order_menu_item_info is invalid. Received: " + tag);
      }
      case R.layout.fragment_app_order_menu_items_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_app_order_menu_items_item_0".equals(tag)) {
          return new FragmentAppOrderMenuItemsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_order_menu_items_item is invalid. Received: " + tag);
      }
      case R.layout.fragment_app_orders_history_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_app_orders_history_item_0".equals(tag)) {
          return new FragmentAppOrdersHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_orders_history_item is invalid. Received: " + tag);
      }
      case R.layout.fragment_basket_menu_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_basket_menu_item_0".equals(tag)) {
          return new FragmentBasketMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basket_menu_item is invalid. Received: " + tag);
      }
      case R.layout.fragment_bonuses: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_bonuses_0".equals(tag)) {
          return new FragmentBonusesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonuses is invalid. Received: " + tag);
      }
      case R.layout.fragment_gallery_items_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_gallery_items_item_0".equals(tag)) {
          return new FragmentGalleryItemsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_items_item is invalid. Received: " + tag);
      }
      case R.layout.fragment_menu_groups_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_menu_groups_item_0".equals(tag)) {
          return new FragmentMenuGroupsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_groups_item is invalid. Received: " + tag);
      }
      case R.layout.fragment_menu_item_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_menu_item_info_0".equals(tag)) {
          return new FragmentMenuItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_item_info is invalid. Received: " + tag);
      }
      // This layout has its own case and tag, separate from fragment_menu_item_info above. A view
      // tagged layout/fragment_menu_item_info_0 but passed with this id is therefore rejected with
      // IllegalArgumentException rather than bound to the wrong class.
      case R.layout.fragment_menu_item_info_image_only: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_menu_item_info_image_only_0".equals(tag)) {
          return new FragmentMenuItemInfoImageOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_item_info_image_only is invalid. Received: " + tag);
      }
      case R.layout.fragment_menu_item_modifiers: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_menu_item_modifiers_0".equals(tag)) {
          return new FragmentMenuItemModifiersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_item_modifiers is invalid. Received: " + tag);
      }
      case R.layout.fragment_menu_items_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_menu_items_item_0".equals(tag)) {
          return new FragmentMenuItemsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_items_item is invalid. Received: " + tag);
      }
      case R.layout.fragment_order_menu_item_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_order_menu_item_info_0".equals(tag)) {
          return new FragmentOrderMenuItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_menu_item_info is invalid. Received: " + tag);
      }
      case R.layout.fragment_order_menu_items_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_order_menu_items_item_0".equals(tag)) {
          return new FragmentOrderMenuItemsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_menu_items_item is invalid. Received: " + tag);
      }
      // From here on some cases take their id from ru.menu.R instead of the imported R; the tag
      // check and binding construction work the same way as in the other cases.
      case ru.menu.R.layout.fragment_orders_history_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_orders_history_item_0".equals(tag)) {
          return new FragmentOrdersHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_history_item is invalid. Received: " + tag);
      }
      case R.layout.fragment_others: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_others_0".equals(tag)) {
          return new FragmentOthersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_others is invalid. Received: " + tag);
      }
      // layout_menu_item_buttons, app_menu_item_buttons and menu_item_buttons are three separate
      // layouts, each with its own tag and binding class; passing one layout's id with a view
      // tagged for another throws.
      case R.layout.layout_menu_item_buttons: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_menu_item_buttons_0".equals(tag)) {
          return new LayoutMenuItemButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_item_buttons is invalid. Received: " + tag);
      }
      case ru.menu.R.layout.layout_mod_default_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_mod_default_item_0".equals(tag)) {
          return new LayoutModDefaultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mod_default_item is invalid. Received: " + tag);
      }
      case ru.menu.R.layout.layout_mod_item_basket: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_mod_item_basket_0".equals(tag)) {
          return new LayoutModItemBasketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mod_item_basket is invalid. Received: " + tag);
      }
      case ru.menu.R.layout.layout_mod_multiple_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_mod_multiple_item_0".equals(tag)) {
          return new LayoutModMultipleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mod_multiple_item is invalid. Received: " + tag);
      }
      case ru.menu.R.layout.layout_mod_section: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_mod_section_0".equals(tag)) {
          return new LayoutModSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mod_section is invalid. Received: " + tag);
      }
      case ru.menu.R.layout.layout_mod_section_basket: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_mod_section_basket_0".equals(tag)) {
          return new LayoutModSectionBasketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mod_section_basket is invalid. Received: " + tag);
      }
      case ru.menu.R.layout.layout_mod_single_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_mod_single_item_0".equals(tag)) {
          return new LayoutModSingleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mod_single_item is invalid. Received: " + tag);
      }
      case R.layout.layout_others_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_others_item_0".equals(tag)) {
          return new LayoutOthersItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_others_item is invalid. Received: " + tag);
      }
      case ru.menu.R.layout.menu_item_buttons: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/menu_item_buttons_0".equals(tag)) {
          return new MenuItemButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_buttons is invalid. Received: " + tag);
      }
      // An unknown layout id is not an error: null is returned without reading the view's tag, so
      // even an untagged view passes without an exception for layouts not listed here.
      default:
        return null;
    }
  }
  
  /**
   * Returns null for every layoutId and every array, including null or empty arrays, because no
   * layout in this mapper is resolved from several root views; callers get no binding from this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
  
  /**
   * Reverse of the tag check in getDataBinder: returns the layout id whose expected tag equals the
   * given string, and 0 for null or for any string not listed. For example,
   * layout/fragment_others_0 returns R.layout.fragment_others, while layout/fragment_others_1
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException, so null is filtered out first; it
    // yields the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so the order of the cases has no effect
    // on the result, and each tag string may appear only once.
    switch (tag) {
      // Each string here must be identical to the one checked in the corresponding getDataBinder
      // case; otherwise an id found by this method would still be rejected when the binding is
      // built.
      case "layout/layout_mod_section_0":
        // ru.menu.R and the imported R are mixed in this switch in the same pairings that
        // getDataBinder uses, so each tag maps to the id that the binding switch expects for it.
        return ru.menu.R.layout.layout_mod_section;
      case "layout/fragment_menu_item_modifiers_0":
        return R.layout.fragment_menu_item_modifiers;
      case "layout/layout_mod_item_basket_0":
        return ru.menu.R.layout.layout_mod_item_basket;
      case "layout/activity_order_0":
        return R.layout.activity_order;
      case "layout/activity_sms_0":
        return R.layout.activity_sms;
      case "layout/fragment_menu_item_info_image_only_0":
        return R.layout.fragment_menu_item_info_image_only;
      case "layout/fragment_basket_menu_item_0":
        return R.layout.fragment_basket_menu_item;
      case "layout/layout_menu_item_buttons_0":
        return R.layout.layout_menu_item_buttons;
      case "layout/fragment_order_menu_items_item_0":
        return R.layout.fragment_order_menu_items_item;
      case "layout/layout_others_item_0":
        return R.layout.layout_others_item;
      case "layout/fragment_app_menu_groups_item_0":
        return R.layout.fragment_app_menu_groups_item;
      case "layout/menu_item_buttons_0":
        return ru.menu.R.layout.menu_item_buttons;
      case "layout/fragment_app_orders_history_item_0":
        return R.layout.fragment_app_orders_history_item;
      case "layout/fragment_bonuses_0":
        return R.layout.fragment_bonuses;
      case "layout/fragment_app_basket_menu_item_0":
        return R.layout.fragment_app_basket_menu_item;
      case "layout/fragment_app_order_menu_item_info_0":
        return R.layout.fragment_app_order_menu_item_info;
      case "layout/app_menu_item_buttons_0":
        return R.layout.app_menu_item_buttons;
      case "layout/fragment_menu_items_item_0":
        return R.layout.fragment_menu_items_item;
      case "layout/fragment_order_menu_item_info_0":
        return R.layout.fragment_order_menu_item_info;
      case "layout/layout_mod_multiple_item_0":
        return ru.menu.R.layout.layout_mod_multiple_item;
      case "layout/fragment_others_0":
        return R.layout.fragment_others;
      case "layout/fragment_gallery_items_item_0":
        return R.layout.fragment_gallery_items_item;
      case "layout/layout_mod_default_item_0":
        return ru.menu.R.layout.layout_mod_default_item;
      case "layout/fragment_orders_history_item_0":
        return ru.menu.R.layout.fragment_orders_history_item;
      case "layout/layout_mod_single_item_0":
        return ru.menu.R.layout.layout_mod_single_item;
      case "layout/layout_mod_section_basket_0":
        return ru.menu.R.layout.layout_mod_section_basket;
      case "layout/fragment_menu_groups_item_0":
        return R.layout.fragment_menu_groups_item;
      case "layout/fragment_app_order_menu_items_item_0":
        return R.layout.fragment_app_order_menu_items_item;
      case "layout/fragment_menu_item_info_0":
        return R.layout.fragment_menu_item_info;
      // Unlisted tags leave the switch here and reach the final return, giving 0.
      default:
        break;
    }
    // Null and unknown tags both produce 0, so a caller cannot tell these two cases apart from the
    // result alone.
    return 0;
  }
  
  /**
   * Returns the variable name for a numeric id by indexing the name array, or null when the id is
   * negative or not below the array length. With 23 names, 0 gives _all, 9 gives item and 22 gives
   * user. Both -1 and 23 give null rather than an ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked because the id is a plain int from the caller; the length is read
    // from the array on each call.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
  
  /**
   * Holder whose static array is built only when the class is first used, which in this file
   * happens in convertBrIdToString; loading the outer mapper alone does not build the array.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is the id it answers for, so inserting, removing or reordering an
     * entry shifts every later id. Entry 0 is _all, and the remaining names are in character-code
     * order, which is why modSection sorts before model.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"basketCost"
      ,"basketCostWithoutCount"
      ,"checked"
      ,"clickHandler"
      ,"count"
      ,"favorite"
      ,"icon"
      ,"isBasket"
      ,"item"
      ,"modSection"
      ,"model"
      ,"modelItem"
      ,"modsBasketCost"
      ,"modsClickHandler"
      ,"ordersCount"
      ,"ordersValueWithRub"
      ,"phone"
      ,"pickup"
      ,"registered"
      ,"state"
      ,"text"
      ,"user"};
  }
}
