package com.cytetec.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytetec.models.request.Product;
import com.cytetec.tools.S;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    static Product product(String id, double price, int amount) {
        return new Product().set_id(id).setPrice(price).setAmount(amount);
    }

    /** Adds merge by product, the stored cart keeps amounts and prices, update and remove. */
    @Test
    public void sumsAndMerges() {
        Context context = RuntimeEnvironment.getApplication();
        // a new product starts at 1 whatever it carries; a repeat adds its amount (0 counts as 1)
        new Cart().add(product("prd-2", 42.5, 5)).save(context);
        S.getCart(context).add(product("prd-2", 42.5, 0)).save(context);
        S.getCart(context).add(product("prd-2", 42.5, 3)).add(product("prd-24", 250, 0)).save(context);

        Cart cart = S.getCart(context);
        assertEquals(2, cart.getProducts().size());
        assertEquals(5, cart.getProducts().get(0).amount);
        assertEquals(1, cart.getProducts().get(1).amount);
        double total = 0;
        for (Product p : cart.getProducts()) total += p.amount * p.getPrice();
        assertEquals(462.5, total, 0);

        // update replaces the amount, and only of a product already in the cart
        cart.update(product("prd-24", 250, 4)).update(product("prd-1", 55, 2)).save(context);
        assertEquals(4, S.getCart(context).getProducts().get(1).amount);
        assertEquals(2, S.getCart(context).getProducts().size());

        S.getCart(context).remove(product("prd-2", 0, 0)).save(context);
        assertEquals("prd-24", S.getCart(context).getProducts().get(0).get_id());
        S.getCart(context).clear().save(context);
        assertTrue(S.getCart(context).getProducts().isEmpty());
    }
}
