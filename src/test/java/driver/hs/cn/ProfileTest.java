/*
 * Tests the profile page, the third bottom tab, against the test server: the driver's fields and
 * verify labels, and the wallet, car, sign and service rows. It also covers logout, the driver's
 * QR code and the app-update dialog. profile logs in and opens that tab, and bottomTab clicks a
 * tab view inside the tab layout's first child. Native graphics mode gives real bitmap pixels, so
 * the QR image can be decoded.
 */
package driver.hs.cn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import driver.hs.cn.activity.CarArrangeActivity;
import driver.hs.cn.activity.LoginActivity;
import driver.hs.cn.activity.MainOrderActivity;
import driver.hs.cn.activity.MyQRCodeActivity;
import driver.hs.cn.activity.MyWalletActivity;
import driver.hs.cn.activity.SettingActivity;
import driver.hs.cn.activity.UserProtocolActivity;
import driver.hs.cn.constrant.Constants;
import driver.hs.cn.constrant.SPKey;
import driver.hs.cn.constrant.Url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    private MainOrderActivity profile() throws Exception {
        MainOrderActivity main = login().get();
        bottomTab(main, 2);
        return main;
    }

    private static void bottomTab(MainOrderActivity main, int tab) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.ctl_bottom)).getChildAt(0)).getChildAt(tab).performClick();
    }

    @Test
    public void profileShowsDriverAndVerifyStatuses() throws Exception {
        MainOrderActivity main = profile();
        waitFor(() -> text(main, R.id.tv_driver_name).equals("张师傅"));
        // Only the phone's first three and last four digits are shown.
        assertEquals("138****0001", text(main, R.id.tv_driver_phone));
        assertEquals("京A12345", text(main, R.id.tv_driver_car_num));
        assertEquals("已认证", text(main, R.id.tv_vertify_status));
        // Each pair is a verifyStatus value written to the store and the label expected for it;
        // the empty string and the unknown 9 must show the same label as 0.
        String[][] statuses = {{"0", "未认证"}, {"2", "待审核"}, {"3", "已驳回"}, {"4", "临时通过"}, {"", "未认证"}, {"9", "未认证"}};
        for (String[] status : statuses) {
            server.store.getAsJsonObject("driver").addProperty("verifyStatus", status[0]);
            // Leaving the tab and coming back makes the page fetch the driver again, so it picks
            // up the new status.
            bottomTab(main, 0);
            bottomTab(main, 2);
            waitFor(() -> text(main, R.id.tv_vertify_status).equals(status[1]));
        }
    }

    @Test
    public void rowsOpenTheirScreensWithServerData() throws Exception {
        MainOrderActivity main = profile();
        MyWalletActivity wallet = open(main, R.id.rl_my_wallet, MyWalletActivity.class);
        // The balance and the available amount are compared as shown text with two decimals.
        waitFor(() -> text(wallet, R.id.tv_balance).equals("1280.50"));
        assertEquals("960.00", text(wallet, R.id.tv_available));
        CarArrangeActivity cars = open(main, R.id.rl_my_car, CarArrangeActivity.class);
        ListView list = cars.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // A car row joins plate, vehicle type and load with two spaces.
        assertEquals("京A12345  厢式货车  18吨", list.getAdapter().getItem(0));
        UserProtocolActivity sign = open(main, R.id.rl_sign, UserProtocolActivity.class);
        // The sign row loads a fixed URL constant into its web view.
        assertEquals(Url.ZUS_USERPROTOCOL, shadowOf((WebView) sign.findViewById(R.id.wb_content)).getLastLoadedUrl());
        click(main, R.id.rl_contact_service);
        // The contact row must start a dial intent, which opens the dialer rather than calling.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void logoutEndsTokenAndReturnsToLogin() throws Exception {
        MainOrderActivity main = profile();
        SettingActivity setting = open(main, R.id.rl_setting, SettingActivity.class);
        click(setting, R.id.btn_logout);
        // Logout must finish both the settings screen and the main screen under it.
        waitFor(() -> setting.isFinishing() && main.isFinishing());
        assertNotNull(started(setting, LoginActivity.class));
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PAKAGE_NAME, Context.MODE_PRIVATE)
                .getString(SPKey.TOKEN, null));
        // A screen built after logout has no saved token, so its request must get the
        // login-expired toast.
        CarArrangeActivity cars = Robolectric.buildActivity(CarArrangeActivity.class).setup().get();
        waitFor(() -> "登录已失效，请重新登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void qrCodeDecodesBackToDriver() throws Exception {
        MainOrderActivity main = profile();
        waitFor(() -> text(main, R.id.tv_driver_name).equals("张师傅"));
        MyQRCodeActivity qr = open(main, R.id.rl_my_qrcode, MyQRCodeActivity.class);
        // The code is read back from the image view's bitmap, the same way CaptureActivity.decode
        // reads an album image.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text must contain both the driver's name and phone number; it is also the
        // failure message.
        assertTrue(decoded, decoded.contains("张师傅") && decoded.contains("13800000001"));
        // A QR screen built on its own, without the profile row's start intent, must show the tip
        // text instead of a code.
        MyQRCodeActivity none = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        assertEquals("未获取到司机信息，请稍后再试", text(none, R.id.tv_tips));
    }

    @Test
    public void newerVersionOffersDownloadSameVersionDoesNot() throws Exception {
        login();
        // There is no dialog to wait for when versions match, so a fixed sleep gives the first
        // login's update check time to answer.
        Thread.sleep(300);
        assertNull(update());
        // A versionCode of 2 in the store makes the next login offer the update.
        server.store.getAsJsonObject("appVersion").addProperty("versionCode", 2);
        MainOrderActivity main = login().get();
        waitFor(() -> update() != null);
        // Storage permission is granted before confirming so the download step is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update().findViewById(R.id.btn_confirm).performClick();
        Intent view;
        // Skips started intents until the first ACTION_VIEW, which must carry the download link.
        while ((view = shadowOf(main).getNextStartedActivity()) != null && !Intent.ACTION_VIEW.equals(view.getAction())) {
            continue;
        }
        assertEquals("https://download.example/driver.apk", view.getDataString());
    }

    /**
     * The update dialog is told apart from other dialogs by a tips text that starts with the
     * new-version prefix.
     */
    private static android.app.Dialog update() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_tips) != null && text(dialog, R.id.tv_tips).startsWith("发现新版本")) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Dialog version of AppTest.text, for views inside the update dialog.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
