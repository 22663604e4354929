/*
 * Handles the wind radio button. When the user checks it, the buttons are restyled so that only
 * wind looks selected. Then dayValues is filled with wind speeds for the day of the selected tab,
 * and the chart is redrawn through updateChart. The listener relies on onCreate having filled
 * Aalekh's radioButtons, icon arrays and chart, whose fields it reads and writes directly. The
 * code mirrors Aalekh.highlightRadio and Aalekh.showDayValues with type 556, so the two copies
 * must be kept in step.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.forecast.WeatherItem;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;

import java.util.ArrayList;

final class WindCheckListener
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * The activity this listener reads from and writes to.
     */
    private Aalekh aalekh;

    WindCheckListener(Aalekh aalekh) {
        this.aalekh = aalekh;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Incremented on every call, before the pressed and checked tests, and read later by
        // onBackPressed.
        aalekh.clickCount++;

        // The rest runs only when the user touches this button and it becomes checked. Changes
        // from code and uncheck callbacks do nothing else.
        if (compoundButton.isPressed()) {
            if (isChecked) {
                RadioButton checkedButton = aalekh.windRadio;

                // Without the tab layout no day can be chosen, so the listener stops here.
                if (aalekh.tabLayout != null) {

                    for (int i = 0; i < aalekh.radioButtons.length; i++) {
                        RadioButton button = aalekh.radioButtons[i];

                        // The wind button gets sb_8_1, plus the active icon at index 2 in "guj"
                        // mode or white text otherwise.
                        if (button.equals(checkedButton)) {
                            button.setBackgroundResource(R.drawable.sb_8_1);
                            String lang = AppPrefs.getAppLang(aalekh);
                            if (lang.equalsIgnoreCase("guj")) {
                                button.setCompoundDrawablesWithIntrinsicBounds(null, null, aalekh.activeIcons[i], null);
                            } else {
                                button.setTextColor(ContextCompat.getColor(aalekh, R.color.white));
                            }
                        } else {
                            // The temperature and pressure buttons get sb_8_2 and their inactive
                            // icons, or black text outside "guj" mode.
                            button.setBackgroundResource(R.drawable.sb_8_2);
                            String lang = AppPrefs.getAppLang(aalekh);
                            if (lang.equalsIgnoreCase("guj")) {
                                button.setCompoundDrawablesWithIntrinsicBounds(null, null, aalekh.inactiveIcons[i], null);
                            } else {
                                button.setTextColor(ContextCompat.getColor(aalekh, R.color.black));
                            }
                        }
                    }

                    // With an empty forecastDays list only the styling changes and the chart is
                    // left as it is.
                    if (aalekh.forecastDays.size() > 0) {
                        /* Debug Data */
                        for (int i = 0; i < aalekh.forecastDays.size(); i++) {
                            // Logs each day's readings; the chart does not depend on it.
                            Log.i("Data", "Date: " + ((DayForecast) aalekh.forecastDays.get(i)).getDate());

                            ArrayList readings = ((DayForecast) aalekh.forecastDays.get(i)).getItems();

                            for (int j = 0; j < readings.size(); j++) {
                                WeatherItem reading = (WeatherItem) readings.get(j);

                                Log.i("Data", "\t\t___" + reading.getDateTime());
                                Log.i("Data", "\t\ttemp::___" + (reading.getTemperature() - 273.15f));
                                Log.i("Data", "\t\tpressure:___" + reading.getPressure());
                                Log.i("Data", "\t\twind speed:___" + reading.getWindSpeed());
                                Log.i("Data", "\t\t___" + reading.getCondition());
                                Log.i("Data", "\t\t___" + reading.getDescription());
                            }
                        }
                        /* Debug Data */

                        int dayIndex = aalekh.tabLayout.getSelectedTabPosition();

                        // 554: temperature, 555: pressure, 556: wind speed
                        int type = 556;

                        /* Update Bar Values */
                        for (int i = 0; i < aalekh.dayValues.length; i++) {
                            // All slots are cleared before filling. A selected position of -1,
                            // meaning no tab is selected, matches no day and leaves every bar at
                            // 0.
                            aalekh.dayValues[i] = 0;
                        }

                        for (int i = 0; i < aalekh.forecastDays.size(); i++) {
                            // Only the day at the selected tab position contributes readings.
                            if (i == dayIndex) {
                                ArrayList readings = ((DayForecast) aalekh.forecastDays.get(i)).getItems();

                                for (int j = 0; j < readings.size(); j++) {
                                    WeatherItem reading = (WeatherItem) readings.get(j);

                                    // Readings are placed by the time in their date-time: 00:00:00
                                    // in slot 0, then every three hours up to 18:00:00 in slot 6.
                                    // Other times are ignored, and a repeated time overwrites the
                                    // earlier value.
                                    if (reading.getDateTime().contains("00:00:00")) {
                                        if (type == 554) {
                                            aalekh.dayValues[0] = reading.getTemperature() - 273.15f;
                                        } else if (type == 555) {
                                            aalekh.dayValues[0] = reading.getPressure();
                                        } else if (type == 556) {
                                            aalekh.dayValues[0] = reading.getWindSpeed();
                                        } else {
                                            // Reached only for a type other than 554, 555 or 556.
                                            // The -123 it stores is drawn as 0 by updateChart.
                                            aalekh.dayValues[0] = -123;
                                        }
                                    } else if (reading.getDateTime().contains("03:00:00")) {
                                        if (type == 554) {
                                            aalekh.dayValues[1] = reading.getTemperature() - 273.15f;
                                        } else if (type == 555) {
                                            aalekh.dayValues[1] = reading.getPressure();
                                        } else if (type == 556) {
                                            aalekh.dayValues[1] = reading.getWindSpeed();
                                        } else {
                                            aalekh.dayValues[1] = -123;
                                        }
                                    } else if (reading.getDateTime().contains("06:00:00")) {
                                        if (type == 554) {
                                            aalekh.dayValues[2] = reading.getTemperature() - 273.15f;
                                        } else if (type == 555) {
                                            aalekh.dayValues[2] = reading.getPressure();
                                        } else if (type == 556) {
                                            aalekh.dayValues[2] = reading.getWindSpeed();
                                        } else {
                                            aalekh.dayValues[2] = -123;
                                        }
                                    } else if (reading.getDateTime().contains("09:00:00")) {
                                        if (type == 554) {
                                            aalekh.dayValues[3] = reading.getTemperature() - 273.15f;
                                        } else if (type == 555) {
                                            aalekh.dayValues[3] = reading.getPressure();
                                        } else if (type == 556) {
                                            // With type 556, a 09:00:00 reading with wind speed
                                            // 4.6 sets slot 3 to 4.6.
                                            aalekh.dayValues[3] = reading.getWindSpeed();
                                        } else {
                                            aalekh.dayValues[3] = -123;
                                        }
                                    } else if (reading.getDateTime().contains("12:00:00")) {
                                        if (type == 554) {
                                            aalekh.dayValues[4] = reading.getTemperature() - 273.15f;
                                        } else if (type == 555) {
                                            aalekh.dayValues[4] = reading.getPressure();
                                        } else if (type == 556) {
                                            aalekh.dayValues[4] = reading.getWindSpeed();
                                        } else {
                                            aalekh.dayValues[4] = -123;
                                        }
                                    } else if (reading.getDateTime().contains("15:00:00")) {
                                        if (type == 554) {
                                            aalekh.dayValues[5] = reading.getTemperature() - 273.15f;
                                        } else if (type == 555) {
                                            aalekh.dayValues[5] = reading.getPressure();
                                        } else if (type == 556) {
                                            aalekh.dayValues[5] = reading.getWindSpeed();
                                        } else {
                                            aalekh.dayValues[5] = -123;
                                        }
                                    } else if (reading.getDateTime().contains("18:00:00")) {
                                        // The last slot is 18:00:00. A 21:00:00 reading fits no
                                        // branch and is not charted.
                                        if (type == 554) {
                                            aalekh.dayValues[6] = reading.getTemperature() - 273.15f;
                                        } else if (type == 555) {
                                            aalekh.dayValues[6] = reading.getPressure();
                                        } else if (type == 556) {
                                            aalekh.dayValues[6] = reading.getWindSpeed();
                                        } else {
                                            aalekh.dayValues[6] = -123;
                                        }
                                    }
                                }
                            }
                        }
                        /* Update Bar Values */

                        aalekh.updateChart();
                    }
                }
            }
        }
    }
}
