/*
 * Resolves data-binding layouts in both directions: a root view's tag string becomes a layout
 * resource id, and a layout id plus an inflated view becomes the matching binding object. A caller
 * reads the tag, passes it to getLayoutId, then hands the returned id and the same view to
 * getDataBinder, which calls the static bind method of one binding class. Unknown tags come back
 * as 0 and unknown layout ids as null, so each lookup fails softly instead of throwing. A separate
 * fixed table turns numeric ids into short property names. No per-instance state is kept, so the
 * methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityAboutBinding;
import com.lorbenia.mqds.databinding.ActivitySearchBeforeBinding;
import com.lorbenia.mqds.databinding.ActivitySearchBinding;
import com.lorbenia.mqds.databinding.ActivitySettingBinding;
import com.lorbenia.mqds.databinding.ActivityShoppingCartBinding;
import com.lorbenia.mqds.databinding.ActivityWebviewBinding;
import com.lorbenia.mqds.databinding.ActivityWelcomeBinding;
import com.lorbenia.mqds.databinding.CategoryLeftItemBinding;
import com.lorbenia.mqds.databinding.CategoryRightHeaderBinding;
import com.lorbenia.mqds.databinding.FragmentCategoryBinding;
import com.lorbenia.mqds.databinding.FragmentGoodsCommentBinding;
import com.lorbenia.mqds.databinding.FragmentGoodsDetailBinding;
import com.lorbenia.mqds.databinding.FragmentGoodsDetailConfigBinding;
import com.lorbenia.mqds.databinding.FragmentGoodsDetailWebBinding;
import com.lorbenia.mqds.databinding.FragmentGoodsInfoBinding;
import com.lorbenia.mqds.databinding.FragmentIndexBinding;
import com.lorbenia.mqds.databinding.FragmentMineBinding;
import com.lorbenia.mqds.databinding.FragmentOrderHistoryBinding;
import com.lorbenia.mqds.databinding.FragmentShoppingCartBinding;
import com.lorbenia.mqds.databinding.IndexItemBannerBinding;
import com.lorbenia.mqds.databinding.IndexItemBannerStereoscopicBinding;
import com.lorbenia.mqds.databinding.IndexItemBannerTop1Bottom4Binding;
import com.lorbenia.mqds.databinding.IndexItemBottomBinding;
import com.lorbenia.mqds.databinding.IndexItemBottomItemBinding;
import com.lorbenia.mqds.databinding.IndexItemCategoryBinding;
import com.lorbenia.mqds.databinding.IndexItemGoodsBinding;
import com.lorbenia.mqds.databinding.IndexItemHorizontalGoodsBinding;
import com.lorbenia.mqds.databinding.ActivityAccountBinding;
import com.lorbenia.mqds.databinding.IndexItemHorizontalViewBinding;
import com.lorbenia.mqds.databinding.IndexItemSearchBinding;
import com.lorbenia.mqds.databinding.IndexItemSplitBinding;
import com.lorbenia.mqds.databinding.IndexItemTop1Bottom4ChildBinding;
import com.lorbenia.mqds.databinding.ItemNinePhotoBinding;
import com.lorbenia.mqds.databinding.MineHeaderBinding;
import com.lorbenia.mqds.databinding.GoodsSelectSpecsBinding;
import com.lorbenia.mqds.databinding.OrderExpressHeaderBinding;
import com.lorbenia.mqds.databinding.OrderSellerHeadBinding;
import com.lorbenia.mqds.databinding.LayoutSearchFilterBinding;
import com.lorbenia.mqds.databinding.LayoutShoppingCartRecommendHeadBinding;
import qi.android.library.listfooter.ListFooterViewBinding;
import com.lorbenia.mqds.databinding.ListItemAddressBinding;
import com.lorbenia.mqds.databinding.ListItemAfterSalesHistoryBinding;
import com.lorbenia.mqds.databinding.ListItemAfterSalesListBinding;
import com.lorbenia.mqds.databinding.CartGoodsItemBinding;
import com.lorbenia.mqds.databinding.CollectionGoodsItemBinding;
import com.lorbenia.mqds.databinding.GoodsCommentItemBinding;
import com.lorbenia.mqds.databinding.GoodsSpecItemBinding;
import com.lorbenia.mqds.databinding.MessageItemBinding;
import com.lorbenia.mqds.databinding.ListItemNinePhotoBinding;
import com.lorbenia.mqds.databinding.ListItemOrderEvaluateGoodsBinding;
import com.lorbenia.mqds.databinding.ListItemOrderExpressBinding;
import com.lorbenia.mqds.databinding.ListItemOrderGoodsBinding;
import com.lorbenia.mqds.databinding.ListItemOrderHistoryBinding;
import com.lorbenia.mqds.databinding.ListItemOrderLogBinding;
import com.lorbenia.mqds.databinding.ListItemOrderPayTypeBinding;
import com.lorbenia.mqds.databinding.ActivityAddressBinding;
import com.lorbenia.mqds.databinding.ListItemRecommendGoodsBinding;
import com.lorbenia.mqds.databinding.ListItemSearchFilterBinding;
import com.lorbenia.mqds.databinding.ListItemSearchGoodsBinding;
import com.lorbenia.mqds.databinding.ListItemSearchHistoryBinding;
import com.lorbenia.mqds.databinding.ListItemSelectAddressBinding;
import com.lorbenia.mqds.databinding.ListItemSelectExpressBinding;
import com.lorbenia.mqds.databinding.ActivityAddressEditBinding;
import com.lorbenia.mqds.databinding.ActivityAfterSalesApplyBinding;
import com.lorbenia.mqds.databinding.ActivityCertBinding;
import com.lorbenia.mqds.databinding.ActivityCollectionBinding;
import com.lorbenia.mqds.databinding.FeedbackActivityBinding;
import com.lorbenia.mqds.databinding.ForgotPassBeforeActivityBinding;
import com.lorbenia.mqds.databinding.ForgotPassActivityBinding;
import com.lorbenia.mqds.databinding.ForgotPassSmsCodeActivityBinding;
import com.lorbenia.mqds.databinding.GoodsInfoActivityBinding;
import com.lorbenia.mqds.databinding.HelloActivityBinding;
import com.lorbenia.mqds.databinding.ActivityHomeBinding;
import com.lorbenia.mqds.databinding.ActivityLoginBinding;
import com.lorbenia.mqds.databinding.ActivityMessageBinding;
import com.lorbenia.mqds.databinding.ActivityMessageDetailBinding;
import com.lorbenia.mqds.databinding.ActivityOrderDetailBinding;
import com.lorbenia.mqds.databinding.ActivityOrderEvaluateBinding;
import com.lorbenia.mqds.databinding.ActivityOrderEvaluateListBinding;
import com.lorbenia.mqds.databinding.ActivityOrderExpressBinding;
import com.lorbenia.mqds.databinding.ActivityOrderHistoryBinding;
import com.lorbenia.mqds.databinding.ActivityOrderInfoBinding;
import com.lorbenia.mqds.databinding.ActivityOrderPayBinding;
import com.lorbenia.mqds.databinding.ActivityPersonalBinding;
import com.lorbenia.mqds.databinding.ActivityRegisterBinding;

/**
 * Both of the tag and layout lookups hold 85 entries, and all three lookups are plain switches or
 * array reads over fixed data, so one instance can serve every call.
 */
