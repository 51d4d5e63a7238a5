/*
 * Holds shared drawing state for the whole process: the tool ids and the selected tool, brush size
 * limits, colors, file names, and a modal result code with a string and an int parameter.
 * _process_globals sets every default, and _resetmodal puts the modal fields back to their cancel
 * state. _compartirimagen copies an image into the provider's shared folder and opens an Android
 * share intent for it.
 */
package com.lanlavo.paintpremium;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class global {
    private static global mostCurrent = new global();
        public static Object getObject() {
    // Always throws, so callers must use the static members directly.
    throw new RuntimeException("Code module does not support this method.");}
/**
 * Tool ids, set to 1, 2 and 3 in _process_globals; _sel_tool holds one of them as a byte.
 */
public static int _tool_lapiz = 0;
        public static int _tool_pincel = 0;
        public static int _tool_borrador = 0;
        public static byte _sel_tool = (byte)0;
        public static int _brush_size_min = 0;
        public static int _brush_size_max = 0;
        public static int _color_linea = 0;
        public static int _color_fondo = 0;
        public static int _grosor_trazo = 0;
        public static String _filename = "";
        public static String _aux_filename = "";
        public static int _aux_bgcolor = 0;
        /**
         * Result codes 0, 1 and 2; _modalresult starts at _mr_cancel and is reset to it, with
         * _modalparamint at -1.
         */
        public static byte _mr_cancel = (byte)0;
        public static byte _mr_openfile = (byte)0;
        public static byte _mr_newfile = (byte)0;
        public static byte _modalresult = (byte)0;
        public static String _modalparamstring = "";
        public static int _modalparamint = 0;
    public Common __c = null;
    public main _main = null;
    public draw _draw = null;
    public lang _lang = null;
    public starter _starter = null;
    public agallery _agallery = null;
    public asellanguage _asellanguage = null;

public static String  _compartirimagen(anywheresoftware.b4a.BA _mba,String _fullfilename) throws Exception{
// Copies the same-named file from the default external directory into the provider's shared folder
// before the URI for it is requested.
File.Copy(starter._rp.GetSafeDirDefaultExternal(""),_fullfilename,starter._provider._sharedfolder,_fullfilename);
IntentWrapper _intent1 = new IntentWrapper();
_intent1.Initialize("android.intent.action.SEND","");
_intent1.SetType("image/jpeg");
_intent1.PutExtra("android.intent.extra.STREAM",(Object)(starter._provider._getfileuri(_fullfilename)));
// Lets the receiving app read the stream URI.
_intent1.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(_mba.processBA != null ? _mba.processBA : _mba,(Object)(_intent1.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_tool_lapiz = (int) (1);
_tool_pincel = (int) (2);
_tool_borrador = (int) (3);
_sel_tool = BA.numberCast(byte.class, _tool_lapiz);
// Sizes are given in dip and converted to pixels for the current screen, so the brush ranges from
// 5 to 30 dip and starts at 15.
_brush_size_min = anywheresoftware.b4a.keywords.Common.DipToCurrent(5);
_brush_size_max = anywheresoftware.b4a.keywords.Common.DipToCurrent(30);
_color_linea = Colors.Black;
_color_fondo = Colors.White;
_grosor_trazo = anywheresoftware.b4a.keywords.Common.DipToCurrent(15);
_filename = "";
_aux_filename = "";
_aux_bgcolor = Colors.White;
_mr_cancel = BA.numberCast(byte.class, 0);
_mr_openfile = BA.numberCast(byte.class, 1);
_mr_newfile = BA.numberCast(byte.class, 2);
_modalresult = _mr_cancel;
_modalparamstring = "";
_modalparamint = (int) (-1);
return "";
}
public static String  _resetmodal(anywheresoftware.b4a.BA _mba) throws Exception{
_modalresult = _mr_cancel;
_modalparamstring = "";
_modalparamint = (int) (-1);
return "";
}
}
