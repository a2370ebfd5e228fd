/*
 * Abstract settings page for a chat. The layout is inflated once; fixed controls are found by id,
 * while member buttons and the add and remove buttons are made in code. All clicks meet in
 * onClick, which calls the matching abstract hook, and the subclass answers through the protected
 * update and set methods, which only change what is shown. setUser and setGroup rebuild the member
 * row and drop the add and remove buttons, so showAddButton and showLessButton must be called
 * after them.
 */
package com.lanvelor.evdevan.chat.ui.widget.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;

import java.util.List;

/**
 * Detail page of a chat: title with a close button, the members (each a button) followed by the
 * add and remove buttons when shown, the members count, the group name with its rename button,
 * the switches (this chat's notify, all chats' notify, pin on top) and delete-and-exit. The
 * update and set methods only show state; the user's actions reach the hooks.
 */
public abstract class GroupDetailView extends FrameLayout implements View.OnClickListener {
    public enum PageType {
        pageSetting
    }

    private TextView titleView;
    private LinearLayout membersLayout;
    private TextView allUsersView;
    private View groupNameLayout;
    private EditText groupNameEdit;
    private CheckBox notifyBox;
    private CheckBox notifyAllBox;
    private CheckBox topBox;
    private Button deleteExitButton;
    /**
     * Made once in initViews and reused. Each is in the member row only while its parent is set.
     */
    private Button addButton;
    private Button lessButton;
    /**
     * Holds the type passed to setPageType; pageSetting is both the default and the only value.
     */
    private PageType pageType = PageType.pageSetting;

    public GroupDetailView(Context context) {
        super(context);
        initViews();
    }

