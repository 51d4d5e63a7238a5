package com.lanlavo.paintpremium;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * The service that runs before any activity: it runs the process globals, raises service_create
 * and then lets the activities that waited for it go on.
 */
public class starter extends Service{
	public static starter mostCurrent;
	public static BA processBA;
	public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
	public static com.lanlavo.paintpremium.fileprovider _provider = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public com.lanlavo.paintpremium.main _main = null;
	public com.lanlavo.paintpremium.global _global = null;

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.lanlavo.paintpremium", "com.lanlavo.paintpremium.starter");
            processBA.loadHtSubs(this.getClass());
        }
        // The process globals of every module run here first, so they are ready for any activity.
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.starterCreated();
    }
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_provider = new com.lanlavo.paintpremium.fileprovider();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
return "";
}
}
