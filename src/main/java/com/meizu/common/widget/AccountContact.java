/*
 * Mutable record of one directory: account name and type, labels, id.
 */
package com.meizu.common.widget;

class AccountContact {

    public String accountName;
    public String accountType;
    public String displayName;
    public String label;
    public long contactId;

    public AccountContact() {
    }
}
