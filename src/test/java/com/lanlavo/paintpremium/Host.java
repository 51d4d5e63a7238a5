package com.lanlavo.paintpremium;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Iterator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Plays Android's part for the tests and the start example: a fresh process, the launcher's start
 * of main, the service and activities that the app starts, the main looper; only the top activity
 * is resumed.
 */
public class Host {
	final Application app = RuntimeEnvironment.getApplication();
	private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	/** Starts main as the launcher does, in a new process, and returns the screen it leads to. */
	public Activity launch() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, agallery.class, asellanguage.class, starter.class, ServiceHelper.StarterHelper.class})
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getName().startsWith("_")) {
					f.setAccessible(true);
					f.set(null, f.getType() == boolean.class ? (Object) f.getName().equals("isFirst") : null);
				}
		// FileProvider keeps the roots it parsed, which name the last test's folders.
		Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((java.util.Map<?, ?>) roots.get(null)).clear();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, main.class);
		stack.push(Robolectric.buildActivity(main.class, launcher).setup());
		return settle();
	}

	/** An installed app: config.ini holds the language. */
	public void config(String lang) throws Exception {
		java.nio.file.Files.writeString(new java.io.File(app.getFilesDir(), "config.ini").toPath(), "lang=" + lang + "\n");
	}

	/** Starts the installed app, in Spanish: the drawing screen. */
	public main drawing() throws Exception {
		config("es");
		return (main) launch();
	}

	/** Presses the view as a user does and returns the screen it leads to. */
	public Activity click(android.view.View v) throws Exception {
		v.performClick();
		return settle();
	}

	/** Runs the main looper for the given time. */
	public void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the looper and answers what the app asked for until the screen is still; returns the top activity. */
	public Activity settle() throws Exception {
		ShadowApplication shadow = shadowOf(app);
		while (true) {
			idle(100);
			Intent service = shadow.getNextStartedService();
			Intent started = shadow.getNextStartedActivity();
			if (service != null) {
				Robolectric.buildService(starter.class, service).create();
			} else if (started != null && started.getComponent() != null) {
				stack.peek().pause();
				Class<? extends Activity> c = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
				stack.push(Robolectric.buildActivity(c, started).setup());
			} else if (!finish()) {
				return stack.peek().get();
			}
		}
	}

	/** Destroys the finished activities and resumes the one that comes back on top. */
	private boolean finish() {
		boolean any = false, top = stack.peek().get().isFinishing();
		for (Iterator<ActivityController<? extends Activity>> i = stack.iterator(); i.hasNext();) {
			ActivityController<? extends Activity> c = i.next();
			if (c.get().isFinishing()) {
				if (c == stack.peek())
					c.pause();
				c.stop().destroy();
				i.remove();
				any = true;
			}
		}
		if (top && !stack.isEmpty())
			stack.peek().resume();
		return any;
	}
}
