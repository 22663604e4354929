/*
 * Keeps three link strings in a static array that is filled on first use, returns one picked at
 * random, and opens a given url through an ACTION_VIEW intent.
 */
package com.bravono.gujaratnumausam.imaging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bravono.gujaratnumausam.network.WeatherApi;
import com.bravono.gujaratnumausam.data.CityNames;

import java.util.Random;

public final class LinkHelper {

    private static String links[] = new String[3];

    public static String getRandomLink() {
        Random random = new Random();
        int n = random.nextInt(3);
        // One call to initLinks fills all three slots, so later picks reuse the stored strings.
        if (links[n] == null) initLinks();
        return links[n];
    }


    public static void openUrl(Context context, String url) {
        // If no activity can take the intent, or starting it fails in any other way, the exception
        // is caught and nothing opens.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ex) {

        }
    }

    public static void initLinks() {
        links[0] = LinkFormatter.format(WeatherApi.getApiKeyParam() + "ppid=264aca265cecd9b");
        links[1] = CityNames.buildKey;
        links[2] = LinkFormatter.format(WeatherApi.getApiKeyParam() + "ppid=264aca265cecd9b");
    }
}
