/*
 * Static lookup tables read by other classes: the weather condition tables, the 33 regions whose
 * city rows and sheet ids BitmapLoader.loadSheetSlices reads by region position, a key string
 * built at class load, and the flat allCities list. Each regionCityNames row must list exactly as
 * many cities as its sheet holds strips, because BitmapLoader cuts the sheet into that many equal
 * parts. Static fields are set in the order written and the static block runs after the fields
 * above it, so keyPrefix and allRegionGroups must stay above the code that reads them.
 */
package com.bravono.gujaratnumausam.data;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.imaging.BitmapDecoder;
import com.bravono.gujaratnumausam.imaging.LinkFormatter;
import com.bravono.gujaratnumausam.network.WeatherApi;

/**
 * Builds one flat city list: the 20 major cities first, then every taluka group in the order
 * allRegionGroups lists them. Also the weather condition tables and the 33 regions with their
 * cities.
 */
public final class CityNames {

    /**
     * The static block hard-codes 20 as this array's length, so a longer array would lose its
     * extra names and a shorter one would make the copy throw during class initialisation.
     */
    private static final String[] majorCities =
            {"Ahmedabad", "Surat", "Vadodara", "Rajkot", "Bhavnagar", "Jamnagar", "Gandhinagar", "Nadiad",
                    "Surendranagar", "Junagadh", "Gandhidham", "Veraval", "Ghatlodiya", "Bharuch", "Anand",
                    "Porbandar", "Godhra", "Navsari", "Dahod", "Botad"};


    /**
     * First part of the key link; the rest is joined on in buildKey.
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

    /**
     * Read by position: code 501 sits at index 20 of codes, so icons[20] is wd_rain and
     * descriptions[20] is "moderate rain". Texts repeat ("tornado" for 781 and 900, "hurricane"
     * for 902 and 962), so only the code tells rows apart, and a new condition must be inserted at
     * the same index in all three arrays.
     */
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

    /**
     * The city lists' English sheets: no region has one, so every set is empty and its sheet is
     * never cut.
     */
    public static final String[][] regionEnglishCityNames = new String[33][0];
    /**
     * The same array object as regionCityImageIds, not a copy, so it names the local-language
     * sheets; BitmapLoader decodes from it only for a non-empty English set, and none is non-empty
     * as built above.
     */
    public static final int[] regionEnglishCityImageIds = regionCityImageIds;

    /**
     * Joins five pieces in this order: keyPrefix, a literal, BitmapLoader.debugTag, a literal and
     * BitmapDecoder.value, once at class load. keyPrefix is not a compile-time constant, so it
     * must stay declared above this line; otherwise it would still be null here and be joined as
     * "null".
     */
    public static final String buildKey = keyPrefix + "API_KEY_PART_2" + BitmapLoader.debugTag + "API_KEY_PART_4" + BitmapDecoder.value;

