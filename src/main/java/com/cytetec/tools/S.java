/*
 * Static helpers: a lazily built in-memory catalogue maps product reference numbers to bundled
 * image resources and HTML descriptions, SharedPreferences wrappers persist the logged-in user,
 * auth token and cart in three separate preference files, and small utilities read text fields,
 * parse numbers with zero fallbacks, format dates, map order status codes to Turkish labels and
 * push an app icon badge count. Each catalogue lookup first calls initProducts when the shared
 * list is empty, then finds the entry with indexOf on a probe SProduct, so whether a match is
 * found depends on how SProduct defines equality. Clearing the cart also resets the badge through
 * setBadge, which must first resolve this app's launcher activity.
 */
package com.cytetec.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ImageView;
import com.squareup.picasso.Picasso;
import com.cytetec.R;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.Cart;
import com.cytetec.models.SProduct;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class S {
    /**
     * Catalogue cache shared by every lookup method. It is empty until initProducts runs, and the
     * lookups trigger that themselves. It is package-visible, so other code in the same package
     * can read or change it.
     */
    static List<SProduct> products = new ArrayList<>();
    public static final int PAGE_CONTROLL = 10014;
    public static boolean closeDetail;
    public static String SATIS = "satis.pdf";
    public static String AYDINLATMA = "aydinlatma.pdf";

    /**
     * Turkish HTML descriptions with entity-escaped characters, stored as-is in the SProduct
     * entries built below. productDesc4 and productDesc5 are each shared by two products.
     */
    static String productDesc1 = "<div>15 Litre Örnek Pınar Cam Damacana Su, hijyenik dolum teknolojisi ile cam şişenin sağlığını, doğal kaynak suyu ile birleştirir. Kalitesi &uuml;st&uuml;n lezzetinden gelen, sağlıklı suyu evinize ulaştırır.</div>\n" +
            "            <div><strong>&Uuml;r&uuml;n Bilgisi</strong></div>\n" +
            "            <ul>\n" +
            "            <li>Örnek Pınar Su&rsquo;yun, sağlıklı &ouml;zel kapağı ve lezzeti &ouml;d&uuml;ll&uuml;d&uuml;r.</li>\n" +
            "            <li>15 litrelik hacmi, ekonomik t&uuml;ketim i&ccedil;in uygundur.</li>\n" +
            "            <li>15 litre Örnek Pınar Cam Damacana siparişlerinizi dilerseniz cam boru ve pompa opsiyonu ile de verebilirsiniz.</li>\n" +
            "            <li>Cam damacana aboneliklerinde, cam damacananız kırılsa bile, yılda 1 kez &uuml;cretsiz değişim hakkı ile cam damacananız garantide, sağlığınız g&uuml;vende.</li>\n" +
            "            </ul>\n" +
            "            <div><strong>&Ouml;nemli Bilgiler</strong></div>\n" +
            "            <ul>\n" +
            "            <li>Cam Damacana kapaklarının kapalı olduğuna dikkat ediniz.</li>\n" +
            "            <li>Ambalaj &uuml;zerindeki kapakta, damacana &uuml;zerinde, etikette ve emniyet bandında Örnek Pınar Su logosu olduğu kontrol ediniz. Emniyet bandı olmayan veya &uuml;zerinde Örnek Pınar Su logosu bulunmayan &uuml;r&uuml;nleri kullanmayınız. Hızlıca 444 00 00 no&rsquo;lu &ccedil;ağrı merkezimize haber veriniz.</li>\n" +
            "            <li>T&uuml;m siparişlerinizi Kapıda &Ouml;deme veya Online &Ouml;deme opsiyonlarıyla mobil uygulamamızdanveya 444 00 00 no&rsquo;lu &ccedil;ağrı merkezinden IVR &uuml;zerinden tuşlayarak veya Yetkili Operat&ouml;rlerimiz yardımıyla verebilirsiniz.</li>\n" +
            "            </ul>";
    static String productDesc2 = "<div>19 Litre Örnek Pınar Damacana Su, &uuml;st&uuml;n lezzeti ile doğanın kaynağından gelir. El değmeden 9</div>\n" +
            "             <div>aşamalı ger&ccedil;ekleştirilen dolum teknolojisi ile sağlıklı suyu evinize ulaştırır.</div>\n" +
            "             <div><strong>&Uuml;r&uuml;n Bilgisi</strong></div>\n" +
            "             <ul>\n" +
            "             <li>Örnek Pınar Su, Uluslararası Lezzet ve Kalite Enstit&uuml;s&uuml;&rsquo;nden &Uuml;st&uuml;n Lezzet &Ouml;d&uuml;ll&uuml;d&uuml;r.</li>\n" +
            "             <li>El değmeden 9 aşamalı ger&ccedil;ekleştirilen dolum teknolojisi ile sağlıklı bir t&uuml;ketim sunar.</li>\n" +
            "             </ul>\n" +
            "             <div><strong>&Ouml;nemli Bilgiler</strong></div>\n" +
            "             <ul>\n" +
            "             <li>Damacana kapaklarının kapalı olduğuna dikkat ediniz.</li>\n" +
            "             <li>Ambalaj &uuml;zerindeki kapakta, damacana &uuml;zerinde, etikette ve emniyet bandında Örnek Pınar Su logosu olduğu kontrol ediniz. Emniyet bandı olmayan veya &uuml;zerinde Örnek Pınar Su logosu bulunmayan &uuml;r&uuml;nleri kullanmayınız. Hızlıca 444 00 00 no&rsquo;lu &ccedil;ağrı merkezimize haber veriniz.</li>\n" +
            "             <li>T&uuml;m siparişlerinizi Kapıda &Ouml;deme veya Online &Ouml;deme opsiyonlarıyla mobil uygulamamızdan veya 444 00 00 no&rsquo;lu &ccedil;ağrı merkezinden IVR &uuml;zerinden tuşlayarak veya Yetkili Operat&ouml;rlerimiz yardımıyla verebilirsiniz.</li>\n" +
            "             </ul>";
    static String productDesc3 = "<div>Tarihi 3 Litrelik taşıması kolay Kulplu Cam Şişemiz, &ouml;zel Örnek Pınar Kasası i&ccedil;erisinde, 3&rsquo;er litrelik</div>\n" +
            "    <div>4 adet cam şişe şeklinde servis edilir.</div>\n" +
            "    <div><strong>&Uuml;r&uuml;n Bilgisi</strong></div>\n" +
            "    <ul>\n" +
            "    <li>Örnek Pınar Su&rsquo;yun, sağlıklı &ouml;zel kapağı ve lezzeti &ouml;d&uuml;ll&uuml;d&uuml;r.</li>\n" +
            "    </ul>\n" +
            "    <p><strong>&Ouml;nemli Bilgiler</strong></p>\n" +
            "    <ul>\n" +
            "    <li>Şişe kapaklarının kapalı olduğuna dikkat ediniz.</li>\n" +
            "    <li>\n" +
            "    <div>Ambalaj &uuml;zerindeki kapakta, damacana &uuml;zerinde, etikette ve emniyet bandında Örnek</div>\n" +
            "    <div>Pınar Su logosu olduğu kontrol ediniz. Emniyet bandı olmayan veya &uuml;zerinde Örnek</div>\n" +
            "    <div>Pınar Su logosu bulunmayan &uuml;r&uuml;nleri kullanmayınız. Hızlıca 444 00 00 no&rsquo;lu &ccedil;ağrı</div>\n" +
            "    <div>merkezimize haber veriniz.</div>\n" +
            "    </li>\n" +
            "    <li>\n" +
            "    <div>T&uuml;m siparişlerinizi Kapıda &Ouml;deme veya Online &Ouml;deme opsiyonlarıyla mobil uygulamamızdan</div>\n" +
            "    <div>veya 444 00 00 no&rsquo;lu &ccedil;ağrı merkezinden IVR &uuml;zerinden tuşlayarak veya Yetkili Operat&ouml;rlerimiz</div>\n" +
            "    <div>yardımıyla verebilirsiniz.</div>\n" +
            "    </li>\n" +
            "    </ul>";
    static String productDesc4 = "  <div>Örnek Pınar Premium Cam Şişe, doğal lezzeti ve şık tasarımıyla sevdiklerinize ve m&uuml;şterilerinize</div>\n" +
            "    <div>en iyisini sunar. Aradığınız doğallığı evlerinize ve işletmelerinize ulaştırır.</div>\n" +
            "    <div><strong>&Uuml;r&uuml;n Bilgisi</strong></div>\n" +
            "    <ul>\n" +
            "    <li>Zarif ve şık tasarımlı cam şişesi ile servis edilir.</li>\n" +
            "    <li>Her bir kolide 24 adet 330ml cam şişe su veya 12 adet 750ml cam şişe su olmak &uuml;zere 2 farklı se&ccedil;eneği vardır.</li>\n" +
            "    <li>Örnek Pınar Su&rsquo;yun, sağlıklı &ouml;zel tasarım kapağı ve lezzeti &ouml;d&uuml;ll&uuml;d&uuml;r.</li>\n" +
            "    </ul>\n" +
            "    <div><strong>&Ouml;nemli Bilgiler</strong></div>\n" +
            "    <ul>\n" +
            "    <li>Şişe kapaklarının kapalı olduğuna dikkat ediniz.</li>\n" +
            "    <li>Ambalaj &uuml;zerindeki kapakta, etikette Örnek Pınar Su logosu olduğu kontrol ediniz.</li>\n" +
            "    <li>T&uuml;m siparişlerinizi Kapıda &Ouml;deme veya Online &Ouml;deme opsiyonlarıyla mobil uygulamamızdan veya 444 00 00 no&rsquo;lu &ccedil;ağrı merkezinden IVR &uuml;zerinden tuşlayarak veya Yetkili Operat&ouml;rlerimiz yardımıyla verebilirsiniz.</li>\n" +
            "    </ul>";

    static String productDesc5 = " <div>Bireysel kullanımlarınız veya toplantılarınız i&ccedil;in pratik bir &ccedil;&ouml;z&uuml;m sağlar. Sağlıklı suyu her zaman sizlerle buluşturur.</div>\n" +
            "    <div><strong>&Uuml;r&uuml;n Bilgisi</strong></div>\n" +
            "    <ul>\n" +
            "    <li>Her bir kolide 60 adet 200 cc bardak su veya 40 adet 250 cc bardak su olmak &uuml;zere 2 farklı se&ccedil;eneği vardır.</li>\n" +
            "    </ul>\n" +
            "    <div><strong>&Ouml;nemli Bilgiler</strong></div>\n" +
            "    <ul>\n" +
            "    <li>Koli &uuml;zerinde ve &uuml;r&uuml;n etiketinde Örnek Pınar Su logosu olduğu kontrol ediniz.</li>\n" +
            "    <li>T&uuml;m siparişlerinizi Kapıda &Ouml;deme veya Online &Ouml;deme opsiyonlarıyla mobil uygulamamızdan veya 444 00 00 no&rsquo;lu &ccedil;ağrı merkezinden IVR &uuml;zerinden tuşlayarak veya Yetkili Operat&ouml;rlerimiz yardımıyla verebilirsiniz.</li>\n" +
            "    </ul>";

    /**
     * Boxes the varargs ints into a new mutable list in argument order. With no arguments it
     * returns an empty list.
     */
    public static List<Integer> getArrays(int... images) {
        List<Integer> imageList = new ArrayList<>();
        for (int image : images) {
            imageList.add(image);
        }
        return imageList;
    }

    /**
     * Clears before adding, so repeated calls rebuild the same ten entries instead of duplicating
     * them. The first id passed to getArrays is the one getImage returns. Reference numbers are
     * not contiguous, and 4, 24 and 25 carry a null description, so getDesc returns null for them
     * even when they are found.
     */
    public static void initProducts() {
        products.clear();
        products.add(new SProduct(1, getArrays(R.mipmap.p1, R.mipmap.p1_2, R.mipmap.p1_3), productDesc1));
        products.add(new SProduct(2, getArrays(R.mipmap.p2, R.mipmap.p2_1, R.mipmap.p2_2), productDesc2));
        products.add(new SProduct(3, getArrays(R.mipmap.p3, R.mipmap.p3_1), productDesc3));
        products.add(new SProduct(4, getArrays(R.mipmap.p4), null));
        products.add(new SProduct(11, getArrays(R.mipmap.p11), productDesc4));
        products.add(new SProduct(12, getArrays(R.mipmap.p12), productDesc4));
        products.add(new SProduct(6, getArrays(R.mipmap.p6, R.mipmap.p6_1, R.mipmap.p6_2), productDesc5));
        // Reuses the p6_1 resource from product 6 as its second image.
        products.add(new SProduct(7, getArrays(R.mipmap.p7, R.mipmap.p6_1, R.mipmap.p7_2), productDesc5));
        products.add(new SProduct(24, getArrays(R.mipmap.p24), null));
        products.add(new SProduct(25, getArrays(R.mipmap.p25), null));
    }

    /**
     * Returns the full image list for the product's Referans. A missing match makes indexOf give
     * -1, and get(-1) then throws; a null product throws on the field read. The catch turns either
     * case into a new empty list.
     */
    public static List<Integer> getImages(Product product) {
        if (products.isEmpty()) {
            initProducts();
        }
        try {
            final SProduct sProduct = new SProduct(product.Referans);
            final int i = products.indexOf(sProduct);
            return products.get(i).images;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Same lookup as getImages but returns only the first resource id. It returns 0 when there is
     * no match, when the product is null, or when the entry's image list is empty, because get(0)
     * then throws inside the try.
     */
    public static int getImage(Product product) {
        if (products.isEmpty()) {
            initProducts();
        }
        try {
            final SProduct sProduct = new SProduct(product.Referans);
            final int i = products.indexOf(sProduct);
            return products.get(i).images.get(0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Overload taking the reference number directly, for callers that hold no Product. Failure
     * again yields 0.
     */
    public static int getImage(int refId) {
        if (products.isEmpty()) {
            initProducts();
        }
        try {
            final SProduct sProduct = new SProduct(refId);
            final int i = products.indexOf(sProduct);
            return products.get(i).images.get(0);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Walks from the layout to its inner EditText and then to its text, returning null at the
     * first missing link instead of throwing. An empty field therefore gives an empty string,
     * while an absent one gives null.
     */
    public static String getString(TextInputLayout textInputLayout) {
        if (textInputLayout == null) {
            return null;
        } else if (textInputLayout.getEditText() == null) {
            return null;
        } else if (textInputLayout.getEditText().getText() == null) {
            return null;
        }
        return textInputLayout.getEditText().getText().toString();
    }

    /**
     * Same null-tolerant read for a single widget: it returns null for a missing widget or text,
     * and otherwise returns the current text.
     */
    public static String getString(EditText editText) {
        if (editText == null) {
            return null;
        } else if (editText.getText() == null) {
            return null;
        }
        return editText.getText().toString();
    }

    public static void loadImage(String imageUrl, ImageView imageView) {
        Log.e("TAG", "loadImage: http://203.0.113.10/MobilServis" + imageUrl);
        // The log line above runs even when the URL is null. Only the load is skipped; otherwise
        // Picasso fetches imageUrl exactly as given and places it into the view.
        if (imageUrl == null) {
            return;
        }
        Picasso.get().load(imageUrl).into(imageView);
    }

    /**
     * Any failure prints the stack trace and returns 0.0. This covers null text or a comma decimal
     * such as "3,5". Callers cannot tell a real zero from a failed parse.
     */
    public static Double tryParseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (final Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    /**
     * Float version with the same 0 fallback. An out-of-range value such as "1e40" is not a
     * failure: it parses to Infinity.
     */
    public static Float tryParseFloat(String text) {
        try {
            return Float.parseFloat(text);
        } catch (final Exception e) {
            e.printStackTrace();
            return 0f;
        }
    }

    /**
     * Integer version. A decimal such as "12.0", or a value past Integer.MAX_VALUE such as
     * "3000000000", throws NumberFormatException and yields 0.
     */
    public static Integer tryParseInteger(String text) {
        try {
            return Integer.parseInt(text);
        } catch (final Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Builds a new formatter on each call, producing a two-digit day, two-digit month and
     * four-digit year separated by dots. For example, the ninth day of the first month gives
     * "09.01." followed by the year. A null date throws from format.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.forLanguageTag("tr")).format(date);
    }

    /**
     * Stores the user's JSON under the key "user" in its own preferences file. apply updates the
     * in-memory copy at once and writes to disk in the background, so a getUser call right after
     * sees the new value.
     */
    public static void saveLogin(Context context, User user) {
        SharedPreferences sharedPref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("user", user.toJson());
        editor.apply();
    }

    /**
     * The token goes to a separate "token" file, so removeLogin, which edits only the "user" file,
     * leaves it in place.
     */
    public static void saveToken(Context context, String token) {
        SharedPreferences sharedPref = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("token", token);
        editor.apply();
    }

    /**
     * The only reader here that tolerates a null context. It returns null when no token has been
     * saved.
     */
    public static String getToken(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPref = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        return sharedPref.getString("token", null);
    }

    /**
     * Overwrites any previously stored cart with the JSON of this one.
     */
    public static void saveCart(Context context, Cart cart) {
        SharedPreferences sharedPref = context.getSharedPreferences("cart", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("cart", cart.toJson());
        editor.apply();
    }

    /**
     * Falls back to a fresh Cart when nothing is stored, so callers get a Cart object even before
     * the first save. Unlike getToken, a null context throws here.
     */
    public static Cart getCart(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("cart", Context.MODE_PRIVATE);
        final String cart = sharedPref.getString("cart", null);
        if (cart != null) {
            return Cart.fromJson(cart);
        } else {
            return new Cart();
        }
    }

    /**
     * Deletes only the "user" entry; the stored token and cart are left as they are.
     */
    public static void removeLogin(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("user");
        editor.apply();
    }

    public static void removeCart(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("cart", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("cart");
        editor.apply();
        // The badge reset runs after the cart entry is removed, and its exceptions are only
        // printed. A failing launcher query therefore cannot abort clearing the cart.
        try {
            setBadge(context, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null context or when nothing is stored. Otherwise Gson maps the JSON onto
     * User, and malformed JSON throws from fromJson.
     */
    public static User getUser(Context context) {
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            final String userstr = sharedPref.getString("user", null);
            if (userstr == null) {
                return null;
            }
            return new Gson().fromJson(userstr, User.class);
        }
        return null;
    }

    // Broadcasts the count to launchers that support app icon badges.
    public static void setBadge(Context context, int count) {
        // Without a launcher activity in this package there is no class name to put in the
        // broadcast, so no intent is sent.
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            return;
        }
        // The receiving launcher identifies the icon by the package and class names in the extras.
        // Launchers that do not handle this action simply never receive it.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    /**
     * Queries every activity that handles MAIN with the LAUNCHER category. It returns the class
     * name of the first one whose package matches this app's, ignoring case, or null when none
     * matches.
     */
    public static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }

    /**
     * Returns the HTML description for the product's Referans. It returns null on no match, for a
     * null product, or for entries built with a null description.
     */
    public static String getDesc(Product product) {
        if (products.isEmpty()) {
            initProducts();
        }
        try {
            final SProduct sProduct = new SProduct(product.Referans);
            final int i = products.indexOf(sProduct);
            return products.get(i).desc;
        } catch (Exception e) {
            return null;
        }
    }

    public static void showDialog(Context context, String title, String desc, Listener<Boolean> result) {

    }

    public static void showDialog(Context context, String title, String desc, Listener<Boolean> neutral, Listener<Boolean> result) {

    }

    /**
     * Maps status codes 0 to 7 to Turkish labels; for example, 3 returns "İptal Edildi". The order
     * of the cases does not matter in a switch, and any other code, such as -1 or 8, gives "-".
     */
    public static String getStatusText(int status) {
        switch (status) {
            case 0:
                return "Yeni Sipariş";
            case 2:
                return "Teslim edildi";
            case 1:
                return "Aktif";
            case 3:
                return "İptal Edildi";
            case 4:
                return "Güncellendi";
            case 5:
                return "Silindi";
            case 6:
                return "Teslim saati geçti";
            case 7:
                return "Kurye değişti";
            default:
                return "-";
        }
    }

    /**
     * Public mutable statics with no writer in this class, so any code can set or read them at any
     * time.
     */
    public static String calledName;
    public static String calledNumber;

    /**
     * True when the value has no fractional part: 2.0 % 1 is 0, while 2.5 % 1 is 0.5. -3.0 % 1 is
     * -0.0, which equals 0, so negative whole numbers pass. NaN and infinities give NaN and return
     * false.
     */
    public static boolean isInteger(double value) {
        return value % 1 == 0;
    }

}
