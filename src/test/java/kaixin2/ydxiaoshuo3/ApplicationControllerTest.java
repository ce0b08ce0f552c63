/*
 * Checks that the Application object is the ApplicationController singleton. Its currentActivity
 * must follow the lifecycle: set when an activity resumes, null once it pauses.
 */
package kaixin2.ydxiaoshuo3;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicationControllerTest {

	@Test
	public void theApplicationTracksTheResumedActivity() {
		assertSame(RuntimeEnvironment.getApplication(), ApplicationController.getInstance());
		ActivityController<AutoCompleteTextViewActivity> screen = Robolectric.buildActivity(AutoCompleteTextViewActivity.class).setup();
		assertSame(screen.get(), ApplicationController.getInstance().currentActivity);
		// Pausing without destroying shows that the field is cleared on pause, not on destroy.
		screen.pause();
		assertNull(ApplicationController.getInstance().currentActivity);
	}
}
