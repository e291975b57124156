/*
 * View type codes shared by MessageListAdapter and MessageViewHolder to choose row layouts.
 */
@file:JvmName("MessageListAdapterKt")

package com.cc.seca.ui.messaging

const val MESSAGE_LEFT = 0

const val MESSAGE_RIGHT = 1
