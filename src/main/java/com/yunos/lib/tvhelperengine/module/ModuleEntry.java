/*
 * One remote module's advertised version, id and extra properties, plus the local handle created
 * once a listener sees it online.
 */
package com.yunos.lib.tvhelperengine.module;

class ModuleEntry {
    final ModuleManager owner;
    // from remote
    public int version;
    public int id;
    public String extra;
    // at local
    public ModuleHandle handle;

    public ModuleEntry(ModuleManager manager,int version, int id, String extProp) {
        this.owner=manager;
        this.version = version;
        this.id = id;
        this.extra = extProp;
    }
}
