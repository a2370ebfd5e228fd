/*
 * Carries one bus message: a source string and a code that pick listeners, optional arguments, and
 * two spare ints. The two constructors differ only in how the arguments array is built.
 */
package com.evdevan.chat.ui.common.eventbus;

public class Event {
    public int what;
    public String eventSource;
    // 参数, 可选
    public Object[] objs;
    public int arg1;
    public int arg2;

    public Event(){}

    /**
     * A single argument is wrapped in a one-element array, so a null argument still gives an array
     * of length one.
     */
    public Event(String eventSource, int what, Object obj){
        this.what = what;
        this.eventSource = eventSource;
        this.objs = new Object[]{obj};
    }

    public Event(String eventSource, int what, Object... objs) {
        this.what = what;
        this.eventSource = eventSource;
        this.objs = objs;
    }
}
