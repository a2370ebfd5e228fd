/*
 * Routes a send-bar menu click by its type: 1 opens the camera and 2 the gallery, matching
 * menuTypes in SendBarImpl; any other type is ignored.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.view.View;

import com.lanvelor.evdevan.chat.ui.widget.chat.sendbar.ChatInputMenuItemListener;

class SendBarItemListener implements ChatInputMenuItemListener{

    final SendBarImpl sendBar;

    SendBarItemListener(SendBarImpl sendBarImpl) {
        sendBar = sendBarImpl;
    }

    @Override
    public void onItemClick(int requestType, View v) {
        switch(requestType){
        case 1:
            sendBar.openCamera();
            break;
        case 2:
            sendBar.openGallery();
            break;
            default:
                break;
        }
    }

}
