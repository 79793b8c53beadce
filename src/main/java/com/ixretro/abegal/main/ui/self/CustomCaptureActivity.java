/*
 * Decodes a QR code from each bitmap passed to onFrame and hands the text back to the caller as an
 * OK result. The screen itself shows only a centred hint text. onFrame copies the frame into ARGB
 * pixels, binarizes them with ZXing's HybridBinarizer and makes one QR decode attempt, finishing
 * the activity on the first success.
 */
package com.ixretro.abegal.main.ui.self;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixretro.abegal.main.R;
import com.king.zxing.CameraScan;

/**
 * 扫描分享二维码：每一帧相机画面交给 onFrame 识别，识别出的文字以 CameraScan.SCAN_RESULT 返回。
 * The camera is a device: its preview frames come from whoever holds one (none here), through onFrame.
 */
public class CustomCaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setGravity(Gravity.CENTER);
        tips.setText(R.string.scan_share_qr_tips);
        setContentView(tips);
    }

    /** 识别一帧画面中的二维码；识别成功时返回结果并关闭界面 */
    public boolean onFrame(Bitmap frame) {
        // One int per pixel: a 640×480 frame needs 307,200 entries, read row by row with a stride
        // equal to the width.
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)))).getText();
            // The result is set before finish so that the calling activity receives it.
            setResult(RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
            finish();
            return true;
        } catch (Exception e) {
            // When a frame holds no readable QR code the decoder throws, and false tells the
            // caller to keep sending frames while the screen stays open.
            return false;
        }
    }
}
