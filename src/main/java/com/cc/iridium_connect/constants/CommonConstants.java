package com.cc.iridium_connect.constants;

/**
 * Shared SIP settings. The terminal's address defaults to its own name and port; the system
 * properties iridium.sip.host and iridium.sip.port point it elsewhere (for example 127.0.0.1 and
 * the terminal stand-in's port).
 */
public class CommonConstants {
    /** Registration expiry in seconds, copied into the configuration at the next register. */
    public static int SIP_REG_TIMEOUT = 300;
    public static String SIP_USERNAME;
    public static String SIP_SERVER_HOST = System.getProperty("iridium.sip.host", "iridiumgo.lan");
    public static int SIP_SERVER_PORT = Integer.getInteger("iridium.sip.port", 5060);
}
