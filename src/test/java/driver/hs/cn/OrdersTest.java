/*
 * Tests the waybill list, the location upload, search and album QR confirmation against the test
 * server. Tests change server.store between steps and then check that the screens follow. count
 * reads the item count of whatever rv_order list a screen holds, and pull fakes a downward swipe
 * on the refresh layout. Native graphics mode gives real bitmaps, which the album scan needs for
 * decoding.
 */
package driver.hs.cn;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import driver.hs.cn.activity.MainOrderActivity;
import driver.hs.cn.activity.SearchOrderActivity;
import driver.hs.cn.alive.DataManager;
import driver.hs.cn.alive.StartLocationService;
import driver.hs.cn.zxing.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersTest extends AppTest {

    /**
     * Used for both the main screen and the search screen, which share the rv_order id.
     */
    private static int count(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_order);
        return list.getAdapter().getItemCount();
    }

    /**
     * Down at y 10, move to 300, up at 600 within 100 ms. The move goes down from the top, so the
     * layout intercepts it, and the up lands 590 pixels below the down. That exceeds the stub's 60
     * dp threshold at any density below about 9.8.
     */
    private static void pull(ViewGroup layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    @Test
    public void ordersListFiltersAndReloads() throws Exception {
        MainOrderActivity main = login().get();
        // The stored seed list yields four rows on the first status tab and two on the second.
        waitFor(() -> count(main) == 4);
        ViewGroup statusTabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctl_title)).getChildAt(0);
        statusTabs.getChildAt(1).performClick();
        waitFor(() -> count(main) == 2);
        // A copy of the second waybill with status 1 is appended as a fifth entry; after the pull
        // the second tab's count must rise from 2 to 3.
        JsonObject bill = server.store.getAsJsonArray("waybills").get(1).getAsJsonObject().deepCopy();
        bill.addProperty("status", "1");
        server.store.getAsJsonArray("waybills").add(bill);
        pull(main.findViewById(R.id.srl_order));
        waitFor(() -> count(main) == 3);
        // Index 4 is that appended copy; removing it and pressing the header refresh button must
        // bring the count back to 2.
        server.store.getAsJsonArray("waybills").remove(4);
        click(main, R.id.iv_head_fresh);
        waitFor(() -> count(main) == 2);
    }

    @Test
    public void locationPermissionKeepsPositionAndServiceUploadsIt() throws Exception {
        // The singleton keeps its location across tests, so it is cleared first, or the wait below
        // could pass before anything happens.
        DataManager.getInstance().setmLocationInfo(null);
        MainOrderActivity main = login().get();
        // Login must have started the location service; this reads the first started service not
        // yet consumed.
        assertEquals(StartLocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        waitFor(() -> dialogWith(R.id.tv_vertify_fail_reason) != null);
        Dialog dialog = dialogWith(R.id.tv_vertify_fail_reason);
        // The permissions are granted and a network fix at 39.9, 116.4 is fed in before the dialog
        // is confirmed, so the app finds both when the confirm runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> DataManager.getInstance().getmLocationInfo() != null);
        // Builds and starts the service by hand with no flags and start id 1, which triggers its
        // upload to the server.
        Robolectric.buildService(StartLocationService.class).create().startCommand(0, 1);
        waitFor(() -> server.store.has("position"));
        // The latitude set above must reach the server unchanged, within 1e-9.
        assertEquals(39.9, server.store.getAsJsonObject("position").get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void searchByKeywordAndRefuseEmpty() throws Exception {
        MainOrderActivity main = login().get();
        SearchOrderActivity search = open(main, R.id.iv_right_more, SearchOrderActivity.class);
        // An empty keyword must be refused with a toast.
        click(search, R.id.tv_search);
        assertEquals("请输入运单号或地址", ShadowToast.getTextOfLatestToast());
        type(search, R.id.et_search, "天津");
        click(search, R.id.tv_search);
        // Two stored waybills must match this keyword.
        waitFor(() -> count(search) == 2);
    }

    @Test
    public void scanAlbumQrConfirmsShipment() throws Exception {
        MainOrderActivity main = login().get();
        CaptureActivity capture = open(main, R.id.iv_scan, CaptureActivity.class);
        click(capture, R.id.tv_album);
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The blank image holds no code, so the not-found text appears at once, with no request.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image(true)));
        assertEquals("未识别到二维码", text(capture, R.id.tv_result));
        // The real image decodes to the first waybill's number, and confirming must move that
        // waybill to status 2.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image(false)));
        waitFor(() -> text(capture, R.id.tv_result).contains("已确认装货"));
        assertEquals("2", server.store.getAsJsonArray("waybills").get(0).getAsJsonObject().get("status").getAsString());
        // Sending the same waybill again must fail now that its status changed, and the server's
        // message is shown as it is.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image(false)));
        waitFor(() -> text(capture, R.id.tv_result).equals("该运单不是待装货状态"));
    }

    /** A PNG in the album: the QR code of the first waybill, or a blank one. */
    private static Uri image(boolean blank) throws Exception {
        // The code's matrix is 300 by 300 to match the image. Set modules become black (0) and all
        // other pixels white; a blank image is white everywhere.
        BitMatrix matrix = new QRCodeWriter().encode("YD20261201", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, !blank && matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // A temp file gives a file URI that the content resolver can open in
        // CaptureActivity.decode.
        File file = File.createTempFile("album", ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }
}
