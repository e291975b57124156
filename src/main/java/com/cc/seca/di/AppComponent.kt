/*
 * Exposes the app-wide Dagger graph built from AppModule. Callers get the Application,
 * repositories, router, service and EPP API through these getters, and each binding scoped
 * @Singleton returns one shared instance for the life of the component.
 */
package com.cc.seca.di

import android.app.Application

import com.cc.seca.data.remote.EppApi
import com.cc.seca.data.repository.ConversationRepository
import com.cc.seca.data.repository.MessageRepository
import com.cc.seca.data.repository.UserRepository
import com.cc.seca.network.Router
import com.cc.seca.service.RockstarService

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
abstract class AppComponent {
    abstract fun applicationContext(): Application

    abstract fun messageRepository(): MessageRepository

    abstract fun conversationRepository(): ConversationRepository

    abstract fun userRepository(): UserRepository

    abstract fun rockstarService(): RockstarService

    abstract fun router(): Router

    abstract fun eppApi(): EppApi
}
