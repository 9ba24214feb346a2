/*
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity), see UCrop: it crops the
 * source picture (a file or content address) around its centre to the asked aspect ratio, writes
 * it as JPEG to the destination address and answers RESULT_OK with that address as the data;
 * a picture that cannot be read or written answers RESULT_CANCELED.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.SOURCE), output = getIntent().getData();
        float ratio = getIntent().getFloatExtra(UCrop.RATIO_X, 1) / getIntent().getFloatExtra(UCrop.RATIO_Y, 1);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            int w = picture.getWidth(), h = picture.getHeight();
            int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(w / ratio));
            Bitmap cropped = Bitmap.createBitmap(picture, (w - cw) / 2, (h - ch) / 2, cw, ch);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The address goes back as the data, where uCrop puts it in an extra that
            // UCrop.getOutput reads.
            setResult(RESULT_OK, new Intent().setData(output));
        } catch (IOException | RuntimeException e) {
            // uCrop reports a failed crop as UCrop.RESULT_ERROR instead.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
