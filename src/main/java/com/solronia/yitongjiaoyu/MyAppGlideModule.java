package com.solronia.yitongjiaoyu;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 配置模块
 */
public class MyAppGlideModule extends AppGlideModule {
}
