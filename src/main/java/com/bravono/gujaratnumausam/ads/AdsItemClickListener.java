/*
 * Receives the adapter position of a tapped ad row.
 */
package com.bravono.gujaratnumausam.ads;

public interface AdsItemClickListener {
    void onItemClick(int position);
}
