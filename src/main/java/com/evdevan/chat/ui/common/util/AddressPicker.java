/*
 * Loads a province-to-cities table once into a static map shared by all callers and answers
 * lookups from it. Every method locks the class, so a lookup waits for a load that is under way.
 * loadData must run before getProvince or getCity return anything, and release empties the map
 * again.
 */
package com.evdevan.chat.ui.common.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provinces and their cities, read from the asset fnchat_area.txt: one province a line, its name
 * first and then its cities, separated by spaces.
 */
public class AddressPicker {
    private static final String AREA_FILE = "fnchat_area.txt";

    /**
     * Insertion-ordered, so provinces come back in file order; a repeated province keeps its first
     * place but takes the cities of the later line.
     */
    private static Map<String, List<String>> areas = new LinkedHashMap<String, List<String>>();

    /**
     * Reads the file unless it is already loaded; run it off the main thread.
     */
    public static synchronized void loadData(Context context) {
        // Only a non-empty map counts as loaded: a missing or empty file leaves it empty, and the
        // next call reads the file again.
        if (!areas.isEmpty()) {
            return;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(AREA_FILE), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // The line "A B C" gives A with cities [B, C]; a blank line gives one empty name
                // and is skipped.
                String[] names = line.trim().split("\\s+");
                if (names[0].length() > 0) {
                    areas.put(names[0], new ArrayList<String>(Arrays.asList(names).subList(1, names.length)));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Provinces in the file's order.
     */
    public static synchronized List<String> getProvince() {
        return new ArrayList<String>(areas.keySet());
    }

    /**
     * The province's cities, or null for a name not in the file.
     */
    public static synchronized List<String> getCity(String province) {
        // This is the list kept in the map, not a copy, so a caller's changes to it remain for
        // later callers.
        return areas.get(province);
    }

    /**
     * Drops the loaded data; the next loadData reads the file again.
     */
    public static synchronized void release() {
        areas.clear();
    }
}
