/*
 * Static helpers that format numbers for display and restyle tab labels. Both number formatters
 * return an empty string for null and append a resource string after the number.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.Gravity;

import ir.ac.jz.professors.view.TvCustom;

import java.util.Locale;

public class ViewFormatter {

    public static String formatCount(Context context, Long count) {
        if (count == null) return "";
        // Locale.ENGLISH keeps Latin digits and comma grouping whatever the device locale is;
        // 1234567 becomes "1,234,567".
        return String.format(Locale.ENGLISH, "%,d", count) + " " + context.getResources().getString(2131362117);
    }

    public static void styleTabs(Context context, TabLayout tabLayout) {
        // Replaces each existing tab's view with a TvCustom that copies its text, so the tabs must
        // be added before this is called.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TvCustom tv = new TvCustom(context);
            tv.setText(tabLayout.getTabAt(i).getText());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(context.getResources().getColor(2131689664));

            tabLayout.getTabAt(i).setCustomView(tv);
        }
    }

    public static String formatWithUnit(Context context, Long count) {
        if (count == null) return "";
        return count + " " + context.getResources().getString(2131361998);
    }
}
