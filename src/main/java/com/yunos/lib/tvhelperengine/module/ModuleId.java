/*
 * Identifies a module by a name plus a category. The one-argument form uses an empty category, so
 * ModuleId("a") never equals ModuleId("a","b"). ModuleManager uses instances as HashMap keys:
 * equals compares both parts and hashCode combines their string hashes.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.StringUtils;

public class ModuleId {
	private String name;
	private String category;
    // name only
	public ModuleId(String name) {
        LogicAssert.check(StringUtils.isNotEmpty(name));
        this.name = name;
        this.category="";
	}
    // name+category
    public ModuleId(String name, String category) {
        LogicAssert.check(StringUtils.isNotEmpty(name));
        LogicAssert.check(StringUtils.isNotEmpty(category));
        this.name = name;
        this.category=category;
    }
	
	public String getCategory() {
		return category;
	}
	
	@Override
	public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null) {
            if (obj == this) {
                result = true;
            } else if (obj.getClass() == getClass()) {
                ModuleId other = (ModuleId) obj;
                boolean equal = true;
                equal&=(name.equals(other.name));
                equal&=(category.equals(other.category));
                result = equal;
            }
        }
        return result;
	}

	@Override
	public int hashCode() {
		return name.hashCode()*category.hashCode();
	}

    @Override
    public String toString() {
        // An empty category prints as _null_, so ModuleId("player") shows as [player@_null_].
        String safeCategory = StringUtils.isNotEmpty(category)?category:"_null_";
        return "["+name+"@"+safeCategory+"]";
    }
}
