package com.cc.iridium_connect.data;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads an IMDN delivery report (message/imdn+xml): the text of message-id, and the name of the
 * element inside status, e.g. {@code <status><sent/></status>} gives "sent".
 */
public class SMSAckXmlParser {
    private static final String TAG = SMSAckXmlParser.class.getSimpleName();

    /**
     * A report that does not parse gives what was read before the fault.
     */
    public static SMSAckResponse parseSMSAck(String xml) {
        String messageId = null;
        String status = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("message-id".equals(parser.getName())) {
                    messageId = parser.nextText().trim();
                } else if ("status".equals(parser.getName()) && parser.nextTag() == XmlPullParser.START_TAG) {
                    status = parser.getName();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.d(TAG, "Delivery report not parsed: " + e);
        }
        return new SMSAckResponse(messageId, status);
    }
}
