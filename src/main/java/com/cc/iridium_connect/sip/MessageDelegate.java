/*
 * Class with no members, so it carries no state or behaviour.
 */
package com.cc.iridium_connect.sip;

public class MessageDelegate {
}
