/*
 * Turns the DriverInfo from the intent into JSON with Gson and encodes that string as a QR matrix
 * with ZXing. It then paints the matrix pixel by pixel into a bitmap shown on screen.
 */
package driver.hs.cn.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

import driver.hs.cn.BaseActivity;
import driver.hs.cn.R;
import driver.hs.cn.constrant.Constants;
import driver.hs.cn.entity.dto.DriverInfo;

/**
 * A QR code of the driver from the "driver_info" extra (as JSON); without one, a message.
 */
public class MyQRCodeActivity extends BaseActivity {
    /**
     * Side in pixels of both the matrix and the bitmap, so each matrix cell maps to exactly one
     * pixel.
     */
    private static final int SIZE = 400;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void init() {
        setCentreTitle("我的二维码");
        DriverInfo info = (DriverInfo) getIntent().getSerializableExtra(Constants.DRIVER_INFO);
        TextView tips = findViewById(R.id.tv_tips);
        // Without the extra, only the tip text changes and no code is drawn.
        if (info == null) {
            tips.setText("未获取到司机信息，请稍后再试");
            return;
        }
        try {
            // The UTF-8 hint lets non-ASCII text in the JSON, such as Chinese names, be encoded.
            BitMatrix matrix = new QRCodeWriter().encode(new Gson().toJson(info), BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            // Copies 400 × 400 = 160 000 cells: black where the matrix bit is set, white
            // elsewhere.
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(bitmap);
            tips.setText("扫一扫上面的二维码，识别司机信息");
        } catch (WriterException e) {
            // An encoding failure leaves the image empty and only changes the tip text.
            tips.setText("二维码生成失败");
        }
    }
}
