package com.cytetec.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytetec.models.request.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStorageTest {

    /** A toggled product is a favourite, listed, kept for a new DataStorage, and a second toggle removes it. */
    @Test
    public void favourites() {
        Context context = RuntimeEnvironment.getApplication();
        Product water = new Product().set_id("prd-2").setName("19 L Damacana");
        Product pump = new Product().set_id("prd-24").setName("Elektrikli Pompa");
        assertFalse(new DataStorage(context).isFavorite(water));
        assertTrue(new DataStorage(context).getFavorites().isEmpty());

        new DataStorage(context).toggleFavorite(water);
        new DataStorage(context).toggleFavorite(pump);
        DataStorage later = new DataStorage(context);
        assertTrue(later.isFavorite(water));
        assertEquals("19 L Damacana", later.getFavorites().get(0).getName());
        assertEquals(2, later.getFavorites().size());

        // another object of the same product (as a new server answer gives) toggles it off
        later.toggleFavorite(new Product().set_id("prd-2"));
        assertFalse(new DataStorage(context).isFavorite(water));
        assertTrue(new DataStorage(context).isFavorite(pump));
        assertEquals(1, new DataStorage(context).getFavorites().size());
    }
}
