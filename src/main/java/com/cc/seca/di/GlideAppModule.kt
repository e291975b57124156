/*
 * Glide finds this annotated module at startup and calls applyOptions before it builds itself, so
 * this log level applies to every Glide request.
 */
package com.cc.seca.di

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Sets the log level used by Glide.
 */
@GlideModule
class GlideAppModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(android.util.Log.DEBUG)
    }
}
