/*
 * Placeholder (build/placeholders): android.py compiles it only while the real class of this path
 * (src/main/java, another area) is listed in build/out-of-build.txt, so that the older screens
 * that open it compile before it is in the build. Nothing of it runs in the tests.
 */
package com.solronia.yitongjiaoyu.ui;

import androidx.appcompat.app.AppCompatActivity;

public class BookBuyOrderInfoActivity extends AppCompatActivity {}
