package com.obtelin.wbnet;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the README's example, which names it (-Dtest=DialogsExample). Shows a status
 * message, closes it, then opens the account view with -Dwbid and -Dguid, printing what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsExample {

    @Test
    public void show()
    {
        // setup() brings the activity to resumed, so a dialog can be shown on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusDialog.showStatusMessage(activity, R.string.loggingIn);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.actionLabel);
        System.out.println("Status dialog: " + message.getText());
        // Closing clears StatusDialog.instance, so later status messages build a new dialog.
        StatusDialog.closeDialog();

        // With -Dwbid or -Dguid unset, a null is passed.
        new WBNetAccountViewController().init(activity, System.getProperty("wbid"), System.getProperty("guid"));
        // The status dialog is closed, so the latest dialog is the account view.
        System.out.println("Account view: WB ID " + WBNetAccountViewControllerTest.label(ShadowDialog.getLatestDialog(), R.id.viewWBIDLabel)
                + ", agora GUID " + WBNetAccountViewControllerTest.label(ShadowDialog.getLatestDialog(), R.id.agoraGUIDLabel));
    }
}
