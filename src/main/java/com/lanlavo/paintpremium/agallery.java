/*
 * Runs the gallery screen on the BA event runtime. onCreate installs an empty BALayout and polls
 * with WaitForLayout until it has a width. afterFirstLayout then builds the activity's BA and
 * raises globals, activity_create and activity_resume, in that order. The static subs handle those
 * events and the clicks, and they reach the views through mostCurrent. The chosen file name is
 * kept in the static _selected: each listing resets it, and Edit, Delete and Share read it.
 */
package com.lanlavo.paintpremium;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Gallery: lists the pictures saved in the app's external folder and shows the chosen one. Edit
 * and New hand their result to the drawing screen through global's modal fields.
 */
public class agallery extends Activity implements B4AActivity{
	/**
	 * The instance the static event subs act on. onCreate and onResume set it and onPause clears
	 * it, so late layout callbacks from a paused instance stop.
	 */
	public static agallery mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BA activityBA;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static BA processBA;
    BALayout layout;
    anywheresoftware.b4a.objects.ActivityWrapper _activity;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _lvfiles = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _ivpreview = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnnew = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnedit = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnshare = null;
	/**
	 * Static, so a new instance does not reset it; _globals and each listing do.
	 */
	public static String _selected = "";
	public com.lanlavo.paintpremium.lang _lang = null;
	public com.lanlavo.paintpremium.starter _starter = null;
	public com.lanlavo.paintpremium.main _main = null;
	public com.lanlavo.paintpremium.global _global = null;

static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		// A width of 0 means the view has not been laid out yet, so the check repeats every 5 ms
		// until it has been.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			// Pins the layout's params to the size measured on this first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
 private void afterFirstLayout() {
      // A newer instance may have become current while the wait ran; only the current one goes on.
      if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lanlavo.paintpremium", "com.lanlavo.paintpremium.agallery");
        // A weak reference, so the shared process state does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        // Globals must run before activity_create, because that sub uses the view wrappers that
        // _globals creates.
        initializeGlobals();
        BA.LogInfo("** Activity (agallery) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, resume is not raised for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (agallery) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so it is built once per process and every later instance reuses it.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lanlavo.paintpremium", "com.lanlavo.paintpremium.agallery");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	// Window features must be requested before setContentView, so this step comes first.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the previous instance's BA until afterFirstLayout stores this one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait is posted from here only when startFromActivity returns true; otherwise wl
        // stays with the helper it was handed to.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return agallery.class;
	}
	@Override
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before the first layout
        // raises no event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        // The last argument tells activity_pause whether the screen is finishing or only going to
        // the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
        // No resume event is raised here; activity_resume comes only from afterFirstLayout.
        mostCurrent = this;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// After the layout loads, the Edit, Delete and Share labels are set from the lang module; New is
// not relabelled here.
mostCurrent._activity.LoadLayout("galeria",mostCurrent.activityBA);
mostCurrent._btnedit.setText(BA.ObjectToCharSequence(mostCurrent._lang._btnedittext /*anywheresoftware.b4a.objects.CSBuilder*/ .getObject()));
mostCurrent._btndelete.setText(BA.ObjectToCharSequence(mostCurrent._lang._btndeletetext /*anywheresoftware.b4a.objects.CSBuilder*/ .getObject()));
mostCurrent._btnshare.setText(BA.ObjectToCharSequence(mostCurrent._lang._btnsharetext /*anywheresoftware.b4a.objects.CSBuilder*/ .getObject()));
_listarimagenes();
return "";
}
public static String  _btndelete_click() throws Exception{
// Edit, Delete and Share do nothing until a picture is chosen.
if ((_selected).equals("")) { 
return "";};
// Deletes from the same folder that _listarimagenes reads. The relisting then drops the name and
// clears _selected, so a second press does nothing.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),_selected);
_listarimagenes();
return "";
}
public static String  _btnedit_click() throws Exception{
if ((_selected).equals("")) { 
return "";};
// The drawing screen opens the file named in _modalparamstring when it resumes.
mostCurrent._global._modalresult /*Byte*/  = mostCurrent._global._mr_openfile /*byte*/ ;
// Finish returns to the screen underneath; the choice travels only in global's fields.
mostCurrent._global._modalparamstring /*String*/  = _selected;
mostCurrent._activity.Finish();
return "";
}
public static String  _btnnew_click() throws Exception{
mostCurrent._global._modalresult /*Byte*/  = mostCurrent._global._mr_newfile /*byte*/ ;
mostCurrent._activity.Finish();
return "";
}
public static String  _btnshare_click() throws Exception{
if ((_selected).equals("")) { 
return "";};
// Only the bare file name is passed, not a path.
mostCurrent._global._compartirimagen(mostCurrent.activityBA,_selected);
return "";
}
public static String  _globals() throws Exception{
// Runs from afterFirstLayout for each new instance, so every instance gets fresh wrappers and
// starts with no picture chosen.
mostCurrent._lvfiles = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._ivpreview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnnew = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnedit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshare = new anywheresoftware.b4a.objects.ButtonWrapper();
_selected = "";
return "";
}
/**
 * Fills the list with the .jpg files of the folder where the drawing screen saves, and clears the
 * choice and the preview.
 */
public static String  _listarimagenes() throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
String _f = "";
// This is the same folder that _lvfiles_itemclick loads from and Delete removes from.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""));
mostCurrent._lvfiles.Clear();
{
final int step3 = 1;
// An empty folder gives a limit of -1, so the loop does not run and the list stays empty.
final int limit3 = (int) (_files.getSize()-1);
for (int _i = 0;_i <= limit3 ;_i = _i + step3 ) {
_f = BA.ObjectToString(_files.Get(_i));
// The match ignores case: "1234.JPG" is listed, while "1234.png" and "notes.txt" are not.
if (_f.toLowerCase().endsWith(".jpg")) { 
// The item's value is the bare name, which _lvfiles_itemclick receives as _value.
mostCurrent._lvfiles.AddSingleLine2(BA.ObjectToCharSequence(_f),(Object)(_f));
 };
 }
};
_selected = "";
mostCurrent._ivpreview.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _lvfiles_itemclick(int _position,Object _value) throws Exception{
// The name is stored first, so Edit, Delete and Share act on the row tapped last.
_selected = BA.ObjectToString(_value);
mostCurrent._ivpreview.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),_selected).getObject()));
return "";
}
public static String _process_globals() throws Exception{
return "";
}
}
