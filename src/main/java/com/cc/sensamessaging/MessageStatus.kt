/*
 * Integer codes for message transmission and delivery states; MessageDao treats WAITING as the
 * marker for messages still queued for sending.
 */
package com.cc.sensamessaging

object MessageStatus {
	val WAITING = 0
	/**
	 * The private setters mean only this object can change these codes; WAITING is a plain
	 * read-only val.
	 */
	var RECEIVED = -1
		private set
	var SENDING = 1
		private set
	var WIFI = 3
		private set
	var MOBILE = 4
		private set
	var SATELLITE = 5
		private set
	var RECEIVED_BY_TRACKER = 6
		private set
	var NOT_ENOUGH_CREDIT = 7
		private set
	var MESSAGE_TOO_LONG = 8
		private set
	var IS_TRANSMITTING_TO_SAT = 9
		private set
	var QUEUED = 10
		private set
}
