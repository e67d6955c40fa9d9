/*
 * Robolectric tests of the two handlers as Play services callbacks. accept sends a request over a
 * SignInService stub binder and completes a TaskCompletion when the stub answers through the
 * callback binder it received. get builds an event store helper, or reports the package name, from
 * a ValueProvider context. result checks how onResult treats a pending request.
 */
package app.play;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import app.handlers.TaggedHandler;
import app.messaging.MultiTypeHandler;
import authclient.*;
import com.google.android.gms.internal.auth.SignInService;
import inject.ValueProvider;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import remote.RemoteClient;
import requests.RemoteRequest;
import storage.EventStoreHelper;
import tasks.TaskCompletion;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
	@Test
	public void accept() throws Exception {
		SignInService service = new SignInService(AuthService.DESCRIPTOR);
		TaskCompletion completion = new TaskCompletion();
		// An AuthApi with an AuthRequest goes out as transaction 1 carrying "auth", and the answer
		// "token" arrives in completion.
		new TaggedHandler(new AuthApi(), new AuthRequest("auth")).accept(new AuthClient(service), completion);
		assertEquals(List.of(1, "auth"), List.of(service.code, service.request));
		service.answer("token");
		assertEquals("token", completion.result);

		service = new SignInService(AuthService.DESCRIPTOR);
		// A RemoteRequest goes out as transaction 63 instead; answer(7) then completes with 7.
		new TaggedHandler(0, new RemoteRequest("remote")).accept(new RemoteClient(service), completion);
		assertEquals(List.of(63, "remote"), List.of(service.code, service.request));
		service.answer(7);
		assertEquals(7, completion.result);
	}

	@Test
	public void get() {
		Context context = RuntimeEnvironment.getApplication();
		ValueProvider provider = () -> context;
		EventStoreHelper helper = (EventStoreHelper) new TaggedHandler(0, provider).get();
		assertEquals("com.google.android.datatransport.events", helper.getDatabaseName());
		SQLiteDatabase db = helper.getWritableDatabase();
		// A new database opens at DEFAULT_VERSION, and the insert shows that the events table with
		// timestamp_ms was created.
		assertEquals(EventStoreHelper.DEFAULT_VERSION, db.getVersion());
		db.execSQL("INSERT INTO events (timestamp_ms) VALUES (?)", new Object[] {1});
		// With the same provider, MultiTypeHandler's get gives the package name "app.program".
		assertEquals("app.program", new MultiTypeHandler(0, provider).get());
	}

	@Test
	public void result() {
		r3.g result = new r3.g();
		a3.k_2 state = new a3.k_2();
		List<Object> cancels = new ArrayList<>();
		result.Q = state;
		// The lambda records the request, the code, and whether the calling thread holds result's
		// lock.
		result.R = (r3.a_2) (request, code) -> cancels.add(List.of(request, code, Thread.holdsLock(result)));
		MultiTypeHandler handler = new MultiTypeHandler(0, result);
		// Runs once with no pending request (null) and once with an i_2 pending.
		for (a3.i_2 pending : Arrays.asList(null, new a3.i_2())) {
			state.c = pending;
			result.P = true;
			handler.onResult(null);
			assertFalse(result.P);
		}
		// Only the pass with a pending request cancels it, with code 2441, and not while holding
		// result's lock; both passes leave P false.
		assertEquals(List.of(List.of(state.c, 2441, false)), cancels);
	}
}
