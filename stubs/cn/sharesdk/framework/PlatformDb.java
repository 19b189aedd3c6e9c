// Stand-in for ShareSDK's PlatformDb (not served): the signed-in platform user, made up
// deterministically from the platform name.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getUserId() {
        return platformName.toLowerCase() + "-" + Integer.toHexString(platformName.hashCode());
    }

    public String getUserName() {
        return platformName + " user";
    }

    public String getUserIcon() {
        return "http://icon.example/" + platformName.toLowerCase() + ".png";
    }

    public String getUserGender() {
        return platformName.length() % 2 == 0 ? "m" : "f";
    }
}
