/*
 * Bare FrameLayout with the same three constructors as the other views in this package, each
 * calling a private init after super.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class _ImplPattern extends FrameLayout{
    
    public _ImplPattern(Context context) {
        super(context);
        init();
    }
    
    public _ImplPattern(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public _ImplPattern(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    /**
     * Empty, so the view behaves as a plain FrameLayout.
     */
    private void init(){
        
    }
    
}
