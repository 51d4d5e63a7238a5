/*
 * An Android drawing activity built on the BA runtime. onCreate installs a BALayout, WaitForLayout
 * polls until it has a size, and afterFirstLayout then creates the activity BA, runs the process
 * and instance globals, and raises activity_create and activity_resume. Those events reach the
 * underscore handlers below by name. The handlers build a six-button toolbar, a canvas panel, a
 * sixteen-color palette, a hidden new-image dialog and a brush-size overlay. Touches on the canvas
 * panel are then drawn into a CanvasWrapper bound to it, according to the tool selected. Every
 * handler is static and reaches views through mostCurrent, and shares drawing state (tool, colors,
 * stroke width, file name, modal result, last touch point) through the _global and _draw module
 * instances.
 */
package com.lanlavo.paintpremium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * handler below reads its views through this field, so the handlers act on whichever instance
	 * is live, and they need it to be non-null when they run.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in onCreate and set to true by WaitForLayout once the layout has been
	 * measured. It stops a WaitForLayout that is still queued from running afterFirstLayout a
	 * second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that
	 * event as its first-time argument. afterFirstLayout clears it right after raising create, so
	 * later instances receive false.
	 */
	static boolean isFirst = true;
	/**
	 * Guards initializeProcessGlobals so the module _process_globals methods run once per process,
	 * however many times this activity is recreated.
	 */
	private static boolean processGlobalsRun = false;
	BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate together with includeTitle. Both window requests are made before
	 * setContentView, because Android rejects feature requests after content has been set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that paused without finishing. When a new instance is created while
     * processBA already exists, onCreate finishes this older one so two copies do not stay alive.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Process-wide BA that the first onCreate creates from the application context. All event
     * raising and lifecycle hooks go through it, and it outlives individual activity instances.
     */
    public static BA processBA;
    BALayout layout;
    anywheresoftware.b4a.objects.ActivityWrapper _activity;
	public static B4XViewWrapper.XUI _xui = null;
	/**
	 * Eight background colors for the new-image dialog, filled by _iniciarbgbuttons. Each
	 * background button stores its index here as its tag, and _bgcolorbutton_click reads the color
	 * back through that index.
	 */
	public static int[] _arraybgcolors = null;
	/**
	 * Sixteen line colors filled by _iniciarpaleta. Entry i colors palette button i and is also
	 * stored as that button's tag.
	 */
	public static int[] _arrcolors = null;
	/**
	 * Toolbar button count, set to 6 by _process_globals. _globals uses it to size _btntools, so
	 * the process globals must run before the instance globals, which is the order
	 * afterFirstLayout uses.
	 */
	public static int _btn_count = 0;
	/**
	 * The six byte constants are toolbar positions 0 to 5, assigned in _process_globals. They
	 * serve as array indices into _btntools and as the values that _btntools_click matches each
	 * button's tag against.
	 */
	public static byte _btn_tool_nuevo = 0;
	public static byte _btn_tool_lapiz = 0;
	public static byte _btn_tool_pincel = 0;
	public static byte _btn_tool_borrador = 0;
	public static byte _btn_tool_guardar = 0;
	public static byte _btn_tool_compartir = 0;
	/**
	 * Set by _loadsettingsfromfile when the file named by _configfile exists in the internal
	 * directory.
	 */
	public static boolean _existsconfigfile = false;
	public static String _configfile = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _ptools = null;
	public anywheresoftware.b4a.objects.PanelWrapper _plienzo = null;
	public anywheresoftware.b4a.objects.PanelWrapper _ppaleta = null;
	/**
	 * Bound to the canvas panel by _nuevaimagen and bound again for each new image. All strokes,
	 * loaded images and saved JPEGs go through its bitmap.
	 */
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper _pcanvas = null;
	public anywheresoftware.b4a.objects.ButtonWrapper[] _btntools = null;
	public anywheresoftware.b4a.objects.ButtonWrapper[] _btncolors = null;
	/**
	 * Thin white bar under the toolbar that marks the current tool. Selecting a tool moves it with
	 * an animation.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper _lblselected = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnewfile = null;
	public anywheresoftware.b4a.objects.StringUtils _strutils = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltitulo = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblcolor = null;
	public anywheresoftware.b4a.objects.PanelWrapper _popciones = null;
	/**
	 * Eight background-color buttons inside the new-image dialog, laid out four per row by
	 * _iniciarbgbuttons.
	 */
	public anywheresoftware.b4a.objects.ButtonWrapper[] _bgcolorbutton = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pbrush_size = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pbase = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbrush_size = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnbrushsize = null;
	public anywheresoftware.b4a.objects.SeekBarWrapper _skbbrush_size = null;
	/**
	 * Key/value pairs read from the config file. Only the "lang" key is read here.
	 */
	public anywheresoftware.b4a.objects.collections.Map _settings = null;
	public com.lanlavo.paintpremium.draw _draw = null;
	public com.lanlavo.paintpremium.lang _lang = null;
	public com.lanlavo.paintpremium.global _global = null;
	public com.lanlavo.paintpremium.starter _starter = null;
	public com.lanlavo.paintpremium.agallery _agallery = null;
	public com.lanlavo.paintpremium.asellanguage _asellanguage = null;

