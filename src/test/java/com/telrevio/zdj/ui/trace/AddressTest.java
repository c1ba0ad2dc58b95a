/*
 * Exercises the address list, the add-and-edit screen and the order screen's address picking,
 * following each intent by hand. A started intent is read from the shadow of the screen that
 * started it, the next screen is built from it, and its result is fed back with receiveResult. The
 * list's type extra chooses its mode: with 1 a row is edited, and with 0 tapping a row finishes
 * the list with the chosen address as its result. Form checks run in the order name, phone,
 * region, and each refusal sends no request.
 */
package com.telrevio.zdj.ui.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.zdj.AppTest;
import com.telrevio.zdj.R;
import com.telrevio.zdj.ui.trace.bean.PrepareOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The addresses: the list, adding one with the region picker, editing and deleting one, and
 * choosing one for an order.
 */
public class AddressTest extends AppTest {

    /** A tap on a view bound with ButterKnife, after the last one's debounce is over. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Casts the view to EditText, so the id must name an input field.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theListAddsWithTheRegionPickerEditsAndDeletes() {
        loggedIn();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first row is the default address and shows the default tag.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_defalut).getVisibility());

        tap(list, R.id.tv_add_address);
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, toAdd).setup().get();
        type(add, R.id.et_takeover_name, "Stand-in Zhao");
        type(add, R.id.et_phone_num, "13800000003");
        type(add, R.id.et_takeover_address, "3 Stand-in Lane");
        // Choosing the company option is what makes the request's tag 2.
        add.findViewById(R.id.rb_company).performClick();
        tap(add, R.id.tv_address_select);
        // Confirming the picker without moving it takes its starting region. The field shows the
        // three names joined together, while the request joins them with hyphens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("浙江省杭州市上城区", text(add.findViewById(R.id.tv_address_select)));
        tap(add, R.id.tv_address_save);
        assertEquals("saveaddress", lastRequest().get("acflag"));
        assertEquals("浙江省-杭州市-上城区", lastRequest().get("shengshiqu"));
        assertEquals("2", lastRequest().get("tag"));
        // aidset 0 marks a new address rather than an edit.
        assertEquals("0", lastRequest().get("aidset"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Hands the add screen's result code back to the list, which then fetches the addresses
        // again. The count stays 2 because the refetch gets the same stored reply.
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        assertEquals("getaddress", lastRequest().get("acflag"));
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 1 is address 22. Its edit icon opens the form filled from that row, and deleting
        // asks first, then sends aid 22.
        row(rows, 1).findViewById(R.id.iv_edit).performClick();
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, toEdit).setup().get();
        assertEquals("Stand-in Wang", text(edit.findViewById(R.id.et_takeover_name)));
        assertEquals("Jiangsu-Nanjing-Gulou", text(edit.findViewById(R.id.tv_address_select)));
        tap(edit, R.id.ll_delete_address);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_confirm).performClick();
        assertEquals("deladdress", lastRequest().get("acflag"));
        assertEquals("22", lastRequest().get("aid"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddressChosenFromTheListGoesToTheOrder() {
        loggedIn();
        AddressListActivity choose = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        // In choose mode, tapping a row finishes the list and returns the row's id under aidset.
        row(choose.findViewById(R.id.recycler_view), 1).findViewById(R.id.ll_address).performClick();
        assertTrue(choose.isFinishing());
        Intent chosen = shadowOf(choose).getResultIntent();
        assertEquals("22", chosen.getStringExtra("aidset"));

        PrepareOrderBean line = new PrepareOrderBean();
        line.setGid("101");
        line.setHasxh("0");
        line.setBuynum(1);
        line.setType("0");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("preprare", line)).setup().get();
        tap(order, R.id.rl_add_address);
        Intent toList = shadowOf(order).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), toList.getComponent().getClassName());
        // Feeding the chosen address back makes the order screen look up address 22. That lookup
        // is not the last request recorded, so it is read from the one before last.
        shadowOf(order).receiveResult(toList, Activity.RESULT_OK, chosen);
        Map<String, String> lookup = SERVER.requests().get(SERVER.requests().size() - 2);
        assertEquals("myaddress", lookup.get("acflag"));
        assertEquals("22", lookup.get("addressid"));
    }

    @Test
    public void anAddressWithAnEmptyOrWrongFieldIsNotSent() {
        loggedIn();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent().putExtra("aidset", "0")).setup().get();
        int before = SERVER.requests().size();
        // The first refusal is for the missing name. Then 12345 fails the phone check, and a valid
        // number still fails on the unpicked region.
        tap(add, R.id.tv_address_save);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_takeover_name, "Stand-in Zhao");
        type(add, R.id.et_phone_num, "12345");
        tap(add, R.id.tv_address_save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone_num, "13800000003");
        tap(add, R.id.tv_address_save);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertEquals(before, SERVER.requests().size());
    }

    @Test
    public void anEmptyAddressListShowsTheEmptyView() {
        loggedIn();
        // An empty myaddlist shows rl_empty and hides the list.
        SERVER.answerOnce("space_address_getaddress",
                "{\"flag\":1,\"msg\":\"ok\",\"formhash\":\"standin-formhash\",\"useid\":\"0\",\"myaddlist\":[]}");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());
    }
}
