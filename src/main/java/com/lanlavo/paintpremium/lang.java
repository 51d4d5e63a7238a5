/*
 * Supplies the texts the user sees: plain strings for dialogs and messages, plus three styled
 * button labels that pair an icon glyph from the FontAwesome typeface with a word.
 * _process_globals fills in Spanish defaults and creates the label builders, and _set then
 * overwrites every field for "es" or "en". They must run in that order, since _set calls
 * Initialize on builders that start out null.
 */
package com.lanlavo.paintpremium;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

public class lang {
    private static lang mostCurrent = new lang();
    public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
public static String _btnyes = "";
        public static String _btnno = "";
        public static String _dialogosalirtexto = "";
        public static String _dialogosalirtitulo = "";
        public static String _nuevoimagentitulo = "";
        public static String _textocolorfondo = "";
        public static String _textoimagenguardada = "";
        public static String _msgerrorguardar = "";
        public static String _brushsize_text = "";
        public static CSBuilder _btndeletetext = null;
        public static CSBuilder _btnsharetext = null;
        public static CSBuilder _btnedittext = null;
    public Common __c = null;
    public main _main = null;
    public draw _draw = null;
    public global _global = null;
    public starter _starter = null;
    public agallery _agallery = null;
    public asellanguage _asellanguage = null;

/**
 * Overwrites all nine strings and rebuilds all three labels on every path, so after any call all
 * texts are in one language.
 */
public static String  _set(anywheresoftware.b4a.BA _mba,String _language) throws Exception{
// 0 = "es", 1 = "en", anything else falls back to Spanish
switch (BA.switchObjectToInt(_language,"es","en")) {
case 0:
_btnyes = "Sí";
_btnno = "No";
_dialogosalirtexto = "¿Realmente quieres salir?";
_dialogosalirtitulo = "¡Atención!";
_nuevoimagentitulo = "Nuevo dibujo";
_textocolorfondo = "Color de fondo";
_textoimagenguardada = "Imagen guardada como ";
_msgerrorguardar = "No se pudo guardar.";
_brushsize_text = "Tamaño del pincel";
// Initialize clears the builder; the label then gets size 24 and the glyph for this code point in
// FontAwesome, switches back to the default typeface for the word, and PopAll closes the open
// spans.
_btndeletetext.Initialize().Size((int) (24)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d)))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence(" Eliminar")).PopAll();
_btnsharetext.Initialize().Size((int) (24)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf09e)))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence(" Compartir")).PopAll();
_btnedittext.Initialize().Size((int) (24)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf040)))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence(" Editar")).PopAll();
break;
// Sets the same fields as the Spanish branch, in the same order, with English text.
case 1:
_btnyes = "Yes";
_btnno = "No";
_dialogosalirtexto = "Do you really want to exit?";
_dialogosalirtitulo = "Warning!!!";
_nuevoimagentitulo = "New picture";
_textocolorfondo = "Background color";
_textoimagenguardada = "Picture saved as ";
_msgerrorguardar = "Picture could not be saved.";
_brushsize_text = "Brush size";
_btndeletetext.Initialize().Size((int) (24)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d)))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence(" Delete")).PopAll();
_btnsharetext.Initialize().Size((int) (24)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf09e)))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence(" Share")).PopAll();
_btnedittext.Initialize().Size((int) (24)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf040)))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence(" Edit")).PopAll();
break;
default:
// Recurses once with "es", which hits case 0, so an unknown code cannot loop.
_set(_mba,"es");
break;
}
return "";
}
/**
 * These Spanish defaults match _set("es") except for the new-image title, which reads "Nueva
 * imagen" here and "Nuevo dibujo" after _set; the builders are created but stay empty until _set
 * styles them.
 */
public static String  _process_globals() throws Exception{
_btnyes = "Sí";
_btnno = "No";
_dialogosalirtexto = "¿Realmente quieres salir?";
_dialogosalirtitulo = "¡Atención!";
_nuevoimagentitulo = "Nueva imagen";
_textocolorfondo = "Color de fondo";
_textoimagenguardada = "Imagen guardada como ";
_msgerrorguardar = "No se pudo guardar.";
_brushsize_text = "Tamaño del pincel";
// _set dereferences these three fields, so calling it before this point fails on null.
_btndeletetext = new CSBuilder();
_btnsharetext = new CSBuilder();
_btnedittext = new CSBuilder();
return "";
}
}
