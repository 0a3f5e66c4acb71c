package com.meizu.flyme.remotecontrolphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.widget.ImeListenerLayout;
import com.yunos.lib.tvhelperengine.input.ModuleRegistry;
import com.yunos.tv.lib.ali_tvidclib.packet.IdcRawPacket_Ime_StartInput;
import com.yunos.tv.lib.ali_tvidclib.packet.SetInputMethodResultPacket;

/**
 * Types text for the TV's input field. Started when the TV asks for text: by the engine's input
 * start (extras IsShow and StartImeInfo) or by the TV app's "ime" command over the WebSocket. It
 * closes when the TV hides its input, when the soft keyboard goes away, or once the text is sent.
 */
public class RemoteInputActivity extends AppBaseActivity {
    private ImeListenerLayout rootView;
    private EditText inputView;
    /**
     * Registered in onCreate and removed in onDestroy. The two must stay paired or the remote
     * control keeps a finished activity.
     */
    private final RemoteInputControlImpl control = new RemoteInputControlImpl(this);
    private IdcRawPacket_Ime_StartInput startInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new ImeListenerLayout(this);
        rootView.setOnSoftKeyboardListener(new RemoteInputSoftKeyboardListener(this));
        inputView = new EditText(this);
        // The keyboard offers a send action, which the editor action listener handles.
        inputView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputView.setOnEditorActionListener(new RemoteInputEditorActionListener(this));
        rootView.addView(inputView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView);
        RemoteManager.INSTANCE.getRemoteControl().addReceiveCallback(control);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later requests reach the running instance here. getIntent still returns the first
        // intent, because setIntent is not called.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Only an explicit IsShow of false closes the activity. A missing key falls through.
        if (extras.containsKey("IsShow") && !extras.getBoolean("IsShow")) {
            finish();
            return;
        }
        IdcRawPacket_Ime_StartInput info = extras.getParcelable("StartImeInfo");
        // A request without StartImeInfo keeps the earlier startInput, so the text still goes back
        // the way first asked.
        if (info != null) {
            startInput = info;
            info.applyToEditText(this, inputView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        rootView.setActivityResumed(true);
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause, so the layout never sees a paused activity as
        // resumed.
        rootView.setActivityResumed(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        RemoteManager.INSTANCE.getRemoteControl().removeReceiveCallback(control);
        super.onDestroy();
    }

    /**
     * Shows the TV's current text, with the cursor at its end.
     */
    final void setInputText(String text) {
        inputView.setText(text);
        inputView.setSelection(inputView.getText().length());
    }

    /**
     * Sends the text to the TV the way it asked for it, then closes.
     */
    final void submitInput() {
        String text = inputView.getText().toString();
        // With an engine request, the text goes back as a result packet, and is not sent if the
        // engine is disconnected. Otherwise it goes over the remote control. Either way the
        // activity closes.
        if (startInput != null) {
            if (ModuleRegistry.getInstance().isConnected()) {
                SetInputMethodResultPacket packet = new SetInputMethodResultPacket();
                packet.text = text;
                ModuleRegistry.getInstance().send(packet);
            }
        } else {
            RemoteManager.INSTANCE.getRemoteControl().sendText(text);
        }
        finish();
    }
}
