package dev.caldara.nekorogear;

/**
 * One gear material. Level sets the tier of its tools and armor (null: none);
 * repair is the id of the item that repairs them.
 */
public record GearMaterial(int coin, String name, Kind kind, Level level, String repair, boolean metal,
                           String extra) {
    public enum Kind { CRYSTAL, METAL, ALLOY, VANILLA }

    public boolean hasTools() {
        return level != null;
    }

    /**
     * Only crystals and metals generate ores. Alloys and vanilla materials never do.
     */
    public boolean hasOre() {
        return kind == Kind.CRYSTAL || kind == Kind.METAL;
    }
}
