/*
 * Builds the message board in code as a vertical stack and maps each MessageBoard call onto one of
 * its views; nothing is inflated from XML.
 */
package com.evdevan.chat.ui.widget.homepage.message.board;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The message board as a view: counts on top, then the input, then the messages.
 */
public class MessageBoardImpl extends LinearLayout implements MessageBoard {
    private final TextView mMsgCountTv;
    private final TextView mNewMsgTv;
    private final EditText mInputEdt;
    private final ListView mListView;
    private MessageBoardListener mListener;

    public MessageBoardImpl(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mMsgCountTv = new TextView(context);
        mNewMsgTv = new TextView(context);
        // Hidden until showNewMsgView(true) is called; setNewMsgCount only changes the text, so
        // both calls are needed to show a count.
        mNewMsgTv.setVisibility(GONE);
        mInputEdt = new EditText(context);
        mListView = new ListView(context);
        addView(mMsgCountTv);
        addView(mNewMsgTv);
        addView(mInputEdt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    @Override
    public void setHint(String hint) {
        mInputEdt.setHint(hint);
    }

    @Override
    public void setListener(MessageBoardListener listener) {
        mListener = listener;
    }

    @Override
    public void setMsgCount(int count) {
        // A count of 12 reads "留言（12）".
        mMsgCountTv.setText("留言（" + count + "）");
    }

    @Override
    public void setNewMsgCount(int count) {
        // A count of 3 reads "3条新留言".
        mNewMsgTv.setText(count + "条新留言");
    }

    @Override
    public void showNewMsgView(boolean isShow) {
        mNewMsgTv.setVisibility(isShow ? VISIBLE : GONE);
    }
}