/**
 * Runs on the main handler. It keeps posting itself every 5 ms until the BALayout reports a
 * non-zero width, so creation waits until the view has actually been measured.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		// A run still queued after the layout step has completed, or after the activity is gone,
		// simply stops.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means no layout pass has happened yet. The runnable posts itself again
		// instead of continuing.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			// Writes the measured size back into the layout params so the layout keeps that size
			// from then on. The flag is set before afterFirstLayout is called, so any runs still
			// queued exit at once.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
 /**
  * Finishes creation once the layout has a size. It builds the activity BA and the
  * ActivityWrapper, runs the process globals and then the instance globals, raises activity_create
  * with isFirst, and then raises activity_resume. An instance that is no longer mostCurrent
  * returns at once, so a layout that completes after a newer instance has appeared does nothing.
  */
 private void afterFirstLayout() {
      if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lanlavo.paintpremium", "com.lanlavo.paintpremium.main");
        
        // Publishes the new activity BA to the shared process BA through a weak reference, so
        // holding it there does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity, since ViewWrapper.lastId is reset here.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create data is handed to the shell through SHELL and CREATE events,
        // and the ActivityWrapper is then reinitialized for it. Outside shell mode this block is
        // skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lanlavo.paintpremium.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: _process_globals sets _btn_count, and _globals, raised by
        // initializeGlobals, uses it as an array size.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Dispatches to _activity_create. That handler builds every view, so no handler that
        // touches views can run usefully before this point.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent may have changed while activity_create ran. Resume is
		// raised only while this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so menu items added
        // during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Runs before the layout exists. It records this instance as current and, for the first
	 * instance in the process, creates processBA and stores the display density. It finishes a
	 * lingering previous instance, applies the window flags, installs an empty BALayout and starts
	 * WaitForLayout. The activity stays marked as paused until afterFirstLayout clears the flag.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		
        if (processBA == null) {
			// The process BA is created only once. loadHtSubs indexes this class's handler methods
			// so that subExists and raiseEvent can find them by name.
			processBA = new BA(this.getApplicationContext(), null, null, "com.lanlavo.paintpremium", "com.lanlavo.paintpremium.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The previous instance is finished only when it still exists and is not this same
			// object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked as paused until afterFirstLayout and activity_resume have run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Any activity BA left from an earlier instance is dropped here. afterFirstLayout sets a
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is passed to the starter helper, and it is also posted here when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Creates the list on first use and keeps items in the order they were added.
	 * onCreateOptionsMenu turns them into menu entries in that same order.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook returning true takes over menu creation completely. With no items the method returns
	 * false, so no menu is shown. Otherwise each item gets its icon, its action-bar flag and a
	 * click listener that raises the item's lowercased event name with "_click" appended.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection only when a home-click
            // handler sub exists. Without one, home taps are never enabled.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);   
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			final MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called through reflection on API 11 and above, and only for items
            // flagged for the bar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * Home taps become activity_actionbarhomeclick and are reported as handled. Every other item goes
  * to the platform, while items added through addMenuItem are handled by their own click listeners
  * instead.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is shown after the hook has had a chance to change it.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The focus-change event is raised only when a handler for it exists.
 */
@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Carries the event name computed in onCreateOptionsMenu. On a click it raises that name plus
	 * "_click" with the item's title as the sender, and it always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used by code that starts this activity, such as StartActivity calls, to get its class.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * These caches are null until the first key event. After that they hold whether the keypress
     * and keyup handler subs exist, so the lookup is done once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A lifecycle hook may consume the key first. When a keypress handler exists, Back on API 18
	 * and above is posted to the main handler and reported as consumed at once, and the handler's
	 * answer is applied later. Other keys run the handler directly. When the handler returns
	 * false, the key goes to the platform.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and interprets its result. runDirectly is used both inline and,
	 * through run, for the posted Back key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for Back finishes the
			// activity, and for any other key it returns false so the platform handles it. For
			// example, _activity_keypress returns False for a volume key, so that key gets its
			// normal behavior.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown, but without the special case for Back. A null or true result from
     * activity_keyup consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later calls to getIntent see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Does nothing before creation has finished (_activity is null) or for an instance that is no
	 * longer current. Otherwise it closes open message boxes, raises activity_pause with whether
	 * the activity is finishing, and, unless dontPause is set, marks the process as paused and
	 * clears mostCurrent. An instance that pauses without finishing is remembered in previousOne.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity that will come back is recorded, so that onCreate can finish it if a
        // second instance gets created.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. During the first creation activityBA is still null and
     * resume is raised by afterFirstLayout instead. Later resumes are posted as a ResumeMessage,
     * so activity_resume runs after onResume has returned.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed activity alive. It
     * drops the resume if another instance has become current before it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // mostCurrent is read again after logging, so a change during that short window still
		    // cancels the event.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
             // The result is given to processBA first, and only afterwards is the hook run, with
             // just the request and result codes.
             processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	    }
	/**
	 * Raises the "globals" event, which runs _globals and allocates this instance's view wrappers
	 * and arrays.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when it was granted.
        for (int i = 0;i < permissions.length;i++) {
            // grantResults[i] belongs to permissions[i]. Each pair becomes one event whose second
            // argument is true only for PERMISSION_GRANTED.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Checks the mostCurrent field of each of the three activity classes. For this class, mostCurrent
 * is non-null from onCreate or onResume until onPause clears it.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (agallery.mostCurrent != null);
vis = vis | (asellanguage.mostCurrent != null);
return vis;}

/**
 * Loads the named file from the default external directory given by _starter._rp and draws it over
 * the whole canvas bitmap. The null source rectangle takes the full image, and the target
 * rectangle is the full bitmap, so the image is stretched to fit. For example, a 500×500 image on
 * a 1080×1500 canvas fills all 1080×1500 pixels. The file name is recorded only after the draw
 * succeeds. Any failure stores the exception, shows a short "Error." toast and keeps the old name.
 * In every case it returns an empty string.
 */
public static String _abririmagen(String _filename) throws Exception{
String _imagepath = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _targetrect = null;
_imagepath = mostCurrent._starter._rp.GetSafeDirDefaultExternal("");
_targetrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_targetrect.Initialize((int) (0),(int) (0),mostCurrent._pcanvas.getBitmap().getWidth(),mostCurrent._pcanvas.getBitmap().getHeight());
try {
mostCurrent._pcanvas.DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_imagepath,_filename).getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_targetrect.getObject()));
mostCurrent._plienzo.Invalidate();
mostCurrent._global._filename = _filename;
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Builds the whole screen in dependency order. Spanish is set as the language, and then saved
 * settings may replace it. Palette colors are filled before the palette buttons read them. The
 * toolbar and palette exist before the canvas, which is sized between them. The dialogs use
 * language strings and the canvas position. A blank white image is then started, named after the
 * current tick count, so a count of 123456789 gives "123456789.jpg".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lang._set(mostCurrent.activityBA,"es");
// When no config file exists, this finishes the activity and opens the language chooser, but the
// rest of activity_create still runs afterwards.
_loadsettingsfromfile();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("aPaint"));
_iniciarpaleta();
_iniciarcontroles();
_crearpaleta();
_crearlienzo();
_creardialogonewfile();
mostCurrent._global._filename /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg";
_nuevaimagen(mostCurrent._global._filename /*String*/ ,anywheresoftware.b4a.keywords.Common.Colors.White);
_creardialogobrushsize();
return "";
}
/**
 * Returning True consumes the key, so declining the dialog keeps the app open. Keys other than Back
 * return False, so the platform handles them.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Exit only when the user confirms the dialog
if ((anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._lang._dialogosalirtexto /*String*/ ),BA.ObjectToCharSequence(mostCurrent._lang._dialogosalirtitulo /*String*/ ),mostCurrent._lang._btnyes /*String*/ ,"",mostCurrent._lang._btnno /*String*/ ,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
return false;
};
return anywheresoftware.b4a.keywords.Common.True;
};
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Handles a result left in _global's modal fields by another screen. BA.switchObjectToInt gives
 * the position of the matching value. Index 0, the new-file result, opens the new-image dialog,
 * and index 1, the open-file result, loads the image named in _modalparamstring. Any other value
 * matches no case, but the modal state is still reset.
 */
