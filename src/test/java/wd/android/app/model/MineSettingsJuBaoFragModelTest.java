/*
 * Checks that getTypes keeps only the non-zero ids of an int array, in their order, and joins them
 * with commas.
 */
package wd.android.app.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsJuBaoFragModelTest {

    /** The report sends the ticked type ids (0: not ticked) as one comma-separated field. */
    @Test
    public void reportTypesAreTheTickedIdsSeparatedByCommas() {
        MineSettingsJuBaoFragModel model = new MineSettingsJuBaoFragModel(RuntimeEnvironment.getApplication());
        // Worked example: {1, 0, 3} drops the 0 and keeps the order, giving "1,3". A single
        // survivor gets no comma. All-zero or null input yields the empty string rather than
        // failing.
        assertEquals("1,3", model.getTypes(new int[] {1, 0, 3}));
        assertEquals("2", model.getTypes(new int[] {0, 2, 0}));
        assertEquals("", model.getTypes(new int[] {0, 0}));
        assertEquals("", model.getTypes(null));
    }
}
