// Stand-in for AutoVerticalTextview 0.1 (com.paradoxie.autoscrolltextview), not served here: only the members this app calls.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows its texts one at a time, sliding the next one up after each pause. */
public class VerticalTextview extends TextSwitcher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<String> texts = new ArrayList<>();
    private int index = -1;
    private long stillTime = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!texts.isEmpty()) {
                index = (index + 1) % texts.size();
                setText(texts.get(index));
            }
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(ArrayList<String> titles) {
        texts.clear();
        texts.addAll(titles);
        index = -1;
    }

    public void setText(final float textSize, final int padding, final int textColor) {
        setFactory(() -> {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return view;
        });
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long animDuration) {
        setInAnimation(slide(1, 0, animDuration));
        setOutAnimation(slide(0, -1, animDuration));
    }

    private static Animation slide(float fromY, float toY, long duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnClickListener(v -> {
            if (index >= 0) listener.onItemClick(index);
        });
    }

    public void startAutoScroll() {
        handler.removeCallbacks(next);
        handler.post(next);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