public static String  _activity_resume() throws Exception{
// When the modal result equals _mr_cancel, nothing happens, including on the first resume after
// create.
if (mostCurrent._global._modalresult /*Byte*/ !=mostCurrent._global._mr_cancel /*byte*/ ) { 
switch (BA.switchObjectToInt(mostCurrent._global._modalresult /*Byte*/ ,mostCurrent._global._mr_newfile /*byte*/ ,mostCurrent._global._mr_openfile /*byte*/ )) {
case 0: {
_shownewfiledialog();
 break; }
case 1: {
_abririmagen(mostCurrent._global._modalparamstring /*String*/ );
 break; }
}
;
// Resetting prevents the same dialog or file load from repeating on the next resume.
mostCurrent._global._resetmodal(mostCurrent.activityBA);
 };
return "";
}
/**
 * Clears the mark on all eight background buttons, then marks the pressed one with the icon-font
 * character 0xf058. The tag holds the button's index, not its color, so tag 4 gives
 * _arraybgcolors[4], which is Black. The color is only stored in aux_bgcolor, and the canvas is
 * unchanged until OK is pressed.
 */
public static String  _bgcolorbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._bgcolorbutton.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._bgcolorbutton[_i].setText(BA.ObjectToCharSequence(""));
 }
};
// Mark the chosen background color
_btn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf058))));
mostCurrent._global._aux_bgcolor /*int*/  = _arraybgcolors[(int)(BA.ObjectToNumber(_btn.getTag()))];
return "";
}
/**
 * Closes the brush-size overlay with a 150 ms fade and re-enables the canvas that the long press
 * disabled. The chosen size was already applied while the seek bar moved.
 */
public static String  _btnbrushsize_click() throws Exception{
mostCurrent._pbase.SetVisibleAnimated((int) (150),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._plienzo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btncancel_click() throws Exception{
_hidenewfiledialog();
return "";
}
/**
 * Same marking as _bgcolorbutton_click, except that here each palette button's tag is the ARGB
 * color itself, set in _crearpaleta. The tag value is therefore used directly as the line color.
 */
public static String  _btncolor_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._btncolors.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
mostCurrent._btncolors[_i].setText(BA.ObjectToCharSequence(""));
 }
};
// The button tag holds its line color
mostCurrent._global._color_linea /*int*/  = (int)(BA.ObjectToNumber(_btn.getTag()));
_btn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf058))));
return "";
}
/**
 * Starts a new image using the background color chosen in the dialog and a new tick-count file
 * name, then closes the dialog. The current drawing is replaced without being saved.
 */
public static String  _btnok_click() throws Exception{
mostCurrent._global._aux_filename /*String*/  = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg";
_nuevaimagen(mostCurrent._global._aux_filename /*String*/ ,mostCurrent._global._aux_bgcolor /*int*/ );
_hidenewfiledialog();
return "";
}
/**
 * Routes each toolbar click through a resumable sub, so the Share branch can pause with Sleep
 * without blocking the UI thread. The sub reads the sender itself.
 */
