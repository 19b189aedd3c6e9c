// Stand-in for ShareSDK's Platform (not served): no third-party servers are reached; showUser hands
// the listener a platform user made up from the platform name, so the app's third-party login runs on;
// share reports a finished share.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    // The action code the SDK reports for a finished user-info request.
    private static final int ACTION_USER_INFOR = 8;
    // The action code the SDK reports for a finished share.
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void removeAccount() {
    }

    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("id", db.getUserId());
        user.put("nickname", db.getUserName());
        user.put("icon", db.getUserIcon());
        user.put("gender", db.getUserGender());
        listener.onComplete(this, ACTION_USER_INFOR, user);
    }

    // Nothing is sent anywhere: the listener hears that the share went through.
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What to share; the stand-in only keeps it. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
