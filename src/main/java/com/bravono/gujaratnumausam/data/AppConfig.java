/*
 * Fixed configuration arrays: seven id strings in driveFileIds, seven menu labels, one folder id,
 * one map name and the Android permission list, which holds only WRITE_EXTERNAL_STORAGE.
 */
package com.bravono.gujaratnumausam.data;

import android.Manifest;

public final class AppConfig {

    /**
     * Seven ids, the same count as menuNames, though nothing in this class ties one array to the
     * other.
     */
    public static final String[] driveFileIds = {
            "1wvq8PBvYqfHP_-UW4azHJDfkPCNEKfAU",
            "14FlUfQ1IOrKUOWVMi79TRxPXJS2FCo6i",
            "1jGsiNIobg3P-gur8ER_Ee4K1GoaBOd41",
            "1S5XE4MKygW33wBPm-KgSSyejMk-Nv5fM",
            "1w2374yHXhGplSU7tZL9e7snrImOTq1Cf",
            "12S-XpOZkt5Bdt6ezIil-_GGB2CeCbpL3",
            "1OVAwDv5EzvgXE3mFArzeFLJxiWILB0F8"
    };

    public static final String[] menuNames = {
            "AppBox", "Settings", "Theme", "Share", "Help", "Web", "About"
    };

    public static final String[] folderIds = {"1Ybire2XGjDVHgR7ZJjUDWgR6Y7b32zVh"};

    public static final String[] mapNames = {"world_map"};

    public static String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