class DataBinderMapper {
  /**
   * A static final int initialised with a literal is a compile-time constant, so same-package code
   * that reads it gets 14 inlined and must be recompiled if this value changes.
   */
  final static int TARGET_MIN_SDK = 14;
  /**
   * Needs no setup, because every method reads only its parameters and static tables.
   */
  public DataBinderMapper() {
  }

  /**
   * Uses the id directly as an index into InnerBrLookup.sKeys, so id 0 gives "_all", id 11 gives
   * "item" and id 18 gives "user", the last of the 19 entries.
   */
  String convertBrIdToString(int id) {
    // The bounds check turns an out-of-range id into a null result instead of an
    // ArrayIndexOutOfBoundsException: with 19 keys, ids -1 and 19 both return null while 0 through
    // 18 are read, so callers must handle null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Dispatches on the layout resource id and returns the result of the bind method of the one
   * binding class listed for that layout, passing the view and component through unchanged. The
   * view is expected to come from the layout that layoutId names, since each case hands it to a
   * binding class for that single layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be compile-time constants, so this switch compiles only while the R.layout
    // fields are constant int values; duplicate labels would also be rejected, so each layout id
    // selects exactly one case.
    switch(layoutId) {
      // Every case returns directly, so none falls through to the next: getDataBinder(component,
      // view, R.layout.activity_about) returns ActivityAboutBinding.bind(view, component) and
      // never reaches the final null.
      case R.layout.activity_about:
        return ActivityAboutBinding.bind(view, bindingComponent);
      case R.layout.activity_account:
        return ActivityAccountBinding.bind(view, bindingComponent);
      case R.layout.activity_address:
        return ActivityAddressBinding.bind(view, bindingComponent);
      case R.layout.activity_address_edit:
        return ActivityAddressEditBinding.bind(view, bindingComponent);
      case R.layout.activity_after_sales_apply:
        return ActivityAfterSalesApplyBinding.bind(view, bindingComponent);
      case R.layout.activity_cert:
        return ActivityCertBinding.bind(view, bindingComponent);
      case R.layout.activity_collection:
        return ActivityCollectionBinding.bind(view, bindingComponent);
      // Binding class names do not always follow the layout name: activity_feedback maps to
      // FeedbackActivityBinding here and activity_hello to HelloActivityBinding below, so a new
      // case must copy the class name exactly instead of deriving it.
      case R.layout.activity_feedback:
        return FeedbackActivityBinding.bind(view, bindingComponent);
      // The three forgot_pass layouts likewise map to classes ending in ActivityBinding rather
      // than starting with Activity: ForgotPassActivityBinding, ForgotPassBeforeActivityBinding
      // and ForgotPassSmsCodeActivityBinding, as does activity_goods_info with
      // GoodsInfoActivityBinding.
      case R.layout.activity_forgot_pass:
        return ForgotPassActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_forgot_pass_before:
        return ForgotPassBeforeActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_forgot_pass_sms_code:
        return ForgotPassSmsCodeActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_goods_info:
        return GoodsInfoActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_hello:
        return HelloActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_home:
        return ActivityHomeBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_message:
        return ActivityMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_message_detail:
        return ActivityMessageDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_order_detail:
        return ActivityOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_order_evaluate:
        return ActivityOrderEvaluateBinding.bind(view, bindingComponent);
      case R.layout.activity_order_evaluate_list:
        return ActivityOrderEvaluateListBinding.bind(view, bindingComponent);
      case R.layout.activity_order_express:
        return ActivityOrderExpressBinding.bind(view, bindingComponent);
      case R.layout.activity_order_history:
        return ActivityOrderHistoryBinding.bind(view, bindingComponent);
      case R.layout.activity_order_info:
        return ActivityOrderInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_order_pay:
        return ActivityOrderPayBinding.bind(view, bindingComponent);
      case R.layout.activity_personal:
        return ActivityPersonalBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_search:
        return ActivitySearchBinding.bind(view, bindingComponent);
      case R.layout.activity_search_before:
        return ActivitySearchBeforeBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_shopping_cart:
        return ActivityShoppingCartBinding.bind(view, bindingComponent);
      case R.layout.activity_webview:
        return ActivityWebviewBinding.bind(view, bindingComponent);
      case R.layout.activity_welcome:
        return ActivityWelcomeBinding.bind(view, bindingComponent);
      case R.layout.category_left_item:
        return CategoryLeftItemBinding.bind(view, bindingComponent);
      case R.layout.category_right_header:
        return CategoryRightHeaderBinding.bind(view, bindingComponent);
      case R.layout.fragment_category:
        return FragmentCategoryBinding.bind(view, bindingComponent);
      case R.layout.fragment_goods_comment:
        return FragmentGoodsCommentBinding.bind(view, bindingComponent);
      case R.layout.fragment_goods_detail:
        return FragmentGoodsDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_goods_detail_config:
        return FragmentGoodsDetailConfigBinding.bind(view, bindingComponent);
      case R.layout.fragment_goods_detail_web:
        return FragmentGoodsDetailWebBinding.bind(view, bindingComponent);
      case R.layout.fragment_goods_info:
        return FragmentGoodsInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_index:
        return FragmentIndexBinding.bind(view, bindingComponent);
      case R.layout.fragment_mine:
        return FragmentMineBinding.bind(view, bindingComponent);
      case R.layout.fragment_order_history:
        return FragmentOrderHistoryBinding.bind(view, bindingComponent);
      case R.layout.fragment_shopping_cart:
        return FragmentShoppingCartBinding.bind(view, bindingComponent);
      case R.layout.index_item_banner:
        return IndexItemBannerBinding.bind(view, bindingComponent);
      case R.layout.index_item_banner_stereoscopic:
        return IndexItemBannerStereoscopicBinding.bind(view, bindingComponent);
      case R.layout.index_item_banner_top1_bottom4:
        return IndexItemBannerTop1Bottom4Binding.bind(view, bindingComponent);
      case R.layout.index_item_bottom:
        return IndexItemBottomBinding.bind(view, bindingComponent);
      case R.layout.index_item_bottom_item:
        return IndexItemBottomItemBinding.bind(view, bindingComponent);
      case R.layout.index_item_category:
        return IndexItemCategoryBinding.bind(view, bindingComponent);
      case R.layout.index_item_goods:
        return IndexItemGoodsBinding.bind(view, bindingComponent);
      case R.layout.index_item_horizontal_goods:
        return IndexItemHorizontalGoodsBinding.bind(view, bindingComponent);
      case R.layout.index_item_horizontal_view:
        return IndexItemHorizontalViewBinding.bind(view, bindingComponent);
      case R.layout.index_item_search:
        return IndexItemSearchBinding.bind(view, bindingComponent);
      case R.layout.index_item_split:
        return IndexItemSplitBinding.bind(view, bindingComponent);
      case R.layout.index_item_top1_bottom4_child:
        return IndexItemTop1Bottom4ChildBinding.bind(view, bindingComponent);
      case R.layout.item_nine_photo:
        return ItemNinePhotoBinding.bind(view, bindingComponent);
      // layout_fragment_mine_header maps to MineHeaderBinding, and the goods select specs, order
      // express header and order seller head layouts also drop the layout_ prefix, while
      // layout_search_filter and layout_shopping_cart_recommend_head keep it in their class names.
      case R.layout.layout_fragment_mine_header:
        return MineHeaderBinding.bind(view, bindingComponent);
      case R.layout.layout_goods_select_specs:
        return GoodsSelectSpecsBinding.bind(view, bindingComponent);
      case R.layout.layout_order_express_header:
        return OrderExpressHeaderBinding.bind(view, bindingComponent);
      case R.layout.layout_order_seller_head:
        return OrderSellerHeadBinding.bind(view, bindingComponent);
      case R.layout.layout_search_filter:
        return LayoutSearchFilterBinding.bind(view, bindingComponent);
      case R.layout.layout_shopping_cart_recommend_head:
        return LayoutShoppingCartRecommendHeadBinding.bind(view, bindingComponent);
      // The binding class for list_footer_view comes from the qi.android.library.listfooter
      // package rather than the app's databinding package, yet it is dispatched through the same
      // R.layout table as every other layout.
      case R.layout.list_footer_view:
        return ListFooterViewBinding.bind(view, bindingComponent);
      case R.layout.list_item_address:
        return ListItemAddressBinding.bind(view, bindingComponent);
      case R.layout.list_item_after_sales_history:
        return ListItemAfterSalesHistoryBinding.bind(view, bindingComponent);
      case R.layout.list_item_after_sales_list:
        return ListItemAfterSalesListBinding.bind(view, bindingComponent);
      // list_item_cart_goods through list_item_message map to classes without the ListItem prefix
      // (CartGoodsItemBinding, CollectionGoodsItemBinding, GoodsCommentItemBinding,
      // GoodsSpecItemBinding, MessageItemBinding), unlike the other list_item layouts such as
      // list_item_nine_photo with ListItemNinePhotoBinding.
      case R.layout.list_item_cart_goods:
        return CartGoodsItemBinding.bind(view, bindingComponent);
      case R.layout.list_item_collection_goods:
        return CollectionGoodsItemBinding.bind(view, bindingComponent);
      case R.layout.list_item_goods_comment:
        return GoodsCommentItemBinding.bind(view, bindingComponent);
      case R.layout.list_item_goods_spec:
        return GoodsSpecItemBinding.bind(view, bindingComponent);
      case R.layout.list_item_message:
        return MessageItemBinding.bind(view, bindingComponent);
      case R.layout.list_item_nine_photo:
        return ListItemNinePhotoBinding.bind(view, bindingComponent);
      case R.layout.list_item_order_evaluate_goods:
        return ListItemOrderEvaluateGoodsBinding.bind(view, bindingComponent);
      case R.layout.list_item_order_express:
        return ListItemOrderExpressBinding.bind(view, bindingComponent);
      case R.layout.list_item_order_goods:
        return ListItemOrderGoodsBinding.bind(view, bindingComponent);
      case R.layout.list_item_order_history:
        return ListItemOrderHistoryBinding.bind(view, bindingComponent);
      case R.layout.list_item_order_log:
        return ListItemOrderLogBinding.bind(view, bindingComponent);
      case R.layout.list_item_order_pay_type:
        return ListItemOrderPayTypeBinding.bind(view, bindingComponent);
      case R.layout.list_item_recommend_goods:
        return ListItemRecommendGoodsBinding.bind(view, bindingComponent);
      case R.layout.list_item_search_filter:
        return ListItemSearchFilterBinding.bind(view, bindingComponent);
      case R.layout.list_item_search_goods:
        return ListItemSearchGoodsBinding.bind(view, bindingComponent);
      case R.layout.list_item_search_history:
        return ListItemSearchHistoryBinding.bind(view, bindingComponent);
      case R.layout.list_item_select_address:
        return ListItemSelectAddressBinding.bind(view, bindingComponent);
      case R.layout.list_item_select_express:
        return ListItemSelectExpressBinding.bind(view, bindingComponent);
    }
    // Reached for any layoutId that matches none of the 85 cases; callers get null rather than an
    // exception and must check for it. A tag that getLayoutId cannot resolve yields 0, and since
    // Android never assigns 0 as a resource id, passing that 0 here always ends on this line.
    return null;
  }

