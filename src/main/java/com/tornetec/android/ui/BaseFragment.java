/*
 * Base fragment that takes its host activity when it is created and registers with EventBus when
 * registerEventBus() returns true. It offers the same server, toast, dialog and login helpers as
 * BaseActivity. Server calls go straight to ATTApplication.addRequest, while the UI helpers
 * forward to the host, which must be a BaseActivity.
 */
package com.tornetec.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.tornetec.android.ATTApplication;
import com.tornetec.android.ui.action.InitViews;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Base of the app's fragments: registers with EventBus when registerEventBus() says so and talks
 * to the server through its host activity's helpers. The cursor tells apart the instances of
 * one list fragment that share events (set by the host, compared with the event's cursor).
 */
public abstract class BaseFragment extends Fragment implements InitViews {

    protected FragmentActivity mContext;
    /**
     * It stays 0 unless the host calls setCursor.
     */
    private int cursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate, so it is null before the fragment is created.
        mContext = getActivity();
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // This must match what registerEventBus() returned in onCreate.
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected boolean registerEventBus() {
        return false;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    private BaseActivity host() {
        // Throws ClassCastException if the host is not a BaseActivity, and fails before onCreate
        // because mContext is still null.
        return (BaseActivity) mContext;
    }

    public <T> void getDataFromServer(String url, JSONObject body, Class<T> cls,
                                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Like BaseActivity's form, this url-and-body overload always uses POST.
        ATTApplication.getInstance().addRequest(Request.Method.POST, url, body, cls, listener, errorListener);
    }

    public <T> void getDataFromServer(int method, String url, Class<T> cls,
                                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        ATTApplication.getInstance().addRequest(method, url, null, cls, listener, errorListener);
    }

    public <T> void getDataFromServer(int method, String url, JSONObject body, Class<T> cls,
                                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        ATTApplication.getInstance().addRequest(method, url, body, cls, listener, errorListener);
    }

    public void showToast(String text) {
        host().showToast(text);
    }

    public void showDialog(String message) {
        host().showDialog(message);
    }

    public void hideProgress() {
        host().hideProgress();
    }

    public void skipToLoginActivity() {
        // Resets the session through the host, so the host must still be attached.
        host().skipToLoginActivity();
    }
}
