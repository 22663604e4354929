package com.bravono.gujaratnumausam.data;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.imaging.LinkFormatter;
import com.bravono.gujaratnumausam.network.WeatherApi;

/**
 * Weather condition tables and the 33 regions with their cities.
 */
public final class CityNames2 {

    /**
     * First part of the key link; the rest is joined on in CityNames.buildKey.
     */
    public static final String keyPrefix = LinkFormatter.format(WeatherApi.getApiKeyParam() + "ppid=") + "API_KEY_PART_1";

    /**
     * The weather service's 73 condition codes. codes, icons and descriptions are parallel: index i
     * in each describes the same condition.
     */
    public static final int[] codes = {
            200, 201, 202, 210, 211, 212, 221, 230, 231, 232,
            300, 301, 302, 310, 311, 312, 313, 314, 321,
            500, 501, 502, 503, 504, 511, 520, 521, 522, 531,
            600, 601, 602, 611, 612, 615, 616, 620, 621, 622,
            701, 711, 721, 731, 741, 751, 761, 762, 771, 781,
            800, 801, 802, 803, 804,
            900, 901, 902, 903, 904, 905, 906,
            951, 952, 953, 954, 955, 956, 957, 958, 959, 960, 961, 962};

    // Gujarati description images
    public static final int[] icons = {
            R.drawable.wd_thunderstorm, R.drawable.wd_thunderstorm, R.drawable.wd_thunderstorm, R.drawable.wd_thunderstorm,
            R.drawable.wd_thunderstorm, R.drawable.wd_thunderstorm, R.drawable.wd_thunderstorm, R.drawable.wd_thunderstorm,
            R.drawable.wd_thunderstorm, R.drawable.wd_thunderstorm,
            R.drawable.wd_drizzle, R.drawable.wd_drizzle, R.drawable.wd_drizzle, R.drawable.wd_drizzle, R.drawable.wd_drizzle,
            R.drawable.wd_drizzle, R.drawable.wd_drizzle, R.drawable.wd_drizzle, R.drawable.wd_drizzle,
            R.drawable.wd_rain, R.drawable.wd_rain, R.drawable.wd_rain, R.drawable.wd_rain, R.drawable.wd_rain,
            R.drawable.wd_rain, R.drawable.wd_rain, R.drawable.wd_rain, R.drawable.wd_rain, R.drawable.wd_rain,
            R.drawable.wd_snow, R.drawable.wd_snow, R.drawable.wd_snow, R.drawable.wd_snow, R.drawable.wd_snow,
            R.drawable.wd_snow, R.drawable.wd_snow, R.drawable.wd_snow, R.drawable.wd_snow, R.drawable.wd_snow,
            R.drawable.wd_mist, R.drawable.wd_mist, R.drawable.wd_mist, R.drawable.wd_mist, R.drawable.wd_mist,
            R.drawable.wd_mist, R.drawable.wd_mist, R.drawable.wd_mist, R.drawable.wd_mist, R.drawable.wd_mist,
            R.drawable.wd_clear, R.drawable.wd_clouds, R.drawable.wd_clouds, R.drawable.wd_clouds, R.drawable.wd_clouds,
            R.drawable.wd_extreme, R.drawable.wd_extreme, R.drawable.wd_extreme, R.drawable.wd_extreme,
            R.drawable.wd_extreme, R.drawable.wd_extreme, R.drawable.wd_extreme,
            R.drawable.wd_wind, R.drawable.wd_wind, R.drawable.wd_wind, R.drawable.wd_wind, R.drawable.wd_wind,
            R.drawable.wd_wind, R.drawable.wd_wind, R.drawable.wd_wind, R.drawable.wd_wind, R.drawable.wd_wind,
            R.drawable.wd_wind, R.drawable.wd_wind};

