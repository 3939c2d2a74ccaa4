package com.galvirix.luchengjia;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 由 Glide 注解处理器生成 GlideApp
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
