/*
 * Immutable value that FUtils.findAdSlotBySite builds from one entry of the config's slots array,
 * pairing the game's site with the network slot id and the ad type.
 */
package com.dalnora.game.plugin.sdk;

/**
 * One site of the config: the game's site id, the network's slot id and the ad type (0 launch,
 * 1 interstitial, 2 banner).
 */
public class FSlot {
    private final String siteId;
    private final String slotId;
    private final int adType;

    public FSlot(String siteId, String slotId, int adType) {
        this.siteId = siteId;
        this.slotId = slotId;
        this.adType = adType;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getAdType() {
        return adType;
    }
}