public static void  _btntools_click() throws Exception{
ResumableSub_btnTools_Click rsub = new ResumableSub_btnTools_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine: 0 reads the sender and 1 picks a branch by tag. States 3 to 13 perform one
 * action each, 14 leads to the end and -1 ends. 15 continues Share after the sleep. resume runs
 * states until one returns.
 */
public static class ResumableSub_btnTools_Click extends BA.ResumableSub {
public ResumableSub_btnTools_Click(com.lanlavo.paintpremium.main parent) {
this.parent = parent;
}
com.lanlavo.paintpremium.main parent;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each break returns to this loop, which runs the next state. Only state -1 or a Sleep leaves
    // the method.
    while (true) {
        switch (state) {
            case -1:
return;

            case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(main.mostCurrent.activityBA)));
break;

            case 1:
this.state = 14;
// The tag set in _iniciarcontroles is matched in order against the six tool constants, and the
// result picks the state. For example, tag 2 gives index 2 and state 7, the brush. A tag that
// matches nothing leaves state 14, which ends the sub.
switch (BA.switchObjectToInt(_btn.getTag(),main._btn_tool_nuevo,main._btn_tool_lapiz,main._btn_tool_pincel,main._btn_tool_borrador,main._btn_tool_guardar,main._btn_tool_compartir)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
case 3:
this.state = 9;
break;
case 4:
this.state = 11;
break;
case 5:
this.state = 13;
break;
}
break;

            case 3:
this.state = 14;
// New does not clear the canvas here. It only starts the agallery activity.
anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA,(Object)(main.mostCurrent._agallery.getObject()));
break;

            case 5:
this.state = 14;
// Pencil, brush and eraser each store their tool code in _global._sel_tool, which _plienzo_touch
// reads. They then slide the underline under the pressed button over 100 ms: x is the button's
// left edge, and the bar is 5dip tall at the bottom of the toolbar.
main.mostCurrent._global._sel_tool /*Byte*/  = (byte) main.mostCurrent._global._tool_lapiz;
main.mostCurrent._lblselected.SetLayoutAnimated((int) (100),_btn.getLeft(),(int) (main.mostCurrent._ptools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_btn.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
break;

            case 7:
this.state = 14;
main.mostCurrent._global._sel_tool /*Byte*/  = (byte) main.mostCurrent._global._tool_pincel;
main.mostCurrent._lblselected.SetLayoutAnimated((int) (100),_btn.getLeft(),(int) (main.mostCurrent._ptools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_btn.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
break;

            case 9:
this.state = 14;
main.mostCurrent._global._sel_tool /*Byte*/  = (byte) main.mostCurrent._global._tool_borrador;
main.mostCurrent._lblselected.SetLayoutAnimated((int) (100),_btn.getLeft(),(int) (main.mostCurrent._ptools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_btn.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
break;

            case 11:
this.state = 14;
// Saves under the current file name, so saving again overwrites the same file.
main._guardarimagen(main.mostCurrent._global._filename /*String*/ );
break;

            case 13:
// Share: save the image first, then wait before sharing it
this.state = 14;
main._guardarimagen(main.mostCurrent._global._filename /*String*/ );
// Sleep registers this sub to be resumed after 1000 ms and returns control. Setting state 15
// before returning makes the resumed call continue at the share step. The state 14 assigned above
// is overwritten.
anywheresoftware.b4a.keywords.Common.Sleep(main.mostCurrent.activityBA,this,(int) (1000));
this.state = 15;
return;

            case 14:
this.state = -1;
break;

            case 15:
this.state = 14;
// Shares the file saved in state 13 under the same file name.
main.mostCurrent._global._compartirimagen(main.mostCurrent.activityBA,main.mostCurrent._global._filename /*String*/ );
break;

            }
        }
    }
}
/**
 * A long press on brush or eraser opens the size overlay. A long press on the share button opens
 * the language chooser.
 */
public static String  _btntools_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is the toolbar position given in _iniciarcontroles. It is compared with _global's brush
// and eraser codes and with the share position.
_i = (int)(BA.ObjectToNumber(_btn.getTag()));
// Brush and eraser open the brush size dialog
if (_i == mostCurrent._global._tool_pincel || _i == mostCurrent._global._tool_borrador) {
// The canvas is disabled while the overlay is open, and the overlay is brought in front of it, so
// touches do not draw underneath the dialog.
mostCurrent._plienzo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pbase.BringToFront();
mostCurrent._pbase.SetVisibleAnimated((int) (150),anywheresoftware.b4a.keywords.Common.True);
}
else if (_i == _btn_tool_compartir) {
// The activity is finished before the language chooser starts.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._asellanguage.getObject()));
}
;
return "";
}
/**
 * Builds the brush-size overlay once, hidden. A translucent black panel (alpha 172) covers the
 * canvas area and holds a white panel with a title label, a square close button and a seek bar.
 * The white panel is 100%x minus 40dip wide and starts 120dip tall. It is resized at the end to
 * fit what it contains.
 */
public static String  _creardialogobrushsize() throws Exception{
anywheresoftware.b4a.objects.StringUtils _strutils = null;
float _maxwidth = 0f;
float _maxheight = 0f;
float _buttonsize = 0f;
_strutils = new anywheresoftware.b4a.objects.StringUtils();
// With a screen 1080 px wide at density 2, 40dip is 80 px, so the white panel is 1000 px wide.
_maxwidth = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_maxheight = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
mostCurrent._pbase.Initialize(mostCurrent.activityBA,"pb");
mostCurrent._pbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (172),(int) (0),(int) (0),(int) (0)));
mostCurrent._pbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pbase.getObject()),(int) (0),mostCurrent._plienzo.getTop(),mostCurrent._plienzo.getWidth(),mostCurrent._plienzo.getHeight());
mostCurrent._pbrush_size.Initialize(mostCurrent.activityBA,"pBrush_Size");
mostCurrent._pbrush_size.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pbase.AddView((android.view.View)(mostCurrent._pbrush_size.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._plienzo.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_maxwidth),(int) (_maxheight));
mostCurrent._lbrush_size.Initialize(mostCurrent.activityBA,"sss");
mostCurrent._lbrush_size.setTextSize((float) (28));
mostCurrent._lbrush_size.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x03),(int) (0x71),(int) (0xdf)));
mostCurrent._lbrush_size.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbrush_size.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))});
mostCurrent._lbrush_size.setText(BA.ObjectToCharSequence(mostCurrent._lang._brushsize_text /*String*/ ));
mostCurrent._lbrush_size.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._pbrush_size.AddView((android.view.View)(mostCurrent._lbrush_size.getObject()),(int) (0),(int) (0),(int) (_maxwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Fit the title height to its text
mostCurrent._lbrush_size.setHeight((int) (_strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbrush_size.getObject()),BA.ObjectToCharSequence(mostCurrent._lbrush_size.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The close button is as tall and as wide as the measured title, and it sits at the title's right
// edge, so it stays square and lines up with the title.
_buttonsize = (float) (mostCurrent._lbrush_size.getHeight());
mostCurrent._btnbrushsize.Initialize(mostCurrent.activityBA,"btnBrushSize");
mostCurrent._btnbrushsize.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._btnbrushsize.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._btnbrushsize.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d))));
mostCurrent._btnbrushsize.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnbrushsize.setTextSize((float) (18));
mostCurrent._btnbrushsize.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._pbrush_size.AddView((android.view.View)(mostCurrent._btnbrushsize.getObject()),(int) (mostCurrent._lbrush_size.getWidth()-_buttonsize),(int) (0),(int) (_buttonsize),(int) (_buttonsize));
mostCurrent._skbbrush_size.Initialize(mostCurrent.activityBA,"skbBrush_Size");
// The seek bar runs from 0, so it is offset by the minimum size. For example, min 2, max 50 and a
// current width of 10 give a bar maximum of 48 and a position of 8. _skbbrush_size_valuechanged
// adds the minimum back.
mostCurrent._skbbrush_size.setMax(mostCurrent._global._brush_size_max /*int*/ -mostCurrent._global._brush_size_min /*int*/ );
mostCurrent._skbbrush_size.setValue((int) (mostCurrent._global._grosor_trazo /*int*/ -mostCurrent._global._brush_size_min /*int*/ ));
mostCurrent._pbrush_size.AddView((android.view.View)(mostCurrent._skbbrush_size.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._lbrush_size.getTop()+mostCurrent._lbrush_size.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._lbrush_size.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Final height is the title, a 20dip gap, the seek bar and a 20dip bottom margin.
mostCurrent._pbrush_size.setHeight((int) (mostCurrent._lbrush_size.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+mostCurrent._skbbrush_size.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
return "";
}
/**
 * Builds the hidden full-screen new-image dialog. It has a gradient background, a rounded inner
 * panel at 30%y that is 40%y tall, a green OK button on the right, a red cancel button on the left
 * at the same height, a title, a "background color" label, and finally the eight color buttons.
 * The label is measured before _iniciarbgbuttons runs, because the button rows are sized from its
 * height.
 */
public static String  _creardialogonewfile() throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colornormal = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _colorpulsado = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_d = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_colornormal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colorpulsado = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{(int) (0xff0077ff),(int) (0xff162da3)});
mostCurrent._pnewfile.Initialize(mostCurrent.activityBA,"pNewFile");
mostCurrent._pnewfile.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnewfile.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnewfile.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Initialize2 takes the fill color, the corner radius (20dip), the border width (3dip) and the
// border color.
_cd2.Initialize2((int) (0x9dffffff),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0xd5000000));
mostCurrent._popciones.Initialize(mostCurrent.activityBA,"pOciones");
mostCurrent._popciones.setBackground((android.graphics.drawable.Drawable)(_cd2.getObject()));
mostCurrent._pnewfile.AddView((android.view.View)(mostCurrent._popciones.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
// OK button: normal and pressed colors
_d.Initialize();
_colornormal.Initialize((int) (0xff03cd00),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_colorpulsado.Initialize((int) (0xff007c00),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// A StateListDrawable uses the first state that matches. A pressed button is also enabled, so the
// pressed state must be added before the enabled one, or the pressed color would never show.
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_colorpulsado.getObject()));
_d.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_colornormal.getObject()));
mostCurrent._btnok.Initialize(mostCurrent.activityBA,"btnOk");
mostCurrent._btnok.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
mostCurrent._btnok.setTextSize((float) (30));
mostCurrent._btnok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnok.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._btnok.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._btnok.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c))));
mostCurrent._pnewfile.AddView((android.view.View)(mostCurrent._btnok.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),(int) (mostCurrent._popciones.getTop()+mostCurrent._popciones.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Cancel button: normal and pressed colors
_d.Initialize();
_colornormal.Initialize((int) (0xffff3427),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_colorpulsado.Initialize((int) (0xffc32217),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_colorpulsado.getObject()));
_d.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_colornormal.getObject()));
mostCurrent._btncancel.Initialize(mostCurrent.activityBA,"btnCancel");
mostCurrent._btncancel.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
mostCurrent._btncancel.setTextSize((float) (30));
mostCurrent._btncancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btncancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._btncancel.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._btncancel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf112))));
// Cancel is placed at the same top as OK, so both buttons sit on one row below the inner panel.
mostCurrent._pnewfile.AddView((android.view.View)(mostCurrent._btncancel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._btnok.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lbltitulo.Initialize(mostCurrent.activityBA,"lblTexto");
mostCurrent._lbltitulo.setTextSize((float) (30));
mostCurrent._lbltitulo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD_ITALIC));
mostCurrent._lbltitulo.setText(BA.ObjectToCharSequence(mostCurrent._lang._nuevoimagentitulo /*String*/ ));
mostCurrent._lbltitulo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lbltitulo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnewfile.AddView((android.view.View)(mostCurrent._lbltitulo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lblcolor.Initialize(mostCurrent.activityBA,"lblColor");
mostCurrent._lblcolor.setTextSize((float) (28));
mostCurrent._lblcolor.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._lblcolor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
mostCurrent._lblcolor.setText(BA.ObjectToCharSequence(mostCurrent._lang._textocolorfondo /*String*/ ));
mostCurrent._lblcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblcolor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The label is added while hidden, its height is set to the measured height of its text, and only
// then is it shown. This way it never appears at the temporary 30dip height.
mostCurrent._lblcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._popciones.AddView((android.view.View)(mostCurrent._lblcolor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._popciones.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblcolor.setHeight((int) (mostCurrent._strutils.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblcolor.getObject()),BA.ObjectToCharSequence((Object)(mostCurrent._lang._textocolorfondo /*String*/ )))));
mostCurrent._lblcolor.setVisible(anywheresoftware.b4a.keywords.Common.True);
_iniciarbgbuttons();
return "";
}
/**
 * The canvas starts right below the toolbar and ends at the palette. For example, on a screen 1920
 * px tall with a 180 px toolbar and a 270 px palette, the canvas is 1470 px tall.
 * _iniciarcontroles and _crearpaleta must therefore run first.
 */
public static String  _crearlienzo() throws Exception{
mostCurrent._plienzo.Initialize(mostCurrent.activityBA,"pLienzo");
mostCurrent._plienzo.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._plienzo.getObject()),(int) (0),mostCurrent._ptools.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._ptools.getHeight()-mostCurrent._ppaleta.getHeight()));
return "";
}
/**
 * Lays out the sixteen palette buttons in two rows of eight at the bottom of the screen. Each slot
 * is width/8, so a 1080 px screen gives 135 px slots and a palette 270 px tall. Each button is
 * inset by 5dip and is 10dip smaller than its slot. Each button is colored from _arrcolors, and
 * the same color is stored as its tag.
 */
