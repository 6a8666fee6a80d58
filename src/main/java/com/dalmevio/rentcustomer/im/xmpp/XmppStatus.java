/*
 * Lazily created singleton whose constructor deletes the xmppStatus file in the app's files
 * directory if it exists; getLastKnowState returns 1 whatever setState received.
 */
package com.dalmevio.rentcustomer.im.xmpp;

import android.content.Context;

import java.io.File;

public class XmppStatus
{
	private static XmppStatus instance;
	private File statusFile;


	private XmppStatus(Context context)
	{
		super();
		File filesDir = context.getFilesDir();
		statusFile = new File(filesDir, "xmppStatus");

		if(statusFile.isFile()){
			statusFile.delete();
		}
	}

	public static XmppStatus getInstance(Context context)
	{
		// Not synchronized, and only the first caller's Context is used; later Contexts are
		// ignored.
		if (instance == null)
			instance = new XmppStatus(context);
		return instance;
	}

	public int getLastKnowState()
	{
		return 1;
	}

	public void setState(int mState)
	{
		Integer.toString(mState);
	}
}
