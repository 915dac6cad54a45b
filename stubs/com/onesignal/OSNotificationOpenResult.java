// Stand-in for the OneSignal 3.x push SDK: what an opened notification hands to the handler.
package com.onesignal;

public class OSNotificationOpenResult {
}
