// Stand-in for the B4A core's ListViewWrapper: an Android ListView of single lines, each with a
// value; choosing one raises <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object> values = new ArrayList<>();
	private ArrayAdapter<CharSequence> adapter;

	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		adapter = new ArrayAdapter<>(ba.context, android.R.layout.simple_list_item_1);
		getObject().setAdapter(adapter);
		final String e = eventName + "_itemclick";
		getObject().setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(getObject(), e, position, values.get(position)));
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		adapter.add(text);
		values.add(value);
	}

	public void Clear() {
		adapter.clear();
		values.clear();
	}
}
