/*
 * Passes every intent received at creation or while running to one statically registered listener,
 * then finishes; with no listener set, it only finishes.
 */
package com.lantemex.store.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXEntryActivity  extends Activity {
	/**
	 * Static, so one registration serves every instance; null means intents go unhandled.
	 */
	public static OnWeixinListener listener = null;
	
	public static void setListener(OnWeixinListener listener) {
		WXEntryActivity.listener = listener;
	}

	// Hands the WeChat callback intent to the registered listener and closes right away.
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(null != listener){
			listener.DoHandleIntentForDelphi(getIntent(), this);
		}
		finish();
	}
	
	@Override  
    protected void onNewIntent(Intent intent) {  
        super.onNewIntent(intent);
		if(null != listener){
			listener.DoHandleIntentForDelphi(intent, this);
		}
		// A reused instance gets the same treatment as a new one.
		finish();
    }  

}
