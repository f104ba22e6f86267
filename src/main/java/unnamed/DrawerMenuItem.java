/*
 * Wraps a navigation-drawer entry. Each instance keeps its numeric id, title and icon resources
 * and builds a drawer item of the matching style once, in the constructor. The five static entries
 * are preset items, all of the primary style. getId and getBuilder expose the id and the built
 * item.
 */
package unnamed;

import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;

public class DrawerMenuItem {
    /**
     * Ids 1, 2, 3, 5 and 6 are passed on as the drawer item identifiers.
     */
    public static DrawerMenuItem PROFILE = new DrawerMenuItem(1, 2131362068, 2130837762, Style.PRIMARY, "PROFILE");
    public static DrawerMenuItem MESSAGE = new DrawerMenuItem(2, 2131362067, 2130837772, Style.PRIMARY, "MESSAGE");
    public static DrawerMenuItem UPDATE = new DrawerMenuItem(3, 2131362069, 2130837707, Style.PRIMARY, "UPDATE");
    public static DrawerMenuItem SETTING = new DrawerMenuItem(5, 2131362119, 2130837914, Style.PRIMARY, "SETTING");
    public static DrawerMenuItem HELP = new DrawerMenuItem(6, 2131361996, 2130837761, Style.PRIMARY, "HELP");
    private int id;
    private String title;
    private int titleRes;
    private int iconRes;
    private BaseDrawerItem builder;

    /**
     * The plain title string is only stored and is not passed to the drawer item, which takes its
     * label from titleRes.
     */
    public DrawerMenuItem(int id, int titleRes, int iconRes, Style style, String title) {
        this.id = id;
        this.title = title;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        // The id goes in as a long identifier, the resources as ints
        switch (style) {
            case PRIMARY:
                builder = new PrimaryDrawerItem().withIdentifier(id).withName(titleRes).withIcon(iconRes);
                break;
            case SECONDARY:
                builder = new SecondaryDrawerItem().withIdentifier(id).withName(titleRes).withIcon(iconRes);
                break;
        }
    }

    public int getId() {
        return id;
    }

    public BaseDrawerItem getBuilder() {
        return builder;
    }

    public enum Style {
        PRIMARY,
        SECONDARY
    }
}
