/*
 * Placeholder (build/placeholders): android.py compiles it only while the real class of this path
 * (src/main/java, another area) is listed in build/out-of-build.txt, so that the classic tabs'
 * classes that name it compile before it is in the build. Nothing of it runs in the tests.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import androidx.appcompat.app.AppCompatActivity;

public class OrderListActivity extends AppCompatActivity {}
