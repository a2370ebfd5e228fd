package com.evdevan.chat.ui.widget.homepage.info;

import android.os.Handler;
import android.os.Looper;

import com.evdevan.chat.ui.common.util.AddressPicker;

/**
 * Background task that UpdateInfo starts on a new thread. It loads the area data off the main
 * thread, then posts AreaDataApplier to the main looper, because only that thread may touch the
 * spinners.
 */
class AreaDataLoader implements Runnable {

    final UpdateInfo updateInfo;

    AreaDataLoader(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public void run() {
        // 加载文件，耗时操作，在线程中运行
        AddressPicker.loadData(updateInfo.getContext());
        // 在主线程设置到Spinner中
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new AreaDataApplier(this));//往主线程post数据，加载列表
    }
}