    public static final String[] descriptions = {
            "thunderstorm with light rain", "thunderstorm with rain", "thunderstorm with heavy rain", "light thunderstorm",
            "thunderstorm", "heavy thunderstorm", "ragged thunderstorm", "thunderstorm with light drizzle",
            "thunderstorm with drizzle", "thunderstorm with heavy drizzle",
            "light intensity drizzle", "drizzle", "heavy intensity drizzle", "light intensity drizzle rain", "drizzle rain",
            "heavy intensity drizzle rain", "shower rain and drizzle", "heavy shower rain and drizzle", "shower drizzle",
            "light rain", "moderate rain", "heavy intensity rain", "very heavy rain", "extreme rain",
            "freezing rain", "light intensity shower rain", "shower rain", "heavy intensity shower rain", "ragged shower rain",
            "light snow", "snow", "heavy snow", "sleet", "shower sleet",
            "light rain and snow", "rain and snow", "light shower snow", "shower snow", "heavy shower snow",
            "mist", "smoke", "haze", "sand, dust whirls", "fog",
            "sand", "dust", "volcanic ash", "squalls", "tornado",
            "clear sky", "few clouds", "scattered clouds", "broken clouds", "overcast clouds",
            "tornado", "tropical storm", "hurricane", "cold",
            "hot", "windy", "hail",
            "calm", "light breeze", "gentle breeze", "moderate breeze", "fresh breeze",
            "strong breeze", "high wind, near gale", "gale", "severe gale", "storm",
            "violent storm", "hurricane"};

    /**
     * The 33 regions. regionNames, regionCityNames and regionCityImageIds are parallel.
     */
    public static final String[] regionNames = {
            "Ahmedabad", "Amreli", "Anand", "Aravalli", "Banaskantha", "Bharuch", "Bhavnagar", "Botad",
            "Chhota Udaipur", "Dahod", "Dang", "Devbhumi Dwarka", "Gandhinagar", "Gir Somnath", "Jamnagar",
            "Junagadh", "Kheda", "Kutch", "Mahisagar", "Mehsana", "Morbi", "Narmada", "Navsari", "Panchmahal",
            "Patan", "Porbandar", "Rajkot", "Sabarkantha", "Surat", "Surendranagar", "Tapi", "Vadodara", "Valsad"};

