package com.jalvezo.cempia;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

public class VersionCheckTest extends AppTest {

	private final List<Integer> got = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message m) {
			// Each result message's what is recorded on the main looper, in arrival order.
			got.add(m.what);
		}
	};

	@Test
	public void sameVersionGives1AndAnotherGives2() {
		check("101");
		// Device 101's version equals the portal's current one, which gives 1. Device 104's
		// differs, which gives 2.
		assertEquals(List.of(1), got);
		Version_DeviceSerialNo_UpadteApi old = check("104");
		assertEquals(List.of(1, 2), got);
		assertEquals("2.4", old.lattest_version);
	}

	private Version_DeviceSerialNo_UpadteApi check(String deviceID) {
		ArrayList<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("deviceID", deviceID));
		Version_DeviceSerialNo_UpadteApi task = new Version_DeviceSerialNo_UpadteApi(handler, open(LoginActivity.class), pairs);
		// The count is taken before execute, so each call waits for its own new message.
		int before = got.size();
		task.execute();
		waitFor(() -> got.size() > before);
		return task;
	}
}
