/*
 * Drives UserViewModel against a stub backend that setUp starts and tearDown stops for each test,
 * and checks what each call hands back to its listener. Every request goes through call, which
 * passes an Answer as the listener and waits until onDone has set its done flag, so the assertions
 * only see finished replies; ok also requires that the call succeeded with no error. customerApi
 * runs its steps in order (register, add then delete a card, save then delete an address), so its
 * later counts depend on the earlier steps. refusals expects the server's own messages back, and
 * failures first breaks the base URL and then the connection.
 */
package com.cytetec.viewModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytetec.AppDriver;
import com.cytetec.interfaces.ResponseListener;
import com.cytetec.models.request.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserViewModelTest {
    /**
     * The phone of the seeded customer that the tests treat as reference 1001; later steps look it
     * up again to recount that customer's addresses.
     */
    static final String AYSE = "5321112233";
    StubServer server;
    final UserViewModel model = new UserViewModel();

    /** What a view model call reported. */
    static class Answer<T> implements ResponseListener<T, ErrorResponse> {
        /**
         * Only onDone sets done, and call waits on that flag; success, result and error hold the
         * reply exactly as it was reported.
         */
        boolean done, success;
        T result;
        ErrorResponse error;

        public void onDone(boolean success, T result, ErrorResponse error) {
            this.done = true;
            this.success = success;
            this.result = result;
            this.error = error;
        }
    }

    /** Calls the view model as a screen does and waits for its answer on the main looper. */
    static <T> Answer<T> call(Consumer<Answer<T>> request) {
        Answer<T> answer = new Answer<>();
        request.accept(answer);
        AppDriver.await(() -> answer.done);
        return answer;
    }

    /**
     * A refusal still passes here, because the server sends it as a successful reply whose result
     * carries a false flag; refusals() relies on this.
     */
    static <T> T ok(Consumer<Answer<T>> request) {
        Answer<T> answer = call(request);
        assertTrue(answer.success);
        assertNull(answer.error);
        return answer.result;
    }

    /**
     * An unknown phone still returns a User, with the refusal in its Message, because ok only
     * requires the call itself to succeed.
     */
    User user(String phone) {
        return ok(a -> model.hasPhone(new HasPhoneModel().setPhoneNumber(phone), a));
    }

    static GetCardRequest customer(int id) {
        GetCardRequest request = new GetCardRequest();
        request.CustomerId = id;
        return request;
    }

    static DeleteCardRequest card(int customer, int card) {
        DeleteCardRequest request = new DeleteCardRequest();
        request.CustomerId = customer;
        request.CardId = card;
        return request;
    }

    static RegisterRequest profile(String name, String phone) {
        RegisterRequest request = new RegisterRequest();
        request.Ad = name;
        request.TelefonNo = phone;
        return request;
    }

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A customer's phone, code, profile, cards, addresses, delivery point and orders. */
    @Test
    public void customerApi() {
        User ayse = user(AYSE);
        assertTrue(ayse.Result);
        assertEquals(1001, ayse.Abone.Referans);
        assertEquals(2, ayse.Adres.size());
        assertTrue(ok((Answer<OtpResponse> a) -> model.sendOtp(new OtpRequest().setPhoneNumber(AYSE), a)).isResult());
        // The code is read from the stub server, as the customer would read it from the SMS, and
        // the check that follows expects that exact code to pass.
        OtpRequest code = new OtpRequest().setPhoneNumber(AYSE).setPassword(server.lastCode(AYSE));
        assertTrue(ok((Answer<OtpResponse> a) -> model.checkOtp(code, a)).isResult());

        // The phone is sent with spaces and parentheses, and the lookup by bare digits on the next
        // line only finds the new customer if both forms reduce to the same ten digits.
        assertTrue(ok((Answer<RegisterRequest> a) -> model.register(profile("Can", "0 (544) 123 45 67"), a)).Result);
        assertEquals("Can", user("5441234567").Abone.Ad);

        AddCardRequest newCard = new AddCardRequest();
        newCard.customer = "1001";
        newCard.getCard().cardNumber = "4111 2222 3333 4444";
        newCard.getCard().expireMonth = "11";
        newCard.getCard().expireYear = "30";
        newCard.getCard().cardAlias = "Market";
        // The customer starts with two cards, so the new card is expected third, at index 2; its
        // id is compared as text because getCardID gives a String while CardId is an int.
        AddCardResponse added = ok(a -> model.addCard(newCard, a));
        List<CreditCardItem> cards = ok(a -> model.getCards(customer(1001), a));
        assertEquals("Market", cards.get(2).getName());
        assertEquals(String.valueOf(added.CardId), cards.get(2).getCardID());
        // Deleting the card just added must bring the list back to the two cards it started with.
        assertTrue(ok((Answer<OtpResponse> a) -> model.deleteCard(card(1001, added.CardId), a)).isResult());
        assertEquals(2, ok((Answer<List<CreditCardItem>> a) -> model.getCards(customer(1001), a)).size());

        AddressRequest office = new AddressRequest().setAboneReferans(1001).setAdresAdi("Ofis").setIl("İstanbul")
                .setIlce("Beşiktaş").setMahalle("Levent").setEnlem("41.0815").setBoylam("29.0105");
        // The address is expected back with the delivery point nearest its coordinates, and it
        // counts among the customer's addresses until it is deleted below.
        AddressDetail address = ok(a -> model.saveAddress(office, a));
        assertEquals("Levent Bayi", address.KanalUnvan);
        assertEquals(3, user(AYSE).Adres.size());
        DeleteAddressRequest delete = new DeleteAddressRequest();
        delete.AddressId = address.Referans;
        assertTrue(ok((Answer<OtpResponse> a) -> model.deleteAddress(delete, a)).isResult());
        assertEquals(2, user(AYSE).Adres.size());

        assertEquals("Kadıköy Bayi", ok((Answer<CoordinatsResponse> a) -> model.getCoordinatsInfo(40.9880, 29.0270, a)).KanalUnvan);

        // Orders are expected newest first: ord-4002 leads, and the second order totals exactly
        // 335.0 (a delta of 0).
        List<OrderHistoryModel> orders = ok(a -> model.getOrderHistory(customer(1001), a));
        assertEquals("ord-4002", orders.get(0)._id);
        assertEquals(335.0, orders.get(1).total, 0);
        assertEquals(2, orders.size());
    }

    /** The server's refusals reach the caller with its reason. */
    @Test
    public void refusals() {
        assertEquals("Telefon numarası kayıtlı değil.", user("5009998877").Message);
        RegisterRequest taken = ok(a -> model.register(profile("Ayşe", AYSE), a));
        assertFalse(taken.Result);
        assertEquals("Bu telefon numarası zaten kayıtlı.", taken.Message);

        ok((Answer<OtpResponse> a) -> model.sendOtp(new OtpRequest().setPhoneNumber(AYSE), a));
        // Picks a code that cannot be the one sent: if the sent code is 0000 it tries 1111,
        // otherwise it tries 0000.
        String wrong = server.lastCode(AYSE).equals("0000") ? "1111" : "0000";
        OtpResponse code = ok(a -> model.checkOtp(new OtpRequest().setPhoneNumber(AYSE).setPassword(wrong), a));
        assertFalse(code.isResult());
        assertEquals("Girdiğiniz kod hatalı.", code.getMessage());

        // another customer's card, an address that isn't there, a point no delivery point serves
        assertEquals("Kart bulunamadı.", ok((Answer<OtpResponse> a) -> model.deleteCard(card(1001, 3003), a)).getMessage());
        DeleteAddressRequest noAddress = new DeleteAddressRequest();
        noAddress.AddressId = 9999;
        assertFalse(ok((Answer<OtpResponse> a) -> model.deleteAddress(noAddress, a)).isResult());
        // No delivery point serves (0, 0), so the reference is expected to stay 0 rather than the
        // call failing.
        assertEquals(0, ok((Answer<CoordinatsResponse> a) -> model.getCoordinatsInfo(0, 0, a)).KanalReferans);
        // Customer reference 0 matches nobody and is expected to give an empty list, not a
        // failure.
        assertTrue(ok((Answer<List<OrderHistoryModel>> a) -> model.getOrderHistory(customer(0), a)).isEmpty());
    }

    /** A non-200 answer gives the fixed message, no answer at all the connection's message. */
    @Test
    public void failures() {
        // Points requests at a path the server has no route for, so the call is expected to get a
        // non-200 status rather than no reply at all.
        System.setProperty("cytetec.baseUrl", server.url() + "missing/");
        Answer<User> notFound = call(a -> model.hasPhone(new HasPhoneModel().setPhoneNumber(AYSE), a));
        assertFalse(notFound.success);
        assertNull(notFound.result);
        assertEquals("Beklenmedik bir hata oluştu.", notFound.error.getMessage());

        // Once the server is stopped the call gets no answer, and the error is expected to carry
        // the connection failure, whose message names the local address.
        server.stop();
        System.setProperty("cytetec.baseUrl", server.url());
        Answer<List<CreditCardItem>> down = call(a -> model.getCards(customer(1001), a));
        assertFalse(down.success);
        assertTrue(down.error.getMessage().contains("127.0.0.1"));
    }
}
