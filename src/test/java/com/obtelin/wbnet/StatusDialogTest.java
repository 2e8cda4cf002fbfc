/*
 * Checks that StatusDialog keeps one shared dialog in its static instance. The first show builds
 * and shows it, later shows reuse it without changing its text or making it visible, hideDialog
 * keeps it and closeDialog drops it so the next show builds a new one. The dp and px conversions
 * are checked at hdpi.
 */
package com.obtelin.wbnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// hdpi: density 1.5, so dp and px differ.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class StatusDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void noDialogOpen()
    {
        // instance is static and outlives each test, so it is cleared to start every test with no
        // dialog.
        StatusDialog.instance = null;
    }

    private static String shownMessage(Dialog dialog)
    {
        return ((TextView) dialog.findViewById(R.id.actionLabel)).getText().toString();
    }

    @Test
    public void statusMessageShowsUntilClosedAndHidingKeepsIt()
    {
        // Closing when nothing is open leaves instance null.
        StatusDialog.closeDialog();
        assertNull(StatusDialog.instance);

        StatusDialog.showStatusMessage(activity, R.string.loading);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.loading), shownMessage(dialog));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 648 by 405 px is 432 by 270 dp at density 1.5.
        assertEquals(648, params.width);
        assertEquals(405, params.height);

        StatusDialog.showStatusMessage(activity, R.string.loggingIn);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.loading), shownMessage(dialog));

        StatusDialog.hideDialog();
        assertFalse(dialog.isShowing());
        StatusDialog.showStatusMessage(activity, R.string.timeout);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());

        StatusDialog.closeDialog();
        assertNull(StatusDialog.instance);
        StatusDialog.showStatusMessage(activity, R.string.logInFailed);
        Dialog next = ShadowDialog.getLatestDialog();
        assertTrue(next.isShowing());
        assertEquals(activity.getString(R.string.logInFailed), shownMessage(next));
    }

    @Test
    public void dpAndPxRoundToTheNearest()
    {
        // 1 dp is 1.5 px and 1 px is about 0.67 dp, so both round to the nearest whole number: 2
        // and 1.
        assertEquals(648, StatusDialog.dip2px(activity, 432));
        assertEquals(2, StatusDialog.dip2px(activity, 1));
        assertEquals(432, StatusDialog.px2dip(activity, 648));
        assertEquals(1, StatusDialog.px2dip(activity, 1));
    }
}
