/*
 * Callback receiving an intent and the activity that received it.
 */
package com.lantemex.store.wxapi;

import android.app.Activity;
import android.content.Intent;

public interface OnWeixinListener {

	void DoHandleIntentForDelphi(Intent intent, Activity activity);
}