public static String  _crearpaleta() throws Exception{
byte _num = 0;
byte _x = 0;
float _btnsize = 0f;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gr = null;
int[] _cols = null;
float _y = 0f;
_num = (byte) (0);
_x = 0;
_btnsize = (float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)8));
_gr = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cols = new int[]{(int) (0xff82aeff),(int) (0xff4672c0)};
_gr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols);
mostCurrent._ppaleta.Initialize(mostCurrent.activityBA,"pPaleta");
mostCurrent._ppaleta.setBackground((android.graphics.drawable.Drawable)(_gr.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ppaleta.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_btnsize*2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_btnsize*2));
_y = (float) (0);
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._btncolors.length-1);
_num = (byte) (0) ;
for (;_num <= limit13 ;_num += step13 ) {
mostCurrent._btncolors[_num].Initialize(mostCurrent.activityBA,"btnColor");
mostCurrent._btncolors[_num].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._btncolors[_num].setText(BA.ObjectToCharSequence(""));
mostCurrent._btncolors[_num].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btncolors[_num].setTextSize((float) (26));
mostCurrent._btncolors[_num].setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._btncolors[_num].setColor(_arrcolors[(int) (_num)]);
mostCurrent._btncolors[_num].setTag((Object)(_arrcolors[(int) (_num)]));
mostCurrent._ppaleta.AddView((android.view.View)(mostCurrent._btncolors[_num].getObject()),(int) ((_btnsize*_x)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_y),(int) (_btnsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_btnsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_x = (byte) (_x+1);
// Second row starts after the first half of the buttons
if (_num==(mostCurrent._btncolors.length/(double)2)-1) { 
_x = (byte) (0);
_y = _btnsize;
 };
 }
};
// Buttons 0, 2, 13 and 14 get white mark text instead of black, so the mark stays visible on those
// entries.
mostCurrent._btncolors[(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btncolors[(int) (2)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btncolors[(int) (14)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btncolors[(int) (13)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Gives each toolbar button a state-list background made from asset images: a normal image and a
 * pressed image, plus a disabled image for Save and Share. The same three BitmapDrawable wrappers
 * and the StateListDrawable are initialized again for each button before being assigned.
 */
public static String  _dibujarbotones() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btndrawnormal = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btndrawpress = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btndrawdisabled = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _d = null;
_btndrawnormal = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btndrawpress = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btndrawdisabled = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_d.Initialize();
_btndrawnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnNuevo.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btndrawpress.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnNuevo2.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_btndrawpress.getObject()));
_d.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btndrawnormal.getObject()));
// Buttons are addressed by their position constants, so each image set goes to the button whose
// tag triggers the matching action.
mostCurrent._btntools[_btn_tool_nuevo].setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_d.Initialize();
_btndrawnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnLapiz.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btndrawpress.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnLapiz2.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_btndrawpress.getObject()));
_d.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btndrawnormal.getObject()));
mostCurrent._btntools[_btn_tool_lapiz].setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_d.Initialize();
_btndrawnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnPincel.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btndrawpress.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnPincel2.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_btndrawpress.getObject()));
_d.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btndrawnormal.getObject()));
mostCurrent._btntools[_btn_tool_pincel].setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_d.Initialize();
_btndrawnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnBorrador.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btndrawpress.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnBorrador2.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_btndrawpress.getObject()));
_d.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btndrawnormal.getObject()));
mostCurrent._btntools[_btn_tool_borrador].setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_d.Initialize();
_btndrawnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnGuardar.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btndrawpress.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnGuardar2.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btndrawdisabled.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnguardar3.png").getObject()));
_btndrawdisabled.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Disabled state image
_d.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btndrawdisabled.getObject()));
// The disabled entry comes first, then pressed, then enabled, because the first matching state
// wins.
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_btndrawpress.getObject()));
_d.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btndrawnormal.getObject()));
mostCurrent._btntools[_btn_tool_guardar].setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_d.Initialize();
_btndrawnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnCompartir.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btndrawpress.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btnCompartir2.png").getObject()));
_btndrawnormal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btndrawdisabled.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btncompartir3.png").getObject()));
_btndrawdisabled.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_d.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btndrawdisabled.getObject()));
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_btndrawpress.getObject()));
_d.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btndrawnormal.getObject()));
mostCurrent._btntools[_btn_tool_compartir].setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
return "";
}
/**
 * Raised once per activity instance from afterFirstLayout, before activity_create. It allocates
 * fresh wrappers for every view and the arrays: _btn_count toolbar buttons, sixteen palette
 * buttons and colors, and eight background buttons and colors. Views from an earlier instance are
 * therefore never reused.
 */
