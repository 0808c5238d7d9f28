package items;

/**
 * A row of the left menu. Its id names where a click leads ("Deposit", "Support", ...), its order
 * its place in the list (ascending); tag, icon and displayName (a string resource) are what the row
 * shows. viewType picks the row's layout.
 */
public class MenuItem {
    private final String id;
    private final int order;
    private final String tag;
    private final int icon;
    private final int displayName;
    private final int viewType;

    public MenuItem(String id, int order, String tag, int icon, int displayName, int viewType) {
        this.id = id;
        this.order = order;
        this.tag = tag;
        this.icon = icon;
        this.displayName = displayName;
        this.viewType = viewType;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getTag() {
        return tag;
    }

    public int getIcon() {
        return icon;
    }

    public int getDisplayName() {
        return displayName;
    }

    public int getItemViewType() {
        return viewType;
    }
}
