/*
 * Hosts the relation manager panel: a radio group of four tabs (fans, follows, rivals, blacklist)
 * above a frame that shows one list view at a time. initContentView inflates the layout and wires
 * the group, then initContentData requests the profile for the counts and selects the fans tab. A
 * checked button goes through TabCheckedListener to findIndexById and onTabChanged, which swaps in
 * a lazily built, cached tab view. Labels are updated from MyInfoCallback and, while observers are
 * registered, from size-change events via ContactEventListener.
 */
package com.evdevan.chat.ui.widget.relation.contact;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evdevan.chat.ui.common.eventbus.EventCenter;
import com.evdevan.chat.ui.common.eventbus.EventListener;
import com.evdevan.chat.ui.common.eventbus.EventSource;
import com.evdevan.chat.ui.common.util.ConvertUtil;
import com.evdevan.chat.ui.widget.base.BaseFrameView;
import com.lanvelor.evdevan.chat.lib.ui.R;

/**
 * 关系管理Tab
 */
public class RelationContact extends BaseFrameView {

    /**
     * Tab indices; they double as positions in TAB_VIEW_IDS and as the index carried in
     * size-change events.
     */
    public static final int TAB_FANS = 0;
    public static final int TAB_FOLLOWS = 1;
    public static final int TAB_RIVALS = 2;
    public static final int TAB_BLACKS = 3;
    /**
     * Radio button ids in tab-index order, so TAB_VIEW_IDS[TAB_RIVALS] is the rivals button;
     * findIndexById and showTabViewByIndex depend on this order.
     */
    private static final int[] TAB_VIEW_IDS = {
            R.id.fnchat_relation_tab_rb_fans,
            R.id.fnchat_relation_tab_rb_follows,
            R.id.fnchat_relation_tab_rb_rivals,
            R.id.fnchat_relation_tab_rb_blacklist
    };

    // ===================================== widgets
    private FrameLayout mFlRelationContactContent;
    private RadioGroup mRgRelationTab;
    private RadioButton mRbRelationFans, mRbRelationFollows, mRbRelationRivals, mRbRelationBlacklist;

    // ===================================== cache
    private RelationContactTabFans mRelationContactFans;
    private RelationContactTabFollows mRelationContactFollows;
    private RelationContactTabRivals mRelationContactRivals;
    private RelationContactTabBlacklist mRelationContactBlacklist;

    // ===================================== controller & listener
    private EventListener contactEventListener;
    private RelationContactController relationContactController = new RelationContactController();

    /**
     * initContentData runs after super returns and touches mRgRelationTab and the content frame,
     * which initContentView assigns.
     */
    public RelationContact(Context context) {
        super(context);
        initContentData(context);
    }