    /**
     * Read only through allRegionGroups to fill allCities; regionCityNames is a separate table,
     * and neither is derived from the other.
     */
    private static String[] ahmedabadTalukas = {"Daskroi", "Dholka", "Sanand", "Viramgam", "Dhandhuka", "Ranpur"};
    private static String[] bardoliTalukas = {"Bardoli", "Olpad", "Kamrej", "Palsana", "Mahuva", "Umarpada"};
    private static String[] vadodaraTalukas = {"Sankheda", "Dabhoi", "Karjan", "Sinor", "Vaghodia"};
    private static String[] rajkotTalukas = {"Morvi", "Gondal", "Wankaner", "Jetpur", "Upleta", "Dhoraji", "Lodhika"};
    private static String[] banaskanthaTalukas = {"Deesa", "Palanpur", "Dhanera", "Amirgadh", "Dantiwada"};
    private static String[] bhavnagarTalukas = {"Palitana", "Umrala", "Vallabhipur"};
    private static String[] junagadhTalukas = {"Una", "Mangrol", "Malia", "Talala"};
    private static String[] sabarkanthaTalukas = {"Himatnagar", "Khedbrahma", "Idar", "Bhiloda", "Modasa", "Bayad", "Meghraj", "Dhansura"};
    private static String[] mahisagarTalukas = {"Santrampur", "Lunawada"};
    private static String[] khedaTalukas = {"Kapadvanj", "Mehmedabad", "Kathlal", "Balasinor", "Mahudha", "Kheda"};
    private static String[] devbhumiDwarkaTalukas = {"Okhamandal"};
    private static String[] dahodTalukas = {"Jhalod", "Limkheda"};
    private static String[] anandTalukas = {"Khambhat", "Tarapur", "Sojitra", "Anklav", "Borsad"};
    private static String[] kutchTalukas = {"Bhuj", "Anjar", "Mandvi", "Mundra", "Nakhatrana", "Abdasa", "Lakhpat"};
    private static String[] mehsanaTalukas = {"Mahesana", "Kadi", "Visnagar", "Vijapur", "Unjha", "Vadnagar", "Satlasana", "Kheralu"};
    private static String[] surendranagarTalukas = {"Chotila", "Dhrangadhra", "Limbdi", "Halvad", "Sayla", "Lakhtar"};
    private static String[] valsadTalukas = {"Pardi", "Valsad", "Umbergaon", "Kaprada", "Dharampur", "Vapi", "Sanjan", "Bhilad"};
    private static String[] bharuchTalukas = {"Anklesvar", "Jambusar", "Jhagadia", "Valia", "Hansot", "Vagra", "Amod"};
    private static String[] amreliTalukas = {"Amreli", "Rajula", "Babra", "Dhari", "Lathi", "Jafrabad", "Bagasara", "Lilia"};
    private static String[] gandhinagarTalukas = {"Kalol", "Dehgam", "Mansa"};
    private static String[] patanTalukas = {"Patan", "Sidhpur", "Radhanpur", "Chanasma", "Santalpur", "Harij"};
    private static String[] navsariTalukas = {"Chikhli", "Gandevi", "Jalalpore", "Bilimora"};
    private static String[] tapiTalukas = {"Vyara", "Songadh", "Nizar", "Valod", "Uchchhal"};
    private static String[] narmadaTalukas = {"Nandod", "Dediapada", "Sagbara", "Tilakwada"};
    private static String[] porbandarTalukas = {"Ranavav", "Kutiyana"};
    private static String[] dangTalukas = {"Dang"};

    /**
     * Its order is the order of the groups in allCities, and a group left out here is never
     * copied; adding a group needs no other change, since the block below sums the lengths.
     */
    private static String[][] allRegionGroups =
            {ahmedabadTalukas, bardoliTalukas, vadodaraTalukas, rajkotTalukas, banaskanthaTalukas, bhavnagarTalukas,
                    junagadhTalukas, sabarkanthaTalukas, mahisagarTalukas, khedaTalukas, devbhumiDwarkaTalukas, dahodTalukas, anandTalukas,
                    kutchTalukas, mehsanaTalukas, surendranagarTalukas, valsadTalukas,
                    bharuchTalukas, amreliTalukas, gandhinagarTalukas,
                    patanTalukas, navsariTalukas, tapiTalukas,
                    narmadaTalukas, porbandarTalukas, dangTalukas};

    private static final int cityCount;
    public static final String[] allCities;

    static {
        // Get total city count of all the hierarchical names
        int count = 0;
        // Sums every group's length so allCities can be sized before any copy.
        for (String[] group : allRegionGroups)
            count += group.length;

        // The 26 groups hold 129 names, so with the 20 major cities cityCount is 149.
        cityCount = count + 20;

        // Copy the major cities first
        allCities = new String[cityCount];
        System.arraycopy(majorCities, 0, allCities, 0, 20);

        // Copy every sub array into the allCities
        int destPos = 20;
        // The copy neither dedupes nor sorts: a name listed in two groups, or in majorCities and a
        // group, appears twice.
        for (String[] group : allRegionGroups) {
            // destPos advances by each group's length: ahmedabadTalukas fills indices 20–25, so
            // bardoliTalukas starts at 26 with "Bardoli".
            System.arraycopy(group, 0, allCities, destPos, group.length);
            destPos += group.length;
        }
    }

    // Digit drawable ids
    public static int[] textDigitIds = {R.drawable.t_num_0, R.drawable.t_num_1, R.drawable.t_num_2,
            R.drawable.t_num_3, R.drawable.t_num_4, R.drawable.t_num_5, R.drawable.t_num_6,
            R.drawable.t_num_7, R.drawable.t_num_8, R.drawable.t_num_9};
    /**
     * Indexed by digit; these are the l_num drawables loadDigitBitmaps decodes for size setting 2,
     * just as textDigitIds above holds the t_num ones that loadTinyDigitBitmaps decodes.
     */
    public static int[] largeDigitIds = {R.drawable.l_num_0, R.drawable.l_num_1, R.drawable.l_num_2,
            R.drawable.l_num_3, R.drawable.l_num_4, R.drawable.l_num_5, R.drawable.l_num_6,
            R.drawable.l_num_7, R.drawable.l_num_8, R.drawable.l_num_9};
}
