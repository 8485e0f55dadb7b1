/*
 * Checks the data binding layer against the layout resources in a single test. For each layout and
 * binding class in LAYOUTS, it confirms that DataBinderMapper maps the layout's root tag back to
 * that id. It then inflates the layout through DataBindingUtil, checks the binding's class, checks
 * that every view or included-binding field was filled, and runs the first binding pass.
 * Afterwards it counts every R.layout name the mapper knows, so a layout the mapper handles but
 * the list omits also fails. Problems are collected rather than thrown, so one run reports every
 * broken layout.
 */
package com.lorbenia.mqds.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import qi.android.library.listfooter.ListFooterViewBinding;

import static org.junit.Assert.assertTrue;

/**
 * Every layout of DataBinderMapper inflates through DataBindingUtil into its binding class: the root
 * tag must match, every view the binding maps (by tag or id) must be there with its class, and the
 * first binding pass must run.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsBindTest {

    /**
     * Runs before Robolectric creates the Application for the test method, which is the order
     * TestShop.startServer requires.
     */
    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    // the mapper's getDataBinder cases: layout and the binding class it returns
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_about, ActivityAboutBinding.class},
            {R.layout.activity_account, ActivityAccountBinding.class},
            {R.layout.activity_address, ActivityAddressBinding.class},
            {R.layout.activity_address_edit, ActivityAddressEditBinding.class},
            {R.layout.activity_after_sales_apply, ActivityAfterSalesApplyBinding.class},
            {R.layout.activity_cert, ActivityCertBinding.class},
            {R.layout.activity_collection, ActivityCollectionBinding.class},
            {R.layout.activity_feedback, FeedbackActivityBinding.class},
            {R.layout.activity_forgot_pass, ForgotPassActivityBinding.class},
            {R.layout.activity_forgot_pass_before, ForgotPassBeforeActivityBinding.class},
            {R.layout.activity_forgot_pass_sms_code, ForgotPassSmsCodeActivityBinding.class},
            {R.layout.activity_goods_info, GoodsInfoActivityBinding.class},
            {R.layout.activity_hello, HelloActivityBinding.class},
            {R.layout.activity_home, ActivityHomeBinding.class},
            {R.layout.activity_login, ActivityLoginBinding.class},
            {R.layout.activity_message, ActivityMessageBinding.class},
            {R.layout.activity_message_detail, ActivityMessageDetailBinding.class},
            {R.layout.activity_order_detail, ActivityOrderDetailBinding.class},
            {R.layout.activity_order_evaluate, ActivityOrderEvaluateBinding.class},
            {R.layout.activity_order_evaluate_list, ActivityOrderEvaluateListBinding.class},
            {R.layout.activity_order_express, ActivityOrderExpressBinding.class},
            {R.layout.activity_order_history, ActivityOrderHistoryBinding.class},
            {R.layout.activity_order_info, ActivityOrderInfoBinding.class},
            {R.layout.activity_order_pay, ActivityOrderPayBinding.class},
            {R.layout.activity_personal, ActivityPersonalBinding.class},
            {R.layout.activity_register, ActivityRegisterBinding.class},
            {R.layout.activity_search, ActivitySearchBinding.class},
            {R.layout.activity_search_before, ActivitySearchBeforeBinding.class},
            {R.layout.activity_setting, ActivitySettingBinding.class},
            {R.layout.activity_shopping_cart, ActivityShoppingCartBinding.class},
            {R.layout.activity_webview, ActivityWebviewBinding.class},
            {R.layout.activity_welcome, ActivityWelcomeBinding.class},
            {R.layout.category_left_item, CategoryLeftItemBinding.class},
            {R.layout.category_right_header, CategoryRightHeaderBinding.class},
            {R.layout.fragment_category, FragmentCategoryBinding.class},
            {R.layout.fragment_goods_comment, FragmentGoodsCommentBinding.class},
            {R.layout.fragment_goods_detail, FragmentGoodsDetailBinding.class},
            {R.layout.fragment_goods_detail_config, FragmentGoodsDetailConfigBinding.class},
            {R.layout.fragment_goods_detail_web, FragmentGoodsDetailWebBinding.class},
            {R.layout.fragment_goods_info, FragmentGoodsInfoBinding.class},
            {R.layout.fragment_index, FragmentIndexBinding.class},
            {R.layout.fragment_mine, FragmentMineBinding.class},
            {R.layout.fragment_order_history, FragmentOrderHistoryBinding.class},
            {R.layout.fragment_shopping_cart, FragmentShoppingCartBinding.class},
            {R.layout.index_item_banner, IndexItemBannerBinding.class},
            {R.layout.index_item_banner_stereoscopic, IndexItemBannerStereoscopicBinding.class},
            {R.layout.index_item_banner_top1_bottom4, IndexItemBannerTop1Bottom4Binding.class},
            {R.layout.index_item_bottom, IndexItemBottomBinding.class},
            {R.layout.index_item_bottom_item, IndexItemBottomItemBinding.class},
            {R.layout.index_item_category, IndexItemCategoryBinding.class},
            {R.layout.index_item_goods, IndexItemGoodsBinding.class},
            {R.layout.index_item_horizontal_goods, IndexItemHorizontalGoodsBinding.class},
            {R.layout.index_item_horizontal_view, IndexItemHorizontalViewBinding.class},
            {R.layout.index_item_search, IndexItemSearchBinding.class},
            {R.layout.index_item_split, IndexItemSplitBinding.class},
            {R.layout.index_item_top1_bottom4_child, IndexItemTop1Bottom4ChildBinding.class},
            {R.layout.item_nine_photo, ItemNinePhotoBinding.class},
            {R.layout.layout_fragment_mine_header, MineHeaderBinding.class},
            {R.layout.layout_goods_select_specs, GoodsSelectSpecsBinding.class},
            {R.layout.layout_order_express_header, OrderExpressHeaderBinding.class},
            {R.layout.layout_order_seller_head, OrderSellerHeadBinding.class},
            {R.layout.layout_search_filter, LayoutSearchFilterBinding.class},
            {R.layout.layout_shopping_cart_recommend_head, LayoutShoppingCartRecommendHeadBinding.class},
            {R.layout.list_footer_view, ListFooterViewBinding.class},
            {R.layout.list_item_address, ListItemAddressBinding.class},
            {R.layout.list_item_after_sales_history, ListItemAfterSalesHistoryBinding.class},
            {R.layout.list_item_after_sales_list, ListItemAfterSalesListBinding.class},
            {R.layout.list_item_cart_goods, CartGoodsItemBinding.class},
            {R.layout.list_item_collection_goods, CollectionGoodsItemBinding.class},
            {R.layout.list_item_goods_comment, GoodsCommentItemBinding.class},
            {R.layout.list_item_goods_spec, GoodsSpecItemBinding.class},
            {R.layout.list_item_message, MessageItemBinding.class},
            {R.layout.list_item_nine_photo, ListItemNinePhotoBinding.class},
            {R.layout.list_item_order_evaluate_goods, ListItemOrderEvaluateGoodsBinding.class},
            {R.layout.list_item_order_express, ListItemOrderExpressBinding.class},
            {R.layout.list_item_order_goods, ListItemOrderGoodsBinding.class},
            {R.layout.list_item_order_history, ListItemOrderHistoryBinding.class},
            {R.layout.list_item_order_log, ListItemOrderLogBinding.class},
            {R.layout.list_item_order_pay_type, ListItemOrderPayTypeBinding.class},
            {R.layout.list_item_recommend_goods, ListItemRecommendGoodsBinding.class},
            {R.layout.list_item_search_filter, ListItemSearchFilterBinding.class},
            {R.layout.list_item_search_goods, ListItemSearchGoodsBinding.class},
            {R.layout.list_item_search_history, ListItemSearchHistoryBinding.class},
            {R.layout.list_item_select_address, ListItemSelectAddressBinding.class},
            {R.layout.list_item_select_express, ListItemSelectExpressBinding.class},
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The inflater gets a context themed with AppTheme, so theme attributes the layouts refer
        // to resolve against that theme during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // the mapper's tag table, as DataBindingUtil.bind reads it
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Method getLayoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);
        // newInstance needs a no-argument constructor; this one mapper instance serves every
        // lookup below.
        Object mapper = mapperClass.newInstance();

        // Each problem becomes one line that starts with the layout name, so a single run lists
        // all broken layouts instead of stopping at the first.
        List<String> failures = new ArrayList<>();
        for (Object[] entry : LAYOUTS) {
            int layoutId = (Integer) entry[0];
            Class<?> bindingClass = (Class<?>) entry[1];
            // The entry name, for example activity_about, builds the tag key below and labels each
            // failure line.
            String name = context.getResources().getResourceEntryName(layoutId);
            try {
                // The key has the form layout/<name>_0, so activity_about is looked up as
                // layout/activity_about_0; if the id returned differs, bind would pick a different
                // binding class for that root view.
                int tagged = (Integer) getLayoutId.invoke(mapper, "layout/" + name + "_0");
                // A mismatch is recorded, but the layout is still inflated, so one entry can
                // report both a tag fault and an inflation fault.
                if (tagged != layoutId) {
                    failures.add(name + ": mapper tag table gives " + tagged);
                }
                // A parent is passed with attachToRoot false, so the root gets FrameLayout layout
                // params without being added to the parent.
                FrameLayout parent = new FrameLayout(context);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                // The class must be exactly the listed one; a null binding or any other class is
                // reported by its simple name, and continue skips the remaining checks for this
                // layout.
                if (binding == null || binding.getClass() != bindingClass) {
                    failures.add(name + ": bound as " + (binding == null ? null : binding.getClass().getSimpleName()));
                    continue;
                }
                // Binding fields are filled from the inflated tree when the binding is
                // constructed, so a null one means the layout lacks the id or tag the binding
                // looks for.
                String missing = missingViews(binding);
                if (missing.length() > 0) {
                    failures.add(name + ": views not found:" + missing);
                }
                // Runs the first binding pass with every variable still at its default; anything
                // it throws is caught below and recorded against this layout.
                binding.executePendingBindings();
            } catch (Throwable e) {
                // Catching Throwable keeps one layout's error, even an Error, from stopping the
                // loop over the rest.
                Throwable cause = e;
                // Errors from inflation often arrive wrapped, for example an InflateException
                // around the real exception, so the chain is walked to its innermost cause to
                // report that cause.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        // the list above covers every tag the mapper knows
        int mapped = 0;
        // R.layout lists every layout resource compiled into the app, including those from
        // libraries; each name is looked up with the same key form as above, and any answer other
        // than 0 counts as mapped.
        for (Field field : R.layout.class.getFields()) {
            if ((Integer) getLayoutId.invoke(mapper, "layout/" + field.getName() + "_0") != 0) {
                mapped++;
            }
        }
        // Only counts are compared, so the check assumes LAYOUTS holds no duplicates; with 85
        // entries in the list, a mapper that knows 86 tags means one mapped layout is missing from
        // the list.
        if (mapped != LAYOUTS.length) {
            failures.add("mapper knows " + mapped + " layout tags, the list " + LAYOUTS.length);
        }
        // The message leads with the count, for example 2 of 85 layouts fail, followed by one line
        // per failure.
        assertTrue(failures.size() + " of " + LAYOUTS.length + " layouts fail:\n" + join(failures), failures.isEmpty());
    }

    // view and included-binding fields the constructor left null (an id or tag not in the layout)
    private static String missingViews(ViewDataBinding binding) throws IllegalAccessException {
        StringBuilder missing = new StringBuilder();
        // getDeclaredFields reads only the generated class itself, not ViewDataBinding, so fields
        // of the base class are not checked here.
        for (Field field : binding.getClass().getDeclaredFields()) {
            // Static fields belong to the class rather than to this inflated tree, so they are
            // skipped.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // Included layouts appear as ViewDataBinding fields, so a missing include is reported
            // the same way as a missing view; other instance fields, such as variables, are
            // ignored even when null.
            if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                // setAccessible lets the field be read whatever its access modifier.
                field.setAccessible(true);
                if (field.get(binding) == null) {
                    missing.append(' ').append(field.getName());
                }
            }
        }
        // Empty when nothing is missing; otherwise each name carries a leading space, so it reads
        // well after the caller's views not found: prefix.
        return missing.toString();
    }

    /**
     * Every line ends with a newline, including the last one; an empty list gives an empty string.
     */
    private static String join(List<String> lines) {
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append(line).append('\n');
        }
        return text.toString();
    }
}
