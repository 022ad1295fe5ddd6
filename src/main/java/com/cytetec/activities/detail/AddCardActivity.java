/*
 * Collects card details, checks them and sends them as an add-card request for the current user;
 * on success the screen closes, and on failure an alert is shown. The card number is masked as it
 * is typed. The expiry field is shaped live by a TextWatcher, which pads single months, draws a
 * slash after the month, trims invalid months and moves focus once four digits are entered.
 */
package com.cytetec.activities.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braintreepayments.cardform.view.SlashSpan;
import com.rey.material.widget.Button;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ImageButton;
import com.cytetec.R;
import com.cytetec.db.Routes;
import com.cytetec.models.request.AddCardRequest;
import com.cytetec.models.request.User;
import com.cytetec.tools.CardMask;
import com.cytetec.viewModels.MobileViewModel;

public class AddCardActivity extends AppCompatActivity
{

    private static final int MAX_NUM_CHARS = 6;

    @BindView(R.id.card_holder)  EditText card_holder ;
    @BindView(R.id.card_number)  EditText card_number ;
    @BindView(R.id.date) EditText date;
    @BindView(R.id.cvv) EditText cvv;
    @BindView(R.id.card_name) EditText card_name ;
    @BindView(R.id.save) Button save;
    @BindView(R.id.backbuttoncard) ImageButton backbuttoncard;



    /**
     * Set in onTextChanged and read in afterTextChanged, so the watcher knows whether the last
     * edit added characters.
     */
    private boolean mChangeWasAddition;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_card_activity);
        ButterKnife.bind(this);

        card_number.addTextChangedListener(CardMask.insert(card_number));
        date.setInputType(InputType.TYPE_CLASS_NUMBER);

        date.addTextChangedListener(watcher);

        save.setOnClickListener(v -> saveCard());

        backbuttoncard.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, marking only that one;
     * the card name is not checked.
     */
    void saveCard()
    {
        if(TextUtils.isEmpty(card_holder.getText()))
        {
            card_holder.setError("Lütfen kart sahibi girin.");
            return;
        }

        if(TextUtils.isEmpty(card_number.getText()))
        {
            card_number.setError("Lütfen kart numarası girin.");
            return;
        }

        if(TextUtils.isEmpty(date.getText()))
        {
            date.setError("Lütfen son kullanma tarihi girin.");
            return;
        }
        if(TextUtils.isEmpty(cvv.getText()))
        {
            cvv.setError("Lütfen CVV girin.");
            return;
        }

        AddCardRequest card = new AddCardRequest();
        // Needs User.current set, as the splash screen does, or this line throws.
        card.customer = User.current.get_id();
        card.getCard().cardAlias = card_name.getText().toString();
        card.getCard().cardHolderName = card_holder.getText().toString();
        // The mask added while typing is stripped before the number is sent.
        card.getCard().cardNumber = Routes.unmask(card_number.getText().toString());
        String dateString = date.getText().toString();
        // Four characters such as "1225" give month "12" and year "25".
        if(dateString.length() == 4)
        {
            String month = dateString.substring(0,2);
            String year = dateString.substring(2,4);
            card.getCard().expireMonth = month;
            card.getCard().expireYear = year;
        }

        else if(dateString.length() == 5)
        {
            String month = dateString.substring(0,2);
            String year = dateString.substring(3,5);
            card.getCard().expireMonth = month;
            card.getCard().expireYear = year;
        }

        else
        {
            // Any other length marks the field and sends nothing.
            date.setError("Lütfen son kullanma tarihini AY/YIL (AA/YY) formatında girin.");
            card.getCard().expireMonth = null;
            card.getCard().expireYear = null;
            return;
        }

        new MobileViewModel(this).addCard(card, userResponse ->
        {
            // A null response and a false result both count as failure; the server's message is
            // shown when there is one.
            if(userResponse != null && userResponse.isResult())
                finish();
            else {
                String message = "Kartınız eklenirken bir hata oluştu.";
                if(userResponse != null)
                    Routes.showAlert(this, "Hata",  userResponse.message != null? userResponse.message: message);
                else Routes.showAlert(this, "Hata", "Kartınız eklenirken bir hata oluştu.");
            }
        });
    }

    TextWatcher watcher = new TextWatcher()
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count > before means more characters went in than came out, so typing or pasting
            // counts as an addition, and deleting does not.
            mChangeWasAddition = count > before;
        }

        @Override
        public void afterTextChanged(Editable s) {

            // A first digit of 2 to 9 cannot start a two-digit month, so it is padded: typing "5"
            // becomes "05". Editing s here calls the watcher again, this time with the new text.
            if (mChangeWasAddition && s.length() == 1 && Character.getNumericValue(s.charAt(0)) >= 2) {
                prependLeadingZero(s);
            }

            // Old slash spans are removed before one is added, so the text never carries more than
            // one.
            final Object[] spans = s.getSpans(0, s.length(), SlashSpan.class);

            for (Object span : spans) {
                s.removeSpan(span);
            }

           addDateSlash(s);

            // With two characters and a first digit of at least 1, a second digit above 2 is
            // dropped, so "13" becomes "1" while "12" stays.
            if (s.length() == 2) {
                int firstMonthDigit = Integer.parseInt(s.charAt(0)+"");
                int secondMonthDigit;
                if(firstMonthDigit >= 1)
                {
                    secondMonthDigit = Integer.parseInt(s.charAt(1)+"");
                    if(secondMonthDigit > 2)
                        s.replace(1, 2, "");
                }
            } else {
                try {
                    String month="";
                    if(getString().length() > 0) {
                        month = null;
                        if (getString().length() >= 2) {
                            month = getString().substring(0, 2);
                        }
                        // For other lengths, a first pair above 12 drops every character but the
                        // last: "1525" becomes "5". Parse errors are swallowed, so the text is
                        // left as it is.
                        if (month != null && Integer.parseInt(month) > 12) {

                            s.replace(0, s.length() - 1, "");
                        }
                    }
                }catch (Exception e){
                }
            }
            // A fifth character is cut back to four, and then focus moves on.
            if(date.getText().length() == 5)
            {
               s.replace(4,5,"");
                focusNextView();
            }
            if(date.getText().length() == 4)
            {
                focusNextView();
            }
        }

        // Gives an empty string when the field has no text, so the length checks above do not
        // throw.
        private String getString(){
            Editable txt = date.getText();
            String string = "";
            if(txt != null)
                string = txt.toString();
            return string;
        }


    };

    private void prependLeadingZero(Editable s) {
        final char value = s.charAt(0);
        // Puts "0" in place of the first character and then appends the original, so "7" becomes
        // "07".
        s.replace(0, 1, "0").append(value);
    }

    private void addDateSlash(Editable s) {
        // The slash span covers the second character, so the slash shows between the month and
        // year digits once there are at least two characters.
        if (2 <= s.length()) {
            s.setSpan(new SlashSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public View focusNextView()
    {
        // Returns null without moving focus when the field's IME action is GO.
        if (date.getImeActionId() == android.view.inputmethod.EditorInfo.IME_ACTION_GO)
        {
            return null;
        }
        View next;
        try
        {
            next = date.focusSearch(View.FOCUS_RIGHT);
        }
        catch (IllegalArgumentException e)
        {
            next = date.focusSearch(View.FOCUS_RIGHT);
        }
        if (next == null) return null;

        // Returns the view to the right only if it actually took focus; otherwise it returns null.
        return next.requestFocus() ? next : null;
    }
}
