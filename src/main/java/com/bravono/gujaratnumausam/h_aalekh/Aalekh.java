/*
 * Shows a seven-bar chart for one forecast day, one bar per three-hour slot from 00:00 to 18:00.
 * Three radio buttons choose the metric: temperature in Celsius, pressure or wind speed. onCreate
 * builds an all-zero chart, wires the radio and tab listeners, and starts a task with the cached
 * forecast for the saved city. forecastDays, dayValues and the chart are shared with the listener
 * classes, which fill dayValues for the selected tab and then call updateChart. A banner ad and an
 * interstitial ad are loaded too, and the interstitial may be shown when the user presses back.
 */
package com.bravono.gujaratnumausam.h_aalekh;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravono.gujaratnumausam.AppUtils;
import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.data.TimeLabels;
import com.bravono.gujaratnumausam.database.WeatherDbHelper;
import com.bravono.gujaratnumausam.forecast.WeatherItem;
import com.bravono.gujaratnumausam.h_prefs.AppPrefs;
import com.bravono.gujaratnumausam.imaging.WeatherUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Aalekh extends Activity {

    /**
     * X positions of the seven bars; position i is time slot i of the day.
     */
    private int[] dayIndices = new int[]{0, 1, 2, 3, 4, 5, 6};
    /**
     * Bar heights, one per slot, written by showDayValues and by the check listeners. -123 marks a
     * slot with no value for the chosen metric, and updateChart resets it to 0.
     */
    float[] dayValues = new float[]{0, 0, 0, 0, 0, 0, 0};

    private BarChart barChart;
    private BarDataSet dataSet;

    /**
     * The data set reuses this one list. updateChart clears and refills it instead of building a
     * new one.
     */
    private List entries = new ArrayList();

    /* Ads */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /* Ads */

    TabLayout tabLayout;
    /**
     * Holds DayForecast elements. Element i belongs to tab i, because addDayTabs adds one tab per
     * element in list order.
     */
    ArrayList forecastDays = new ArrayList();

    /* Radio */
    RadioButton temperatureRadio;
    RadioButton pressureRadio;
    RadioButton windRadio;
    /**
     * Index order is 0 temperature, 1 pressure, 2 wind. activeIcons and inactiveIcons must use the
     * same order, since the highlighting pairs them by index.
     */
    RadioButton[] radioButtons = new RadioButton[3];
    Drawable[] inactiveIcons = new Drawable[3];
    Drawable[] activeIcons = new Drawable[3];
    /* Radio */

    int clickCount;

    @Override
    public void onBackPressed() {
        // The interstitial is considered only after more than three check-change events and when
        // randomChance() is true. When interstitialAd.isLoaded() is false the screen simply finishes.
        if (interstitialAd != null && clickCount > 3 && WeatherUtils.randomChance()) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aalekh);

        tabLayout = (TabLayout) findViewById(R.id.layout11);

        barChart = (BarChart) findViewById(R.id.chart);

        /* BarChart */
        for (int i = 0; i < dayIndices.length; i++) {
            // Starts with seven zero-height bars, so the chart has data before any forecast
            // arrives.
            entries.add(new BarEntry(dayIndices[i], dayValues[i]));
        }

        dataSet = new BarDataSet(entries, null);
        dataSet.setColor(ContextCompat.getColor(this, R.color.color_11));
        dataSet.setValueTextSize(12f);
        dataSet.c(ContextCompat.getColor(this, R.color.color_11));
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueFormatter(new ChartValueFormatter(this));
        barChart.setData(new BarData(dataSet));
        barChart.c(false);
        barChart.a(true);
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.d(false);
        barChart.f(false);
        barChart.e(false);
        barChart.b(false);
        // The bars grow up from the axis over 3000 ms.
        barChart.animateY(3000, Easing.EasingOption.Linear);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The labels for the seven x positions come from TimeLabels.timeLabels through
        // AxisLabelFormatter.
        xAxis.setValueFormatter(new AxisLabelFormatter(this, TimeLabels.timeLabels));
        xAxis.setTextColor(Color.BLACK);
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setTextColor(Color.BLACK);
        /* BarChart */

        /* Radio */
        temperatureRadio = (RadioButton) findViewById(R.id.radioButton1);
        pressureRadio = (RadioButton) findViewById(R.id.radioButton2);
        windRadio = (RadioButton) findViewById(R.id.radioButton3);
        // These arrays are filled before any listener is registered, because the listeners and
        // highlightRadio index into them.
        radioButtons[0] = temperatureRadio;
        radioButtons[1] = pressureRadio;
        radioButtons[2] = windRadio;

        activeIcons[0] = ContextCompat.getDrawable(this, R.drawable.gj_tempe_unit_wt);
        activeIcons[1] = ContextCompat.getDrawable(this, R.drawable.gj_dabaan_unit_wt);
        activeIcons[2] = ContextCompat.getDrawable(this, R.drawable.gj_wind_s_unit_wt);

        inactiveIcons[0] = ContextCompat.getDrawable(this, R.drawable.gj_tempe_unit_bk);
        inactiveIcons[1] = ContextCompat.getDrawable(this, R.drawable.gj_dabaan_unit_bk);
        inactiveIcons[2] = ContextCompat.getDrawable(this, R.drawable.gj_wind_s_unit_bk);

        String lang = AppPrefs.getAppLang(this);

        if (lang.equalsIgnoreCase("guj")) {
            // In "guj" mode the temperature button starts with the active white icon and the other
            // two with inactive icons, the same look highlightRadio gives when temperature is
            // checked. Their text is cleared so that only the icons show.
            temperatureRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.gj_tempe_unit_wt), null);
            pressureRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.gj_dabaan_unit_bk), null);
            windRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.gj_wind_s_unit_bk), null);
            temperatureRadio.setText("");
            pressureRadio.setText("");
            windRadio.setText("");
        } else {
            // For other languages the icons are removed and the labels come from string resources.
            temperatureRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            pressureRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            windRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            temperatureRadio.setText(getResources().getString(R.string.temperature_degree));
            pressureRadio.setText(getResources().getString(R.string.pressure_hpa));
            windRadio.setText(getResources().getString(R.string.wind_speed_mps));
        }

        temperatureRadio.setOnCheckedChangeListener(new TemperatureCheckListener(this));
        pressureRadio.setOnCheckedChangeListener(new PressureCheckListener(this));
        windRadio.setOnCheckedChangeListener(new WindCheckListener(this));
        /* Radio */

        /* Tab Selected Listener */
        tabLayout.addOnTabSelectedListener(new ForecastParser(this));
        /* Tab Selected Listener */

        /* Load Forecast */
        WeatherDbHelper dbHelper = new WeatherDbHelper(this);

        // This is null when nothing is cached for the saved city or when the read fails. The null
        // is still passed on as the task's only argument.
        String savedForecast = dbHelper.getForecastByCity(AppPrefs.getCity(this));

        // Runs ForecastFetchTask with the cached text and a ForecastLoadListener bound to this
        // activity.
        new ForecastFetchTask(new ForecastLoadListener(this)).execute(new String[]{savedForecast});
        /* Load Forecast */

        /* AdMob */
        AppUtils.initAds(this);
        adView = (AdView) findViewById(R.id.adMobAdView);
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admb_intst_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // AdClosedHandler gets this activity and receives the interstitial's ad events.
        interstitialAd.setAdListener(new AdClosedHandler(this));
        /* AdMob */
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // The banner is torn down before super.onDestroy, so its views are released together
            // with the activity.
            adView.removeAllViews();
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Redraws the chart from dayValues. It needs onCreate to have created dataSet and barChart, so
     * calling it earlier fails on a null reference.
     */
    final void updateChart() {
        if (!entries.isEmpty()) {
            entries.clear();
        }

        for (int i = 0; i < dayIndices.length; i++) {
            // A -123 slot is written back into dayValues as 0 and drawn as a zero-height bar.
            if (dayValues[i] == -123) {
                dayValues[i] = 0;
            }

            entries.add(new BarEntry(dayIndices[i], dayValues[i]));
        }

        dataSet.setValues(entries);
        // A new BarData wraps the same data set so the chart picks up the refilled entries, and
        // then the 3000 ms animation plays again.
        barChart.setData(new BarData(dataSet));
        barChart.animateY(3000, Easing.EasingOption.Linear);
    }

    /* Fills the bars of the given day; type 554: temperature, 555: pressure, 556: wind speed */
    static void showDayValues(Aalekh aalekh, int dayIndex, int type) {
        /* Debug Data */
        for (int i = 0; i < aalekh.forecastDays.size(); i++) {
            // Logs each reading of every day; the chart does not depend on this loop.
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

        /* Update Bar Values */
        for (int i = 0; i < aalekh.dayValues.length; i++) {
            // All slots are zeroed first, so any slot without a matching reading for the chosen
            // day is drawn at 0.
            aalekh.dayValues[i] = 0f;
        }

        for (int i = 0; i < aalekh.forecastDays.size(); i++) {
            // Only the element at dayIndex is read. A dayIndex of -1, or one past the end of the
            // list, leaves every bar at 0.
            if (i == dayIndex) {
                ArrayList readings = ((DayForecast) aalekh.forecastDays.get(i)).getItems();

                for (int j = 0; j < readings.size(); j++) {
                    WeatherItem reading = (WeatherItem) readings.get(j);

                    // The slot is picked from the time text inside the date-time: "00:00:00" goes
                    // to slot 0, "03:00:00" to slot 1, and so on up to "18:00:00" in slot 6. A
                    // reading at any other time, such as 21:00:00, is skipped. If two readings
                    // match the same slot, the later one wins.
                    if (reading.getDateTime().contains("00:00:00")) {
                        if (type == 554) {
                            // Subtracting 273.15 converts Kelvin to Celsius, so a reading of
                            // 300.15 gives 27.0.
                            aalekh.dayValues[0] = reading.getTemperature() - 273.15f;
                        } else if (type == 555) {
                            aalekh.dayValues[0] = reading.getPressure();
                        } else if (type == 556) {
                            aalekh.dayValues[0] = reading.getWindSpeed();
                        } else {
                            // Any type other than 554, 555 or 556 stores -123, which updateChart
                            // turns into a zero bar.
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
                            aalekh.dayValues[3] = reading.getWindSpeed();
                        } else {
                            aalekh.dayValues[3] = -123;
                        }
                    } else if (reading.getDateTime().contains("12:00:00")) {
                        // For example, a 12:00:00 reading with pressure 1008 under type 555 sets
                        // slot 4 to 1008.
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

    /* Marks the given radio button as selected and the others as not selected */
    static void highlightRadio(Aalekh aalekh, RadioButton checkedButton) {
        // Buttons and icon arrays are paired by index. The button equal to checkedButton gets
        // sb_8_1 and the active look; the others get sb_8_2 and the inactive look.
        for (int i = 0; i < aalekh.radioButtons.length; i++) {
            RadioButton button = aalekh.radioButtons[i];

            if (button.equals(checkedButton)) {
                button.setBackgroundResource(R.drawable.sb_8_1);
                // In "guj" mode the icons are swapped. Other languages change only the text
                // colour: white for the checked button, black for the rest.
                if (AppPrefs.getAppLang(aalekh).equalsIgnoreCase("guj")) {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, aalekh.activeIcons[i], null);
                } else {
                    button.setTextColor(ContextCompat.getColor(aalekh, R.color.white));
                }
            } else {
                button.setBackgroundResource(R.drawable.sb_8_2);
                if (AppPrefs.getAppLang(aalekh).equalsIgnoreCase("guj")) {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, aalekh.inactiveIcons[i], null);
                } else {
                    button.setTextColor(ContextCompat.getColor(aalekh, R.color.black));
                }
            }
        }
    }

    /* Adds one tab per forecast day */
    static void addDayTabs(Aalekh aalekh) {
        for (int i = 0; i < aalekh.forecastDays.size(); i++) {
            // The date is rewritten from yyyy-MM-dd to dd-MM-yyyy and put in square brackets for
            // the tab's date line.
            String dateLabel = "["
                    + WeatherUtils.reformatDate(((DayForecast) aalekh.forecastDays.get(i)).getDate(), "yyyy-MM-dd", "dd-MM-yyyy")
                    + "]";

            TabLayout.Tab tab = aalekh.tabLayout.newTab().setCustomView(R.layout.fc_chart_custom_tab);

            // If the custom view is null, the tab is still added, just without the day and date
            // texts.
            if (tab.getCustomView() != null) {
                ImageView dayImage = (ImageView) tab.getCustomView().findViewById(R.id.imageView01);
                TextView dayText = (TextView) tab.getCustomView().findViewById(R.id.textView12);

                // In "guj" mode the weekday is shown as an image from getDayIcon, otherwise as
                // the day-name text.
                if (AppPrefs.getAppLang(aalekh).equalsIgnoreCase("guj")) {
                    dayImage.setImageBitmap(BitmapFactory.decodeResource(aalekh.getResources(),
                            WeatherUtils.getDayIcon(((DayForecast) aalekh.forecastDays.get(i)).getDate(), "yyyy-MM-dd", 0)));
                    dayText.setVisibility(View.GONE);
                    dayImage.setVisibility(View.VISIBLE);
                } else {
                    dayText.setText(WeatherUtils.getDayName(((DayForecast) aalekh.forecastDays.get(i)).getDate(), "yyyy-MM-dd"));
                    dayText.setVisibility(View.VISIBLE);
                    dayImage.setVisibility(View.GONE);
                }

                ((TextView) tab.getCustomView().findViewById(R.id.textView34)).setText(dateLabel);
            }

            // Each tab is appended after the tabs already present, so list order and tab order
            // match only when the layout starts with no tabs.
            aalekh.tabLayout.addTab(tab);
        }
    }

}
