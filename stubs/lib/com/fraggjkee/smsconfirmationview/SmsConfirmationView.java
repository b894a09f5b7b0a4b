/*
 * Stand-in for SmsConfirmationView (com.fraggjkee.smsconfirmationview): the library is not served on
 * Maven Central. Written from the app's calls: a row of four digit cells that takes the code from
 * the keyboard and tells its listener the entered code and whether it is complete.
 */
package com.fraggjkee.smsconfirmationview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SmsConfirmationView extends LinearLayout {
    /**
     * This stub fixes the code at four cells, whereas the library lets the code length be set.
     */
    private static final int CODE_LENGTH = 4;

    public interface OnChangeListener {
        void onCodeChange(@NonNull String code, boolean isComplete);
    }

    private final StringBuilder code = new StringBuilder();
    private final TextView[] cells = new TextView[CODE_LENGTH];
    @Nullable
    private OnChangeListener onChangeListener;

    public SmsConfirmationView(@NonNull Context context) {
        this(context, null);
    }

    public SmsConfirmationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setFocusableInTouchMode(true);
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(48 * density), margin = Math.round(6 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(8 * density);
            box.setStroke(Math.round(density), 0xFF9E9E9E);
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(22);
            cell.setBackground(box);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(cell, params);
            cells[i] = cell;
        }
        setOnClickListener(v -> {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(this, 0);
        });
    }

    @NonNull
    public String getEnteredCode() {
        return code.toString();
    }

    @Nullable
    public OnChangeListener getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(@Nullable OnChangeListener listener) {
        onChangeListener = listener;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                type(text);
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < Math.max(beforeLength, 1); i++) delete();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            type(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Adds the digits of text (others are skipped) until the code is full. */
    private void type(CharSequence text) {
        boolean changed = false;
        for (int i = 0; i < text.length() && code.length() < CODE_LENGTH; i++) {
            if (Character.isDigit(text.charAt(i))) {
                code.append(text.charAt(i));
                changed = true;
            }
        }
        if (changed) changed();
    }

    private void delete() {
        if (code.length() == 0) return;
        code.deleteCharAt(code.length() - 1);
        changed();
    }

    private void changed() {
        for (int i = 0; i < CODE_LENGTH; i++)
            cells[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        if (onChangeListener != null)
            onChangeListener.onCodeChange(code.toString(), code.length() == CODE_LENGTH);
    }
}
