// Stand-in for JPush's JPushInterface (the push service is not reached here): init registers this
// device and app, and getRegistrationID hands back its id, made from the device's ANDROID_ID and the
// app's package ("" before init, as before a registration).
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class JPushInterface {
    private static String registrationId = "";

    public static void init(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        registrationId = UUID.nameUUIDFromBytes((device + "/" + context.getPackageName())
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
