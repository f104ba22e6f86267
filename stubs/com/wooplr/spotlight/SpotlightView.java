/*
 * Stand-in for the spotlight tutorial library's view (not served): an overlay over the activity
 * with a heading and a sub-heading, shown once per usage id. A click on it removes it and tells
 * the listener.
 */
package com.wooplr.spotlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wooplr.spotlight.utils.SpotlightListener;

public class SpotlightView extends LinearLayout {
    private final String usageId;
    private final View target;

    SpotlightView(Activity activity, SpotlightConfig config, int gravity, View target, String usageId,
                  final SpotlightListener listener, Typeface typeface) {
        super(activity);
        this.usageId = usageId;
        // The target is only kept for getTarget, and nothing is drawn around it, unlike the
        // library's view, which lights up the target.
        this.target = target;
        setOrientation(VERTICAL);
        setGravity(gravity | android.view.Gravity.CENTER_VERTICAL);
        setBackgroundColor(config.maskColor);
        setPadding(32, 32, 32, 32);
        addView(text(activity, config.headingTvText, config.headingTvColor, config.headingTvSize, typeface));
        addView(text(activity, config.subHeadingTvText, config.subHeadingTvColor, config.subHeadingTvSize, typeface));
        setClickable(true);
        // Any click removes the overlay whatever config.dismissOnTouch holds, unlike the library,
        // which dismisses on touch only when that option is set.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(SpotlightView.this);
                if (listener != null) listener.onUserClicked(SpotlightView.this.usageId);
            }
        });
    }

    private static TextView text(Context context, String text, int color, float size, Typeface typeface) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        if (typeface != null) view.setTypeface(typeface);
        return view;
    }

    public String getUsageId() {
        return usageId;
    }

    public View getTarget() {
        return target;
    }

    public static class Builder {
        private final Activity activity;
        private SpotlightConfig config = new SpotlightConfig();
        private int gravity;
        private View target;
        private String usageId;
        private SpotlightListener listener;
        private Typeface typeface;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setConfiguration(SpotlightConfig config) {
            this.config = config;
            return this;
        }

        public Builder textGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder usageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        public Builder setListener(SpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * The argument is ignored in this stub, while the library's builder acts on it.
         */
        public Builder enableDismissAfterShown(boolean dismiss) {
            return this;
        }

        /**
         * Adds the overlay unless this usage id was shown before.
         */
        public SpotlightView show() {
            android.content.SharedPreferences shown = activity.getSharedPreferences("spotlight_shown", Context.MODE_PRIVATE);
            if (shown.getBoolean(usageId, false)) return null;
            shown.edit().putBoolean(usageId, true).apply();
            SpotlightView view = new SpotlightView(activity, config, gravity, target, usageId, listener, typeface);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