public static String  _globals() throws Exception{
mostCurrent._ptools = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._plienzo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ppaleta = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._btntools = new anywheresoftware.b4a.objects.ButtonWrapper[_btn_count];
{
int d0 = mostCurrent._btntools.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btntools[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_arrcolors = new int[(int) (16)];
;
mostCurrent._btncolors = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (16)];
{
int d0 = mostCurrent._btncolors.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btncolors[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._lblselected = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnewfile = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._strutils = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltitulo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcolor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._popciones = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bgcolorbutton = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (8)];
{
int d0 = mostCurrent._bgcolorbutton.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bgcolorbutton[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_arraybgcolors = new int[(int) (8)];
;
mostCurrent._pbrush_size = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pbase = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbrush_size = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnbrushsize = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._skbbrush_size = new anywheresoftware.b4a.objects.SeekBarWrapper();
_existsconfigfile = false;
// The settings file name, looked up in the internal directory by _loadsettingsfromfile.
_configfile = "config.ini";
mostCurrent._settings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Writes the canvas bitmap as a JPEG at quality 100 to the named file in the default external
 * directory, replacing any file already there (append is False). A toast shows the saved-image
 * text followed by the file name. When the directory check fails, or the write throws, an error
 * toast is shown instead. A failure stores the exception first.
 */
public static String  _guardarimagen(String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _dir = "";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_dir = mostCurrent._starter._rp.GetSafeDirDefaultExternal("");
try {
// Asks for write permission through _starter._rp. The answer arrives later through
// activity_permissionresult.
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,"")) { 
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pcanvas.getBitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._lang._textoimagenguardada /*String*/ +_filename),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._lang._msgerrorguardar /*String*/ ),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
// _out is initialized only after OpenOutput has succeeded, so the stream is closed only when one
// was actually opened.
if (_out.IsInitialized()) { 
_out.Close();
};
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._lang._msgerrorguardar /*String*/ ),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Reverses _shownewfiledialog: it re-enables the toolbar, palette and canvas, then fades the
 * dialog out over 300 ms.
 */
public static String  _hidenewfiledialog() throws Exception{
mostCurrent._ptools.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ppaleta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._plienzo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnewfile.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Places the eight background buttons four per row in two rows below the color label. Column width
 * is (inner width − 20dip)/4, and row height is (inner height − label height − 30dip)/2. For
 * example, at density 2 with a 1040 px wide, 600 px tall panel and a 60 px label, columns are 250
 * px and rows are 240 px. Each button is inset by 5dip.
 */
public static String  _iniciarbgbuttons() throws Exception{
float _btntop = 0f;
float _btnh = 0f;
float _btnw = 0f;
float _btnleft = 0f;
byte _i = 0;
_btnw = (float) ((mostCurrent._popciones.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)4);
_btntop = (float) (mostCurrent._lblcolor.getTop()+mostCurrent._lblcolor.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_btnh = (float) ((mostCurrent._popciones.getHeight()-(mostCurrent._lblcolor.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))))/(double)2);
_btnleft = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_arraybgcolors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.White;
_arraybgcolors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0xff),(int) (0xdd),(int) (0x00));
_arraybgcolors[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x5d),(int) (0xff),(int) (0x00));
_arraybgcolors[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0xff),(int) (0x54),(int) (0xbf));
_arraybgcolors[(int) (4)] = anywheresoftware.b4a.keywords.Common.Colors.Black;
_arraybgcolors[(int) (5)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x00),(int) (0x07),(int) (0x8c));
_arraybgcolors[(int) (6)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x99),(int) (0x00),(int) (0x95));
_arraybgcolors[(int) (7)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x99),(int) (0x38),(int) (0x00));
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._bgcolorbutton.length-1);
_i = (byte) (0) ;
for (;_i <= limit11 ;_i += step11 ) {
mostCurrent._bgcolorbutton[_i].Initialize(mostCurrent.activityBA,"bgColorButton");
mostCurrent._bgcolorbutton[_i].setColor(_arraybgcolors[(int) (_i)]);
mostCurrent._bgcolorbutton[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._bgcolorbutton[_i].setText(BA.ObjectToCharSequence(""));
mostCurrent._bgcolorbutton[_i].setTextSize((float) (54));
// Unlike the palette, the tag here is the index, which _bgcolorbutton_click uses to look up
// _arraybgcolors.
mostCurrent._bgcolorbutton[_i].setTag((Object)(_i));
mostCurrent._popciones.AddView((android.view.View)(mostCurrent._bgcolorbutton[_i].getObject()),(int) (_btnleft+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_btntop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_btnw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_btnh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_btnleft = (float) (_btnleft+_btnw);
// Four buttons per row
if (_i==3) { 
_btnleft = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_btntop = (float) (_btntop+_btnh);
 };
// Buttons 0 to 3 get black mark text, and buttons 4 to 7 get white.
if (_i<=3) { 
mostCurrent._bgcolorbutton[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._bgcolorbutton[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 }
};
// Button 0 starts out marked when the dialog is built.
mostCurrent._bgcolorbutton[(int) (0)].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf058))));
return "";
}
/**
 * Builds the toolbar as six equal slots of width/6, so a 1080 px screen gives a toolbar 180 px
 * tall and buttons 10dip smaller than their slots. Each button's tag is its position, which
 * _btntools_click uses to choose the action. Images are applied next, and the selection underline
 * is placed under the pencil button.
 */
