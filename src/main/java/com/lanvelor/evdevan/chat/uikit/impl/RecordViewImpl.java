/*
 * Voice recording overlay. It inflates a layout with a microphone image and a hint line, turns a
 * press-and-hold gesture into start, stop and cancel calls on a VoiceRecordCallback, and swaps the
 * microphone image to match the amplitude it is given. Event positions are relative to the touched
 * view, so a y below zero means the finger is above its top edge; dragging there switches the hint
 * to the cancel message, and releasing there cancels.
 */
package com.lanvelor.evdevan.chat.uikit.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.uikit.listener.VoiceRecordCallback;
import com.lanvelor.evdevan.chat.uikit.listener.VoiceRecordView;

public class RecordViewImpl extends FrameLayout implements VoiceRecordView{
    
    /**
     * Kept so onTouch can look up the hint strings.
     */
    private Context context;
    private ImageView micImage;
    private TextView hintText;
    private int[] amplitudeIcons;
    private VoiceRecordCallback listener = null;
    
    public RecordViewImpl(Context context) {
        super(context);
        init(context);
    }

    
    public RecordViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordViewImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.fnchat_record_view, this);
        micImage = (ImageView) findViewById(R.id.fnchat_iv_mic);
        hintText = (TextView) findViewById(R.id.fnchat_tv_recording_hint);
        
        // Fourteen drawables, indexed 0 to 13 by setMaxAmplitude.
        amplitudeIcons = new int[]{
                R.drawable.fnchat_record_animate_01,
                R.drawable.fnchat_record_animate_02,
                R.drawable.fnchat_record_animate_03,
                R.drawable.fnchat_record_animate_04,
                R.drawable.fnchat_record_animate_05,
                R.drawable.fnchat_record_animate_06,
                R.drawable.fnchat_record_animate_07,
                R.drawable.fnchat_record_animate_08,
                R.drawable.fnchat_record_animate_09,
                R.drawable.fnchat_record_animate_10,
                R.drawable.fnchat_record_animate_11,
                R.drawable.fnchat_record_animate_12,
                R.drawable.fnchat_record_animate_13,
                R.drawable.fnchat_record_animate_14};
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        
        // 只有未处理的动作返回 false
        boolean result = true;
        // Without a callback, down and up do nothing beyond this but still return true, while move
        // still updates the hint.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if(listener != null){
                listener.onStartRecord();
            }
            break;
        case MotionEvent.ACTION_MOVE: 
            // The hint is reset on every move back below the top edge, so dragging up and down
            // toggles it.
            if(event.getY()< 0) {
                hintText.setText(context.getString(R.string.release_to_cancel));
                hintText.setBackgroundResource(R.drawable.fnchat_record_view_text_bg);
            } else {
                hintText.setText(context.getString(R.string.move_up_to_cancel));
                hintText.setBackgroundColor(Color.TRANSPARENT);
            }           
            break;
        case MotionEvent.ACTION_UP:
            // Releasing above the top edge cancels, and releasing anywhere else reports
            // onStopRecord.
            if (event.getY()<0) {
                if(listener != null){
                    listener.onCancelRecord();
                }
            } else {
                if(listener != null){
                    listener.onStopRecord();
                }
            }
            
            break;
        // ACTION_CANCEL and any other action end as a cancel and return false.
        default:
            if(listener != null){
                listener.onCancelRecord();
            }
            result = false;
        }
        
        return result;
    }

    @Override
    public void setListener(VoiceRecordCallback listener) {
        this.listener = listener;
    }
    
    /**
     * Expects a value from 0 to 32767; a larger or negative value gives an index outside the
     * 14-entry table, and the lookup throws.
     */
    @Override
    public void setMaxAmplitude(int maxAmplitude){
        // 按振幅选择对应的麦克风动画图片
        int index = maxAmplitude * 13 / 32767;
        // Integer division spreads the range over 14 steps: 32767 gives 13, 16384 gives 212992 /
        // 32767 = 6, and anything under 2521 gives 0.
        int resId = amplitudeIcons[index];
        micImage.setImageResource(resId);
    }
}
