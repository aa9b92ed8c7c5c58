package com.obnedor.com.santabiblia_tla.utils;

import com.obnedor.com.santabiblia_tla.Entities.Verses;

import java.util.List;

public class RangoVersos {
    // Marks each verse with the range up to the verse before the next entry when they are not consecutive
    public List<Verses> CrearRangoVerser(List<Verses> ListaVers) {
        for (int i = 0; i < ListaVers.size(); i++) {
            int verseB = i - 1;
            if (verseB >= 0) {
                Integer vers1 = ListaVers.get(verseB).getVerse();
                Integer vers2 = ListaVers.get(i).getVerse();
                // A null verse number fails inside this try and is only printed, leaving that
                // entry unlabeled.
                try {
                    // Example: verses 3 then 7 give entry 3 the label "3-6"; the last entry is
                    // never labeled.
                    if (!vers1.equals(vers2 - 1)) {
                        String rangVerse = vers1 + "-" + (vers2 - 1);
                        ListaVers.get(verseB).setVerseMod(rangVerse);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return ListaVers;
    }
}
