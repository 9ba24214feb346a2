/*
 * Placeholder (build/placeholders): android.py compiles it only while the real class of this path
 * (src/main/java, another area) is listed in build/out-of-build.txt, so that the home tab's classes
 * (and the older lists, with the colours and action they read) that name it compile before it is in the build. Nothing of it runs in the tests.
 */
package com.solronia.yitongjiaoyu;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    public static int backgroundColor = android.R.color.white; // the real one: R.color.White (comes with it)
    public static int actionBarBackgroundColor = R.color.colorPrimaryDark;
    public static int textColorBlackOrWight = R.color.Black; // the real one: R.color.TextColor (comes with it)
    public static int textColorBlueOrRed = R.color.textcolor_blue;
    public static String SEND_STUDYING_ADDRESSES = "send_studytime_addrequest";

    public void setNavigation(int i) {
    }
}