  /**
   * Overload for several root views; it returns null for every argument, so no layout in this
   * mapper is bound through a list of roots and callers of this form always get null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Turns a view tag into a layout resource id by exact string match: "layout/activity_login_0"
   * gives R.layout.activity_login, while "layout/activity_login_1" or "activity_login_0" matches
   * nothing and gives 0. Every key has the form layout/ plus a layout name plus _0.
   */
  int getLayoutId(String tag) {
    // A switch on a String calls hashCode on the value, so a null tag would throw
    // NullPointerException; checking first makes an untagged view yield 0 just like an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // A string switch matches by value, so the order of these cases, which differs from the order
    // in getDataBinder, has no effect on the result; duplicate string labels would not compile, so
    // each tag resolves to exactly one layout.
    switch(tag) {
      case "layout/list_item_select_address_0":
        return R.layout.list_item_select_address;
      case "layout/list_item_message_0":
        return R.layout.list_item_message;
      case "layout/activity_address_0":
        return R.layout.activity_address;
      case "layout/layout_fragment_mine_header_0":
        return R.layout.layout_fragment_mine_header;
      case "layout/fragment_category_0":
        return R.layout.fragment_category;
      case "layout/index_item_split_0":
        return R.layout.index_item_split;
      case "layout/list_item_goods_comment_0":
        return R.layout.list_item_goods_comment;
      case "layout/list_item_nine_photo_0":
        return R.layout.list_item_nine_photo;
      case "layout/activity_about_0":
        return R.layout.activity_about;
      case "layout/index_item_horizontal_view_0":
        return R.layout.index_item_horizontal_view;
      case "layout/layout_order_express_header_0":
        return R.layout.layout_order_express_header;
      case "layout/list_item_recommend_goods_0":
        return R.layout.list_item_recommend_goods;
      case "layout/list_item_after_sales_history_0":
        return R.layout.list_item_after_sales_history;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/category_right_header_0":
        return R.layout.category_right_header;
      case "layout/list_item_order_express_0":
        return R.layout.list_item_order_express;
      case "layout/activity_shopping_cart_0":
        return R.layout.activity_shopping_cart;
      case "layout/index_item_bottom_0":
        return R.layout.index_item_bottom;
      case "layout/activity_message_detail_0":
        return R.layout.activity_message_detail;
      case "layout/activity_order_history_0":
        return R.layout.activity_order_history;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/index_item_banner_0":
        return R.layout.index_item_banner;
      case "layout/category_left_item_0":
        return R.layout.category_left_item;
      case "layout/fragment_goods_detail_web_0":
        return R.layout.fragment_goods_detail_web;
      case "layout/index_item_top1_bottom4_child_0":
        return R.layout.index_item_top1_bottom4_child;
      case "layout/index_item_banner_stereoscopic_0":
        return R.layout.index_item_banner_stereoscopic;
      // The footer layout's tag is resolved here like the app's own layouts, so its binding from
      // the other package is reached through the same tag-then-id path.
      case "layout/list_footer_view_0":
        return R.layout.list_footer_view;
      case "layout/list_item_search_filter_0":
        return R.layout.list_item_search_filter;
      case "layout/activity_forgot_pass_0":
        return R.layout.activity_forgot_pass;
      case "layout/fragment_goods_detail_config_0":
        return R.layout.fragment_goods_detail_config;
      case "layout/list_item_search_goods_0":
        return R.layout.list_item_search_goods;
      case "layout/layout_order_seller_head_0":
        return R.layout.layout_order_seller_head;
      case "layout/activity_account_0":
        return R.layout.activity_account;
      case "layout/index_item_bottom_item_0":
        return R.layout.index_item_bottom_item;
      case "layout/list_item_goods_spec_0":
        return R.layout.list_item_goods_spec;
      case "layout/list_item_order_log_0":
        return R.layout.list_item_order_log;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/list_item_order_history_0":
        return R.layout.list_item_order_history;
      case "layout/activity_message_0":
        return R.layout.activity_message;
      case "layout/fragment_goods_comment_0":
        return R.layout.fragment_goods_comment;
      case "layout/layout_shopping_cart_recommend_head_0":
        return R.layout.layout_shopping_cart_recommend_head;
      case "layout/activity_order_info_0":
        return R.layout.activity_order_info;
      case "layout/list_item_after_sales_list_0":
        return R.layout.list_item_after_sales_list;
      case "layout/activity_search_0":
        return R.layout.activity_search;
      case "layout/layout_search_filter_0":
        return R.layout.layout_search_filter;
      case "layout/activity_cert_0":
        return R.layout.activity_cert;
      case "layout/activity_forgot_pass_before_0":
        return R.layout.activity_forgot_pass_before;
      case "layout/list_item_address_0":
        return R.layout.list_item_address;
      case "layout/activity_hello_0":
        return R.layout.activity_hello;
      case "layout/activity_feedback_0":
        return R.layout.activity_feedback;
      case "layout/activity_personal_0":
        return R.layout.activity_personal;
      case "layout/activity_home_0":
        return R.layout.activity_home;
      case "layout/index_item_goods_0":
        return R.layout.index_item_goods;
      case "layout/activity_order_evaluate_list_0":
        return R.layout.activity_order_evaluate_list;
      case "layout/activity_search_before_0":
        return R.layout.activity_search_before;
      case "layout/list_item_search_history_0":
        return R.layout.list_item_search_history;
      case "layout/fragment_index_0":
        return R.layout.fragment_index;
      case "layout/fragment_goods_detail_0":
        return R.layout.fragment_goods_detail;
      case "layout/activity_order_evaluate_0":
        return R.layout.activity_order_evaluate;
      case "layout/index_item_banner_top1_bottom4_0":
        return R.layout.index_item_banner_top1_bottom4;
      case "layout/activity_collection_0":
        return R.layout.activity_collection;
      case "layout/activity_welcome_0":
        return R.layout.activity_welcome;
      case "layout/index_item_category_0":
        return R.layout.index_item_category;
      case "layout/activity_webview_0":
        return R.layout.activity_webview;
      case "layout/list_item_cart_goods_0":
        return R.layout.list_item_cart_goods;
      case "layout/list_item_order_evaluate_goods_0":
        return R.layout.list_item_order_evaluate_goods;
      case "layout/list_item_order_goods_0":
        return R.layout.list_item_order_goods;
      case "layout/item_nine_photo_0":
        return R.layout.item_nine_photo;
      case "layout/activity_after_sales_apply_0":
        return R.layout.activity_after_sales_apply;
      case "layout/index_item_horizontal_goods_0":
        return R.layout.index_item_horizontal_goods;
      case "layout/activity_order_detail_0":
        return R.layout.activity_order_detail;
      case "layout/activity_goods_info_0":
        return R.layout.activity_goods_info;
      case "layout/fragment_shopping_cart_0":
        return R.layout.fragment_shopping_cart;
      case "layout/list_item_collection_goods_0":
        return R.layout.list_item_collection_goods;
      case "layout/layout_goods_select_specs_0":
        return R.layout.layout_goods_select_specs;
      case "layout/fragment_order_history_0":
        return R.layout.fragment_order_history;
      case "layout/list_item_select_express_0":
        return R.layout.list_item_select_express;
      case "layout/index_item_search_0":
        return R.layout.index_item_search;
      case "layout/activity_address_edit_0":
        return R.layout.activity_address_edit;
      case "layout/activity_forgot_pass_sms_code_0":
        return R.layout.activity_forgot_pass_sms_code;
      case "layout/list_item_order_pay_type_0":
        return R.layout.list_item_order_pay_type;
      case "layout/activity_register_0":
        return R.layout.activity_register;
      case "layout/activity_order_express_0":
        return R.layout.activity_order_express;
      case "layout/activity_order_pay_0":
        return R.layout.activity_order_pay;
      case "layout/fragment_goods_info_0":
        return R.layout.fragment_goods_info;
    }
    // 0 is the result for both a null tag and an unmatched one, so callers cannot tell these
    // apart. A new layout needs a case both here and in getDataBinder: a tag found here without a
    // bind case there would pass a valid id on and still end in null.
    return 0;
  }

  /**
   * A static nested class is initialised on its first active use, so the key array is built only
   * when convertBrIdToString first reads it, not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * Array position is the id: entry n is the name for id n, so inserting or removing an entry
     * shifts the name returned for every later id, and moving "item" away from index 11 would make
     * id 11 return a different name. "OrderExpressModel" at index 1 is the only entry starting
     * with an uppercase letter, and lookups match it case for case.
     */
    static String[] sKeys = new String[]{
      "_all",
      "OrderExpressModel",
      "check",
      "checked",
      "collect",
      "defspecs",
      "detail",
      "edit",
      "fromCart",
      "handler",
      "isCheck",
      "item",
      "itemName",
      "model",
      "num",
      "price",
      "showComplete",
      "showDetail",
      "user"};
  }
}
