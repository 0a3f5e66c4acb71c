/*
 * Holds a media folder's id and descriptor, and exposes a path only once the folder has been
 * marked as resolved.
 */
package com.yunos.lib.tvhelperengine.cling.media;

import org.teleal.cling.f.b.a.a;

/**
 * INFO:
 *
 * 媒体目录（用于DLNA）
 *
 */
public class MediaFolder
{
    private String name = null;
    private a info = null;
    private String path = null;
    private boolean resolved = false;
    
    public MediaFolder( String id, a info) {
        this.name = id;
        this.info = info;
        this.path = null;
        this.resolved = false;
    }
    
    public String getPath(){
        // Gives null whenever the folder is unresolved, even if a path has been stored.
        return this.resolved && null != this.path ? this.path : null;
    }
    
    public boolean isResolved(){
        return this.resolved;
    }
}
