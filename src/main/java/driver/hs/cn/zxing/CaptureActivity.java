/*
 * Only album images are scanned here; there is no camera path. init shows or hides the album entry
 * from a saved preference, and the entry opens an image picker. onActivityResult accepts only a
 * successful answer to that picker and passes it to decode, which returns the QR text or null.
 * Null shows a not-found message; any text is passed on to confirmShipment, which writes the
 * server's answer or failure message into the same result view. Decoding runs inside
 * onActivityResult, before the request is sent.
 */
package driver.hs.cn.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import driver.hs.cn.BaseActivity;
import driver.hs.cn.R;
import driver.hs.cn.constrant.Constants;
import driver.hs.cn.constrant.SPKey;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.http.HttpUtil;

/**
 * Scans a waybill's QR code from an album image and confirms its loading on the server.
 */
public class CaptureActivity extends BaseActivity {
    /**
     * Request code for the album picker; onActivityResult ignores answers that carry any other
     * code.
     */
    static final int REQUEST_ALBUM = 1;
    private TextView mTvResult;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_capture;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void init() {
        setCentreTitle("扫一扫");
        mTvResult = findViewById(R.id.tv_result);
        View album = findViewById(R.id.tv_album);
        // A missing preference counts as allowed, so the album entry is hidden only when the key
        // is saved as false.
        boolean allowAlbum = getSharedPreferences(Constants.PAKAGE_NAME, MODE_PRIVATE)
                .getBoolean(SPKey.IS_ALLOW_ALBUM_SCAN_QRCODE, true);
        album.setVisibility(allowAlbum ? View.VISIBLE : View.GONE);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request's answer or an answer without an image URI returns
        // here and leaves the result text unchanged.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decode(data);
        if (text == null) {
            mTvResult.setText("未识别到二维码");
            return;
        }
        confirmShipment(text);
    }

    private String decode(Intent data) {
        // Try-with-resources closes the stream whether decoding succeeds, returns null or throws.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // BitmapFactory returns null for data it cannot read as an image, which is reported
            // the same way as an image without a code.
            if (bitmap == null) {
                return null;
            }
            // RGBLuminanceSource takes one packed ARGB int per pixel in row order, so the array
            // holds width times height entries: 90000 for a 300 by 300 image.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // HybridBinarizer turns luminance into black and white before QRCodeReader looks for a
            // code; no code or an unreadable one throws ReaderException, which is caught below.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (IOException | ReaderException e) {
            return null;
        }
    }

    private void confirmShipment(final String waybillNumber) {
        Map<String, String> params = new HashMap<>();
        // The whole decoded text is sent as the waybill number without any check of its form.
        params.put("token", mToken);
        params.put("waybillNumber", waybillNumber);
        HttpUtil.post(Url.CONFIRM_SHIPMENT, params, BaseResponse.class, new HttpUtil.HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // On success the message quotes the scanned number; on failure the server's
                // message replaces it.
                mTvResult.setText("运单 " + waybillNumber + " 已确认装货");
            }

            @Override
            public void onFail(int code, String msg) {
                mTvResult.setText(msg);
            }
        });
    }
}
