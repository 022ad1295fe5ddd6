/*
 * Calls ProductViewModel's server methods against a stub server. Each call is made through
 * UserViewModelTest.ok, which runs it with an answer callback and returns the result. The happy
 * path reads categories, products priced for an address, posts, places an order and, once signed
 * in, reads the order history. The refusals test checks the message of each order the server turns
 * down, and the empty product list for a place no delivery point serves.
 */
package com.cytetec.viewModels;

import static com.cytetec.viewModels.UserViewModelTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytetec.AppDriver;
import com.cytetec.models.Category;
import com.cytetec.models.request.Order;
import com.cytetec.models.request.OrderHistoryModel;
import com.cytetec.models.request.OrderItem;
import com.cytetec.models.request.OrderResponse;
import com.cytetec.models.request.Post;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductViewModelTest {
    StubServer server;
    final ProductViewModel model = new ProductViewModel();

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Signing in sets the static User.current, so it is cleared here to keep one test's user
        // from leaking into the next test in the same process.
        User.current = null;
    }

    /**
     * The varargs hold product and quantity pairs, and an odd count throws
     * ArrayIndexOutOfBoundsException. For example, order(1001, 2001, 0, 1, 2, 24, 1) gives two
     * lines, product 1 times 2 and product 24 times 1, both for customer 1001 at address 2001 with
     * the same description.
     */
    static Order order(int customer, int address, int cardId, int... productAndQuantity) {
        Order order = new Order();
        order.CardId = cardId;
        order.Order = new ArrayList<>();
        for (int n = 0; n < productAndQuantity.length; n += 2) {
            OrderItem line = new OrderItem();
            line.CustomerID = customer;
            line.AddressID = address;
            line.ProductID = productAndQuantity[n];
            line.Quantity = productAndQuantity[n + 1];
            line.OrderDescription = "Zile basmayın";
            order.Order.add(line);
        }
        return order;
    }

    /** Categories, the products and prices at an address, health posts, an order and the order history. */
    @Test
    public void orderApi() {
        List<Category> categories = ok(a -> model.getCategories(a));
        assertEquals(4, categories.size());
        assertEquals("Damacana", categories.get(0).getName());

        // The coordinates and address 2001 decide the prices; 55.0 is the same first-address price
        // the products page shows.
        List<Product> products = ok(a -> model.getProducts(40.9880, 29.0270, 2001, a));
        assertEquals(10, products.size());
        assertEquals("15 L Cam Damacana", products.get(0).Ad);
        assertEquals(55.0, products.get(0).Fiyat, 0);
        // A product is tied to its category through the category's reference number.
        assertEquals(categories.get(0).getReferans(), products.get(0).KategoriId);

        List<Post> posts = ok(a -> model.getPosts(a));
        assertEquals("Günde ne kadar su içmeliyiz?", posts.get(0).getName());

        // With card id 0 the order is accepted, while card 3003 is refused below.
        OrderResponse placed = ok(a -> model.createOrder(order(1001, 2001, 0, 1, 2, 24, 1), a));
        assertTrue(placed.Result);

        // The order history is read only after signing in as the customer.
        AppDriver.signIn(RuntimeEnvironment.getApplication(), server, "5321112233");
        List<OrderHistoryModel> orders = ok(a -> model.getOrderHistory(a));
        assertEquals(3, orders.size());
        assertEquals(360.0, orders.get(0).total, 0);
        assertEquals("Ev", orders.get(0).address.getName());
    }

    String refusal(Order order) {
        // Passes the order through ok, asserts that the server refused it and returns the refusal
        // message.
        OrderResponse refused = ok(a -> model.createOrder(order, a));
        assertFalse(refused.Result);
        return refused.Message;
    }

    /** Orders the server refuses, and an address that no delivery point serves. */
    @Test
    public void refusals() {
        // The lambda's Answer type is written out because nothing here gives ok a target type to
        // infer it from; coordinates 0, 0 with address 0 give an empty product list.
        assertTrue(ok((UserViewModelTest.Answer<List<Product>> a) -> model.getProducts(0, 0, 0, a)).isEmpty());
        // The refusals are for an unknown address, an unknown product, an unknown card and an
        // order with no lines at all.
        assertEquals("Adres bulunamadı.", refusal(order(1001, 2003, 0, 1, 1)));
        assertEquals("Ürün bulunamadı.", refusal(order(1001, 2001, 0, 99, 1)));
        assertEquals("Kart bulunamadı.", refusal(order(1001, 2001, 3003, 1, 1)));
        assertEquals("Sipariş boş.", refusal(order(1001, 2001, 0)));
    }
}
