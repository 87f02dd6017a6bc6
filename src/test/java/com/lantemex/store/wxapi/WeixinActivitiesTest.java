/*
 * Robolectric tests check that both callback activities finish right after creation, are exported,
 * and pass each intent they receive to a static listener together with themselves. The launch
 * intent arrives through onCreate and a later one through newIntent. A shared lambda records the
 * last pair it was given.
 */
package com.lantemex.store.wxapi;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeixinActivitiesTest {
	private Intent got;
	private Activity by;
	/**
	 * JUnit builds a new test instance per test, so got and by start null in each one.
	 */
	private final OnWeixinListener listener = (intent, activity) -> { got = intent; by = activity; };

	private static Intent result(int errCode) {
		return new Intent().putExtra("_wxapi_baseresp_errcode", errCode);
	}

	private ActivityController<?> open(Class<? extends Activity> type) throws Exception {
		ActivityController<?> c = Robolectric.buildActivity(type, result(-2)).create();
		Activity a = c.get();
		assertTrue(a.isFinishing());
		// Flags 0 suffice here; only the exported bit of the manifest entry is checked.
		assertTrue(a.getPackageManager().getActivityInfo(new ComponentName(a, type), 0).exported);
		return c;
	}

	private void check(Class<? extends Activity> type) throws Exception {
		ActivityController<?> c = open(type);
		assertSame(c.get().getIntent(), got);
		assertSame(c.get(), by);
		Intent paid = result(0);
		// This simulates relaunching the running activity, which must notify the listener again.
		c.newIntent(paid);
		assertSame(paid, got);
	}

	@Test
	public void loginOrShareResultReachesListener() throws Exception {
		WXEntryActivity.setListener(listener);
		check(WXEntryActivity.class);
	}

	@Test
	public void payResultReachesListener() throws Exception {
		WXPayEntryActivity.setListener(listener);
		check(WXPayEntryActivity.class);
	}

	@Test
	public void withoutListenerActivityOnlyFinishes() throws Exception {
		// The listeners are static and outlive earlier tests, so both must be cleared explicitly.
		WXEntryActivity.setListener(null);
		WXPayEntryActivity.setListener(null);
		open(WXEntryActivity.class).newIntent(result(0));
		open(WXPayEntryActivity.class).newIntent(result(0));
		assertNull(got);
	}
}
