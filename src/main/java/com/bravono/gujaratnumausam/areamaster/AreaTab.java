/*
 * Wraps one region Area; AMstr keeps one per tab, in tab order.
 */
package com.bravono.gujaratnumausam.areamaster;

final class AreaTab {
    private Area region;

    AreaTab(Area region) {
        this.region = region;
    }

    final Area getRegion() {
        return region;
    }
}
