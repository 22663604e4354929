/*
 * Builds the rows of the navigation list from NavItem objects, each showing an icon and a title.
 * Rows are recycled with a ViewHolder kept in the view tag, so each bind only updates contents.
 * When the app language preference is "guj", a row shows a downloaded image of its title from app
 * storage instead of the text label, if that image exists.
 */
package com.bravono.gujaratnumausam.h_h.nav;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.AppConfig;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

import java.io.File;
import java.util.ArrayList;

public final class NavAdapter extends ArrayAdapter {

    private Activity activity;
    /**
     * Replaced by the constructor's list; getCount and getView read this list, and nothing is
     * handed to ArrayAdapter's own storage.
     */
    private ArrayList items = new ArrayList();

    public NavAdapter(Activity activity, int resId, ArrayList itemsList) {
        super(activity, R.layout.home_nav_list_single_item);
        this.items = itemsList;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.home_nav_list_single_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.label = (TextView) convertView.findViewById(R.id.name);
            holder.iconNameImage = (ImageView) convertView.findViewById(R.id.iconNameRes);
            convertView.setTag(holder);
        }
        holder.icon.setImageResource(((NavItem) items.get(position)).getIconRes());
        holder.label.setText(((NavItem) items.get(position)).getTitle());
        if (AppPrefs.getAppLang(activity).equalsIgnoreCase("guj")) {
            // Use a downloaded title image in place of the text label when one exists
            try {
                // menuNames is indexed by list position, e.g. position 2 reads menuNames[2], so it
                // needs at least as many entries as items; any exception here, such as an
                // out-of-range index, is swallowed and leaves the row as bound above.
                String imgName = "home_nav_list_" + AppConfig.menuNames[position] + ".png";
                // The image is looked up under .dtn/.dtn_info inside the directory from
                // AppUtils.getStorageRoot(activity).
                File imgFile = new File(new File(new File(AppUtils.getStorageRoot(activity), ".dtn"), ".dtn_info"), imgName);
                if (imgFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    holder.iconNameImage.setImageBitmap(bitmap);
                    holder.label.setVisibility(View.GONE);
                } else {
                    // This restores the label, and clears the image, on a recycled row that an
                    // earlier image match had set.
                    holder.iconNameImage.setImageBitmap(null);
                    holder.label.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }
        return convertView;
    }

}
