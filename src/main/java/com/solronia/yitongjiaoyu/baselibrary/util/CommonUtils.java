/*
 * Static helpers that share no state; each reads from the Context or Activity it is given. Several
 * fall back instead of throwing: unreadable package info, missing system dimension ids and null
 * strings give 0, "" or false. The window helpers act only from Lollipop up (status bar colour) or
 * Marshmallow up (light status bar icons), and do nothing on older systems.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.util.Calendar;

/**
 * Helpers of the classic screens: status bar, device and version, files, phone numbers, text.
 */
public class CommonUtils {

    /** The device id the servers know the device by (its Android id). */
    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from Settings becomes "", so callers always get a string.
        return id == null ? "" : id;
    }

    /** Mobile numbers: 11 digits starting with 1. */
    public static boolean checkPhoneNum(String number) {
        // Example: 13812345678 matches; 12812345678 (second digit 2) or a ten-digit number does
        // not; null returns false.
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    public static void callPhoneNumber(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the app's page in an app store; false when no store is there. */
    public static boolean launAppstoreOrShowtip(Context context) {
        try {
            // Throws ActivityNotFoundException when nothing handles market: URIs, which is caught
            // below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 here, and "" in getVersionName, when the app's own package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getStatusBarHeight(Context context) {
        return androidDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return androidDimen(context, "navigation_bar_height");
    }

    private static int androidDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the system has no such resource, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // false when the system has no such resource.
        return id > 0 && context.getResources().getBoolean(id);
    }

    /** Lays the screen out under a transparent status bar. */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN lays the content under the status bar, and LAYOUT_STABLE keeps the
            // insets fixed while bars show or hide. The translucent flag is cleared first because
            // setStatusBarColor has no effect while it is set.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Status bar colour. */
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /** Dark status bar icons and text on a light bar, or light ones. */
    public static void setStatusBarFontIconDark(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Only the light-status-bar bit changes; other system UI flags, such as those set by
            // transparencyBar, are kept.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** The mean colour of the bitmap (sampled on a grid). */
    public static int colorFromBitmap(Bitmap bitmap) {
        long r = 0, g = 0, b = 0, n = 0;
        // Samples about 16 or 17 points per axis. A 100×50 bitmap gives steps 6 and 3, so x and y
        // each take 17 values, 289 samples in all. Bitmaps under 16 px on an axis use step 1.
        int stepX = Math.max(1, bitmap.getWidth() / 16), stepY = Math.max(1, bitmap.getHeight() / 16);
        for (int x = 0; x < bitmap.getWidth(); x += stepX) {
            for (int y = 0; y < bitmap.getHeight(); y += stepY) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        // Alpha is ignored, and Color.rgb returns an opaque colour.
        return n == 0 ? Color.BLACK : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** Size of a file or of all files under a folder, as text such as "1.2 MB". */
    public static String getAutoFileOrFilesSize(String path, Context context) {
        return Formatter.formatFileSize(context, size(new File(path)));
    }

    private static long size(File file) {
        // A path that does not exist is neither a file nor a folder. listFiles then returns null,
        // and the size is 0.
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Recurses into every subfolder; the total is in bytes before formatting.
                total += size(child);
            }
        }
        return total;
    }

    /** Makes the app's folders on every storage volume, the external card's too. */
    public static void initSdCardPathInApp(Context context) {
        // getExternalFilesDirs holds null for a volume that is not available, and such a volume is
        // skipped.
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    public static boolean isSameDayOfMillis(long ms1, long ms2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(ms1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(ms2);
        // Both calendars use the default time zone, so "same day" is local: 23:30 and 00:30 the
        // next morning differ.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** HTML line breaks as new lines. */
    public static String getStringWithNoBR(String text) {
        // Case-insensitive: matches <br>, <BR/>, <br /> and similar.
        return text == null ? "" : text.replaceAll("(?i)<br\\s*/?>", "\n");
    }

    /** Text without HTML tags and with its common entities resolved. */
    public static String removeAllTag(String html) {
        if (html == null) {
            return "";
        }
        // &amp; is replaced last so that "&amp;lt;" becomes "&lt;" and not "<".
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
