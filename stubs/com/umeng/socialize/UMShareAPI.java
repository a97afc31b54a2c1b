// Stand-in for Umeng social sign-in and share (no platform is reached), written from the app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng social's UMShareAPI, the third-party sign-in. No platform is reached: the
 * account of a platform is the system property umeng.account.PLATFORM (PLATFORM a SHARE_MEDIA name:
 * QQ, SINA, WEIXIN), holding "id,screen name,avatar url", e.g.
 * -Dumeng.account.QQ=qq-1001,Alice,http://example.org/a.png. doOauthVerify and getPlatformInfo
 * answer at once: onComplete with the keys openid, id, uid, screen_name and profile_image_url when
 * the property is set, onCancel when it is not.
 */
public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    /** Nothing to finish: sign-in answers at once, without another screen. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        String account = System.getProperty("umeng.account." + platform.name(), "").trim();
        if (account.isEmpty()) {
            listener.onCancel(platform, action);
            return;
        }
        String[] parts = account.split(",", 3);
        Map<String, String> data = new HashMap<>();
        data.put("openid", parts[0].trim());
        data.put("id", parts[0].trim());
        data.put("uid", parts[0].trim());
        data.put("screen_name", parts.length > 1 ? parts[1].trim() : "");
        data.put("profile_image_url", parts.length > 2 ? parts[2].trim() : "");
        listener.onComplete(platform, action, data);
    }
}
