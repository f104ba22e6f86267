/*
 * Defines tutorial steps, each pairing a spotlight usage id with heading and subheading string
 * resources. A few predefined steps are shared constants. showSpotlight builds a styled spotlight
 * configuration from the step's resources and shows it around a target view, using the Spotlight
 * library's builder. Showing requires an Activity, because the configuration text and the font are
 * both loaded through it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import com.wooplr.spotlight.SpotlightConfig;
import com.wooplr.spotlight.SpotlightView;
import com.wooplr.spotlight.utils.SpotlightListener;

public class TutorialStep {
    /**
     * Each step passes its own distinct usage id to the spotlight builder.
     */
    public static final TutorialStep INTRODUCE = new TutorialStep("introduce1Q3o5RuaWr9l0", R.string.introduce, R.string.introduce_sub_heading);
    public static final TutorialStep KEEP_AWAKE = new TutorialStep("keepAwake1Q3o5RuaWr9l0", R.string.keep_awake, R.string.keep_awake_sub_hading);
    public static final TutorialStep ATTENDANCE = new TutorialStep("attendance1Q3o5RuaWr9l0", R.string.attendance, R.string.attendance_sub_heading);
    public static final TutorialStep HAMBURGER_MENU = new TutorialStep("hamburgerMenu1Q3o5RuaWr9l0", R.string.hamburger_menu_heading, R.string.hamburger_menu_sub_heading);
    public static final TutorialStep MESSAGE_FLOATING_MENU = new TutorialStep("messageFloatingMenu1Q3o5RuaWr9l0", R.string.message_floating_menu, R.string.message_floating_menu_sub_heading);

    private int headingResId;
    private int subHeadingResId;
    private String usageId;

    public TutorialStep(final String usageId, final int headingResId, final int subHeadingResId) {
        this.usageId = usageId;
        this.headingResId = headingResId;
        this.subHeadingResId = subHeadingResId;
    }

    /**
     * Resolves the heading and subheading text through the given context at build time, so the
     * strings follow the current locale. Colours, sizes and animation durations are fixed here for
     * every step.
     */
    private SpotlightConfig buildConfig(final Context context) {
        SpotlightConfig config = new SpotlightConfig();
        config.setIntroAnimationDuration(400);
        config.setRevealAnimationEnabled(true);
        config.setPerformClick(true);

        config.setFadingTextDuration(400);

        config.setHeadingTvColor(Color.parseColor("#eb273f"));
        config.setHeadingTvSize(32);
        config.setHeadingTvText(context.getString(headingResId));
        config.setSubHeadingTvColor(Color.parseColor("#ffffff"));
        config.setSubHeadingTvSize(16);
        config.setSubHeadingTvText(context.getString(subHeadingResId));

        config.setMaskColor(Color.parseColor("#dc000000"));
        config.setLineAnimationDuration(400);
        config.setLineAndArcColor(Color.parseColor("#eb273f"));
        config.setDismissOnTouch(true);
        config.setDismissOnBackpress(true);
        return config;
    }

    public String getUsageId() {
        return usageId;
    }

    /**
     * Aligns the text to the right and loads the font from the app's assets on each call. Touch
     * and back press are allowed to dismiss the spotlight. The listener receives the library's
     * callbacks.
     */
    public void showSpotlight(final Activity activity, final View target, final SpotlightListener listener) {
        new SpotlightView.Builder(activity)
                .setConfiguration(buildConfig(activity)).textGravity(Gravity.RIGHT).target(target)
                .usageId(getUsageId())
                .setListener(listener)
                .setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/IRAN_Sans.ttf"))
                .enableDismissAfterShown(true)
                .show();
    }
}
