package com.meizu.flyme.remotecontrolphone.entity;

import java.util.List;

/**
 * Holds a problem entry with its Help list; the two constants are the strings "0" and "1".
 */
public class Problem {

    public static final String FREQUECY_PROBLEM = "0";

    public static final String SUMMARY_PROBLEM = "1";

    public int id;
    public String name;
    public String type;
    public List<Help> helpList;
}