    /**
     * Linear search over TAB_VIEW_IDS; for example, the follows button id returns 1, while an id
     * not in the table yields 0, the fans tab.
     */
    final int findIndexById(int tabId) {
        int index = 0;
        for (int i = 0; i < TAB_VIEW_IDS.length; i++) {
            if (tabId == TAB_VIEW_IDS[i]) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Clears the frame, then adds the tab's view. The view is created on first use and kept in its
     * field, so later switches reuse the same instance and its loaded data. An index outside 0..3
     * leaves the frame empty.
     */
    final void onTabChanged(int tabIndex) {
        mFlRelationContactContent.removeAllViews();
        switch (tabIndex) {
            case TAB_FANS:
                if (mRelationContactFans == null) {
                    mRelationContactFans = new RelationContactTabFans(getContext());
                    // currentCheckedTab is assigned after the tab's constructor returns, so during
                    // that constructor it still holds 0, the fans value.
                    mRelationContactFans.currentCheckedTab = TAB_FANS;
                }
                mFlRelationContactContent.addView(mRelationContactFans);
                break;
            case TAB_FOLLOWS:
                if (mRelationContactFollows == null) {
                    mRelationContactFollows = new RelationContactTabFollows(getContext());
                    mRelationContactFollows.currentCheckedTab = TAB_FOLLOWS;
                }
                mFlRelationContactContent.addView(mRelationContactFollows);
                break;
            case TAB_RIVALS:
                if (mRelationContactRivals == null) {
                    mRelationContactRivals = new RelationContactTabRivals(getContext());
                    mRelationContactRivals.currentCheckedTab = TAB_RIVALS;
                }
                mFlRelationContactContent.addView(mRelationContactRivals);
                break;
            case TAB_BLACKS:
                if (mRelationContactBlacklist == null) {
                    mRelationContactBlacklist = new RelationContactTabBlacklist(getContext());
                    mRelationContactBlacklist.currentCheckedTab = TAB_BLACKS;
                }
                mFlRelationContactContent.addView(mRelationContactBlacklist);
                break;
        }
    }

    /**
     * If check changes the selection, the group's listener also runs onTabChanged; that second
     * call only removes and re-adds the same cached view.
     */
    private void showTabViewByIndex(int tabIndex){
        mRgRelationTab.check(TAB_VIEW_IDS[tabIndex]);
        onTabChanged(tabIndex);
    }

    /**
     * Formats the count with ConvertUtil.formatNumber and writes it into the matching button's
     * label inside full-width parentheses; an unknown index changes nothing.
     */
    final void updateTabListSize(int tabIndex, int listSize) {
        String size = ConvertUtil.formatNumber(listSize);
        if (tabIndex == TAB_FANS) {
            mRbRelationFans.setText(String.format("粉丝（%s）", size));
        } else if (tabIndex == TAB_FOLLOWS) {
            mRbRelationFollows.setText(String.format("关注（%s）", size));
        } else if (tabIndex == TAB_RIVALS) {
            mRbRelationRivals.setText(String.format("对手（%s）", size));
        } else if (tabIndex == TAB_BLACKS) {
            mRbRelationBlacklist.setText(String.format("黑名单（%s）", size));
        }
    }

    @Override
    public void addObservers() {
        // Keeps one listener instance so addObservers and removeObservers refer to the same object
        // for this source and event.
        if (contactEventListener == null) {
            contactEventListener = new ContactEventListener(this);
        }
        EventCenter.getInstance().addObserver(contactEventListener, EventSource.CONTACT_EVENTSOURCE, EventSource.CONTACT_SIZE_CHANGE);
    }

    @Override
    public void removeObservers() {
        if (contactEventListener != null) {
            EventCenter.getInstance().removeObserver(contactEventListener, EventSource.CONTACT_EVENTSOURCE, EventSource.CONTACT_SIZE_CHANGE);
            // Cleared so a repeat call does nothing and the next addObservers builds a fresh
            // listener.
            contactEventListener = null;
        }
    }

    @Override
    protected View initContentView(Context context) {
        // Inflated without a parent; the frame, group and four buttons found here are what
        // onTabChanged and updateTabListSize use.
        View view = View.inflate(context, R.layout.fnchat_relation_tab_contacts, null);
        mFlRelationContactContent = view.findViewById(R.id.fnchat_relation_tab_contacts_content);
        mRgRelationTab = view.findViewById(R.id.fnchat_relation_tab_rg);
        mRbRelationFans = view.findViewById(R.id.fnchat_relation_tab_rb_fans);
        mRbRelationFollows = view.findViewById(R.id.fnchat_relation_tab_rb_follows);
        mRbRelationRivals = view.findViewById(R.id.fnchat_relation_tab_rb_rivals);
        mRbRelationBlacklist = view.findViewById(R.id.fnchat_relation_tab_rb_blacklist);
        mRgRelationTab.setOnCheckedChangeListener(new TabCheckedListener(this));
        return view;
    }

    @Override
    protected void initContentData(Context context) {
        // Counts appear only when MyInfoCallback is invoked, while the fans tab is shown right
        // away regardless.
        relationContactController.getMyselfInfo(new MyInfoCallback(this));
        showTabViewByIndex(TAB_FANS);
    }

    /**
     * Refreshes a tab only if it has been built; tabs never shown are skipped.
     */
    public void notifyTabRefresh(int index) {
        if (index == TAB_FANS) {
            if (mRelationContactFans != null) {
                mRelationContactFans.onRefresh();
            }
        } else if (index == TAB_FOLLOWS) {
            if (mRelationContactFollows != null) {
                mRelationContactFollows.onRefresh();
            }
        } else if (index == TAB_RIVALS) {
            if (mRelationContactRivals != null) {
                mRelationContactRivals.onRefresh();
            }
        } else if (index == TAB_BLACKS) {
            if (mRelationContactBlacklist!=null) {
                mRelationContactBlacklist.onRefresh();
            }
        }
    }

    public void notifyTabRedPointShow(int tabIndex, boolean show) {

    }

    /**
     * Calls onDialogDismiss on each built tab and nulls its field, so a later onTabChanged builds
     * a new one; the base class runs last.
     */
    @Override
    public void onDialogDismiss() {
        if (mRelationContactFans!=null){
            mRelationContactFans.onDialogDismiss();
            mRelationContactFans = null;
        }
        if (mRelationContactFollows!=null){
            mRelationContactFollows.onDialogDismiss();
            mRelationContactFollows = null;
        }
        if (mRelationContactRivals!=null){
            mRelationContactRivals.onDialogDismiss();
            mRelationContactRivals = null;
        }
        if (mRelationContactBlacklist!=null){
            mRelationContactBlacklist.onDialogDismiss();
            mRelationContactBlacklist = null;
        }
        super.onDialogDismiss();
    }
}