public static String  _iniciarcontroles() throws Exception{
float _btnsize = 0f;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _i = 0;
_btnsize = (float) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)6));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._ptools.Initialize(mostCurrent.activityBA,"pTools");
mostCurrent._ptools.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{(int) (0xff82aeff),(int) (0xff4672c0)});
mostCurrent._ptools.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ptools.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_btnsize));
{
final int step6 = 1;
final int limit6 = (int) (_btn_count-1);
_i = 0 ;
for (;_i <= limit6 ;_i += step6 ) {
mostCurrent._btntools[_i].Initialize(mostCurrent.activityBA,"btnTools");
mostCurrent._btntools[_i].setTag((Object)(_i));
mostCurrent._btntools[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._ptools.AddView((android.view.View)(mostCurrent._btntools[_i].getObject()),(int) ((_btnsize*_i)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+0),(int) (_btnsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_btnsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 }
};
// Images are set after every button exists, because _dibujarbotones addresses the buttons by
// position.
_dibujarbotones();
// Underline marking the selected tool
mostCurrent._lblselected.Initialize(mostCurrent.activityBA,"lblSelected");
mostCurrent._lblselected.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblselected.setText(BA.ObjectToCharSequence(""));
mostCurrent._ptools.AddView((android.view.View)(mostCurrent._lblselected.getObject()),mostCurrent._btntools[_btn_tool_lapiz].getLeft(),(int) (mostCurrent._ptools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._btntools[_btn_tool_lapiz].getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Fills the sixteen line colors. It must run after _globals has allocated the array and before
 * _crearpaleta reads it.
 */
public static String  _iniciarpaleta() throws Exception{
_arrcolors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.Black;
_arrcolors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.Red;
_arrcolors[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.Blue;
_arrcolors[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x11),(int) (0x87),(int) (0x00));
_arrcolors[(int) (4)] = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_arrcolors[(int) (5)] = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_arrcolors[(int) (6)] = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
_arrcolors[(int) (7)] = anywheresoftware.b4a.keywords.Common.Colors.Magenta;
_arrcolors[(int) (8)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0xff),(int) (0x75),(int) (0x00));
_arrcolors[(int) (9)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x40),(int) (0xf7),(int) (0x59));
_arrcolors[(int) (10)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0xf4),(int) (0x6a),(int) (0x82));
_arrcolors[(int) (11)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0xca),(int) (0x6b),(int) (0xf4));
_arrcolors[(int) (12)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0xd8),(int) (0xf4),(int) (0x6b));
_arrcolors[(int) (13)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x69),(int) (0x3c),(int) (0x87));
_arrcolors[(int) (14)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x65),(int) (0x37),(int) (0x00));
_arrcolors[(int) (15)] = anywheresoftware.b4a.keywords.Common.Colors.White;
return "";
}
/**
 * When the config file exists, it is read as a map and its "lang" value becomes the active
 * language. Otherwise this activity finishes and the language chooser opens. The caller's setup
 * still continues after this method returns.
 */
public static String  _loadsettingsfromfile() throws Exception{
_existsconfigfile = anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_configfile);
if (_existsconfigfile) { 
mostCurrent._settings.Initialize();
mostCurrent._settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_configfile);
mostCurrent._lang._set(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._settings.Get((Object)("lang"))));
 }else {
// No saved settings yet: ask for a language first
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._asellanguage.getObject()));
 };
return "";
}
/**
 * Starts a blank image. The canvas is bound to the canvas panel again and filled with the given
 * color, and that color is recorded as the eraser's paint color. The tool goes back to pencil and
 * the underline moves under it. The color is stored before the fill, so eraser strokes match the
 * new background.
 */
