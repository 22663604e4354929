/*
 * Array adapter for the city picker. getView puts cities[position] into the single TextView of
 * each row, reusing recycled rows through a ViewHolder tag. selectCity sends the chosen name back
 * to whoever started the activity and closes it.
 */
package com.bravono.gujaratnumausam.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravono.gujaratnumausam.R;

public final class CityListAdapter extends ArrayAdapter<Object> {
    private final Activity activity;
    private final String[] cities;

    CityListAdapter(Activity activity, String[] values) {
        // The same array goes to ArrayAdapter and into cities, so list positions and cities
        // indexes always match.
        super(activity, R.layout.home_listview_single_row, values);
        this.activity = activity;
        this.cities = values;
    }

    /**
     * pos must be within cities. The name goes back as the "city" extra with result code
     * RESULT_OK, and the activity then finishes.
     */
    final void selectCity(int pos) {
        Intent data = new Intent();
        data.putExtra("city", this.cities[pos]);
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.finish();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        // Only freshly inflated rows get a holder, so any recycled view passed in must be a row
        // built here and already carry a ViewHolder tag.
        if (view == null) {
            rowView = this.activity.getLayoutInflater().inflate(R.layout.home_listview_single_row, null);
            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView) rowView.findViewById(R.id.textViewHomeRow);
            rowView.setTag(holder);
        }
        ((ViewHolder) rowView.getTag()).textView.setText(this.cities[position]);
        return rowView;
    }
}
