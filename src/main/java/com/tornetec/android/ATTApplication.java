/*
 * Sets up the app's shared services once per process and keeps app-wide state that screens reach
 * through getInstance(). That state is the signed-in user, the one Volley queue, the WeChat API
 * handle and a list of open activities. The user is restored from the preferences as Gson JSON in
 * onCreate, and setUserInfo writes it back under the same key. Every addRequest goes through the
 * single queue, which is built on ServerStack. Callers add and remove activities, and
 * finishAllActivity closes every activity still listed.
 */
package com.tornetec.android;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.net.ServerRequest;
import com.tornetec.android.net.ServerStack;
import com.tornetec.android.utils.PreferenceUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the signed-in user (kept in the preferences), the one Volley request
 * queue and the open activities.
 */
public class ATTApplication extends Application {

    /**
     * Preference key under which the user is stored as JSON; onCreate and setUserInfo must use the
     * same key.
     */
    private static final String KEY_USER_INFO = "KEY_USER_INFO";

    /**
     * Read once in onCreate and not refreshed here afterwards.
     */
    public static String registrationId;

    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static ATTApplication instance;

    private UserInfo userInfo;
    private RequestQueue requestQueue;
    private IWXAPI msgApi;
    private final List<Activity> activities = new ArrayList<>();

    public static ATTApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first, before any of the services below start.
        instance = this;
        // Fresco's Java memory and decoders: no native library is needed to show images
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Logger.init("ATT");
        JPushInterface.init(this);
        registrationId = JPushInterface.getRegistrationID(this);
        // A single queue for the whole app; ServerStack is the HTTP layer every request goes
        // through.
        requestQueue = Volley.newRequestQueue(this, new ServerStack());
        msgApi = WXAPIFactory.createWXAPI(this, null);
        String json = PreferenceUtils.getPrefString(this, KEY_USER_INFO, null);
        // With nothing saved, the user starts as a blank UserInfo rather than null.
        userInfo = json == null ? new UserInfo() : new Gson().fromJson(json, UserInfo.class);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Writes through at once, so the user survives a restart when onCreate reads the key back.
        PreferenceUtils.setPrefString(this, KEY_USER_INFO, new Gson().toJson(userInfo));
    }

    public IWXAPI getMsgApi() {
        return msgApi;
    }

    /** Sends a request with its JSON body, if any; the answer is handed back as cls (see ServerRequest). */
    public <T> void addRequest(int method, String url, JSONObject body, Class<T> cls,
                               Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Each call wraps its arguments in a new ServerRequest; Volley runs it off the main thread
        // and calls listener or errorListener on the main thread.
        requestQueue.add(new ServerRequest<>(method, url, body, cls, listener, errorListener));
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy, so an activity that calls removeActivity while finishing cannot
        // change the list under the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Emptied after the loop, so later removeActivity calls find nothing left to remove.
        activities.clear();
    }
}