public static String  _nuevaimagen(String _filename,int _color) throws Exception{
mostCurrent._global._filename /*String*/  = _filename;
mostCurrent._pcanvas.Initialize((android.view.View)(mostCurrent._plienzo.getObject()));
mostCurrent._global._color_fondo /*int*/  = _color;
mostCurrent._pcanvas.DrawColor(mostCurrent._global._color_fondo /*int*/ );
mostCurrent._global._sel_tool /*Byte*/  = (byte) mostCurrent._global._tool_lapiz;
mostCurrent._lblselected.SetLayoutAnimated((int) (100),mostCurrent._btntools[_btn_tool_lapiz].getLeft(),(int) (mostCurrent._ptools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._btntools[_btn_tool_lapiz].getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Handles canvas touches for the current tool. Down stores the start point and sets the working
 * flag. Each move draws a dot and a line from the stored point to the current one, then stores the
 * current point, so a drag becomes a chain of short segments. Up clears the flag, and for pencil
 * and brush it also draws a final dot, so a tap with no movement still leaves a mark. Any other
 * tool value does nothing.
 */
public static String  _plienzo_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._global._sel_tool /*Byte*/ ,(byte) mostCurrent._global._tool_lapiz,(byte) mostCurrent._global._tool_pincel,(byte) mostCurrent._global._tool_borrador)) {
case 0: {
// Pencil: thin line
if (_action==mostCurrent._activity.ACTION_DOWN) { 
mostCurrent._draw._x1 /*float*/  = _x;
mostCurrent._draw._y1 /*float*/  = _y;
mostCurrent._draw._working /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 }else if(_action==mostCurrent._activity.ACTION_UP) { 
mostCurrent._draw._working /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
// The pencil's end dot has a radius of 1, matching its thin line.
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) (1),mostCurrent._global._color_linea /*int*/ ,anywheresoftware.b4a.keywords.Common.True,(float) (1));
mostCurrent._plienzo.Invalidate();
 }else {
// Move events count only after a Down on this panel, so a drag that starts elsewhere does not
// connect to an old point.
if (mostCurrent._draw._working /*boolean*/ ) { 
mostCurrent._draw._x2 /*float*/  = _x;
mostCurrent._draw._y2 /*float*/  = _y;
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) (1),mostCurrent._global._color_linea /*int*/ ,anywheresoftware.b4a.keywords.Common.True,(float) (1));
// The pencil line is a fixed 2dip wide, whatever the brush-size setting.
mostCurrent._pcanvas.DrawLine(mostCurrent._draw._x1 /*float*/ ,mostCurrent._draw._y1 /*float*/ ,mostCurrent._draw._x2 /*float*/ ,mostCurrent._draw._y2 /*float*/ ,mostCurrent._global._color_linea /*int*/ ,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._plienzo.Invalidate();
mostCurrent._draw._x1 /*float*/  = _x;
mostCurrent._draw._y1 /*float*/  = _y;
 };
 };
 break; }
case 1: {
// Brush: line with the selected stroke width
if (_action==mostCurrent._activity.ACTION_DOWN) { 
mostCurrent._draw._x1 /*float*/  = _x;
mostCurrent._draw._y1 /*float*/  = _y;
mostCurrent._draw._working /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 }else if(_action==mostCurrent._activity.ACTION_UP) { 
mostCurrent._draw._working /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
// The brush dot radius is half the stroke width. For example, a width of 10 gives a radius of 5,
// so the dot covers the rounded end of a segment.
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) ((mostCurrent._global._grosor_trazo /*int*/ /(double)2)),mostCurrent._global._color_linea /*int*/ ,anywheresoftware.b4a.keywords.Common.True,(float) (1));
mostCurrent._plienzo.Invalidate();
 }else {
if (mostCurrent._draw._working /*boolean*/ ) { 
mostCurrent._draw._x2 /*float*/  = _x;
mostCurrent._draw._y2 /*float*/  = _y;
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) ((mostCurrent._global._grosor_trazo /*int*/ /(double)2)),mostCurrent._global._color_linea /*int*/ ,anywheresoftware.b4a.keywords.Common.True,(float) (1));
mostCurrent._pcanvas.DrawLine(mostCurrent._draw._x1 /*float*/ ,mostCurrent._draw._y1 /*float*/ ,mostCurrent._draw._x2 /*float*/ ,mostCurrent._draw._y2 /*float*/ ,mostCurrent._global._color_linea /*int*/ ,mostCurrent._global._grosor_trazo /*int*/ );
mostCurrent._plienzo.Invalidate();
mostCurrent._draw._x1 /*float*/  = _x;
mostCurrent._draw._y1 /*float*/  = _y;
 };
 };
 break; }
case 2: {
// Eraser: paints with the background color
if (_action==mostCurrent._activity.ACTION_DOWN) { 
mostCurrent._draw._x1 /*float*/  = _x;
mostCurrent._draw._y1 /*float*/  = _y;
mostCurrent._draw._working /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 }else if(_action==mostCurrent._activity.ACTION_UP) { 
mostCurrent._draw._working /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._draw._working /*boolean*/ ) { 
mostCurrent._draw._x2 /*float*/  = _x;
mostCurrent._draw._y2 /*float*/  = _y;
// Erasing paints in _color_fondo, the color of the last new image. After an image is opened over
// it, erased areas show that color, not the loaded picture.
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) ((mostCurrent._global._grosor_trazo /*int*/ /(double)2)),mostCurrent._global._color_fondo /*int*/ ,anywheresoftware.b4a.keywords.Common.True,(float) (1));
mostCurrent._pcanvas.DrawLine(mostCurrent._draw._x1 /*float*/ ,mostCurrent._draw._y1 /*float*/ ,mostCurrent._draw._x2 /*float*/ ,mostCurrent._draw._y2 /*float*/ ,mostCurrent._global._color_fondo /*int*/ ,mostCurrent._global._grosor_trazo /*int*/ );
mostCurrent._plienzo.Invalidate();
mostCurrent._draw._x1 /*float*/  = _x;
mostCurrent._draw._y1 /*float*/  = _y;
 };
 };
 break; }
}
;
return "";
}

/**
 * Runs every module's _process_globals once per process, starting with this class. The flag is set
 * before the calls, so a failure does not cause them to run again. Any exception is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                
                if (main.processGlobalsRun == false) {
	                main.processGlobalsRun = true;
	                main._process_globals();
		            draw._process_globals();
		            lang._process_globals();
		            global._process_globals();
		            starter._process_globals();
		            agallery._process_globals();
		            asellanguage._process_globals();
				
                }
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
    }
/**
 * Creates the XUI helper and defines the toolbar size and positions. Positions 0 to 5 are New,
 * Pencil, Brush, Eraser, Save and Share, in the order the buttons are laid out and checked.
 */
public static String _process_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_btn_count = (int) (6);
_btn_tool_nuevo = (byte) (0);
_btn_tool_lapiz = (byte) (1);
_btn_tool_pincel = (byte) (2);
_btn_tool_borrador = (byte) (3);
_btn_tool_guardar = (byte) (4);
_btn_tool_compartir = (byte) (5);
return "";
}
/**
 * Disables the toolbar, palette and canvas so they cannot be touched behind the dialog, fades the
 * dialog in over 300 ms and brings it to the front.
 */
public static String  _shownewfiledialog() throws Exception{
mostCurrent._ptools.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ppaleta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._plienzo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnewfile.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnewfile.BringToFront();
return "";
}
public static String  _skbbrush_size_valuechanged(int _value,boolean _userchanged) throws Exception{
// The seek bar starts at the minimum brush size
mostCurrent._global._grosor_trazo /*int*/  = (int) (_value+mostCurrent._global._brush_size_min /*int*/ );
return "";
}
}
