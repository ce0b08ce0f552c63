/*
 * Types into AutoCompleteTextViewActivity's search field and taps the search icon. The list must
 * hold only jokes containing the text, or all 48 from the shipped database when the field is
 * empty.
 */
package kaixin2.ydxiaoshuo3;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import app.joke.TemporaryDatabase;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoCompleteTextViewActivityTest {
	@Rule
	public TemporaryDatabase database = new TemporaryDatabase();

	@Test
	public void theSearchIconListsJokesHoldingTheTextAndAllForAnEmptyField() {
		AutoCompleteTextViewActivity activity = Robolectric.buildActivity(AutoCompleteTextViewActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.qureyList);
		activity.searchEdit.setText("爸爸");
		activity.findViewById(R.id.serch).performClick();
		// Two shipped jokes contain the text, the first being the one asserted next.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("儿子问爸爸：鱼会睡觉吗？", ((Map<?, ?>) list.getAdapter().getItem(0)).get("title"));
		activity.searchEdit.setText("");
		activity.findViewById(R.id.serch).performClick();
		assertEquals(48, list.getAdapter().getCount());
	}
}