    public GroupDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GroupDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.fnchat_group_detail, this);
        titleView = (TextView) findViewById(R.id.fnchat_group_detail_tv_title);
        membersLayout = (LinearLayout) findViewById(R.id.fnchat_group_detail_layout_members);
        allUsersView = (TextView) findViewById(R.id.fnchat_group_detail_tv_all_users);
        groupNameLayout = findViewById(R.id.fnchat_group_detail_layout_group_name);
        groupNameEdit = (EditText) findViewById(R.id.fnchat_group_detail_edt_group_name);
        notifyBox = (CheckBox) findViewById(R.id.fnchat_group_detail_cb_notify);
        notifyAllBox = (CheckBox) findViewById(R.id.fnchat_group_detail_cb_notify_all);
        topBox = (CheckBox) findViewById(R.id.fnchat_group_detail_cb_top);
        deleteExitButton = (Button) findViewById(R.id.fnchat_group_detail_btn_delete_exit);
        // The check boxes are in this list too. Their own click toggles them before the listener
        // runs, so onClick reads the new state.
        int[] clickable = {R.id.fnchat_group_detail_btn_close, R.id.fnchat_group_detail_btn_rename,
                R.id.fnchat_group_detail_cb_notify, R.id.fnchat_group_detail_cb_notify_all,
                R.id.fnchat_group_detail_cb_top, R.id.fnchat_group_detail_btn_delete_exit};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        // Not placed yet; showAddButton and showLessButton put them in the member row.
        addButton = newButton("+");
        lessButton = newButton("-");
    }

    private Button newButton(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        // Every button made here, member heads included, reports to this view's onClick.
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Matched by identity, because these buttons were made in code and have no layout id.
        // Member heads are told apart by their MinUser tag for the same reason.
        if (v == addButton) {
            onAddButtonClick();
        } else if (v == lessButton) {
            onLessButtonClick();
        } else if (v.getTag() instanceof MinUser) {
            onUserClick((MinUser) v.getTag());
        } else if (id == R.id.fnchat_group_detail_btn_close) {
            onClose();
        } else if (id == R.id.fnchat_group_detail_btn_rename) {
            // Sends whatever is typed, possibly empty or unchanged; the title is not updated here.
            onGroupNameChanged(groupNameEdit.getText().toString());
        } else if (id == R.id.fnchat_group_detail_cb_notify) {
            // isChecked already holds the value after the tap.
            onConfigMsgNotifyChanged(notifyBox.isChecked());
        } else if (id == R.id.fnchat_group_detail_cb_notify_all) {
            onConfigMsgNotifyAllChanged(notifyAllBox.isChecked());
        } else if (id == R.id.fnchat_group_detail_cb_top) {
            onPlaceMsgTopChanged(topBox.isChecked());
        } else if (id == R.id.fnchat_group_detail_btn_delete_exit) {
            onDeleteAndExit();
        }
    }

    /** A member's head was clicked. */
    protected abstract void onUserClick(MinUser user);

    /** The rename button, with the name typed. */
    protected abstract void onGroupNameChanged(String text);

    /** The close button. */
    protected abstract void onClose();

    protected abstract void onDeleteAndExit();

    /** The add ("+") button after the members. */
    protected abstract void onAddButtonClick();

    /** The remove ("-") button after the members. */
    protected abstract void onLessButtonClick();

    /** This chat's notify switch. */
    protected abstract void onConfigMsgNotifyChanged(boolean on);

    /** The notify switch of all chats. */
    protected abstract void onConfigMsgNotifyAllChanged(boolean on);

    /** The pin-on-top switch. */
    protected abstract void onPlaceMsgTopChanged(boolean on);

    /**
     * setChecked does not trigger the click listener, so showing state here never calls the hooks
     * back.
     */
    protected void updateConfigMsgNotify(boolean on) {
        notifyBox.setChecked(on);
    }

    protected void updateConfigMsgNotifyAll(boolean on) {
        notifyAllBox.setChecked(on);
    }

    protected void updateConfigMsgTop(boolean on) {
        topBox.setChecked(on);
    }

    /** Marks the members row as being in its remove state. */
    protected void updateStateDel(boolean del) {
        // Only sets the selected state, which a ViewGroup also passes on to its child buttons.
        membersLayout.setSelected(del);
    }

    protected void setAllGroupUserNumText(String text) {
        allUsersView.setText(text);
    }

    protected void setPageType(PageType type) {
        pageType = type;
    }

    protected void setButtonDeleteAndExitVisible(boolean visible) {
        deleteExitButton.setVisibility(visible ? VISIBLE : GONE);
    }

    protected void setLayoutAllGroupUserVisible(boolean visible) {
        allUsersView.setVisibility(visible ? VISIBLE : GONE);
    }

    protected void setLayoutGroupNameVisible(boolean visible) {
        groupNameLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    protected void setLayoutPlaceMsgTopVisible(boolean visible) {
        topBox.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows the title, and puts it in the group name field to be edited. */
    protected void setTitleText(String title) {
        titleView.setText(title);
        // With the title already in the field, the rename button sends the current name unless the
        // user edits it.
        groupNameEdit.setText(title);
    }

    /** Shows this one user as the member (a single chat); the add and remove buttons go. */
    public void setUser(MinUser user) {
        // removeAllViews also takes out the add and remove buttons, so their parent is null again
        // and they can be re-added.
        membersLayout.removeAllViews();
        addMember(user);
    }

    /** Shows these members (none for null); the add and remove buttons go. */
    public void setGroup(List<? extends MinUser> users) {
        membersLayout.removeAllViews();
        // A null list leaves the row empty.
        if (users != null) {
            for (MinUser user : users) {
                addMember(user);
            }
        }
    }

    protected void showAddButton() {
        // The parent check keeps a second call from adding the same view again, which addView
        // would reject. Buttons go at the end, so setGroup, then showAddButton, then
        // showLessButton gives members, "+", "-".
        if (addButton.getParent() == null) {
            membersLayout.addView(addButton);
        }
    }

    protected void showLessButton() {
        if (lessButton.getParent() == null) {
            membersLayout.addView(lessButton);
        }
    }

    private void addMember(MinUser user) {
        // A null or empty nick falls back to the uuid.
        Button head = newButton(user.nick != null && user.nick.length() > 0 ? user.nick : user.uuid);
        // onClick reads this tag to know a member head was clicked and which user it stands for.
        head.setTag(user);
        membersLayout.addView(head);
    }
}
