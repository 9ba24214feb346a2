/*
 * Checks that isFirstStart reports true until saveIsFirstStart(false) is written, and false
 * afterwards.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedpreferencesUtilTest {

    @Test
    public void firstStartIsRememberedOnceSaved() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh application, so no earlier test has saved the flag.
        assertTrue(SharedpreferencesUtil.isFirstStart(context));
        SharedpreferencesUtil.saveIsFirstStart(context, false);
        assertFalse(SharedpreferencesUtil.isFirstStart(context));
    }
}
