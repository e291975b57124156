/*
 * Builds the user-facing status line for a message from its transmission status code, its send
 * date and its delivered and read flags. A table built on first use maps each status code to a
 * string resource, and a shared formatter renders dates. The Message overloads only pull out the
 * status and send date and delegate to the Date overloads, which resolve text through the given
 * Context.
 */
package com.cc.sensamessaging.helper

import android.content.Context
import android.util.SparseIntArray

import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.R
import com.cc.sensamessaging.data.model.Message

import java.text.SimpleDateFormat
import java.util.Date

object MessageStatusHelper {

    /**
     * Formats in the default time zone to the minute, with no seconds.
     */
    private val simpleDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm") }

    private val statusList: SparseIntArray by lazy { initStatus() }

    /**
     * Pairs each known MessageStatus code with its label resource; for codes not added here,
     * SparseIntArray.get returns 0.
     */
    internal fun initStatus(): SparseIntArray {
        val statusList: SparseIntArray = SparseIntArray()
        statusList.append(MessageStatus.WAITING, R.string.not_sent)
        statusList.append(MessageStatus.SENDING, R.string.sending)
        statusList.append(MessageStatus.WIFI, R.string.transmission_wifi)
        statusList.append(MessageStatus.MOBILE, R.string.transmission_3g)
        statusList.append(MessageStatus.SATELLITE, R.string.transmission_sat)
        statusList.append(MessageStatus.RECEIVED_BY_TRACKER,
                R.string.received_by_sat)
        statusList.append(MessageStatus.NOT_ENOUGH_CREDIT,
                R.string.not_enough_credit)
        statusList.append(MessageStatus.MESSAGE_TOO_LONG,
                R.string.message_too_long)
        statusList.append(MessageStatus.IS_TRANSMITTING_TO_SAT,
                R.string.transmitting_to_sat)
        statusList.append(MessageStatus.QUEUED, R.string.queued_for_trans)

        return statusList
    }


    fun getStatus(context: Context, message: Message, delivered: Boolean = false, read: Boolean = false): String {
        return getStatus(context, message.transmissionType, message.sendDate, delivered, read)
    }

    /**
     * Branches are tried in order, so read wins over delivered, and both win over the status code.
     * Example: WIFI with both flags false gives the sent_by text, a space, the WIFI label, then "
     * on " and the date; WAITING or SENDING gives only the label.
     */
    fun getStatus(context: Context, messageStatus: Int, date: Date, delivered: Boolean = false, read: Boolean = false): String {
        var statusText = ""
        val formattedDate = simpleDateFormat.format(date)
        // Resource ID of the label, or 0 when messageStatus is not in the table.
        val status: Int = statusList.get(messageStatus)
        if (read) {
            statusText = context.getText(
                    R.string.read_by).toString() + " on " + formattedDate
        } else if (delivered) {
            statusText = context.getText(
                    R.string.delivered_by).toString() + " " + context.getText(
                    status) + " on " + formattedDate

        } else if (messageStatus == MessageStatus.WAITING || messageStatus == MessageStatus.SENDING) {
            statusText = context.getText(status).toString()
        } else if (messageStatus == MessageStatus.WAITING || messageStatus == MessageStatus.SENDING) {
            statusText = context.getText(status).toString() + " on " + formattedDate
        } else if (messageStatus == MessageStatus.WIFI || messageStatus == MessageStatus.MOBILE) {
            statusText = context.getText(
                    R.string.sent_by).toString() + " " + context.getText(
                    status).toString() + " on " + formattedDate
        } else if (messageStatus == MessageStatus.SATELLITE) {
            statusText = context.getText(
                    R.string.transmitted_to).toString() + " " + context.getText(
                    status).toString() + " on " + formattedDate
        } else {
            // Any other mapped code, such as QUEUED or NOT_ENOUGH_CREDIT, shows only its label,
            // without a date.
            statusText = context.getText(status).toString()
        }

        return statusText
    }

    fun getReceivedStatus(context: Context, message: Message): String {
        return getReceivedStatus(context, message.sendDate)
    }

    /**
     * Received messages show the received_on text and the formatted date, whatever their status
     * code.
     */
    fun getReceivedStatus(context: Context, date: Date): String {

        return context.getText(
                R.string.received_on).toString() + " " + simpleDateFormat.format(
                date)
    }
}
