/*
 * Runs the language screen on the same lifecycle as the gallery. onCreate waits with WaitForLayout
 * until the layout has a width, and afterFirstLayout then raises globals, activity_create and
 * activity_resume. activity_create fills the list with two rows whose values are language codes. A
 * tap stores the code in the static _language, and OK writes it to the config file in the internal
 * folder, starts main and finishes this screen.
 */
package com.lanlavo.paintpremium;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Language chooser: a list of the two languages and an OK button that saves the choice in the
 * config file and reopens the drawing screen. It opens on the first start and on a long press on
 * Share.
 */
public class asellanguage extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared by onPause; the static event subs reach the views
	 * through it.
	 */
	public static asellanguage mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BA activityBA;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static BA processBA;
    BALayout layout;
    anywheresoftware.b4a.objects.ActivityWrapper _activity;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _lvlanguages = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
	/**
	 * The static code that OK saves; a tap can only put the list's values "es" or "en" here.
	 */
	public static String _language = "";
	public com.lanlavo.paintpremium.main _main = null;
	public com.lanlavo.paintpremium.global _global = null;

static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		// Retries every 5 ms until the layout has been measured.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
 private void afterFirstLayout() {
      // Stops when a newer instance has become current in the meantime.
      if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lanlavo.paintpremium", "com.lanlavo.paintpremium.asellanguage");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        // The globals event must come before activity_create, which adds rows to the list wrapper
        // that _globals creates.
        initializeGlobals();
        BA.LogInfo("** Activity (asellanguage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_resume is raised only if this instance is still current after activity_create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (asellanguage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Built once per process and shared by later instances.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lanlavo.paintpremium", "com.lanlavo.paintpremium.asellanguage");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	// This must come before setContentView, because window features can only be requested
        	// before content is set.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait is posted from here only on a true return; otherwise the helper was handed wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return asellanguage.class;
	}
	@Override
	public void onPause() {
		super.onPause();
        // Before the first layout there is no _activity, so no pause event is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("asellanguage",mostCurrent.activityBA);
// Each item's value is the language code that lang._set knows.
mostCurrent._lvlanguages.AddSingleLine2(BA.ObjectToCharSequence("Español"),(Object)("es"));
mostCurrent._lvlanguages.AddSingleLine2(BA.ObjectToCharSequence("English"),(Object)("en"));
return "";
}
/**
 * Saves the chosen language as "lang" in the config file, then opens the drawing screen.
 */
public static String  _btnok_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _settings = null;
// A fresh map is made on each press, so the file is written with lang as its only key.
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settings.Initialize();
_settings.Put((Object)("lang"),(Object)(_language));
// The file is written before main is started, so it is complete by the time the next screen opens.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._configfile,_settings);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
// Finish comes after the start, so this screen leaves the stack and Back does not return to it.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lvlanguages = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
// Spanish until another language is chosen.
_language = "es";
return "";
}
public static String  _lvlanguages_itemclick(int _position,Object _value) throws Exception{
// The value is the code given in activity_create, not the shown name: a tap on English stores
// "en".
_language = BA.ObjectToString(_value);
return "";
}
public static String _process_globals() throws Exception{
return "";
}
}
