/*
 * Exposes the application's Dagger component as a top-level injector, which Java calls as
 * injector().
 */
@file:JvmName("MyApplicationKt")

package com.cc.seca

import com.cc.seca.di.AppComponent

val injector: AppComponent get() = MyApplication.app().appComponent

@JvmName("injector") fun getInjector() = injector
