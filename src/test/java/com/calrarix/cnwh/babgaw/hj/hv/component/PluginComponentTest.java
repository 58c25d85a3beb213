package com.calrarix.cnwh.babgaw.hj.hv.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import com.calrarix.cnwh.babgaw.hj.hw.marker.MarkerAnnotation;
import com.calrarix.cnwh.babgaw.hj.hw.marker.PluginMarker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginComponentTest {

	/**
	 * hostStartsMarkedPluginActivity reads this annotation by reflection, so it must stay visible
	 * at runtime.
	 */
	@MarkerAnnotation
	public static class MyActivity extends PluginActivity implements PluginMarker {
		boolean created;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			created = true;
		}
	}

	public static class MyService extends PluginService {
		int started;
		boolean bound;

		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			started++;
			return Service.START_NOT_STICKY;
		}

		@Override
		public IBinder onBind(Intent intent) {
			bound = true;
			return new Binder();
		}
	}

	@Test
	public void hostStartsMarkedPluginActivity() {
		// setup() drives the lifecycle through resume, so onCreate has already run before the
		// assertions.
		MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		assertTrue(activity.created);
		assertTrue(activity instanceof PluginMarker);
		assertNotNull(MyActivity.class.getAnnotation(MarkerAnnotation.class));
	}

	@Test
	public void hostCreatesStartsAndBindsPluginService() {
		// startCommand(0, 1) passes flags 0 and startId 1. It runs onStartCommand once, so started
		// ends at 1.
		MyService service = Robolectric.buildService(MyService.class).create().startCommand(0, 1).bind().get();
		assertEquals(1, service.started);
		assertTrue(service.bound);
	}
}
