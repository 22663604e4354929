/*
 * Feeds the current region's cities to the RecyclerView. In Gujarati each row is a slice of a
 * per-region sprite sheet plus digit images; otherwise it is an English number and name. setItems
 * copies a region's cities into the adapter's list and records which region they belong to. The
 * selected row and the region holding the saved city are kept separately, so a row is highlighted
 * only when both match. Taps go through ItemClickListener to the CityPickCallback.
 */
package com.bravono.gujaratnumausam.areamaster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.BitmapLoader;
import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;

import java.util.ArrayList;

final class AreaAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so ItemClickListener can report a tapped row.
     */
    CityPickCallback listener;
    private Activity activity;
    private ArrayList items = new ArrayList();
    /**
     * Region index holding the saved city, or -1 when none matches; compared with tabIndex for the
     * highlight.
     */
    private int selectedTab;
    private int selectedPosition;
    /**
     * Region index of the cities now in items; also picks the sprite sheet in Gujarati mode.
     */
    private int tabIndex;

    AreaAdapter(Activity activity, ArrayList list, CityPickCallback listener) {
        this.activity = activity;
        items = list;
        this.listener = listener;
        BitmapLoader.loadActiveRegionBitmaps(activity);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Each position becomes its own view type, so a holder built for one position is only reused
     * at that same position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.a_mstr_ct_rcv_single_item, parent, false);
        AreaViewHolder holder = new AreaViewHolder(this, root);
        root.setOnClickListener(new ItemClickListener(this, holder));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder viewHolder = (AreaViewHolder)holder;
        String appLang = AppPrefs.getAppLang(activity);

        if (appLang.equalsIgnoreCase("guj")) {
            viewHolder.numberView.setVisibility(View.GONE);
            viewHolder.cityNameView.setVisibility(View.GONE);

            // One slice per city, with slice width = sheet width / item count in integer math:
            // with 8 cities on an 800 px sheet, position 3 takes x = 800 / 8 * 3 = 300, width 100.
            Bitmap spritesheet = BitmapFactory.decodeResource(activity.getResources(), CityNames.regionCityImageIds[tabIndex], new BitmapFactory.Options());
            Bitmap citySlice = Bitmap.createBitmap(spritesheet, spritesheet.getWidth() / items.size() * position, 0, spritesheet.getWidth() / items.size(), spritesheet.getHeight(), null, false);
            viewHolder.iconView.setImageBitmap(citySlice);

            try {
                // The row number is position + 1 in digit images: position 4 shows a single 5 and
                // hides the second view, position 9 shows 1 then 0, and position 14 splits "15"
                // into 1 and 5. Any exception hides both digit views.
                if (position >= 9) {
                    if (position != 9) {
                        String number = String.valueOf(position + 1);
                        viewHolder.digit0View.setImageResource(CityNames.largeDigitIds[Integer.parseInt(number.substring(0, 1))]);
                        viewHolder.digit1View.setImageResource(CityNames.largeDigitIds[Integer.parseInt(number.substring(1, 2))]);
                    } else {
                        viewHolder.digit0View.setImageResource(CityNames.largeDigitIds[1]);
                        viewHolder.digit1View.setImageResource(CityNames.largeDigitIds[0]);
                    }
                } else {
                    viewHolder.digit0View.setImageResource(CityNames.largeDigitIds[position + 1]);
                    viewHolder.digit1View.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                viewHolder.digit1View.setVisibility(View.GONE);
                viewHolder.digit0View.setVisibility(View.GONE);
            }
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.digit0View.setVisibility(View.GONE);
            viewHolder.digit1View.setVisibility(View.GONE);
            viewHolder.dotView.setVisibility(View.GONE);

            viewHolder.numberView.setText(String.valueOf(position+1));
            viewHolder.cityNameView.setText(WeatherUtils.normalizeCity(((City) items.get(position)).getName()));

            // change text-color for the selected item...
            if ((position == selectedPosition) && (tabIndex == selectedTab)) {
                viewHolder.numberView.setTextColor(activity.getResources().getColor(R.color.orange));
                viewHolder.cityNameView.setTextColor(activity.getResources().getColor(R.color.orange));
            } else {
                viewHolder.numberView.setTextColor(activity.getResources().getColor(R.color.colorMain));
                viewHolder.cityNameView.setTextColor(activity.getResources().getColor(R.color.colorMain));
            }
        }
        // The background highlight applies in both languages, using the same position-and-region
        // test as the text colour.
        if ((position == selectedPosition) && (tabIndex == selectedTab)) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.sb_2);
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.sb_0);
        }
    }

    /**
     * A null or empty list is ignored, keeping the current rows and indexes. Otherwise the
     * contents are copied into items, and both indexes are stored before the full refresh.
     */
    final void setItems(ArrayList list, int index, int selectedTabIndex) {
        if ((list == null) || (list.size() == 0)) {
            return;
        }
        if ((items != null) &&  (items.size()>0)) {
            items.clear();
        }
        if (items != null) {
            items.addAll(list);
        }

        tabIndex = index;
        selectedTab = selectedTabIndex;
        notifyDataSetChanged();
    }

    final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Takes a region index; -1 leaves no row highlighted.
     */
    final void setSelectedTab(int position) {
        selectedTab = position;
        notifyDataSetChanged();
    }
}
