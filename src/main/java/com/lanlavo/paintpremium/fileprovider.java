package com.lanlavo.paintpremium;

import anywheresoftware.b4a.BA;

/**
 * Shares files with other apps: a file copied into _sharedfolder gets a content URI from the app's
 * file provider, whose authority is the package name + ".provider".
 */
public class fileprovider {
    private BA ba;
public String _sharedfolder = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    public starter _starter = null;

public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
ba = _ba;
// The "shared" sub folder of the app's external folder, created when missing.
_sharedfolder = _starter._rp.GetSafeDirDefaultExternal("shared");
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
return androidx.core.content.FileProvider.getUriForFile(ba.context,ba.packageName+".provider",new java.io.File(_sharedfolder,_filename));
}
}
