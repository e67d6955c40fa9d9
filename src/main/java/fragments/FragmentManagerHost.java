package fragments;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/** Hosts fragments by who and the requests launched for them; store is where fragments are found. */
public class FragmentManagerHost {
	public final Deque<FragmentRequest> launchedRequests = new ArrayDeque<>();
	public final Map<String, HostedFragment> fragments = new HashMap<>();
	public FragmentManagerHost store = this;

	public HostedFragment findByWho(String who) {
		return fragments.get(who);
	}
}
