package com.bravono.gujaratnumausam.data;

import com.bravono.gujaratnumausam.R;
import com.bravono.gujaratnumausam.imaging.BitmapDecoder;

/**
 * Builds one flat city list: the 20 major cities first, then every taluka group in the order
 * allRegionGroups lists them.
 */
public final class CityNames {

    private static final String[] majorCities =
            {"Ahmedabad", "Surat", "Vadodara", "Rajkot", "Bhavnagar", "Jamnagar", "Gandhinagar", "Nadiad",
                    "Surendranagar", "Junagadh", "Gandhidham", "Veraval", "Ghatlodiya", "Bharuch", "Anand",
                    "Porbandar", "Godhra", "Navsari", "Dahod", "Botad"};

    /**
     * Joins five parts in a fixed order, so reordering or changing any part changes the string.
     * debugTag is not final, so reading it here initializes BitmapLoader.
     */
    public static final String buildKey = CityNames2.keyPrefix + "API_KEY_PART_2" + BitmapLoader.debugTag + "API_KEY_PART_4" + BitmapDecoder.value;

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
     * This order sets the order of names in allCities after the major cities. A new group array
     * has no effect until it is added here.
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
        // Static initializers run in textual order, so this block sees the group arrays above.
        // Moving those fields below the block would leave them null here.
        for (String[] group : allRegionGroups)
            count += group.length;

        // The 20 is majorCities.length written out. Fewer than 20 major cities makes the copy
        // below throw, and extras are dropped. The 26 groups sum to 129, giving 149 slots.
        cityCount = count + 20;

        // Copy the major cities first
        allCities = new String[cityCount];
        System.arraycopy(majorCities, 0, allCities, 0, 20);

        // Copy every sub array into the allCities
        int destPos = 20;
        for (String[] group : allRegionGroups) {
            // Each group lands right after the previous one, so destPos ends equal to cityCount
            // and no slot stays null.
            System.arraycopy(group, 0, allCities, destPos, group.length);
            destPos += group.length;
        }
    }

    // Digit drawable ids
    public static int[] textDigitIds = {R.drawable.t_num_0, R.drawable.t_num_1, R.drawable.t_num_2,
            R.drawable.t_num_3, R.drawable.t_num_4, R.drawable.t_num_5, R.drawable.t_num_6,
            R.drawable.t_num_7, R.drawable.t_num_8, R.drawable.t_num_9};
    /**
     * Indexed by digit value, so entry d is the drawable for digit d.
     */
    public static int[] largeDigitIds = {R.drawable.l_num_0, R.drawable.l_num_1, R.drawable.l_num_2,
            R.drawable.l_num_3, R.drawable.l_num_4, R.drawable.l_num_5, R.drawable.l_num_6,
            R.drawable.l_num_7, R.drawable.l_num_8, R.drawable.l_num_9};
}
