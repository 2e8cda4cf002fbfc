/*
 * Shows a dialog that displays a given wbid and agoraGUID. init stores both values, sets the
 * unlock state to US_NONE, inflates the account layout into a new Dialog and shows it. The other
 * two methods ignore all state and return fixed values.
 */
package com.obtelin.wbnet;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 显示账户信息的对话框
 */
public class WBNetAccountViewController
{
	
	private String defaultwbid;
	private String defaultagoraGUID;
	private Dialog viewDialog;//显示提示框Dialog
	private TextView wbidLabel;
	private TextView agoraGUIDLabel;
	
	/**
	 * Of these constants, only US_NONE is used here, assigned in init.
	 */
	private class unlockStates
	{
		public static final int US_INVALID = -1;
		public static final int US_NONE = 0;
		public static final int US_GETTING_UNLOCKS = 1;
		public static final int US_SETTING_UNLOCKS = 2;
	}
	
	private EditText logTextView;
	private int unlockState;//解锁状态
	
	
	public void init(Context mainContext, String wbid, String agoraGUID) {
		defaultwbid = wbid;
		defaultagoraGUID = agoraGUID;
		unlockState = unlockStates.US_NONE;
		// Each call builds and shows a new Dialog, and the fields then refer to the newest one.
		viewDialog = new Dialog(mainContext);
		LayoutInflater inflater = LayoutInflater.from(mainContext);
		View accountView = inflater.inflate(R.layout.viewaccountcontroller, null);//加载viewaccountcontroller.xml
		logTextView = (EditText) accountView.findViewById(R.id.accountViewlogText);
		// The views at these ids must be Buttons in the layout, or these casts throw
		// ClassCastException.
		wbidLabel = (Button) accountView.findViewById(R.id.viewWBIDLabel);
		agoraGUIDLabel = (Button) accountView.findViewById(R.id.agoraGUIDLabel);
		wbidLabel.setText(wbid);
		agoraGUIDLabel.setText(agoraGUID);
		viewDialog.setContentView(accountView);
		viewDialog.show();
	}
	
	/**
	 * Returns true whatever field is passed.
	 */
	public boolean textFieldShouldReturn(EditText textField)
	{
		return true;
	}
	
	/**
	 * Always reports zero sections.
	 */
	public int numberOfSectionsInTableView()
	{
        return 0;
	}

}