    /**
     * Each region's cities, in the order of the slices on its sheet in regionCityImageIds.
     * "Kalol2" is Panchmahal's Kalol, kept apart from Gandhinagar's.
     */
    public static final String[][] regionCityNames = {
            {"Ahmedabad", "Ghatlodiya", "Daskroi", "Dholka", "Sanand", "Viramgam", "Dhandhuka", "Bavla"},
            {"Amreli", "Rajula", "Babra", "Dhari", "Lathi", "Jafrabad", "Bagasara", "Lilia", "Savarkundla"},
            {"Anand", "Khambhat", "Tarapur", "Sojitra", "Anklav", "Borsad", "Petlad"},
            {"Modasa", "Bayad", "Meghraj", "Dhansura", "Bhiloda", "Malpur"},
            {"Palanpur", "Deesa", "Dhanera", "Amirgadh", "Dantiwada", "Tharad", "Danta"},
            {"Bharuch", "Anklesvar", "Jambusar", "Jhagadia", "Valia", "Hansot", "Vagra", "Amod"},
            {"Bhavnagar", "Palitana", "Umrala", "Vallabhipur", "Sihor", "Talaja", "Gariadhar"},
            {"Botad", "Ranpur", "Gadhada", "Barwala"},
            {"Chhota Udaipur", "Sankheda", "Bodeli", "Kavant", "Nasvadi"},
            {"Dahod", "Jhalod", "Limkheda", "Devgadh Baria", "Garbada", "Fatepura"},
            {"Dang", "Ahwa", "Subir"},
            {"Dwarka", "Okhamandal", "Khambhalia", "Kalyanpur", "Bhanvad"},
            {"Gandhinagar", "Kalol", "Dehgam", "Mansa"},
            {"Veraval", "Una", "Talala", "Kodinar", "Sutrapada"},
            {"Jamnagar", "Dhrol", "Jodiya", "Kalavad", "Lalpur", "Jamjodhpur"},
            {"Junagadh", "Mangrol", "Malia", "Keshod", "Manavadar", "Visavadar", "Vanthali"},
            {"Nadiad", "Kapadvanj", "Mehmedabad", "Kathlal", "Mahudha", "Kheda", "Matar", "Thasra"},
            {"Bhuj", "Gandhidham", "Anjar", "Mandvi", "Mundra", "Nakhatrana", "Abdasa", "Lakhpat", "Rapar", "Bhachau"},
            {"Lunawada", "Santrampur", "Balasinor", "Kadana", "Khanpur"},
            {"Mahesana", "Kadi", "Visnagar", "Vijapur", "Unjha", "Vadnagar", "Satlasana", "Kheralu", "Becharaji"},
            {"Morvi", "Wankaner", "Halvad", "Tankara"},
            {"Nandod", "Dediapada", "Sagbara", "Tilakwada", "Garudeshwar"},
            {"Navsari", "Chikhli", "Gandevi", "Jalalpore", "Bilimora", "Vansda"},
            {"Godhra", "Halol", "Kalol2", "Shehera", "Ghoghamba", "Jambughoda"},
            {"Patan", "Sidhpur", "Radhanpur", "Chanasma", "Santalpur", "Harij", "Sami"},
            {"Porbandar", "Ranavav", "Kutiyana"},
            {"Rajkot", "Gondal", "Jetpur", "Upleta", "Dhoraji", "Lodhika", "Jasdan", "Paddhari"},
            {"Himatnagar", "Khedbrahma", "Idar", "Prantij", "Talod", "Vadali", "Vijaynagar"},
            {"Surat", "Bardoli", "Olpad", "Kamrej", "Palsana", "Mahuva", "Umarpada", "Choryasi"},
            {"Surendranagar", "Chotila", "Dhrangadhra", "Limbdi", "Sayla", "Lakhtar", "Muli", "Thangadh"},
            {"Vyara", "Songadh", "Nizar", "Valod", "Uchchhal"},
            {"Vadodara", "Dabhoi", "Karjan", "Sinor", "Vaghodia", "Padra", "Savli", "Desar"},
            {"Valsad", "Pardi", "Vapi", "Umbergaon", "Kaprada", "Dharampur", "Sanjan", "Bhilad"}};

    public static final String[][] cityGrid = regionCityNames;

    /**
     * Each region's sheet of city-name images, one equal-width slice per city.
     */
    public static final int[] regionCityImageIds = {
            R.drawable.cn2_sheet_0, R.drawable.cn2_sheet_1, R.drawable.cn2_sheet_2, R.drawable.cn2_sheet_3,
            R.drawable.cn2_sheet_4, R.drawable.cn2_sheet_5, R.drawable.cn2_sheet_6, R.drawable.cn2_sheet_7,
            R.drawable.cn2_sheet_8, R.drawable.cn2_sheet_9, R.drawable.cn2_sheet_10, R.drawable.cn2_sheet_11,
            R.drawable.cn2_sheet_12, R.drawable.cn2_sheet_13, R.drawable.cn2_sheet_14, R.drawable.cn2_sheet_15,
            R.drawable.cn2_sheet_16, R.drawable.cn2_sheet_17, R.drawable.cn2_sheet_18, R.drawable.cn2_sheet_19,
            R.drawable.cn2_sheet_20, R.drawable.cn2_sheet_21, R.drawable.cn2_sheet_22, R.drawable.cn2_sheet_23,
            R.drawable.cn2_sheet_24, R.drawable.cn2_sheet_25, R.drawable.cn2_sheet_26, R.drawable.cn2_sheet_27,
            R.drawable.cn2_sheet_28, R.drawable.cn2_sheet_29, R.drawable.cn2_sheet_30, R.drawable.cn2_sheet_31,
            R.drawable.cn2_sheet_32};

    // The city lists' first sheet is the region's sheet.
    public static final String[][] tutorialTitleSets = regionCityNames;
    public static final int[] tutorialSheets = regionCityImageIds;

    /**
     * No region has a second sheet, so every second set is empty and its sheet is never cut.
     */
    public static final String[][] tutorialSubtitleSets = new String[33][0];
    public static final int[] tutorialSheetsEn = regionCityImageIds;
}
