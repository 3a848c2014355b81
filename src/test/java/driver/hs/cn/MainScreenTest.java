/*
 * Checks the main screen after a real login against the test server. The unread dot follows the
 * stored messages' read status, and the messages icon lists the stored messages. The contract
 * dialog signs the driver on confirm, and the bottom tabs switch pages and titles. Edits to
 * server.store made during a test are seen by the app on its next request.
 */
package driver.hs.cn;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import driver.hs.cn.activity.MainOrderActivity;
import driver.hs.cn.activity.MesssageActivity;
import driver.hs.cn.widget.CustomViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTest {

    @Test
    public void unreadDotFollowsServerCount() throws Exception {
        ActivityController<MainOrderActivity> controller = login();
        MainOrderActivity main = controller.get();
        waitFor(() -> visible(main.findViewById(R.id.v_status)));
        // Every stored message is marked read, so the unread count becomes zero.
        for (JsonElement message : server.store.getAsJsonArray("messages")) {
            message.getAsJsonObject().addProperty("readStatus", "1");
        }
        // The dot changes only when the screen asks again, and pausing then resuming prompts that.
        controller.pause().resume();
        waitFor(() -> !visible(main.findViewById(R.id.v_status)));
    }

    @Test
    public void messagesIconOpensServerMessages() throws Exception {
        MainOrderActivity main = login().get();
        MesssageActivity messages = open(main, R.id.fl_right_more, MesssageActivity.class);
        ListView list = messages.findViewById(R.id.lv_list);
        // The adapter is set only after the reply arrives, so the wait checks for null before
        // counting the two stored messages.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(list.getAdapter().getItem(0).toString().contains("YD20261204"));
    }

    @Test
    public void contractDialogSignsOnServer() throws Exception {
        login();
        // The dialog is found by its confirm button id rather than as the latest dialog, because
        // other dialogs can open after login too.
        waitFor(() -> dialogWith(R.id.btn_dialog_confirm) != null);
        Dialog dialog = dialogWith(R.id.btn_dialog_confirm);
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("1", server.store.getAsJsonObject("driver").get("contractStatus").getAsString());
    }

    @Test
    public void bottomTabsSwitchPagesAndBackFinishesAll() throws Exception {
        MainOrderActivity main = login().get();
        CommonTabLayout tabs = main.findViewById(R.id.ctl_bottom);
        CustomViewPager pager = main.findViewById(R.id.vp_main);
        // CommonTabLayout keeps one view per tab, in order, inside its first child.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        // The third tab shows pager page 1, so the pager has one page fewer than the tab bar.
        tabViews.getChildAt(2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("我的", text(main, R.id.tv_centre_title));
        // The middle tab changes neither the tab layout's current tab (still 2) nor the pager page
        // (still 1).
        tabViews.getChildAt(1).performClick();
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(1, pager.getCurrentItem());
        tabViews.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("示例货运", text(main, R.id.tv_centre_title));
        assertFalse(main.isFinishing());
        // Back on the main screen finishes it instead of going back to login.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
