/*
 * Keeps a static map from folder id to MediaFolder. The root folder with id "0" is created and
 * registered when the class is first loaded, so lookups of "0" succeed from the start.
 */
package com.yunos.lib.tvhelperengine.cling.media;

import java.util.HashMap;

import org.teleal.cling.f.b.a.a;
import org.teleal.cling.f.b.c;

/**
 * INFO:
 *
 * 媒体注册表
 *
 */
public class MediaRegistry
{
    private static HashMap<String, MediaFolder> folders = new HashMap<String, MediaFolder>();
    
    /**
     * This must stay below the folders declaration: static fields initialize in order, and
     * createRoot puts the root into folders.
     */
    private static MediaFolder rootFolder = MediaRegistry.createRoot();

    protected static MediaFolder createRoot(){
        
        // The descriptor gets fixed values, including "0" as its own id, before being wrapped as
        // the root folder.
        a dir = new a();
        
        dir.a("0");
        dir.b("-1");
        dir.c("GNaP MediaServer root directory");
        dir.d("GNaP Media Server");
        dir.a(true);
        dir.b(true);
        dir.a(c.NOT_WRITABLE);
        dir.a(0);
        
        MediaFolder root = new MediaFolder("0", dir);
        
        folders.put("0", root);
        
        return root;
    }
    
    public static MediaFolder getFolder(String id){
        // An unknown id yields null rather than an exception.
        return folders.containsKey(id) ? folders.get(id) : null;
    }
    
    public static boolean containsFolder(String id){
        return folders.containsKey(id);
    }
    
}
