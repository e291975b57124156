package uk.vallaren.connect;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * ConnectComms may be set up once per process. Robolectric keeps its static state from test to
 * test but gives each test a new application, as a new process would: set up for a new
 * application, it starts afresh; a second set-up for the same one still fails.
 */
@Implements(ConnectComms.class)
public class ShadowConnectComms {
    @Implementation
    protected static void init(Context context) {
        if (ReflectionHelpers.getStaticField(ConnectComms.class, "appContext") != context) {
            ReflectionHelpers.setStaticField(ConnectComms.class, "appContext", null);
        }
        reflector(ConnectCommsReflector.class).init(context);
    }

    @ForType(ConnectComms.class)
    interface ConnectCommsReflector {
        @Static @Direct void init(Context context);
    }
}
