/*
 * Turns an image, given as a file path or a content Uri, into an upright JPEG in the app's
 * external cache directory. The path flow reads the EXIF orientation, decodes at full size,
 * optionally deletes the source, rotates and saves; the Uri flow takes its rotation from the
 * provider's orientation column instead. Both name the output by the current time to the second
 * and share rotateBitmapByDegree and saveBitmap2CompressFile, which lowers JPEG quality in steps
 * until the data drops to about 1 MB.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 *压缩图片工具
 *
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";
    /**
     * Output names have one-second resolution, so two images saved within the same second get the
     * same name and the later write replaces the earlier file.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);

    /**
     * 处理图片的压缩与旋转
     *
     * @param sourceImgPath 源图路径
     * @param isDelete      是否删除源图
     * @return 压缩后的图片文件
     */
    public static File picDegree(Context context, String sourceImgPath, Boolean isDelete) {
        // Orientation is read before decoding because the source file may be deleted a few lines
        // below; an unreadable EXIF block gives 0.
        int degree = getBitmapDegree(sourceImgPath);//获得图片旋转的角度

        Bitmap bm = decodeFile(sourceImgPath);
        // A null bitmap means the path could not be decoded; returning here leaves the source file
        // in place even when isDelete is true.
        if (bm == null) {
            return null;
        }

        // isDelete is a Boolean object, so null throws on unboxing; a failed delete is only logged
        // and processing goes on with the bitmap already in memory.
        if (isDelete) {
            File f1 = new File(sourceImgPath);
            if (f1.exists() && f1.isFile()) {
                if (!f1.delete()) {
                    Log.e(TAG, "origin_image delete fail");
                }
            }
        }

        Bitmap rotatedBitmap = rotateBitmapByDegree(bm, degree);

        String timeStr = simpleDateFormat.format(new Date());
        String compressFilePath = context.getExternalCacheDir() + File.separator + timeStr + ".jpg";
        return saveBitmap2CompressFile(rotatedBitmap, compressFilePath);
    }

    //按原尺寸解码图片
    private static Bitmap decodeFile(String path) {
        Bitmap b;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // No inSampleSize is set, so pixels are decoded at full resolution and the whole image is
        // held in memory.
        o.inJustDecodeBounds = false;
        b = BitmapFactory.decodeFile(path, o);
        return b;
    }


    //修复旋转问题图片
    private static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定path中获取图片的exif信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转方向
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure-rotation tags map to a degree; mirrored or transposed
            // orientations, ORIENTATION_NORMAL and read errors all leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:

                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
        }
        return degree;
    }

    /*
    *将图片旋转后获得新的图片
     */
    private static Bitmap rotateBitmapByDegree(Bitmap rotatBitmap, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        // For degree 0 the matrix is identity, and createBitmap may then hand back the source
        // bitmap itself, which is why the recycle below checks identity first.
        matrix.postRotate(degree);
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        returnBm = Bitmap.createBitmap(rotatBitmap, 0, 0, rotatBitmap.getWidth(), rotatBitmap.getHeight(), matrix, true);
        if (returnBm == null) {
            returnBm = rotatBitmap;
        }
        // When a new bitmap was made the input is recycled, so callers must not use the bitmap
        // they passed; a 90-degree turn of a 4000x3000 image returns 3000x4000.
        if (rotatBitmap != returnBm) {
            rotatBitmap.recycle();
        }
        return returnBm;
    }

    /**
     * 保存图片到文件，并能控制图片质量
     *
     * @param bitmap
     * @param filePath
     * @return
     */
    private static File saveBitmap2CompressFile(Bitmap bitmap, String filePath) {
        File localFile = new File(filePath);
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        int options = 100;//图片压缩的比例
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
        // Integer division on kilobytes: the loop runs while the data is 1,049,600 bytes or more,
        // re-encoding at quality 90, 80, 70 and so on until it fits.
        while (localByteArrayOutputStream.toByteArray().length / 1024 > 1024) {
            localByteArrayOutputStream.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, localByteArrayOutputStream);
        }
        // Write errors are only printed and the File is returned anyway, so the file may be
        // missing or partial; getCopyImageFile checks exists() on the result.
        try {
            FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            localFileOutputStream.write(arrayOfByte);
            localFileOutputStream.flush();
            localFileOutputStream.close();
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        return localFile;
    }

    /**
     * 从Uri获取图片文件，同时旋转照片
     *
     * @param mActivity
     * @param uri
     * @return
     */
    public static File getCopyImageFile(Context mActivity, Uri uri) {
        // Returns null for a null context, an undecodable stream, a missing output file or an
        // IOException.
        if (null != mActivity) {
            try {
                int rotate = 0;
                Cursor mCursor = mActivity.getContentResolver().query(uri, null, null, null);
                if (mCursor != null && mCursor.moveToFirst()) {
                    // Rotation comes from the content provider's "orientation" column, not from
                    // EXIF; a cursor without that column leaves it at 0.
                    int orientationIndex = mCursor.getColumnIndex("orientation");
                    if (orientationIndex >= 0) {
                        rotate = mCursor.getInt(orientationIndex);
                    }
                    mCursor.close();
                }
                // The stream is decoded at full resolution, the same as decodeFile does for paths.
                InputStream in = mActivity.getContentResolver().openInputStream(uri);
                Bitmap stockBitmap = BitmapFactory.decodeStream(in);
                if (stockBitmap == null) {
                    if (in != null) {
                        in.close();
                    }
                    return null;
                }

                String timeStr = simpleDateFormat.format(new Date());
                String compressFilePath = mActivity.getExternalCacheDir() + File.separator + timeStr + ".jpg";
                // rotate holds the provider's degree value, or 0 when no orientation column was
                // found, and goes through the same rotation as the path flow.
                Bitmap rotatedBitmap = rotateBitmapByDegree(stockBitmap, rotate);
                File compressFile = saveBitmap2CompressFile(rotatedBitmap, compressFilePath);
                if (compressFile.exists()) {
                    return compressFile;
                } else {
                    if (in != null) {
                        in.close();
                    }
                }
            } catch (IOException mE) {
                mE.printStackTrace();
            }
        }
        return null;
    }


}
