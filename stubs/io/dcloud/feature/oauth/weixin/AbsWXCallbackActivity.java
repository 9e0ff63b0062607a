// Stand-in for the uni-app host's WeChat callback entry (io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity).
// WeChat sign-in is a service that is not rebuilt: the entry closes at once, as it does when no result arrives.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
