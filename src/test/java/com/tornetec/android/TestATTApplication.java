package com.tornetec.android;

import com.facebook.soloader.SoLoader;

/** ATTApplication as the tests run it: Fresco's native loader in test mode, as Robolectric has no native libraries dir. */
public class TestATTApplication extends ATTApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
