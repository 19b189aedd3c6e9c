/*
 * Base screen that adds each activity to ATTApplication's list on create and removes it on
 * destroy. It sets the layout from getLayoutId() unless that is 0, and registers with EventBus
 * when registerEventBus() returns true. Server calls go through three getDataFromServer overloads
 * that pass straight to ATTApplication.addRequest. One lazily built progress dialog is shared by
 * showDialog and hideProgress.
 */
package com.tornetec.android.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.tornetec.android.ATTApplication;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.action.InitViews;
import com.tornetec.android.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Base of the app's screens: sets the content view from getLayoutId(), registers with EventBus
 * when registerEventBus() says so, and talks to the server through getDataFromServer.
 */
public abstract class BaseActivity extends AppCompatActivity implements InitViews {

    protected Context mContext;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so subclasses can pass this activity wherever a Context is needed.
        mContext = this;
        ATTApplication.getInstance().addActivity(this);
        // A subclass that returns 0 must set its own content view, or it shows none.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // registerEventBus() must give the same answer here and in onDestroy, or unregister runs
        // without a matching register.
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Closing the dialog here keeps it from outliving the window it is attached to.
        hideProgress();
        ATTApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Subclasses override this to return true; EventBus then expects them to declare at least one
     * subscriber method.
     */
    protected boolean registerEventBus() {
        return false;
    }

    /** Posts body as JSON to url. */
    public <T> void getDataFromServer(String url, JSONObject body, Class<T> cls,
                                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // This url-and-body form always uses POST.
        ATTApplication.getInstance().addRequest(Request.Method.POST, url, body, cls, listener, errorListener);
    }

    public <T> void getDataFromServer(int method, String url, Class<T> cls,
                                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // No body: null goes on to ServerRequest, which then sends no request body.
        ATTApplication.getInstance().addRequest(method, url, null, cls, listener, errorListener);
    }

    public <T> void getDataFromServer(int method, String url, JSONObject body, Class<T> cls,
                                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        ATTApplication.getInstance().addRequest(method, url, body, cls, listener, errorListener);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(String message) {
        // Built once and reused; it is not cancelable, so only hideProgress or onDestroy closes
        // it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when showDialog was never called or the dialog is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** The session is gone: forgets the user and goes back to the login screen. */
    public void skipToLoginActivity() {
        // A new UserInfo has id 0, which means nobody is signed in. The user is reset first, then
        // the tracked screens are closed, and the login screen is started last from this context.
        ATTApplication.getInstance().setUserInfo(new UserInfo());
        ATTApplication.getInstance().finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void setTranslucentStatusColor() {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19) on, so older versions keep their
        // normal status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
