/*
 * Inflates the send bar layout and wires every button, emoji view and menu entry to the single
 * onClick. onClick tells them apart by tag first (Emojicon for emojis, Integer for menu entries),
 * then by view id. Menu entries are held in two parallel lists filled by registerMenuItem and
 * become views only in initMenuView, so later registrations appear only after another
 * initMenuView. Voice mode swaps the text field and send button for the talk button, and at most
 * one of the emoji and menu panels is open. Touches on the talk button go straight to the
 * SendBarListener.
 */
package com.lanvelor.evdevan.chat.ui.widget.chat.sendbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.ui.ChatUiHelper;
import com.lanvelor.evdevan.chat.ui.widget.chat.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * The send bar: a text field with its send button, a press-to-talk button in voice mode, an emoji
 * panel and the "+" menu of the items registered before initMenuView.
 */
public class FNChatInputMenu extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    private EditText textEdit;
    private Button modeButton;
    private Button talkButton;
    private Button sendButton;
    private LinearLayout emojiPanel;
    private LinearLayout menuPanel;
    private SendBarListener listener;
    /**
     * Each entry is {titleRes, iconRes, itemType}. Index i matches menuListeners at i and the
     * Integer tag of the i-th menu view.
     */
    private final List<int[]> menuItems = new ArrayList<int[]>();
    private final List<ChatInputMenuItemListener> menuListeners = new ArrayList<ChatInputMenuItemListener>();

    public FNChatInputMenu(Context context) {
        super(context);
        initViews();
    }

    public FNChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FNChatInputMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.fnchat_chat_input_menu, this);
        textEdit = (EditText) findViewById(R.id.fnchat_input_edt_text);
        modeButton = (Button) findViewById(R.id.fnchat_input_btn_mode);
        talkButton = (Button) findViewById(R.id.fnchat_input_btn_talk);
        sendButton = (Button) findViewById(R.id.fnchat_input_btn_send);
        emojiPanel = (LinearLayout) findViewById(R.id.fnchat_input_layout_emoji);
        menuPanel = (LinearLayout) findViewById(R.id.fnchat_input_layout_menu);
        modeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        findViewById(R.id.fnchat_input_btn_emoji).setOnClickListener(this);
        findViewById(R.id.fnchat_input_btn_more).setOnClickListener(this);
        talkButton.setOnTouchListener(this);
        // One TextView per Emojicon.DATA entry, tagged with it so onClick can tell emojis from
        // buttons.
        for (Emojicon emojicon : Emojicon.DATA) {
            TextView view = new TextView(getContext());
            view.setText(emojicon.getEmoji());
            view.setTextSize(24);
            view.setPadding(12, 8, 12, 8);
            view.setTag(emojicon);
            view.setOnClickListener(this);
            emojiPanel.addView(view);
        }
    }

    public void setChatInputMenuListener(SendBarListener listener) {
        this.listener = listener;
    }

    public void registerMenuItem(int titleRes, int iconRes, int itemType, ChatInputMenuItemListener listener) {
        menuItems.add(new int[] {titleRes, iconRes, itemType});
        menuListeners.add(listener);
    }

    /** Builds the "+" menu from the registered items. */
    public void initMenuView() {
        // Clears earlier views, so calling this again after more registrations rebuilds the whole
        // menu without duplicates.
        menuPanel.removeAllViews();
        for (int i = 0; i < menuItems.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(menuItems.get(i)[0]);
            item.setCompoundDrawablesWithIntrinsicBounds(0, menuItems.get(i)[1], 0, 0);
            item.setGravity(Gravity.CENTER);
            item.setPadding(16, 8, 16, 8);
            item.setClickable(true);
            // The tag is the position, not the item type; onClick looks up both lists by it.
            item.setTag(Integer.valueOf(i));
            item.setOnClickListener(this);
            menuPanel.addView(item);
        }
    }

    /** Closes the emoji panel and the "+" menu. */
    public void collapse() {
        emojiPanel.setVisibility(GONE);
        menuPanel.setVisibility(GONE);
    }

    /** Closes the panels and goes back to text input; the typed text stays. */
    public void resetMenu() {
        collapse();
        setVoiceMode(false);
    }

    /** Closes an open panel; true if there was one. */
    public boolean onBackPressed() {
        // Checked before collapse hides the panels. With the emoji panel open, the first back
        // press closes it and returns true; the next returns false.
        boolean open = emojiPanel.getVisibility() == VISIBLE || menuPanel.getVisibility() == VISIBLE;
        collapse();
        return open;
    }

    private void setVoiceMode(boolean voice) {
        textEdit.setVisibility(voice ? GONE : VISIBLE);
        sendButton.setVisibility(voice ? GONE : VISIBLE);
        talkButton.setVisibility(voice ? VISIBLE : GONE);
        modeButton.setText(voice ? R.string.fnchat_input_keyboard : R.string.fnchat_input_voice);
    }

    private void toggle(View panel) {
        // Opening one panel closes the other first; clicking the open panel's button closes it.
        boolean show = panel.getVisibility() != VISIBLE;
        collapse();
        panel.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            // The soft keyboard is hidden only when a panel opens, not when one closes.
            ChatUiHelper.hideSoftInput();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tags are checked before ids because emoji and menu views are built in code and have no
        // id from the layout.
        if (v.getTag() instanceof Emojicon) {
            Emojicon emojicon = (Emojicon) v.getTag();
            // Inserted at the start of the selection. The listener is told afterwards, so the text
            // already holds the emoji.
            textEdit.getText().insert(textEdit.getSelectionStart(), emojicon.getEmoji());
            if (listener != null) {
                listener.onEmojiconSelected(emojicon);
            }
        } else if (v.getTag() instanceof Integer) {
            int index = (Integer) v.getTag();
            // The listener gets the registered item type, not the index.
            menuListeners.get(index).onItemClick(menuItems.get(index)[2], v);
        } else if (id == R.id.fnchat_input_btn_mode) {
            collapse();
            // A visible talk button means voice mode is on, so the new mode is its opposite.
            setVoiceMode(talkButton.getVisibility() != VISIBLE);
            ChatUiHelper.hideSoftInput();
        } else if (id == R.id.fnchat_input_btn_emoji) {
            // Picking emojis forces text mode, so the text field is there to take them.
            setVoiceMode(false);
            toggle(emojiPanel);
        } else if (id == R.id.fnchat_input_btn_more) {
            toggle(menuPanel);
        } else if (id == R.id.fnchat_input_btn_send) {
            String text = textEdit.getText().toString();
            // Blank or whitespace-only text is not sent and stays in the field, as does any text
            // when no listener is set. Sent text goes untrimmed, and the field is cleared only
            // after the listener returns.
            if (text.trim().length() > 0 && listener != null) {
                listener.onTextSelected(text);
                textEdit.setText("");
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a listener the touch is not consumed, leaving the button's default handling.
        return listener != null && listener.onInputTouch(v, event);
    }
}
