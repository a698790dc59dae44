/*
 * Runnable that hands an Intent to the owning AtyBaseLock's mHandler, as a pooled Message whose
 * what is AtyBase.ONMESSAGE_RECEIVERHANDLER_FLAG and whose obj is the Intent. The Intent is then
 * handled on the handler's thread, whichever thread runs this.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Message;

class HandlerMessagePoster implements Runnable {

    final AtyBaseLock  owner;
    private final Intent intent;

    HandlerMessagePoster(AtyBaseLock atyBaseLock,Intent intent){
        owner = atyBaseLock;
        this.intent = intent;
    }
    @Override
    public void run() {
        Message message = Message.obtain();
        message.obj = intent;
        message.what = AtyBase.ONMESSAGE_RECEIVERHANDLER_FLAG;
        owner.mHandler.sendMessage(message);
    }
}
