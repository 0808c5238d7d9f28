package items;

/** A menu row that carries a "new" badge; a click on it is tracked as a badge click. */
public class BadgeItem extends MenuItem {
    public BadgeItem(String id, int order, String tag, int icon, int displayName, int viewType) {
        super(id, order, tag, icon, displayName, viewType);
    }
}
