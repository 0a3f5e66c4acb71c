/*
 * Empty abstract base class over AppCompatActivity; it adds no members of its own.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class AppBaseActivity extends AppCompatActivity {
}
