/*
 * Plain data holder with public fields and no behavior of its own.
 */
package com.meizu.flyme.remotecontrolphone.entity;

public class Help {

    public int problem_id;

    public int device_id;

    public String imgUrl;

    public String imgColor;

    public int order;

    public String des;
}
