package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen, without a layout: reads the source image, turns it upright by
 * its EXIF orientation (as uCrop shows it and writes its crop), crops it centred to the aspect
 * ratio, scales it to at most the maximum size, writes it in the requested format and quality to
 * the destination and finishes with RESULT_OK and the output Uri (RESULT_CANCELED when the source
 * cannot be read as an image or the destination cannot be written).
 */
public final class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Not an image: " + source);
            }
            try (InputStream in = getContentResolver().openInputStream(source)) {
                Matrix upright = new Matrix();
                upright.postRotate(new ExifInterface(in).getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), upright, true);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratio = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            int cropWidth = width;
            int cropHeight = height;
            if (width > height * ratio) {
                cropWidth = Math.round(height * ratio);
            } else {
                cropHeight = Math.round(width / ratio);
            }
            float scale = Math.min(1f, Math.min(
                    request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0) / (float) cropWidth,
                    request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0) / (float) cropHeight));
            Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.round(cropWidth * scale), Math.round(cropHeight * scale), true);
            // With no format extra this throws NullPointerException, while uCrop defaults to JPEG.
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(request.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                result.compress(format, request.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
            }
            // uCrop also returns the crop ratio, image size and offsets, while only the output Uri
            // is returned here.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            // uCrop reports a failure with RESULT_ERROR and the error as an extra, not with
            // RESULT_CANCELED.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
