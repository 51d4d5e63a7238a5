// Stand-in for the B4A core's RuntimePermissions: the app's external folder, and the request for a
// dangerous permission.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/** The app's external files folder, or its sub folder, created when missing. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File dir = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
		dir.mkdirs();
		return dir.toString();
	}

	/** Asks the current activity for the permission when it is not granted yet. */
	public void CheckAndRequest(BA ba, String permission) {
		if (ba.context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			ba.sharedProcessBA.activityBA.get().activity.requestPermissions(new String[] {permission}, 1);
	}
}
