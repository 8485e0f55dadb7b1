/*
 * End-to-end test of the address book against a server started once for the class. A logged-in
 * account opens the address list, then adds an address, edits it, makes it the default, uses it
 * from order confirmation and deletes it. Every edit runs through an AddressEditActivity built
 * from the intent the list started. save passes that screen's result code back to the list, which
 * then reloads. Rows are always read again from the adapter and found by receiver name, because
 * positions shift after each reload and after the default moves.
 */
package com.lorbenia.mqds.ui.window.address;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.http.message.address.AddressModel;
import com.lorbenia.mqds.ui.window.account.AccountActivity;
import com.lorbenia.mqds.ui.window.address.edit.AddressEditActivity;
import com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity;
import com.lorbenia.mqds.ui.window.order.info.OrderInfoJobsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: each change is read back from the server's list. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    @SuppressWarnings("unchecked")
    private static List<AddressModel> rows(AddressActivity list) {
        // Reads the adapter's live data, so every call sees the latest reload; the cast expects a
        // BaseQuickAdapter of AddressModel.
        return ((BaseQuickAdapter<AddressModel, ?>) list.binding.addressList.getAdapter()).getData();
    }

    private static int find(AddressActivity list, String name) {
        // Searches by receiver name and returns -1 when it is absent, which the final delete check
        // relies on.
        for (int i = 0; i < rows(list).size(); i++) if (name.equals(rows(list).get(i).getName())) return i;
        return -1;
    }

    /** The edit screen the list opened for a result. */
    private static AddressEditActivity edit(ShadowActivity.IntentForResult opened) {
        // Built from the exact intent the list started, so extras such as the address being edited
        // arrive as they would in the app.
        return Robolectric.buildActivity(AddressEditActivity.class, opened.intent).setup().get();
    }

    /** Saves the street on the edit screen, and hands its result back to the list. */
    private static void save(AddressActivity list, ShadowActivity.IntentForResult opened, AddressEditActivity edit, String addr) throws Exception {
        edit.binding.addrEdit.setText(addr);
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The screen finishing means the save call has completed, so the success toast can be
        // checked next.
        TestShop.waitFor(edit::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Passing the edit screen's result code to the list triggers its reload; waiting for the
        // spinner to stop means later reads see the new rows.
        shadowOf(list).receiveResult(opened.intent, shadowOf(edit).getResultCode(), null);
        TestShop.waitFor(() -> !list.binding.swipeLayout.isRefreshing());
    }

    @Test
    public void addressesAreAddedEditedDefaultedPickedAndDeleted() throws Exception {
        TestShop.login("13800000001");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.openAddress();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        TestShop.waitFor(() -> rows(list).size() > 0);
        // Counts are compared to this first load instead of to fixed numbers, since the server's
        // list persists across steps.
        int before = rows(list).size();

        // add: name, phone, region (province, city, district), street
        ViewGroup root = (ViewGroup) list.binding.swipeLayout.getParent();
        // The add control is the sibling laid out right after the swipe layout, so it is reached
        // by index.
        root.getChildAt(root.indexOfChild(list.binding.swipeLayout) + 1).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        AddressEditActivity edit = edit(add);
        edit.binding.nameEdit.setText("测试收货人");
        edit.binding.mobileEdit.setText("13700000000");
        edit.binding.regionText.performClick();
        // The region picker opens three dialogs in turn, for province, city and district, and item
        // 0 is picked at each level.
        for (int level = 0; level < 3; level++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }
        // Idling lets the last choice reach the region text; spaces are stripped before the three
        // names are compared.
        TestShop.idle(100);
        assertEquals("北京市北京市东城区", edit.binding.regionText.getText().toString().replace(" ", ""));
        save(list, add, edit, "测试路1号");
        TestShop.waitFor(() -> rows(list).size() == before + 1);
        AddressModel added = rows(list).get(find(list, "测试收货人"));
        assertEquals("13700000000", added.getMobile());
        // The stored region holds only the district, while the text field shows all three levels.
        assertEquals("东城区", added.getRegion());

        // edit the street
        OrderInfoJobsTest.click(list.binding.addressList, find(list, "测试收货人"), R.id.tv_item_edit);
        ShadowActivity.IntentForResult change = shadowOf(list).getNextStartedActivityForResult();
        // The edit intent carries the tapped address under ADDRESS, and it is matched by id.
        assertEquals(added.getAddrId(), ((AddressModel) change.intent.getParcelableExtra("ADDRESS")).getAddrId());
        save(list, change, edit(change), "测试路2号");
        TestShop.waitFor(() -> "测试路2号".equals(rows(list).get(find(list, "测试收货人")).getAddr()));

        // set default: it comes first
        OrderInfoJobsTest.click(list.binding.addressList, find(list, "测试收货人"), R.id.cb_default);
        // After the reload, the default address moves to index 0 with getDefAddr equal to 1.
        TestShop.waitFor(() -> find(list, "测试收货人") == 0 && rows(list).get(0).getDefAddr() == 1);

        // confirm order shows it, and the picker picks another one for the order
        OrderInfoActivity order = OrderInfoJobsTest.confirm("161&1&16&0;");
        assertEquals("收货人：测试收货人", order.binding.tvAddressName.getText().toString());
        RecyclerView picker = OrderInfoJobsTest.picker(order);
        // Index 1 is an address other than the default already shown, so the account needs at
        // least two addresses.
        AddressModel other = (AddressModel) ((BaseQuickAdapter<?, ?>) picker.getAdapter()).getData().get(1);
        OrderInfoJobsTest.click(picker, 1, R.id.tv_select_address);
        assertEquals("收货人：" + other.getName(), order.binding.tvAddressName.getText().toString());
        // The submitted intent carries the picked address's id under ADDRESS_ID; 0 means it is
        // absent.
        assertEquals(other.getAddrId(), OrderInfoJobsTest.submit(order).getIntExtra("ADDRESS_ID", 0));

        // delete after the confirm dialog
        OrderInfoJobsTest.click(list.binding.addressList, find(list, "测试收货人"), R.id.tv_item_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestShop.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The count goes back to the first load's value and the name is gone; the top row must
        // still be a default.
        TestShop.waitFor(() -> rows(list).size() == before && find(list, "测试收货人") < 0);
        assertEquals(1, rows(list).get(0).getDefAddr());
    }
}
