/*
 * These helpers play the device's camera app. install grants the permission and empties
 * FileProvider's cache of roots. photo builds a fixed PNG. takePhoto finds the last camera intent
 * the activity started, writes that PNG through its output address and delivers RESULT_OK, so it
 * needs the app to have started that intent first.
 */
package stubserver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The camera app of the tests: takes a photo where the app's camera intent asks, as a camera app does. */
public final class TestCamera {

    private TestCamera() {
    }

    /**
     * Grants the camera permission. FileProvider keeps the folders that it serves in a static cache,
     * which holds an earlier test's temporary folders under Robolectric: it is emptied, as a new
     * process of the app would start.
     */
    public static void install() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // sCache is a private static field, so it is read by reflection with a null receiver. If
        // androidx renames it, getDeclaredField throws NoSuchFieldException, which install passes
        // on.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A 90x30 PNG, red at the sides and green in its centre square. */
    public static byte[] photo() {
        int[] colors = new int[90 * 30];
        for (int i = 0; i < colors.length; i++) {
            // i % 90 is the column and / 30 gives which third it falls in. Columns 30 to 59 give 1
            // and are green. For example, i = 125 is column 35, green, and i = 95 is column 5,
            // red.
            colors[i] = i % 90 / 30 == 1 ? Color.GREEN : Color.RED;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        Bitmap.createBitmap(colors, 90, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Answers the camera intent that the activity (or a fragment of it) started last: writes the photo
     * through its EXTRA_OUTPUT, a content address of the app's file provider, and returns RESULT_OK.
     */
    public static Uri takePhoto(Activity activity) throws IOException {
        // This takes the next activity started for a result. If none was started it gives null,
        // and the next line then throws a NullPointerException before any assertion message.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.solronia.yitongjiaoyu.mfileprovider", output.getAuthority());
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(photo());
        }
        // No data intent is sent back, because the photo already sits at the EXTRA_OUTPUT address.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        return output;
    }
}
