/*
 * Holds Robolectric shadows that swap the library's own tab shadows for empty ones, so the
 * framework's tab code runs as it is, and one that answers every sandbox check with no. They take
 * effect only where a Robolectric config names them as shadows.
 */
package shadows;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabActivity, ActivityGroup and TabHost shadows create no tab activity; these
 * empty ones let the real classes run. API 35's activity launch asks the SDK sandbox, which
 * Robolectric lacks: no intent is a sandbox activity's.
 */
public class RealTabShadows {
	/**
	 * Declares no methods of its own, so calls reach the real TabActivity code.
	 */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/**
	 * The class is named by string because isInAndroidSdk is false. minSdk 34 keeps this shadow
	 * out of runs on older SDK levels.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false, minSdk = 34)
	public static class NoSandboxActivities {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
