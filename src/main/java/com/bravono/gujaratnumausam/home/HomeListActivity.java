/*
 * City picker activity. It shows every city name in sorted order, scrolls to the city saved in
 * AppPrefs, and on a tap hands the choice back through CityItemClickListener and
 * CityListAdapter.selectCity.
 */
package com.bravono.gujaratnumausam.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.CityNames;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

import java.util.Arrays;

public class HomeListActivity extends Activity {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_listview);
        // data and CityNames.allCities are the same array, so the in-place sort on the next line
        // also orders data, and it happens before the adapter reads it.
        String[] data = CityNames.allCities;
        Arrays.sort(CityNames.allCities);
        CityListAdapter adapter = new CityListAdapter(this, data);
        this.listView = (ListView) findViewById(R.id.homeListView);
        this.listView.setAdapter(adapter);
        // Row 15 is used when the saved city is not in the list
        int selectedIndex = 15;
        // Names are compared ignoring case, and the first match stops the search.
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            String item = listView.getAdapter().getItem(i).toString();
            if (item.equalsIgnoreCase(AppPrefs.getCity(this))) {
                selectedIndex = i;
                break;
            }
        }
        // If no row matches, the list is scrolled to row 15.
        listView.setSelection(selectedIndex);
        listView.setOnItemClickListener(new CityItemClickListener(this, adapter));
    }
}
