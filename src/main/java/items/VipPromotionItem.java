package items;

/** The menu row of the VIP promotion ("vip-promotion"); visible says whether its "new" badge shows. */
public class VipPromotionItem extends MenuItem {
    private final boolean visible;

    public VipPromotionItem(int order, int icon, int displayName, int viewType, boolean visible) {
        super("vip-promotion", order, "vip-promotion", icon, displayName, viewType);
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }
}
