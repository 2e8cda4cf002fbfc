/*
 * Opens the account view through init and checks that its two labels show the WB ID and agora GUID
 * passed in, including an empty WB ID. The label helper is package-visible because DialogsExample
 * uses it.
 */
package com.obtelin.wbnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WBNetAccountViewControllerTest {

    /**
     * The labels are Buttons, so a view of another type fails the cast.
     */
    static String label(Dialog dialog, int id)
    {
        return ((Button) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void accountViewOpensShowingTheWbIdAndGuidEvenWhenTheWbIdIsEmpty()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WBNetAccountViewController controller = new WBNetAccountViewController();
        controller.init(activity, "WB-1234", "guid-5678");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("WB-1234", label(dialog, R.id.viewWBIDLabel));
        assertEquals("guid-5678", label(dialog, R.id.agoraGUIDLabel));

        // After the second init, the latest dialog is the one checked, and its WB ID label holds
        // the empty string rather than any earlier value.
        controller.init(activity, "", "guid-5678");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", label(dialog, R.id.viewWBIDLabel));
        assertEquals("guid-5678", label(dialog, R.id.agoraGUIDLabel));
    }
}
