package com.lanlavo.paintpremium;

import anywheresoftware.b4a.keywords.Common;

/**
 * Stroke state of the drawing screen: the last point of the stroke and whether a finger is down.
 */
public class draw {
    private static draw mostCurrent = new draw();
        public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
public static float _x1 = 0f;
        public static float _y1 = 0f;
        public static float _x2 = 0f;
        public static float _y2 = 0f;
        public static boolean _working = false;
    public Common __c = null;
    public main _main = null;
    public lang _lang = null;
    public global _global = null;
    public starter _starter = null;
    public agallery _agallery = null;
    public asellanguage _asellanguage = null;

public static String  _process_globals() throws Exception{
_x1 = 0f;
_y1 = 0f;
_x2 = 0f;
_y2 = 0f;
_working = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
