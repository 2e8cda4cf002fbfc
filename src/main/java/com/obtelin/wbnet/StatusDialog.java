/*
 * Shows one status dialog at a time with a localized message, a fixed size given in dp, and no way
 * for the user to cancel it. The static methods share the single instance field: showStatusMessage
 * creates and shows the dialog only while that field is null, closeDialog dismisses it and clears
 * the field, and hideDialog hides it but keeps the field set.
 */
package com.obtelin.wbnet;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 单例状态消息对话框
 */
public class StatusDialog {
    /**
     * Non-null while a dialog is open or hidden; only closeDialog sets it back to null.
     */
    public static StatusDialog instance = null;
    private String msg = "";
    private Dialog dlg = null;
    private int def = 0;

    /**
     * 构造子
     *
     * @param mainContext 主内容
     * @param msg         消息
     */
    private StatusDialog(Context mainContext, String msg) {
        this.msg = msg;

        dlg = new Dialog(mainContext, R.style.dialog_msg);
        // The back key cannot dismiss it, so callers must end it with closeDialog.
        dlg.setCancelable(false);
    }


    /**
     * 显示带消息的提示条
     *
     * @param mainContext 主内容
     * @param msg_id      消息id
     */
    public static void showStatusMessage(Context mainContext, int msg_id) {
        String msg = mainContext.getString(msg_id);
        // While an instance exists, later calls are ignored, the new message is not shown, and a
        // hidden dialog stays hidden.
        if (instance == null) {
            instance = new StatusDialog(mainContext, msg);
            LayoutInflater inflater = LayoutInflater.from(mainContext);
            View view = inflater.inflate(R.layout.statusdialog, null);
            TextView msgTextView = (TextView) view.findViewById(R.id.actionLabel);
            msgTextView.setText(msg);
            instance.dlg.setContentView(view);
            WindowManager.LayoutParams params =  instance.dlg.getWindow().getAttributes();
            int dpWidth = 432;
            int dpHeight = 270;
            // Example: 432 dp at density 2.0 gives 864 px wide, and 270 dp gives 540 px high.
            params.width = dip2px(mainContext, dpWidth);
            params.height = dip2px(mainContext, dpHeight);
            instance.dlg.getWindow().setAttributes(params);
            instance.dlg.show();
        }
    }

    /**
     * 关闭弹出框
     */
    public static void closeDialog() {
        if (instance != null) {
            instance.dlg.dismiss();
            instance = null;
        }
    }

    /**
     * 隐藏弹出框
     */
    public static void hideDialog() {
        if (instance != null) {
            instance.dlg.hide();
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10 dp at
        // density 1.33 gives 13.3 + 0.5, so 13.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding, e.g. 540 px at density 2.0 gives 270 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
