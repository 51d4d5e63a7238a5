// Stand-in for the B4A core's ServiceHelper: only its StarterHelper, which makes activities wait
// until the starter service has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<>();

		/** True once the starter exists; until then it starts the starter and keeps the runnable. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable runnable, boolean dontStart) {
			if (starterCreated)
				return true;
			waiting.add(runnable);
			activity.startService(new Intent().setClassName(activity, processBA.packageName + ".starter"));
			return false;
		}

		/** Called by the starter's onCreate: runs what waited for it. */
		public static void starterCreated() {
			starterCreated = true;
			for (Runnable r : waiting)
				r.run();
			waiting.clear();
		}
	}
}
